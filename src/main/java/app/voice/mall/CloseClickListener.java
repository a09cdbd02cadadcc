package app.voice.mall;

import android.view.View;

import app.voice.dialog.ExitRetainDialog;

/**
 * The reading page's close control: before the chain is complete it offers ExitRetainDialog with the
 * ad's tag id and exit texts; once complete it closes the page.
 */
public class CloseClickListener implements View.OnClickListener {

    private final VoiceMallBaseActivity activity;

    public CloseClickListener(VoiceMallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // complete turns true only after the last node is done; until then a close goes through
        // ExitRetainDialog.
        if (activity.chainRunner.state.complete) {
            activity.finish();
            return;
        }
        new ExitRetainDialog(activity, activity.adDetail.tagId, activity.adDetail.readingPageExit).show();
    }
}
