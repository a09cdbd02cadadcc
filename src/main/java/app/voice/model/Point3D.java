/*
 * Plain Measurable holder of three public int fields: x, y and z.
 */
package app.voice.model;

import app.voice.sdk.core.Measurable;

public class Point3D implements Measurable {
    public int x;
    public int y;
    public int z;
}
