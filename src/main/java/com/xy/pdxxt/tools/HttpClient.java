/*
 * One shared instance owns a single OkHttpClient and runs GET requests asynchronously. The
 * response body, read as a string, goes to the ResultCallback on okhttp's worker thread, not the
 * UI thread.
 */
package com.xy.pdxxt.tools;

import android.util.Log;

import com.xy.pdxxt.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests over okhttp; the answer's body reaches the callback on okhttp's thread.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void get(String url, final ResultCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error is only logged and the callback is not called, so
                // the caller gets no answer.
                Log.e("HttpClient", "get failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is passed on whatever the status code, so for example a 404 page also
                // reaches the callback.
                callback.onResult(response.body().string());
            }
        });
    }
}
