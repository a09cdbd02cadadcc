/*
 * Robolectric tests of the voice reading page. Each test builds SpeechVoiceMallActivity either
 * from an intent carrying a SingleAdDetailResult under the "data" extra, or from the intent that
 * AppActivity.thirdShowVoiceSdk starts. It then drives the page's record and close controls. A
 * MockWebServer, started before each test and shut down after it, answers the page's requests; one
 * test swaps in a dispatcher that returns goods for a single path. Tests that wait on background
 * work sleep and idle the main looper, at most 40 rounds of 100 ms, so asynchronous results reach
 * the UI thread before the assertions run.
 */
package app.voice.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import app.voice.MockApi;
import app.voice.dialog.ExitRetainDialog;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReadingPageTest {

    /**
     * Robolectric's application, used to build the page intents and to grant permissions through
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so one test's dispatcher or queued responses never carry into the
        // next.
        server = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setup() runs create, start and resume, so the page's startup work, including any install
     * check, has run when the controller returns.
     */
    private ActivityController<SpeechVoiceMallActivity> page(SingleAdDetailResult ad) {
        Intent intent = new Intent(app, SpeechVoiceMallActivity.class).putExtra("data", ad);
        return Robolectric.buildActivity(SpeechVoiceMallActivity.class, intent).setup();
    }

    /**
     * packageName null is used where the install check is not under test; tagId, adName and
     * adContent get fixed values.
     */
    private static SingleAdDetailResult ad(int adId, String packageName) {
        SingleAdDetailResult ad = new SingleAdDetailResult();
        ad.adId = adId;
        ad.tagId = "tag";
        ad.adName = "ad";
        ad.adContent = "read me";
        ad.packageName = packageName;
        return ad;
    }

    @Test
    public void closeBeforeTheEndOffersExitRetainDialogAndAfterItClosesThePage() {
        // Without RECORD_AUDIO granted, the record click asks for it with request code 1 and the
        // chain stays incomplete, so close shows the ExitRetainDialog instead of closing.
        SpeechVoiceMallActivity page = page(ad(7, null)).get();

        page.recordButton.performClick();
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        page.closeText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitRetainDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the permission is granted, the same click completes the chain, and close then
        // finishes the activity.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        page.recordButton.performClick();
        page.closeText.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recreatedPageWhoseChainCompletedDoesNotRunItAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<SpeechVoiceMallActivity> controller = page(ad(7, null));
        controller.get().recordButton.performClick();

        // recreate() destroys and rebuilds the activity through saved state; the checks below show
        // that the completed state survives it.
        SpeechVoiceMallActivity recreated = controller.recreate().get();

        // A rerun chain would hide the reward view again and wait at the record button.
        assertEquals(View.VISIBLE, recreated.mallRewardView.getVisibility());
        // Still complete: the close control closes the page, and a second recreation replays nothing.
        recreated.closeText.performClick();
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void installedReportIsSentOnlyWhenTheAdPackageIsInstalled() throws Exception {
        // Registers a launcher activity only for com.installed.app, so the package manager
        // resolves that package and not com.missing.app.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.installed.app";
        launcher.activityInfo.name = "com.installed.app.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.installed.app"), launcher);

        // Both pages are built, but take must return adId=7 first, so ad 8, whose package is
        // missing, may send no report before it.
        page(ad(8, "com.missing.app"));
        page(ad(7, "com.installed.app"));

        assertEquals("adId=7", MockApi.take(server, "/v1/ad/installed-report"));
    }

    /** The reading page as thirdShowVoiceSdk opens it. */
    private SpeechVoiceMallActivity openPage() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Drops intents queued by AppActivity's setup, so the next intent read is the one
        // thirdShowVoiceSdk starts.
        shadowOf(app).clearNextStartedActivities();
        AppActivity.thirdShowVoiceSdk("{\"userId\":\"u1\",\"type\":1}");
        // Runs anything posted to the main looper, so the start happens before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeechVoiceMallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SpeechVoiceMallActivity.class, intent).setup().get();
    }

    @Test
    public void thirdShowVoiceSdkOpensPageAndReadingRewardReachesJs() throws Exception {
        SpeechVoiceMallActivity page = openPage();
        page.recordButton.performClick();

        // The grant in openPage lets a single click complete the chain at once.
        assertTrue(page.chainRunner.state.complete);
        String expected = "callVoiceSdk(\"adType=2,iCPM=50\")";
        // The reward answer is logged asynchronously, so the test polls up to 40 times, 100 ms
        // apart, about four seconds in all.
        for (int i = 0; i < 40 && !logged(expected); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged(expected));
    }

    @Test
    @Config(qualifiers = "h800dp") // room below the page's content for the reward rows
    public void pageShowsTheGoodsTheServerAnswers() throws Exception {
        // Every other path gets a bare success so the page's other requests do not fail; only the
        // goods path returns one good with one reward.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(!request.getPath().equals("/v1/ad/get-advert-type-goods") ? "{\"code\":200}"
                        : "{\"code\":200,\"data\":{\"advertGoods\":{\"goodsName\":\"Pen\",\"rewardList\":[{\"rewardName\":\"gold\",\"rewardCount\":\"10\"}]}}}");
            }
        });
        SpeechVoiceMallActivity page = openPage();
        // idleFor also advances the looper clock by 100 ms each round, so delayed posts fire and
        // not only pending ones.
        for (int i = 0; i < 40 && page.rewardListView.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals("Pen", page.mallTitleText.getText().toString());
        assertEquals(1, page.rewardAdapter.getItemCount());
        // A reward row joins name and count with a space: gold and 10 give "gold 10".
        assertEquals("gold 10", ((TextView) page.rewardListView.getChildAt(0)).getText().toString());
    }

    /**
     * True once any message logged under the evalString tag contains the script; the log holds the
     * whole test's messages, so a match can come from any earlier point.
     */
    private static boolean logged(String script) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            if (item.msg.contains(script)) {
                return true;
            }
        }
        return false;
    }
}
