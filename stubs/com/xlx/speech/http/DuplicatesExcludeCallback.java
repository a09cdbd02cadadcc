// Stand-in for the voice-ad SDK's fire-and-forget callback (not served): ignores the answer.
package com.xlx.speech.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuplicatesExcludeCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
