/*
 * Tests of the sharing entry points: copying a link, saving a fetched image, sharing a web page or
 * an image, and the WeChat login request. Before each test, the static api is wrapped in a proxy
 * that records each sendReq argument and forwards every call to the real api. This lets tests
 * inspect the built request without depending on what the real call returns.
 */
package org.cocos2dx.javascript;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShareJobsTest extends ShellTest {
    /** What reaches the WeChat SDK's sendReq (it answers false: no WeChat installed). */
    private final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    @Before
    public void watchWeChat() {
        // The real api is captured first so the proxy can forward to it; the request is recorded
        // before forwarding, so it stays recorded even if the real call throws.
        final IWXAPI real = AppActivity.api;
        AppActivity.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.invoke(real, args);
        });
    }

    private void servePng() throws Exception {
        // The asset PNG becomes the body of the next server response, so image requests receive a
        // real image.
        try (InputStream in = app.getAssets().open("share.png")) {
            server.enqueue(new MockResponse().setBody(new Buffer().readFrom(in)));
        }
    }

    private BaseReq sentReq() throws Exception {
        // Waits up to 60 idles of 50 ms for a request, then requires exactly one.
        for (int i = 0; i < 60 && sent.isEmpty(); i++) {
            idle(50);
        }
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    @Test
    public void thirdCopytextPutsTheUrlOnTheClipboard() throws Exception {
        AppActivity.thirdCopytext("{\"url\":\"https://example.com/invite?c=9\"}");
        idle(50);
        ClipboardManager clipboard = act.getSystemService(ClipboardManager.class);
        assertEquals("https://example.com/invite?c=9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thirdImageSavesTheDownloadedImage() throws Exception {
        servePng();
        AppActivity.thirdImage(json("url", server.url("/pic.png").toString()));
        Intent scan = null;
        // The media scanner broadcast marks the save; its data uri gives the saved file, which
        // must sit in the public Pictures folder and be non-empty.
        for (int i = 0; i < 60 && scan == null; i++) {
            idle(50);
            List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
            scan = broadcasts.isEmpty() ? null : broadcasts.get(0);
        }
        assertEquals("/pic.png", server.takeRequest().getPath());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File file = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertTrue(file.length() > 0);
    }

    @Test
    public void thirdShareSendsTheWebPage() throws Exception {
        // The title is the given name followed by fixed text, and a thumbnail is attached although
        // only a page url is passed.
        AppActivity.thirdShare(json("name", "小明", "url", "https://example.com/s"));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentReq();
        assertEquals("https://example.com/s", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("小明赚零花钱啦", req.message.title);
        assertNotNull(req.message.thumbData);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void thirdShareImageSendsTheFetchedImage() throws Exception {
        servePng();
        AppActivity.thirdShareImage(json("url", server.url("/poster.png").toString()));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentReq();
        // The image is fetched from the given url before sending, and the request carries image
        // data with a non-empty thumbnail.
        assertEquals("/poster.png", server.takeRequest().getPath());
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(req.message.thumbData.length > 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void thirdSDKDoLoginAsksForTheUserInfo() throws Exception {
        AppActivity.thirdSDKDoLogin();
        // The login request must ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sentReq()).scope);
    }
}
