/*
 * Declares the Retrofit endpoints the SDK posts to for ad checks, voice and task verification,
 * download and install progress, live-stream actions, page-view and exit reports, and login. Each
 * method only builds an unexecuted Call, and nothing is sent until the caller enqueues or executes
 * it. BaseExcludeDialog, for example, enqueues checkHasInstall with a map from
 * RequestParams.build. All but uploadAdFile and uploadScreenshotVerify are form-url-encoded from a
 * field map, while those two send a raw RequestBody. Most replies are parsed into HttpResponse
 * with a typed payload, but overPage and advertDistribute return the raw ResponseBody for the
 * caller to read and close.
 */
package app.voice.api;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.MatchContentResultBean;
import com.xlx.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.xlx.speech.voicereadsdk.bean.ScreenshotVerify;
import com.xlx.speech.voicereadsdk.bean.resp.AdCheck;
import com.xlx.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.CheckPackageName;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.InteractCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LandingSuccess;
import com.xlx.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.xlx.speech.voicereadsdk.bean.resp.LoginResult;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit turns each field map entry into one form field, converting its value to a string. It
 * rejects a map holding a null key or null value with an IllegalArgumentException, so callers must
 * leave absent parameters out rather than pass null. uploadScreenshotVerify and taskSuccessCheck
 * post to the same task-success-check path: the first sends a caller-built body, the second sends
 * form fields, and each parses the reply as a different result type. Methods declared with a bare
 * HttpResponse, such as allowMicStatus, leave its payload untyped.
 */
public interface AdApi {

    /**
     * 广告检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/advert-check")
    Call<HttpResponse<AdCheck>> advertCheck(@FieldMap Map<String, Object> map);

    /**
     * 问答语音检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/qa-voice-check")
    Call<HttpResponse<QaSpeechVoiceResult>> qaVoiceCheck(@FieldMap Map<String, Object> map);

    /**
     * 上传文件
     */
    @POST("/v1/ad/upload")
    Call<HttpResponse<Boolean>> uploadAdFile(@Body RequestBody file);

    /**
     * 语音检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/voice-check")
    Call<HttpResponse<MatchContentResultBean>> voiceCheck(@FieldMap Map<String, Object> map);

    /**
     * 任务活动，开始时间通知
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-start")
    Call<HttpResponse<Object>> experienceStart(@FieldMap Map<String, Object> map);

    /**
     * 任务活动，通知停留时间
     */
    @FormUrlEncoded
    @POST("/v1/ad/task-time-incr")
    Call<HttpResponse<Object>> taskTimeIncr(@FieldMap Map<String, Object> map);

    /**
     * 上传截图校验
     */
    @POST("/v1/ad/task-success-check")
    Call<HttpResponse<ScreenshotVerify>> uploadScreenshotVerify(@Body RequestBody file);

    /**
     * 任务完成检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/task-success-check")
    Call<HttpResponse<ExperienceCheckResult>> taskSuccessCheck(@FieldMap Map<String, Object> map);

    /**
     * 页面关闭回调
     */
    @FormUrlEncoded
    @POST("/v1/ad/over-page")
    Call<ResponseBody> overPage(@FieldMap Map<String, Object> map);

    /**
     * 广告分发
     */
    @FormUrlEncoded
    @POST("/v1/ad/advert-distribute")
    Call<ResponseBody> advertDistribute(@FieldMap Map<String, Object> map);

    /**
     * 广告详情页展示回调接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/advert-detail-show")
    Call<HttpResponse<Boolean>> advertDetailShow(@FieldMap Map<String, Object> map);

    /**
     * 获取体验类广告页面信息
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-advert-page")
    Call<HttpResponse<ExperienceAdvertPageInfo>> experienceAdvertPage(@FieldMap Map<String, Object> map);

    /**
     * 页面配置接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/page-config")
    Call<HttpResponse<PageConfig>> pageConfig(@FieldMap Map<String, Object> map);

    /**
     * 单个广告请求
     */
    @FormUrlEncoded
    @POST("/v1/ad/single-ad")
    Call<HttpResponse<SingleAdDetailResult>> singleAd(@FieldMap Map<String, Object> map);

    /**
     * 下载开始上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-download-start")
    Call<HttpResponse<Object>> notifyDownloadStart(@FieldMap Map<String, Object> map);

    /**
     * 开始安装回调
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-install-start")
    Call<HttpResponse<Object>> notifyInstallStart(@FieldMap Map<String, Object> map);

    /**
     * 安装成功回调
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-install-success")
    Call<HttpResponse<Object>> notifyInstallSuccess(@FieldMap Map<String, Object> map);

    /**
     * 检查是否已安装
     */
    @FormUrlEncoded
    @POST("/v1/ad/check-has-install")
    Call<HttpResponse<Boolean>> checkHasInstall(@FieldMap Map<String, Object> map);

    /**
     * 广告打开失败上报
     */
    @FormUrlEncoded
    @POST("/v1/device/advert-open-failed")
    Call<HttpResponse<Object>> advertDetailShowFailCallBack(@FieldMap Map<String, Object> map);

    /**
     * 根据不同广告类型获取商品
     */
    @FormUrlEncoded
    @POST("/v1/ad/get-advert-type-goods")
    Call<HttpResponse<SingleAdDetailResult>> getAdvertTypeGoods(@FieldMap Map<String, Object> map);

    /**
     * 点赞上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/click-up")
    Call<HttpResponse<Object>> clickUp(@FieldMap Map<String, Object> map);

    /**
     * 落地页成功回调
     */
    @FormUrlEncoded
    @POST("/v1/ad/landing-success")
    Call<HttpResponse<LandingSuccess>> landingSuccess(@FieldMap Map<String, Object> map);

