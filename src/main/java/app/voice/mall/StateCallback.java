/*
 * A response with no body or with null data leaves readyToStart as it was, the same as onFailure.
 */
package app.voice.mall;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The advert-detail-show answer becomes the page's readyToStart; a failed call changes nothing.
 */
public class StateCallback implements Callback<HttpResponse<Boolean>> {

    private final VoiceMallBaseActivity activity;

    public StateCallback(VoiceMallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HttpResponse<Boolean>> call, Response<HttpResponse<Boolean>> response) {
        HttpResponse<Boolean> body = response.body();
        if (body != null && body.data != null) {
            activity.readyToStart = body.data;
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<Boolean>> call, Throwable t) {
    }
}
