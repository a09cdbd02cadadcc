/*
 * execute makes the reading views visible, queues a one-shot show of the close control on the main
 * looper when showClose is set, and then calls done at once. The chain therefore moves on without
 * waiting for that delay.
 */
package app.voice.step;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.voice.chain.ChainNode;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * Shows the reading block; the close control appears delaySecondClose seconds later, and only when
 * showClose is set.
 */
public class ReadingStep extends ChainNode {

    private final View[] views;
    private final View closeText;
    private final boolean showClose;
    private final int delaySecondClose;

    public ReadingStep(View readLayout, View recordButton, View adTipText, View closeSubtitleText, View closeText,
                       boolean showClose, int delaySecondClose, SingleAdDetailResult adDetail) {
        views = new View[]{readLayout, recordButton, adTipText, closeSubtitleText};
        this.closeText = closeText;
        this.showClose = showClose;
        this.delaySecondClose = delaySecondClose;
    }

    @Override
    public void execute() {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        if (showClose) {
            // A new Handler on the main looper, so the close control is changed on the UI thread
            // even if execute is called from elsewhere.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeText.setVisibility(View.VISIBLE);
                }
            }, delaySecondClose * 1000L);
        }
        // Runs before the delay ends, so the following steps start while the close control is
        // still hidden.
        done();
    }
}
