/*
 * Meant to run off the UI thread: it downloads and decodes the image at url, then posts the bitmap
 * and the share scene to the activity's sharePicture on the UI thread. A download failure is only
 * logged.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image to share and hands it to sharePicture on the UI thread.
 */
public class ShareImageTask implements Runnable {
    private final AppActivity activity;
    private final String url;
    private final int scene;

    public ShareImageTask(AppActivity activity, String url, int scene) {
        this.activity = activity;
        this.url = url;
        this.scene = scene;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream gives null for data it cannot decode, and that null is still passed on
            // to sharePicture.
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.sharePicture(bitmap, scene);
                }
            });
        } catch (Exception e) {
            Log.e("ShareImageTask", "download failed: " + url, e);
        }
    }
}
