// Small replacement for ExoPlayer's DownloadService (not served): sendAddDownload starts the service with the request.
package com.google.android.exoplayer2.offline;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Here the foreground flag only rides in the Intent; when it is set, ExoPlayer starts a foreground
 * service instead.
 */
public abstract class DownloadService extends Service {
    public static final String ACTION_ADD_DOWNLOAD = "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String KEY_DOWNLOAD_REQUEST = "download_request";
    public static final String KEY_FOREGROUND = "foreground";

    public static void sendAddDownload(Context context, Class<? extends DownloadService> clazz, DownloadRequest downloadRequest, boolean foreground) {
        Intent intent = new Intent(context, clazz)
                .setAction(ACTION_ADD_DOWNLOAD)
                .putExtra(KEY_DOWNLOAD_REQUEST, downloadRequest)
                .putExtra(KEY_FOREGROUND, foreground);
        context.startService(intent);
    }
}
