// Stand-in for the voice-ad SDK's API client (not served): Retrofit with Gson on the base URL of the xlx.voice.api.url setting;
// answers come on the main thread, as Retrofit gives them on a device.
package com.xlx.speech.net;

import android.os.Handler;
import android.os.Looper;

import app.voice.api.AdApi;
import app.voice.api.BehaviorApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL_PROPERTY = "xlx.voice.api.url";

    public final AdApi adApi;
    public final BehaviorApi behaviorApi;

    private ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        adApi = retrofit.create(AdApi.class);
        behaviorApi = retrofit.create(BehaviorApi.class);
    }

    public static class Holder {
        public static final ApiClient instance = new ApiClient();
    }
}
