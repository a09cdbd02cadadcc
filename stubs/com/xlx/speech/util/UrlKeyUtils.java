// Stand-in for the voice-ad SDK (not served): a download key made from a URL, the same for the same URL.
package com.xlx.speech.util;

public class UrlKeyUtils {

    public static String toKey(String url) {
        return Integer.toHexString(url.hashCode());
    }
}
