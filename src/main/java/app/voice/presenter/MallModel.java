/*
 * bind reads adId and logId from the activity's adDetail, queues getAdvertTypeGoods and keeps the
 * Call so MallPresenter.destroy can cancel it. callback must be set before bind, because it is
 * what enqueue receives.
 */
package app.voice.presenter;

import com.xlx.speech.http.RequestParams;
import com.xlx.speech.net.ApiClient;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Asks the server for the goods of the page's ad; the answer goes to callback.
 */
public class MallModel {

    public MallModelCallback callback;
    public Call<HttpResponse<SingleAdDetailResult>> call;

    public void bind(SpeechVoiceMallActivity activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("adId", activity.adDetail.adId);
        params.put("logId", activity.adDetail.logId);
        // The Call is stored before it is queued, so a cancel issued any time after bind can reach
        // it.
        call = ApiClient.Holder.instance.adApi.getAdvertTypeGoods(RequestParams.build(params));
        call.enqueue(callback);
    }
}
