// Stand-in for the voice-ad SDK's click listener (not served): ignores a second click within a short time.
package com.xlx.speech.util;

import android.os.SystemClock;
import android.view.View;

public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime = -MIN_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
