// Stand-in for the voice-ad SDK's event tracking (not served): sends each event through BehaviorApi.
package com.xlx.speech.net;

import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;

import java.util.Map;

public class Analytics {

    public static void reportEvent(String name) {
        reportEventWithParams(name, null);
    }

    public static void reportEventWithParams(String name, Map<String, Object> params) {
        Map<String, Object> fields = RequestParams.build(params);
        fields.put("event", name);
        ApiClient.Holder.instance.behaviorApi.sendBehaviorEvent(fields).enqueue(new DuplicatesExcludeCallback<>());
    }
}
