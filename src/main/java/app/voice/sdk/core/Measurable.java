package app.voice.sdk.core;

/**
 * Marker for the model types that carry measurements.
 */
public interface Measurable {
}
