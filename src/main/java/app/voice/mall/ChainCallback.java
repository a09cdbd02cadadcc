package app.voice.mall;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The page-config answer becomes the page's pageConfig, then runs the chain with its video and
 * guide flags; a failed call changes nothing.
 */
public class ChainCallback implements Callback<HttpResponse<PageConfig>> {

    private final VoiceMallBaseActivity activity;

    public ChainCallback(VoiceMallBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HttpResponse<PageConfig>> call, Response<HttpResponse<PageConfig>> response) {
        HttpResponse<PageConfig> body = response.body();
        // An empty body or missing data leaves pageConfig as it was and the chain not started.
        if (body == null || body.data == null) {
            return;
        }
        // pageConfig is set before runChain so the steps built there can read it.
        activity.pageConfig = body.data;
        activity.runChain(body.data.enableVideo, body.data.enableGuide);
    }

    @Override
    public void onFailure(Call<HttpResponse<PageConfig>> call, Throwable t) {
    }
}
