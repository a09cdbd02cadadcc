// Stand-in for the voice-ad SDK's entrance (not served): a network that always has a voice ad.
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdSlot;

public class SpeechVoiceSdk {

    private static final AdManager MANAGER = new AdManager();
    private static Context context;

    /** The application context the SDK was first handed. */
    public static Context getContext() {
        return context;
    }

    private static void keepContext(Activity activity) {
        if (context == null) {
            context = activity.getApplicationContext();
        }
    }

    public static AdManager getAdManger() {
        return MANAGER;
    }

    public static class AdManager {
        private AdSlot adSlot;
        private VoiceAdListener voiceAdListener;

        public void loadVoiceAd(Activity activity, final AdSlot slot, final VoiceAdLoadListener listener) {
            keepContext(activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (slot.getResourceId() == null || slot.getResourceId().isEmpty()) {
                        listener.onAdLoadError(-1, "empty resource id");
                        return;
                    }
                    adSlot = slot;
                    listener.onAdLoadSuccess(0f, 0, 1);
                }
            });
        }

        public void showVoiceAd(Activity activity, VoiceAdListener listener) {
            keepContext(activity);
            voiceAdListener = listener;
        }

        public VoiceAdListener getVoiceAdListener() {
            return voiceAdListener;
        }

        public AdSlot getAdSlot() {
            return adSlot;
        }
    }
}
