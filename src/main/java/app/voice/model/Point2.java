/*
 * Plain Measurable holder of public int x and y; Bounds and Rect extend it.
 */
package app.voice.model;

import app.voice.sdk.core.Measurable;

public class Point2 implements Measurable {
    public int x;
    public int y;
}
