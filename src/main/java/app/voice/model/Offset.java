/*
 * Plain Measurable holder of two public int fields, dx and dy.
 */
package app.voice.model;

import app.voice.sdk.core.Measurable;

public class Offset implements Measurable {
    public int dx;
    public int dy;
}
