/*
 * One shared instance reads assets/project.json, creates each class named in its serviceClassPath
 * array by reflection, and keeps them in list order. Every lifecycle method then forwards the call
 * to each loaded class in that order. The GL surface view is stored, so classes loaded after
 * setGLSurfaceView still get it during init, while classes already loaded get it at once. This
 * lets the two calls come in either order.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Loads the SDK classes that assets/project.json lists under "serviceClassPath" and passes every
 * lifecycle call on to them.
 */
public class SDKWrapper {
    private static final SDKWrapper INSTANCE = new SDKWrapper();
    /**
     * Filled only by init, so lifecycle calls made before init reach no class.
     */
    private final List<SDKClass> sdkClasses = new ArrayList<>();
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * Each class listed in project.json must implement this interface and have a no-argument
     * constructor, since init creates it with newInstance.
     */
    public interface SDKClass {
        void init(Context context);

        void setGLSurfaceView(GLSurfaceView view, Context context);

        void onResume();

        void onPause();

        void onDestroy();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onNewIntent(Intent intent);

        void onRestart();

        void onStop();

        void onBackPressed();

        void onConfigurationChanged(Configuration newConfig);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void onStart();
    }

    public void init(Context context) {
        // Clearing first means a second init replaces the list instead of adding duplicates; the
        // old instances get no onDestroy.
        sdkClasses.clear();
        try (InputStream in = context.getAssets().open("project.json")) {
            // The \A delimiter makes Scanner return the whole file as one token, and an empty file
            // throws into the catch. A missing serviceClassPath key gives null, so nothing loads.
            JSONArray paths = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONArray("serviceClassPath");
            for (int i = 0; paths != null && i < paths.length(); i++) {
                // A class that cannot be found, created or cast throws out of the loop, so later
                // entries are not loaded while earlier ones stay in the list.
                SDKClass sdk = (SDKClass) Class.forName(paths.getString(i)).newInstance();
                sdk.init(context);
                if (glSurfaceView != null) {
                    sdk.setGLSurfaceView(glSurfaceView, context);
                }
                sdkClasses.add(sdk);
            }
        } catch (Exception e) {
            // Any failure, including a missing project.json, is logged at info level and leaves
            // whatever had already loaded in the list.
            Log.i("SDKWrapper", "no SDK classes: " + e);
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        // Kept so that classes loaded by a later init also receive the view.
        glSurfaceView = view;
        for (SDKClass sdk : sdkClasses) sdk.setGLSurfaceView(view, context);
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) sdk.onResume();
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) sdk.onPause();
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) sdk.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) sdk.onNewIntent(intent);
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) sdk.onRestart();
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) sdk.onStop();
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) sdk.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) sdk.onConfigurationChanged(newConfig);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) sdk.onRestoreInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) sdk.onSaveInstanceState(outState);
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) sdk.onStart();
    }
}
