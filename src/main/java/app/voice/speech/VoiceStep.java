package app.voice.speech;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.voice.chain.ChainNode;
import app.voice.presenter.MallPresenter;

import com.xlx.speech.util.GuideHelper;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * Shows the text to read and waits for a press of the record button. Without RECORD_AUDIO a press
 * asks for it with request code 1; with it, the press is the reading (there is no speech engine
 * here), the close control is shown and the step is done.
 */
public class VoiceStep extends ChainNode {

    private final Activity activity;
    private final View recordButton;
    private final View readingSloganText;
    private final View readingContentText;
    private final View closeText;

    public VoiceStep(Activity activity, MallPresenter mallPresenter, SingleAdDetailResult adDetail, View recordButton,
                     View adTipText, GuideHelper guideHelper, View readingSloganText, View readingContentText, View closeText) {
        this.activity = activity;
        this.recordButton = recordButton;
        this.readingSloganText = readingSloganText;
        this.readingContentText = readingContentText;
        this.closeText = closeText;
    }

    @Override
    public void execute() {
        readingSloganText.setVisibility(View.VISIBLE);
        readingContentText.setVisibility(View.VISIBLE);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every press, so a permission granted from the request dialog counts
                // on the next press.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The grant result is not handled here. The user presses again once it is
                    // allowed, and code 1 is what the activity's result callback receives.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    return;
                }
                // The listener is cleared first so a second press cannot call done again.
                recordButton.setOnClickListener(null);
                closeText.setVisibility(View.VISIBLE);
                done();
            }
        });
    }

    @Override
    public void destroy() {
        // Cleared so a press after destroy cannot finish the step.
        recordButton.setOnClickListener(null);
    }
}
