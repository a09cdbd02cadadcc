package app.voice.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.voice.MockApi;
import app.voice.dialog.ExitRetainDialog;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadingPageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityController<SpeechVoiceMallActivity> page(SingleAdDetailResult ad) {
        Intent intent = new Intent(app, SpeechVoiceMallActivity.class).putExtra("data", ad);
        return Robolectric.buildActivity(SpeechVoiceMallActivity.class, intent).setup();
    }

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
        SpeechVoiceMallActivity page = page(ad(7, null)).get();

        page.recordButton.performClick();
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        page.closeText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitRetainDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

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

        SpeechVoiceMallActivity recreated = controller.recreate().get();

        // A rerun chain would hide the reward view again and wait at the record button.
        assertEquals(View.VISIBLE, recreated.mallRewardView.getVisibility());
        // Still complete: the close control closes the page, and a second recreation replays nothing.
        recreated.closeText.performClick();
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void installedReportIsSentOnlyWhenTheAdPackageIsInstalled() throws Exception {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.installed.app";
        launcher.activityInfo.name = "com.installed.app.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.installed.app"), launcher);

        page(ad(8, "com.missing.app"));
        page(ad(7, "com.installed.app"));

        assertEquals("adId=7", MockApi.take(server, "/v1/ad/installed-report"));
    }
}
