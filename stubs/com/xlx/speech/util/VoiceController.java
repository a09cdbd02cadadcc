// Stand-in for the voice-ad SDK's screen controller (not served): the voice screens open now.
package com.xlx.speech.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class VoiceController {

    private final List<Activity> activities = new ArrayList<>();

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static class Holder {
        public static final VoiceController instance = new VoiceController();
    }
}
