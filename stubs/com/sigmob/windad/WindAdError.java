// Stand-in for the Sigmob ad SDK (not served): why a load or play failed.
package com.sigmob.windad;

public class WindAdError {
    final int errorCode;
    final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
