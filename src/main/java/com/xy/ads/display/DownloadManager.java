/*
 * Lazily creates one instance that shares one OkHttp client and downloads a URL into a file.
 * download enqueues a GET request, and on the OkHttp callback thread it streams the response body
 * into filePath. It reports progress as a percentage, then completion or failure, through the
 * listener. No listener method runs on the UI thread.
 */
package com.xy.ads.display;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    /**
     * Created on the first getInstance call, without any locking.
     */
    private static DownloadManager manager;
    /**
     * Every download goes through this one client and so shares its connection pool and
     * dispatcher.
     */
    private final OkHttpClient client=new OkHttpClient();
    private Context mContext;
    private String logTag="下载页面";

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    /**
     * The download runs asynchronously on OkHttp's callback thread, so listener methods are not
     * called on the UI thread. The response is written to filePath, and fileName is unused.
     */
    public void download(Context context, final String url, final String filePath, final String fileName, DownloadListener downloadListener) {
        // Each call replaces the stored context.
        mContext=context;
        Request request=new Request.Builder().url(url).build();
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadListener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is=null;
                byte[] buf=new byte[2048];
                int len=0;
                FileOutputStream stream=null;
                Log.w(logTag,"存储下载目录："+filePath);

                try {
                    // A non-2xx response is a failure: its body is not saved.
                    is=response.body().byteStream();
                    if (!response.isSuccessful()) throw new IOException("HTTP "+response.code());
                    long total=response.body().contentLength();
                    File f=new File(filePath);
                    Log.w(logTag,"最终路径："+f);
                    stream=new FileOutputStream(f);
                    long sum=0;
                    // Each read copies up to 2048 bytes into the file.
                    while ((len=is.read(buf))!=-1){
                        stream.write(buf,0,len);
                        sum+=len;
                        // contentLength is -1 when the length is unknown; then no progress is
                        // reported. For example, 1024 of 4096 bytes gives 25.
                        int progress=(int)(sum*1.0f/total*100);
                        if (total>0) downloadListener.onProgress(progress);
                    }
                    stream.flush();
                    // Completion is reported only after the whole body is read and flushed. An
                    // exception at any step, including opening the file, is reported as a failure
                    // and can leave a partial file behind.
                    downloadListener.onDownloadComplete();
                } catch (Exception e) {
                    downloadListener.onDownloadFailed();
                }finally {
                    if (is!=null){
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (stream!=null){
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Callbacks arrive on a background thread, and progress values run from 0 to 100.
     */
    public interface DownloadListener {
        void onDownloadComplete();

        void onProgress(int progress);

        void onDownloadFailed();
    }
}
