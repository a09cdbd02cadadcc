/*
 * Tests of the APK download, a rewarded video answer, and the draw ad with its close control, on
 * the ShellTest base. The download tests serve a body from the mock server. They then check the
 * saved file, the install intent, the notification progress and the progress dialog, or, for a
 * failed response, that nothing was saved or installed.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.xy.pdxxt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DownloadJobsTest extends ShellTest {

    @Test
    public void downloadApkShowsProgressSavesTheFileAndInstallsIt() throws Exception {
        // 10000 bytes sent at 2500 per 100 ms take about 400 ms, giving progress updates time to
        // appear before the install starts.
        byte[] apk = new byte[10000];
        Arrays.fill(apk, (byte) 7);
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(2500, 100, TimeUnit.MILLISECONDS));
        act.downloadAPK(server.url("/files/game.apk").toString());
        Intent install = started();
        idle(50);
        File file = new File(Environment.getExternalStorageDirectory(), "com.game.down/game.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install uri goes through the file provider with read permission granted, not a plain
        // file uri.
        assertEquals("content://com.xy.pdxxt.fileprovider/download/com.game.down/game.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // Notification id 1 must end at 100 percent.
        assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The progress bar is reached by position, as the first child of the content's first
        // child; it must have moved, and the dialog must be dismissed by the end.
        assertTrue(((ProgressBar) ((ViewGroup) content).getChildAt(0)).getProgress() > 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDownloadInstallsNothing() throws Exception {
        // A connection dropped at start, then a 404: each makes exactly one request, starts no
        // install and leaves no file.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        act.downloadAPK(server.url("/files/game.apk").toString());
        idle(1000);
        assertEquals(1, server.getRequestCount());
        assertNull(shadowOf(app).getNextStartedActivity());
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        act.downloadAPK(server.url("/files/game.apk").toString());
        idle(1000);
        assertEquals(2, server.getRequestCount());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "com.game.down/game.apk").exists());
    }

    @Test
    public void sigmobVideoAnswersCallADVedio() throws Exception {
        AppActivity.doKey(json("loginTime", "5", "userId", "u1", "url", rep, "key", "k1"));
        act.loadType = 4;
        act.sigmobVideo();
        js("callADVedio(\"adType=4,state=1,voicetype=0\")");
        assertEquals("1", report().get("type"));
    }

    @Test
    public void csjDrawShowsTheDrawAdAndItsCloseControl() throws Exception {
        act.CSJDraw();
        idle(50);
        ViewGroup container = act.findViewById(R.id.draw_container);
        View close = act.findViewById(R.id.addrawclose);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, close.getVisibility());
        // Clicks until the close control hides, capped at 50 clicks.
        for (int i = 0; i < 50 && close.getVisibility() == View.VISIBLE; i++) {
            close.performClick();
        }
        assertEquals(View.GONE, close.getVisibility());
        // The container is checked for emptiness only after a 350 ms idle following the close.
        idle(350);
        assertEquals(0, container.getChildCount());
    }
}
