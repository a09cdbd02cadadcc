// Stand-in for the voice-ad SDK's preferences (not served): the SDK's SharedPreferences.
package com.xlx.speech.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class AppPrefs {

    public static SharedPreferences getPreferences() {
        return SpeechVoiceSdk.getContext().getSharedPreferences("xlx_voice_sdk", Context.MODE_PRIVATE);
    }
}
