/*
 * Plain Measurable holder of public int width and height; Box extends it.
 */
package app.voice.model;

import app.voice.sdk.core.Measurable;

public class Size implements Measurable {
    public int width;
    public int height;
}
