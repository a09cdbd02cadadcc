package com.xy.pdxxt;

/**
 * Receives the text answer of a request.
 */
public interface ResultCallback {
    /**
     * Called with the whole response body as text; HttpClient calls it on okhttp's thread, not the
     * main thread.
     */
    void onResult(String result);
}