    /**
     * 奖励上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/reward-report")
    Call<HttpResponse<Object>> rewardReport(@FieldMap Map<String, Object> map);

    /**
     * 放弃任务
     */
    @FormUrlEncoded
    @POST("/v1/ad/task-give-up")
    Call<HttpResponse<Boolean>> taskGiveUp(@FieldMap Map<String, Object> map);

    /**
     * 获取直播数据
     */
    @FormUrlEncoded
    @POST("/v1/live/get-data")
    Call<HttpResponse<LiveVideoDataInfo>> getLiveData(@FieldMap Map<String, Object> map);

    /**
     * 麦克风授权状态上报
     */
    @FormUrlEncoded
    @POST("/v1/user/allow-mic-status")
    Call<HttpResponse> allowMicStatus(@FieldMap Map<String, Object> map);

    /**
     * 直播点赞
     */
    @FormUrlEncoded
    @POST("/v1/live/up-click")
    Call<HttpResponse<Object>> liveUpClick(@FieldMap Map<String, Object> map);

    /**
     * 用户进入直播
     */
    @FormUrlEncoded
    @POST("/v1/live/user-get-into")
    Call<HttpResponse<Object>> userGetInto(@FieldMap Map<String, Object> map);

    /**
     * 直播发送消息
     */
    @FormUrlEncoded
    @POST("/v1/live/send-im-msg")
    Call<HttpResponse<Object>> sendImMsg(@FieldMap Map<String, Object> map);

    /**
     * 直播点击下载上报
     */
    @FormUrlEncoded
    @POST("/v1/live/user-last-download")
    Call<HttpResponse<Object>> userLastDownload(@FieldMap Map<String, Object> map);

    /**
     * 直播任务完成检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/live-success-check")
    Call<HttpResponse<LiveCheckResult>> liveSuccessCheck(@FieldMap Map<String, Object> map);

    /**
     * 直播语音成功
     */
    @FormUrlEncoded
    @POST("/v1/live/live-in-voice-success")
    Call<HttpResponse<LiveCheckResult>> liveInVoiceSuccess(@FieldMap Map<String, Object> map);

    /**
     * 获取检测包名
     */
    @FormUrlEncoded
    @POST("/v1/device/get-check-package-name")
    Call<HttpResponse<CheckPackageName>> getCheckPackageName(@FieldMap Map<String, Object> map);

    /**
     * 浏览任务完成检测
     */
    @FormUrlEncoded
    @POST("/v1/ad/browse-success-check")
    Call<HttpResponse<BrowseCheckResult>> browseSuccessCheck(@FieldMap Map<String, Object> map);

    /**
     * 设备检测结果上报
     */
    @FormUrlEncoded
    @POST("/v1/device/check-result-report")
    Call<HttpResponse<Object>> checkResultReport(@FieldMap Map<String, Object> map);

    /**
     * 重新安装
     */
    @FormUrlEncoded
    @POST("/v1/ad/install-again")
    Call<HttpResponse<RetryInstallResult>> installAgain(@FieldMap Map<String, Object> map);

    /**
     * 体验关闭
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-close")
    Call<HttpResponse<Boolean>> experienceClose(@FieldMap Map<String, Object> params);

    /**
     * 互动成功
     */
    @FormUrlEncoded
    @POST("/v1/ad/interact-success")
    Call<HttpResponse<InteractCheckResult>> interactSuccess(@FieldMap Map<String, Object> map);

    /**
     * 介绍页展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/introduce-view-report")
    Call<HttpResponse<Boolean>> introduceViewReport(@FieldMap Map<String, Object> map);


    /**
     * 下载结束上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/notify-download-end")
    Call<HttpResponse<Object>> notifyDownloadEnd(@FieldMap Map<String, Object> map);

    /**
     * 已安装上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/installed-report")
    Call<HttpResponse<Object>> installedReport(@FieldMap Map<String, Object> map);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    Call<HttpResponse<LoginResult>> login(@FieldMap Map<String, Object> map);

    /**
     * Posts a device-side error as form fields to the device error path. The reply's payload is an
     * untyped Object, so callers can rely only on the HttpResponse wrapper itself.
     */
    @FormUrlEncoded
    @POST("/v1/device/error")
    Call<HttpResponse<Object>> deviceError(@FieldMap Map<String, Object> map);

    /**
     * 挽留点击上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/retained-click-report")
    Call<HttpResponse<Object>> retainedClickReport(@FieldMap Map<String, Object> map);

    /**
     * 挽留页面展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/retained-view-report")
    Call<HttpResponse<Boolean>> retainedViewReport(@FieldMap Map<String, Object> map);

    /**
     * 阅读页展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/reading-page-view-report")
    Call<HttpResponse<Boolean>> readingPageViewReport(@FieldMap Map<String, Object> map);

    /**
     * 页面展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/page-view-report")
    Call<HttpResponse<Object>> pageViewReport(@FieldMap Map<String, Object> map);

    /**
     * 广告未完成退出回调接口
     */
    @FormUrlEncoded
    @POST("/v1/ad/unread-exit")
    Call<HttpResponse<Object>> unreadExit(@FieldMap Map<String, Object> map);

    /**
     * 体验页展示上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/experience-view-report")
    Call<HttpResponse<Boolean>> experienceViewReport(@FieldMap Map<String, Object> map);

    /**
     * 点击打开成功上报
     */
    @FormUrlEncoded
    @POST("v1/ad/click-open-success")
    Call<HttpResponse<Object>> clickOpenSuccess(@FieldMap Map<String, Object> map);

    /**
     * 直播开始上报
     */
    @FormUrlEncoded
    @POST("/v1/ad/live-start")
    Call<HttpResponse<Object>> liveStart(@FieldMap Map<String, Object> map);
}
