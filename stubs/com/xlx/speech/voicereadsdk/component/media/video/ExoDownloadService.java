// Stand-in for the voice-ad SDK (not served): its ExoPlayer download service that preloads ad videos.
package com.xlx.speech.voicereadsdk.component.media.video;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.exoplayer2.offline.DownloadService;

public class ExoDownloadService extends DownloadService {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
