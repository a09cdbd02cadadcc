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

import app.voice.dialog.ExitRetainDialog;

import com.xlx.speech.net.ApiClient;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ReadingPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SpeechVoiceMallActivity> page(SingleAdDetailResult ad) {
        Intent intent = new Intent(app, SpeechVoiceMallActivity.class).putExtra("data", ad);
        return Robolectric.buildActivity(SpeechVoiceMallActivity.class, intent).setup();
    }

    private static SingleAdDetailResult ad() {
        SingleAdDetailResult ad = new SingleAdDetailResult();
        ad.adId = 7;
        ad.tagId = "tag";
        ad.adName = "ad";
        ad.adContent = "read me";
        return ad;
    }

    @Test
    public void closeBeforeTheEndOffersExitRetainDialogAndAfterItClosesThePage() {
        SpeechVoiceMallActivity page = page(ad()).get();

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
        ActivityController<SpeechVoiceMallActivity> controller = page(ad());
        controller.get().recordButton.performClick();

        SpeechVoiceMallActivity recreated = controller.recreate().get();

        assertEquals(View.VISIBLE, recreated.mallRewardView.getVisibility());
    }

    @Test
    public void installedReportIsSentOnlyWhenTheAdPackageIsInstalled() throws Exception {
        System.getProperties().putIfAbsent(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + freePort() + "/");
        HttpUrl url = ApiClient.Holder.instance.adApi.pageConfig(new HashMap<>()).request().url();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start(InetAddress.getByName(url.host()), url.port());
        try {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = "com.installed.app";
            launcher.activityInfo.name = "com.installed.app.Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.installed.app"), launcher);
            SingleAdDetailResult installed = ad();
            installed.packageName = "com.installed.app";
            SingleAdDetailResult missing = ad();
            missing.adId = 8;
            missing.packageName = "com.missing.app";

            page(missing);
            page(installed);

            List<String> reports = new ArrayList<>();
            for (RecordedRequest request; (request = server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
                if (request.getPath().equals("/v1/ad/installed-report")) {
                    reports.add(request.getBody().readUtf8());
                }
            }
            assertEquals(1, reports.size());
            assertEquals("adId=7", reports.get(0));
        } finally {
            server.shutdown();
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
