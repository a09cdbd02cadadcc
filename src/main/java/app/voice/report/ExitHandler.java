/*
 * Each method builds a small parameter map, sends it through the shared ApiClient's adApi and
 * queues the request without waiting. None of them returns a result or tells its caller about a
 * failure.
 */
package app.voice.report;

import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;
import com.xlx.speech.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports of the voice pages (task give-up, page show, microphone permission); answers are ignored.
 */
public class ExitHandler {

    public static void giveUp(String tagId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tagId", tagId);
        ApiClient.Holder.instance.adApi.taskGiveUp(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
    }

    public static void reportPageShow(String logId, String pageType) {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("pageType", pageType);
        ApiClient.Holder.instance.adApi.pageViewReport(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
    }

    public static void reportRecordPermission(boolean allowed) {
        Map<String, Object> params = new HashMap<>();
        // Sent as a number: 1 when allowed, 0 when refused.
        params.put("status", allowed ? 1 : 0);
        ApiClient.Holder.instance.adApi.allowMicStatus(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
    }
}
