/*
 * On a new background thread, downloads the image at the URL, decodes it and writes it as a PNG
 * named by the current time in milliseconds into the public Pictures directory. It then broadcasts
 * a media-scan intent for the file so the gallery picks it up. Any failure along the way is caught
 * and logged.
 */
package com.xy.pdxxt.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image and saves it to the gallery (the Pictures folder, then a media scan).
 */
public class ImageLoader {

    public void loadImage(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode; compress below then
                    // throws, and the catch logs it.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // The result of mkdirs is ignored; if the folder cannot be made, the
                    // FileOutputStream throws and the catch logs it.
                    dir.mkdirs();
                    File file = new File(dir, System.currentTimeMillis() + ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    Log.e("ImageLoader", "save failed", e);
                }
            }
        }).start();
    }
}
