/*
 * Only a body with non-null data reaches MallPresenter.showGoods. A missing body or null data is
 * dropped in the same way as a failure, so the presenter is called at most once per answer.
 */
package app.voice.presenter;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gives the goods answer to the presenter; a failed call leaves the goods as they are.
 */
public class MallModelCallback implements Callback<HttpResponse<SingleAdDetailResult>> {

    private final MallPresenter presenter;

    public MallModelCallback(MallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<HttpResponse<SingleAdDetailResult>> call, Response<HttpResponse<SingleAdDetailResult>> response) {
        HttpResponse<SingleAdDetailResult> body = response.body();
        if (body != null && body.data != null) {
            presenter.showGoods(body.data);
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<SingleAdDetailResult>> call, Throwable t) {
    }
}
