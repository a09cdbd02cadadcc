// Stand-in for the voice-ad SDK (not served): tells the user to allow the microphone in the system settings.
package com.xlx.speech.util;

import android.app.Activity;
import android.widget.Toast;

public class PermissionGuide {

    public static void show(Activity activity) {
        Toast.makeText(activity, "请在系统设置中允许使用麦克风", Toast.LENGTH_LONG).show();
    }
}
