/*
 * Declares one Retrofit endpoint that posts tracked behavior events as form fields and returns an
 * unexecuted Call with an untyped HttpResponse.
 */
package app.voice.api;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BehaviorApi {

    /**
     * 事件追踪上报
     */
    @FormUrlEncoded
    @POST("/v1/behavior/event-report")
    Call<HttpResponse> sendBehaviorEvent(@FieldMap Map<String, Object> map);
}
