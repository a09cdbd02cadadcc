// Stand-in for the voice-ad SDK's request parameters (not served): the form fields of a call.
package com.xlx.speech.http;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public static Map<String, Object> build(Map<String, Object> map) {
        return map == null ? new HashMap<>() : new HashMap<>(map);
    }
}
