package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does, on a Wi-Fi device with an id, with the manifest's permissions, beside a local mock server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTest {
    protected Application app;
    protected AppActivity act;
    /**
     * A new MockWebServer comes with each test instance, since JUnit makes one instance per test.
     * It is started only after the app and activity are up.
     */
    protected final MockWebServer server = new MockWebServer();
    protected String rep;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so the app's permission checks pass
        // without a prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance leaves the type name unset, so getTypeName() would give null without this
        // field.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // A device with an id: Robolectric makes the Application before a test can set it, so the start runs again.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        app.onCreate();
        // setup() takes AppActivity through create, start and resume, after the second onCreate
        // has seen the id.
        act = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Port 0 lets the system pick a free loopback port; rep is the full URL of /report on it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        rep = server.url("/report").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper for ms of both its clock and real time (Timers and threads go on meanwhile). */
    protected void idle(long ms) throws InterruptedException {
        // Steps of 50 ms round ms up to a multiple of 50: idle(120) runs 150 ms, and 0 or less
        // runs nothing.
        for (long t = 0; t < ms; t += 50) {
            // idleFor only moves the paused looper's clock; the sleep gives other threads real
            // time too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Waits up to 5 s for a script sent to JS that contains text, and returns it. */
    protected String js(String text) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s.
        for (int i = 0; i < 100; i++) {
            // Scripts show up as Log entries tagged evalString. The whole log is searched each
            // round, so a match from an earlier step counts and the first in log order wins.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
                if (item.msg.contains(text)) {
                    return item.msg;
                }
            }
            idle(50);
        }
        throw new AssertionError("no script with " + text + " in " + ShadowLog.getLogsForTag("evalString"));
    }

    /** Waits up to 3 s for the next Activity the app starts. */
    protected Intent started() throws InterruptedException {
        // 60 rounds of 50 ms make the 3 s; each getNextStartedActivity call takes that Intent off
        // the queue.
        for (int i = 0; i < 60; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(50);
        }
        throw new AssertionError("no Activity started");
    }

    /** The form fields of the next report the mock server receives. */
    protected Map<String, String> report() throws Exception {
        // takeRequest gives null after 5 s without a request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no report", request);
        Map<String, String> fields = new HashMap<>();
        // The body is form-encoded: pairs are split on '&', and names from values on the first
        // '='. A repeated name keeps its last value.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            // Decoding turns '+' into a space and %XX escapes into characters.
            fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    /** A JSON object of the given names and values, as the game passes it. */
    protected static String json(Object... kv) throws Exception {
        JSONObject json = new JSONObject();
        // Arguments alternate name, value; a null value leaves the name out, as JSONObject.put
        // removes it.
        for (int i = 0; i < kv.length; i += 2) {
            json.put((String) kv[i], kv[i + 1]);
        }
        return json.toString();
    }
}
