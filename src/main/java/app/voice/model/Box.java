/*
 * Plain holder adding an int depth to Size's inherited width and height.
 */
package app.voice.model;

public class Box extends Size {
    public int depth;
}
