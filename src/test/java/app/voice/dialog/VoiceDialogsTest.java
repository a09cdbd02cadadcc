/*
 * Robolectric tests for the voice SDK's exit-retain, red-packet exit and duplicate-exclude
 * dialogs. Each test runs against a fresh MockApi server and an open page launched with tagId
 * tag9, on which a voice ad has been shown. The tests check which texts the dialogs fill in, which
 * form body reaches which API path, and whether the dialog and the open page close. The mock
 * server always returns the same success JSON, so the assertions are about what the code sends,
 * not how it handles answers.
 */
package app.voice.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.voice.MockApi;

import com.google.gson.Gson;
import com.xlx.speech.util.AppPrefs;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.xlx.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceDialogsTest {
    /**
     * A new server is started for each test, and shutdown in tearDown frees the fixed port for the
     * next test.
     */
    private MockWebServer server;
    private SpeechVoiceOpenActivity openPage;

    @Before
    public void setUp() throws Exception {
        server = MockApi.start();
        openPage = Robolectric.buildActivity(SpeechVoiceOpenActivity.class,
                new Intent().putExtra("tagId", "tag9")).setup().get();
        // Each test begins after the ad has been shown on the open page, with a
        // SimpleVoiceAdListener.
        SpeechVoiceSdk.getAdManger().showVoiceAd(openPage, new SimpleVoiceAdListener());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void exitRetainGiveUpReportsTagAndFinishesVoiceScreens() throws Exception {
        // Built without an exit config; the tag passed here, tag7, is the one reported, not the
        // page's tag9.
        ExitRetainDialog dialog = new ExitRetainDialog(openPage, "tag7", null);
        dialog.show();
        dialog.cancelText.performClick();

        // take skips requests to other paths, so events sent along the way do not break the match.
        // The body is form-encoded, e.g. tagId=tag7.
        assertEquals("tagId=tag7", MockApi.take(server, "/v1/ad/task-give-up"));
        assertFalse(dialog.isShowing());
        // Giving up closes the dialog and also finishes the open page.
        assertTrue(openPage.isFinishing());
    }

    @Test
    public void exitRetainShowsExitTextsAndConfirmCallsListener() {
        // Gson's lenient parsing accepts the single-quoted, unquoted-key JSON used here.
        ReadingPageExit exit = new Gson().fromJson("{title:'读完领',defaultReward:5,tip:'真的要走?',content:'只差一句',"
                + "button:'继续读',cancelButton:'不要了'}", ReadingPageExit.class);
        ExitRetainDialog dialog = new ExitRetainDialog(openPage, "tag7", exit);
        boolean[] confirmed = {false};
        dialog.listener = new ExitRetainDialog.ExitListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onHelp() {
            }
        };
        dialog.show();
        // The reward line is the title followed by defaultReward in 【】 brackets, so title 读完领 and
        // reward 5 give 读完领【5】.
        assertEquals("读完领【5】", text(dialog, R.id.xlx_voice_tv_reward));
        assertEquals("真的要走?", text(dialog, R.id.xlx_voice_tv_question_tip));
        assertEquals("只差一句", text(dialog, R.id.xlx_voice_tv_content));
        assertEquals("继续读", text(dialog, R.id.xlx_voice_tv_confirm));
        assertEquals("不要了", text(dialog, R.id.xlx_voice_tv_cancel));

        dialog.confirmText.performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
        // Confirm closes only the dialog and leaves the user on the open page.
        assertFalse(openPage.isFinishing());
    }

    @Test
    public void redPacketConfirmResumesOpenPageAndGiveUpReports() throws Exception {
        // Back on the open page raises the red-packet dialog, sets the exit guard to exiting and
        // pauses reading.
        openPage.onBackPressed();
        RedPacketExitDialog dialog = (RedPacketExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(openPage.exitGuard.exiting);
        assertFalse(openPage.voiceReader.reading);

        // Confirm undoes both: the guard leaves the exiting state and reading resumes.
        dialog.findViewById(R.id.xlx_voice_tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(openPage.exitGuard.exiting);
        assertTrue(openPage.voiceReader.reading);

        openPage.onBackPressed();
        // A second back press gives a fresh dialog. Its cancel reports give-up with the page's own
        // tag9 from the launching intent, then finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.xlx_voice_tv_cancel).performClick();
        assertEquals("tagId=tag9", MockApi.take(server, "/v1/ad/task-give-up"));
        assertTrue(openPage.isFinishing());
    }

    private BaseExcludeDialog excludeDialog(String questionJson) {
        DuplicatesExcludeQuestion question = new Gson().fromJson(questionJson, DuplicatesExcludeQuestion.class);
        // An anonymous subclass supplies the layout the tests read their views from.
        return new BaseExcludeDialog(openPage, "log1", "tag1", question) {
            @Override
            public int getLayoutId() {
                return R.layout.xlx_voice_dialog_exclude_question;
            }
        };
    }

    @Test
    public void excludeAnswerKeyOneIsStoredAndSent() throws Exception {
        BaseExcludeDialog dialog = excludeDialog("{question:'装过这个应用吗?'}");
        dialog.show();
        assertEquals("装过这个应用吗?", text(dialog, R.id.xlx_voice_tv_question));

        // Answer key 1 stores the duplicates_exclude_question flag and posts logId, tagId and
        // historyInstall=1 to check-has-install. It then closes the dialog and shows a thanks
        // toast.
        dialog.submitAnswer(new Gson().fromJson("{key:1,text:'装过'}", DuplicatesExcludeQuestionAnswers.class));
        assertTrue(AppPrefs.getPreferences().getBoolean("duplicates_exclude_question", false));
        String body = MockApi.take(server, "/v1/ad/check-has-install");
        // The check uses contains rather than equals, so the order of the form fields does not
        // matter; the body doubles as the failure message.
        assertTrue(body, body.contains("logId=log1") && body.contains("tagId=tag1") && body.contains("historyInstall=1"));
        assertFalse(dialog.isShowing());
        assertEquals("感谢您的参与~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void excludeBackShowsOnlyAfterCloseDelay() {
        // closeShowTime 3 acts as seconds: the back view is still invisible at 2900 ms and becomes
        // visible after 100 ms more, at 3000 ms.
        BaseExcludeDialog dialog = excludeDialog("{question:'q',closeType:1,closeShowTime:3}");
        // Idling the main looper advances virtual time, so the test does not actually wait.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, dialog.backView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, dialog.backView.getVisibility());
    }
}
