/*
 * Posts an ad event as a form with userId, channelId, type, key and keyTow to the given URL. Each
 * report runs on a new thread using one shared OkHttpClient. The response is closed without being
 * read, and any failure, such as a malformed URL or a network error, is only logged.
 */
package com.xy.pdxxt.tools;

import android.util.Log;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts an ad event to the game server's address, off the main thread.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private final OkHttpClient client = new OkHttpClient();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(final String url, final String userId, final String channelId, final int type, final String key, final String keyTow) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // String.valueOf turns a null argument into the text "null", so the form never
                    // receives null; a missing key is sent as key=null.
                    FormBody body = new FormBody.Builder()
                            .add("userId", String.valueOf(userId))
                            .add("channelId", String.valueOf(channelId))
                            .add("type", String.valueOf(type))
                            .add("key", String.valueOf(key))
                            .add("keyTow", String.valueOf(keyTow))
                            .build();
                    Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute();
                    // Closing releases the connection, since the reply is not needed.
                    response.close();
                } catch (Exception e) {
                    Log.e("ReportManager", "report failed", e);
                }
            }
        }).start();
    }
}
