/*
 * register stores the elapsed-realtime clock for each activity. unregister removes that entry and
 * sends the difference, so an activity that was never registered, or was already unregistered,
 * reports nothing.
 */
package app.voice.stats;

import android.app.Activity;
import android.os.SystemClock;

import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;
import com.xlx.speech.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Notes when a page registers; on unregister reports the seconds it stayed through taskTimeIncr.
 */
public class StatsManager {

    private final Map<Activity, Long> startTimes = new HashMap<>();

    public void register(Activity activity) {
        startTimes.put(activity, SystemClock.elapsedRealtime());
    }

    public void unregister(Activity activity) {
        // Removing here means a second unregister finds nothing and sends no report.
        Long start = startTimes.remove(activity);
        if (start == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Whole seconds, rounded down: a stay of 2999 ms sends 0, and 61500 ms sends 61.
        params.put("time", (SystemClock.elapsedRealtime() - start) / 1000);
        ApiClient.Holder.instance.adApi.taskTimeIncr(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
    }
}
