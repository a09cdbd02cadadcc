/*
 * Tests of start-up and of the game activity's non-ad entry points, on the ShellTest base: SDK
 * start, the stored oaid, the crash handler, device info, the key hash, login info, agreements,
 * the update link and the support chat. Each test calls a static AppActivity method with JSON. It
 * then checks the intent that started, the stored preference or file, or the answer returned to
 * the game.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.meiqia.meiqiasdk.util.ChatActivity;
import com.xy.pdxxt.AgreementActivity;
import com.xy.pdxxt.ShotApplication;
import com.xy.pdxxt.tools.CrashHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppJobsTest extends ShellTest {

    @Test
    public void startStartsSdksSavesTheOaidAndLogsCrashes() throws Exception {
        assertNotNull(TTAdSdk.getAdManager());
        assertNotNull(KsAdSDK.getLoadManager());
        // Start-up stores the oaid in the Constant preferences, and saving an empty oaid
        // afterwards leaves the stored value unchanged.
        assertEquals("a1b2c3d4", app.getSharedPreferences("Constant", 0).getString("oaid", null));
        ((ShotApplication) app).saveOaid("");
        assertEquals("a1b2c3d4", app.getSharedPreferences("Constant", 0).getString("oaid", null));

        // Start-up installs CrashHandler as the default handler; calling it directly must write
        // the exception message to crash.log in the files directory.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath())).contains("boom"));
    }

    @Test
    public void getDeviceInfoSendsTheDeviceFieldsAndAppName() throws Exception {
        AppActivity.getDeviceInfo();
        String script = js("callDeviceInfo(");
        // Each field is matched with a trailing comma, so version=1.0 cannot pass on a longer
        // value such as version=1.01; this also requires every field, the last one included, to be
        // followed by a comma.
        for (String field : new String[]{"imei=a1b2c3d4", "oaid=a1b2c3d4", "phoneSystem=" + Build.VERSION.SDK_INT, "model=" + Build.MODEL,
                "version=1.0", "netmode=1", "channelid=official", "appname=pdxxt"}) {
            assertTrue(script, script.contains(field + ","));
        }
    }

    @Test
    public void getDeviceInfoAsksForMissingPermissions() throws Exception {
        // With READ_PHONE_STATE denied, the request uses code 100; a denied result shows the
        // toast, and a granted one sends the device info.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AppActivity.getDeviceInfo();
        idle(50);
        assertEquals(100, shadowOf(act).getLastRequestedPermission().requestCode);
        act.onRequestPermissionsResult(100, act.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限已被用户拒绝", ShadowToast.getTextOfLatestToast());
        act.onRequestPermissionsResult(100, act.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        js("callDeviceInfo(");
    }

    @Test
    public void doKeyAnswersUpdateKeyWithTheMd5() throws Exception {
        AppActivity.doKey(json("loginTime", "1700000000", "userId", "u1", "url", rep, "key", "k1"));
        idle(50);
        // Expected key: the MD5 of loginTime, SDK level and userId joined in that order, as 32
        // lowercase hex digits; %032x restores leading zeros that BigInteger drops.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(("1700000000" + Build.VERSION.SDK_INT + "u1").getBytes())));
        assertEquals("THirdSDKHandler.getInstance().updateKey(\"key=" + md5 + "\")", js("updateKey("));
    }

    @Test
    public void thirdInfoAnswersAndKeepsUserAndFirstInScreen() throws Exception {
        // The first call's inScreen is kept (n stays 1), while url, userId and key follow the
        // latest call, as the draw screen's extras show.
        AppActivity.thirdInfo("{\"url\":\"" + rep + "\",\"userId\":\"u1\",\"key\":\"k1\",\"inScreen\":{\"n\":1}}");
        idle(350);
        js("callInfo(\"\")");
        AppActivity.thirdInfo("{\"url\":\"u\",\"userId\":\"u2\",\"key\":\"k2\",\"inScreen\":{\"n\":2}}");
        idle(350);
        assertEquals(1, act.jsonScreen.getInt("n"));
        AppActivity.thirdDraw("{}");
        Intent intent = started();
        assertEquals("u", intent.getStringExtra("url"));
        assertEquals("u2", intent.getStringExtra("userId"));
        assertEquals("k2", intent.getStringExtra("key"));
    }

    @Test
    public void jumpAgreementOpensTheDocument() throws Exception {
        AppActivity.jumpAgreement("{\"index\":1}");
        Intent intent = started();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
    }

    @Test
    public void thirdShowVerViewsThePath() throws Exception {
        AppActivity.thirdShowVer("{\"path\":\"https://example.com/v2.apk\"}");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/v2.apk"), intent.getData());
        // checkActivities(true) makes startActivity throw when nothing resolves the intent; the
        // second link must then start nothing and raise nothing in the test.
        shadowOf(app).checkActivities(true);
        AppActivity.thirdShowVer("{\"path\":\"https://example.com/v3.apk\"}");
        idle(350);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thirdKefuOpensTheChatForTheUser() throws Exception {
        // doKey sets the user, and the chat receives that userId as name in its custom info map.
        AppActivity.doKey(json("loginTime", "1", "userId", "u7", "url", rep, "key", "k1"));
        AppActivity.thirdKefu("{}");
        Intent intent = started();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u7", ((Map<?, ?>) intent.getSerializableExtra(ChatActivity.EXTRA_CUSTOM_INFO)).get("name"));
    }
}
