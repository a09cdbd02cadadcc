/*
 * main passes the calls file to Play through a system property, runs Play under JUnit and exits
 * with 1 if any failure is reported, 0 otherwise. Play readies a Wi-Fi device, starts AppActivity,
 * lets the app run 6 s, then invokes the static AppActivity method each line names and runs 1.5 s
 * more. run prints new evalString entries and started Intents after each 100 ms step, so the
 * output keeps the order in which the app produced them.
 */
package com.xy.pdxxt;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does (ShotApplication, then AppActivity through its
 * lifecycle) and plays the game's JS calls from a file: one call a line, "methodName {json}" or a
 * bare "methodName". Prints each script the app sends to JS and each Activity it starts.
 */
public class Start {
    /**
     * args[0] must be present; with no argument this access throws ArrayIndexOutOfBoundsException
     * before any test runs.
     */
    public static void main(String[] args) {
        // Robolectric loads Play in its own class loader: the file name goes through a property.
        System.setProperty("start.calls", args[0]);
        int failures = 0;
        for (Failure failure : new JUnitCore().run(Play.class).getFailures()) {
            System.out.println(failure.getTrace());
            failures++;
        }
        System.exit(failures == 0 ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Play {
        /**
         * Index of the first evalString log entry not yet printed; it lives across run calls, so
         * each script is printed once.
         */
        private int scriptsShown;

        @Test
        public void play() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Grants every permission the manifest requests, so the app's permission checks pass
            // without any dialog.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // A device on Wi-Fi: Robolectric's default network has no type name.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
            Robolectric.buildActivity(AppActivity.class).setup();
            System.out.println("started " + app.getClass().getName() + " and AppActivity");
            run(6000);
            // Lines are read all at once; after trimming, blank lines and lines starting with #
            // are skipped.
            for (String line : Files.readAllLines(Paths.get(System.getProperty("start.calls")), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Example: "foo {"a":1}" splits at its first space into name foo and argument
                // {"a":1}; a bare "foo" gives a null argument.
                int space = line.indexOf(' ');
                String name = space < 0 ? line : line.substring(0, space);
                System.out.println("> " + line);
                call(name, space < 0 ? null : line.substring(space + 1).trim());
                run(1500);
            }
        }

        /**
         * Takes the first public static method with that name in getMethods order. A method with
         * no parameters is called without the argument; any other method gets the JSON string as
         * its only argument, so a method whose parameters differ from one String makes invoke
         * throw IllegalArgumentException.
         */
        private void call(String name, String json) throws Exception {
            for (Method method : AppActivity.class.getMethods()) {
                if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                    if (method.getParameterCount() == 0) {
                        method.invoke(null);
                    } else {
                        method.invoke(null, json);
                    }
                    return;
                }
            }
            // An unknown name only prints a line; play goes on with the next call.
            System.out.println("no static method " + name);
        }

        /** Runs the main looper and lets the Timers fire for about ms milliseconds. */
        private void run(long ms) throws InterruptedException {
            // Steps are 100 ms, so ms is rounded up: run(150) makes two steps, 200 ms in all.
            for (long t = 0; t < ms; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The sleep lets threads and java.util.Timers advance in real time, which the
                // looper's fake clock does not drive.
                Thread.sleep(100);
                List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("evalString");
                for (; scriptsShown < scripts.size(); scriptsShown++) {
                    System.out.println("JS < " + scripts.get(scriptsShown).msg);
                }
                ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
                // getNextStartedActivity takes each Intent off the queue, so each one is printed
                // once.
                for (Intent intent = shadowApp.getNextStartedActivity(); intent != null; intent = shadowApp.getNextStartedActivity()) {
                    System.out.println("started activity " + describe(intent));
                }
            }
        }

        /**
         * Appends each extra as key=value after the Intent's own text; an Intent without extras
         * gives its toString alone.
         */
        private static String describe(Intent intent) {
            StringBuilder text = new StringBuilder(intent.toString());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    text.append(' ').append(key).append('=').append(extras.get(key));
                }
            }
            return text.toString();
        }
    }
}
