package app.voice.model;

import app.voice.sdk.core.Measurable;

/**
 * Plain Measurable holder of a single public int, defaulting to zero.
 */
public class Value implements Measurable {
    public int value;
}
