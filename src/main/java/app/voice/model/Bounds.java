/*
 * Plain mutable holder adding width and height to Point2's inherited x and y.
 */
package app.voice.model;

public class Bounds extends Point2 {
    public int width;
    public int height;
}
