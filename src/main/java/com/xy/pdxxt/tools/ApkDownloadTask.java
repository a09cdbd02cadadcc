/*
 * Downloads an APK through DownloadManager into the main activity's mSavePath, naming the file
 * after the URL's last path segment. Each progress value is forwarded to the activity, completion
 * calls its installAPK, and a failure is only logged.
 */
package com.xy.pdxxt.tools;

import android.util.Log;

import com.xy.ads.display.DownloadManager;

import org.cocos2dx.javascript.AppActivity;

/**
 * Downloads the APK to AppActivity's mSavePath, reporting progress, then installs it.
 */
public class ApkDownloadTask {

    public void execute(String url) {
        // Uses the static AppActivity.m_activity, so it must be set before execute runs.
        final AppActivity activity = AppActivity.m_activity;
        String[] parts = url.split("/");
        DownloadManager.getInstance().download(activity, url, activity.mSavePath, parts[parts.length - 1], new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadComplete() {
                activity.installAPK();
            }

            @Override
            public void onProgress(int progress) {
                activity.downloadProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.e("ApkDownloadTask", "download failed: " + url);
            }
        });
    }
}
