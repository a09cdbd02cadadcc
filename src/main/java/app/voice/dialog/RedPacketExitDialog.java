/*
 * Exit prompt filled from ClickPageExitAlter that reports the same analytics events as
 * ExitRetainDialog. Confirm closes the dialog and, when activityRef is set, lets the owning
 * SpeechVoiceOpenActivity continue reading. Cancel gives up the task for tagId and calls
 * VoiceController's finishAll.
 */
package app.voice.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.xlx.speech.net.Analytics;
import com.xlx.speech.util.VoiceController;
import com.xlx.speech.util.ClickListener;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.ClickPageExitAlter;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity$BackPressCallback$ExitDialogCallback;

import app.voice.report.ExitHandler;

public class RedPacketExitDialog extends BaseDialog {

    public ExitActivityRef activityRef;

    public RedPacketExitDialog(Context context, ClickPageExitAlter alter, String tagId) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_open_red_package_exit_tip);

        TextView titleText = findViewById(R.id.xz_voice_dialog_title);
        TextView contentText = findViewById(R.id.xlx_voice_tv_content);
        TextView tipText = findViewById(R.id.xlx_voice_tv_tip);
        TextView confirmText = findViewById(R.id.xlx_voice_tv_confirm);
        TextView cancelText = findViewById(R.id.xlx_voice_tv_cancel);
        cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelText.getPaint().setAntiAlias(true);

        Analytics.reportEvent("no_reading_exit_view");
        // A failure here, e.g. a null alter, is swallowed and leaves the remaining texts at their
        // layout defaults.
        try {
            titleText.setText(alter.getTitle());
            contentText.setText(alter.getMessage());
            tipText.setText(alter.getTip());
            confirmText.setText(alter.getButton());
            cancelText.setText(alter.getGiveTip());
        } catch (Throwable ignored) {
        }

        confirmText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("to_read_click");
                dismiss();
                // activityRef must be SpeechVoiceOpenActivity's ExitDialogCallback or the cast
                // throws; the activity is reached through the callback's enclosing-instance
                // references. exitGuard may be null, so its exiting flag is reset only when a
                // guard exists, before voiceReader resumes.
                if (activityRef != null) {
                    // 回到所属页面继续
                    SpeechVoiceOpenActivity activity = ((SpeechVoiceOpenActivity$BackPressCallback$ExitDialogCallback) activityRef).this$1.this$0;
                    if (activity.exitGuard != null) {
                        activity.exitGuard.exiting = false;
                    }
                    activity.voiceReader.resume();
                }
            }
        });
        cancelText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("give_up_click");
                dismiss();
                ExitHandler.giveUp(tagId);
                VoiceController.Holder.instance.finishAll();
            }
        });
    }

    /**
     * Empty marker; the confirm handler works only when the implementing object is
     * SpeechVoiceOpenActivity's ExitDialogCallback.
     */
    public interface ExitActivityRef {}
}
