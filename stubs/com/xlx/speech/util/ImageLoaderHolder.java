// Stand-in for the voice-ad SDK's image loader (not served): there is no image download here, the view keeps its image.
package com.xlx.speech.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoaderHolder {

    private static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static ImageLoaderHolder get() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView view) {
    }
}
