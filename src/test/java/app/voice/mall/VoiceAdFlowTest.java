package app.voice.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.voice.MockApi;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VoiceAdFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thirdShowVoiceSdkOpensPageAndReadingRewardReachesJs() throws Exception {
        MockWebServer server = MockApi.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).clearNextStartedActivities();
        AppActivity.thirdShowVoiceSdk("{\"userId\":\"u1\",\"type\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeechVoiceMallActivity.class.getName(), intent.getComponent().getClassName());

        SpeechVoiceMallActivity page = Robolectric.buildActivity(SpeechVoiceMallActivity.class, intent).setup().get();
        page.recordButton.performClick();

        assertTrue(page.chainRunner.state.complete);
        String expected = "callVoiceSdk(\"adType=2,iCPM=50\")";
        for (int i = 0; i < 40 && !logged(expected); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged(expected));
        server.shutdown();
    }

    private static boolean logged(String script) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            if (item.msg.contains(script)) {
                return true;
            }
        }
        return false;
    }
}
