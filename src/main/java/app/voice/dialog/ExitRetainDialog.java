/*
 * Non-cancelable dialog shown when the user leaves a reading page unfinished, offering to
 * continue, to give up or to view help. Its texts come from ReadingPageExit. Confirm and help are
 * delegated to an ExitListener the caller sets after construction, while giving up is handled
 * here. Each button reports its analytics event and dismisses the dialog.
 */
package app.voice.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.voice.report.ExitHandler;

import com.xlx.speech.net.Analytics;
import com.xlx.speech.util.VoiceController;
import com.xlx.speech.util.ClickListener;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;

public class ExitRetainDialog extends BaseDialog {

    /**
     * Assigned by the caller after construction; if it stays null, confirm and help still report
     * and dismiss but do nothing else.
     */
    public ExitListener listener;

    public TextView rewardText;

    public TextView confirmText;

    public TextView cancelText;

    public TextView helpText;

    public ExitRetainDialog(Context context, String tagId, ReadingPageExit exit) {
        super(context, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.xlx_voice_dialog_novice_exits_retain, null));

        rewardText = findViewById(R.id.xlx_voice_tv_reward);
        confirmText = findViewById(R.id.xlx_voice_tv_confirm);
        cancelText = findViewById(R.id.xlx_voice_tv_cancel);
        // setFlags replaces every paint flag, which clears anti-aliasing, so it is turned back on
        // next; the same pair is applied to helpText.
        cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelText.getPaint().setAntiAlias(true);
        helpText = findViewById(R.id.xlx_voice_tv_help);
        helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpText.getPaint().setAntiAlias(true);

        TextView tipText = findViewById(R.id.xlx_voice_tv_question_tip);
        TextView contentText = findViewById(R.id.xlx_voice_tv_content);

        Analytics.reportEvent("no_reading_exit_view");

        // Without exit data the texts stay as the layout defines them. The reward line joins title
        // and reward, e.g. title A and reward 5 give A【5】.
        if (exit != null) {
            rewardText.setText(exit.title + "【" + exit.defaultReward + "】");
            tipText.setText(exit.tip);
            contentText.setText(exit.content);
            confirmText.setText(exit.button);
            cancelText.setText(exit.cancelButton);
        }
        confirmText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("to_read_click");
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        cancelText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("give_up_click");
                // Gives up the task for this tagId before closing the dialog and calling
                // VoiceController's finishAll.
                ExitHandler.giveUp(tagId);
                dismiss();
                VoiceController.Holder.instance.finishAll();
            }
        });
        helpText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("view_tips_click");
                if (listener != null) {
                    listener.onHelp();
                }
                dismiss();
            }
        });
    }

    public interface ExitListener {
        void onConfirm();

        void onHelp();

    }

}
