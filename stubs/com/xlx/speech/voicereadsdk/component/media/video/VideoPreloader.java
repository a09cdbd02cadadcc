// Stand-in for the voice-ad SDK (not served): the video preloader of a reading page, holding its context.
package com.xlx.speech.voicereadsdk.component.media.video;

import android.content.Context;

public class VideoPreloader {
    public final Context context;

    public VideoPreloader(Context context) {
        this.context = context;
    }
}
