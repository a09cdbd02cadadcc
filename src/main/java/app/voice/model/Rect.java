/*
 * Holds left, top, right and bottom, plus x and y inherited from Point2.
 */
package app.voice.model;

public class Rect extends Point2 {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
