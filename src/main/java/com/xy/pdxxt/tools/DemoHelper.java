/*
 * Reads Settings.Secure.ANDROID_ID synchronously and passes it to the listener's saveOaid, so the
 * value delivered as the oaid is the Android ID, on the caller's thread.
 */
package com.xy.pdxxt.tools;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's id and hands it to the listener.
 */
public class DemoHelper {
    private final DeviceIdListener listener;

    public DemoHelper(DeviceIdListener listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        listener.saveOaid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public interface DeviceIdListener {
        void saveOaid(String oaid);
    }
}
