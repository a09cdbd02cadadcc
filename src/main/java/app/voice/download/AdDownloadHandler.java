/*
 * The constructor installs the listener, so the activity's packageView must already be set. Each
 * press sends adId and logId to notifyDownloadStart without waiting for the answer, then opens
 * downloadUrl with an ACTION_VIEW intent.
 */
package app.voice.download;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;
import com.xlx.speech.net.ApiClient;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A press on the page's package view reports the download start and hands the ad's download
 * address to the system.
 */
public class AdDownloadHandler {

    public AdDownloadHandler(final SpeechVoiceMallActivity activity) {
        activity.packageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at press time, not at construction, so an adDetail assigned after this
                // handler is built is the one used.
                SingleAdDetailResult adDetail = activity.adDetail;
                Map<String, Object> params = new HashMap<>();
                params.put("adId", adDetail.adId);
                params.put("logId", adDetail.logId);
                ApiClient.Holder.instance.adApi.notifyDownloadStart(RequestParams.build(params)).enqueue(new DuplicatesExcludeCallback<>());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adDetail.downloadUrl)));
            }
        });
    }
}
