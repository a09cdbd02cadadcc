/*
 * Shows a full-screen, non-cancelable server question and posts the picked answer as
 * historyInstall to checkHasInstall. The constructor stores the identifiers and the question,
 * inflates the subclass layout, binds the shared views and fills in the question. Subclasses
 * supply getLayoutId and call submitAnswer when an answer is chosen.
 */
package app.voice.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;
import com.xlx.speech.net.Analytics;
import com.xlx.speech.net.ApiClient;
import com.xlx.speech.util.AppPrefs;
import com.xlx.speech.util.ClickListener;
import com.xlx.speech.util.ToastUtils;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseExcludeDialog extends BaseDialog {
    public Context context;
    public DuplicatesExcludeQuestion question;
    public String logId;
    public String tagId;

    /**
     * Every subclass layout needs xlx_voice_tv_question and xlx_voice_iv_back; without the back
     * view, initViews throws a NullPointerException.
     */
    public TextView questionView;
    public View backView;

    public BaseExcludeDialog(Context context, String logId, String tagId, DuplicatesExcludeQuestion question) {
        super(context, R.style.xlx_voice_dialog);
        this.logId = logId;
        this.tagId = tagId;
        this.context = context;
        this.question = question;
        // These calls run inside the base constructor, so subclass overrides of getLayoutId or
        // initViews execute before the subclass's own fields are initialized.
        setContentView(getLayoutId());
        setCancelable(false);
        initViews();
        showQuestion();
    }

    public abstract int getLayoutId();

    public void initViews() {
        questionView = findViewById(R.id.xlx_voice_tv_question);
        backView = findViewById(R.id.xlx_voice_iv_back);
        backView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Analytics.reportEvent("exclude_question_close_click");
                dismiss();
            }
        });
    }

    /**
     * Key 1 is also remembered in the duplicates_exclude_question preference, written
     * asynchronously by apply, and any key, e.g. 2, is still sent as historyInstall. The dialog
     * closes and thanks the user without waiting for the reply.
     */
    public void submitAnswer(DuplicatesExcludeQuestionAnswers answer) {
        Map<String, Object> map = new HashMap<>();
        map.put("question_key", answer.getKey());
        map.put("question_key_text", answer.getText());
        map.put("question", question.getQuestion());
        Analytics.reportEventWithParams("exclude_question_click", map);
        if (answer.getKey() == 1) {
            SharedPreferences.Editor edit = AppPrefs.getPreferences().edit();
            edit.putBoolean("duplicates_exclude_question", true);
            edit.apply();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("tagId", tagId);
        params.put("historyInstall", answer.getKey());
        ApiClient.Holder.instance.adApi.checkHasInstall(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
        dismiss();
        ToastUtils.show("感谢您的参与~~");
    }

    @Override
    public void show() {
        // Any failure while showing or resizing is swallowed, so the dialog may silently stay
        // hidden.
        try {
            super.show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        } catch (Throwable ignored) {

        }
    }

    private void showBackButton() {
        backView.setVisibility(View.VISIBLE);
    }

    public void showQuestion() {
        try {
            questionView.setText(question.getQuestion());
            Analytics.reportEvent("exclude_question_view");
            // With closeType 1 the back button appears after closeShowTime seconds when that is
            // positive (e.g. 3 posts the reveal 3000 ms later on the main thread), otherwise at
            // once. Any other type hides it with INVISIBLE, which keeps its layout space.
            if (question.getCloseType() == 1) {
                if (question.getCloseShowTime() > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showBackButton(), question.getCloseShowTime() * 1000);
                } else {
                    backView.setVisibility(View.VISIBLE);
                }
            } else {
                backView.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
