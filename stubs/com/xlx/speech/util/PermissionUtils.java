// Stand-in for the voice-ad SDK (not served): whether the app holds a permission.
package com.xlx.speech.util;

import android.content.pm.PackageManager;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class PermissionUtils {

    public static boolean hasPermission(String permission) {
        return SpeechVoiceSdk.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
