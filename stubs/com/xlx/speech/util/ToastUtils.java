// Stand-in for the voice-ad SDK's toast helper (not served): a short toast.
package com.xlx.speech.util;

import android.widget.Toast;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(SpeechVoiceSdk.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
