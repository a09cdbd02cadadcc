/*
 * Shows a voice-reading ad page with an optional product card, and is meant to be subclassed only
 * by SpeechVoiceMallActivity, because onCreate casts itself to that type and fills its view
 * fields. onCreate binds the views, wires a presenter and model, registers with the shared stats
 * manager, queues a video pre-download, reports install state and analytics, fills the ad texts,
 * and then hands an ordered list of steps to a ChainRunner. onPause and onResume pause and resume
 * that runner. release tears down the stats registration, presenter and runner exactly once. The
 * chain's completion flag is saved with the instance state, so a recreated page does not replay
 * the steps.
 */
package app.voice.mall;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import app.voice.adapter.RewardListAdapter;
import app.voice.base.ActivityStyleHelper;
import app.voice.chain.ChainNode;
import app.voice.chain.ChainRunner;
import app.voice.download.AdDownloadHandler;
import app.voice.presenter.MallModel;
import app.voice.presenter.MallModelCallback;
import app.voice.presenter.MallPresenter;
import app.voice.report.ExitHandler;
import app.voice.speech.VoiceStep;
import app.voice.stats.StatsHolder;
import app.voice.stats.StatsManager;
import app.voice.step.AdInfoStep;
import app.voice.step.RewardStep;
import app.voice.step.MallStep;
import app.voice.step.BackgroundStep;
import app.voice.step.GuideStep;
import app.voice.step.ReadingStep;
import app.voice.step.VideoStep;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.xlx.speech.net.Analytics;
import com.xlx.speech.net.ApiClient;
import com.xlx.speech.http.DuplicatesExcludeCallback;
import com.xlx.speech.http.RequestParams;
import com.xlx.speech.util.GuideHelper;
import com.xlx.speech.util.ImageLoaderHolder;
import com.xlx.speech.util.PermissionGuide;
import com.xlx.speech.util.PermissionUtils;
import com.xlx.speech.util.SpanTextHelper;
import com.xlx.speech.util.TipHelper;
import com.xlx.speech.util.UrlKeyUtils;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.ExoDownloadService;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPreloader;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallActivity;
import com.xlx.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.ImitateToastView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;
import com.xlx.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VoiceMallBaseActivity extends VoiceBaseActivity {

    public View startMask;
    public View firstStepMask;
    public View secondStepMask;
    public View startLayout;
    public View firstStep;
    public View secondStep;
    public View thirdStep;
    public View firstStepIcon;
    public View secondStepIcon;
    public View thirdStepIcon;
    public ChainRunner chainRunner;
    public StatsManager statsManager;
    public XfermodeTextView adContentText;
    public XzVoiceRoundImageView adIconView;
    public TextView adNameText;
    public TextView adNameSubtitleText;

    public ImitateToastView toastView;
    public SingleAdDetailResult adDetail;
    public XlxVoiceCustomVoiceImage recordButton;
    public GestureGuideView guideView;
    public MallPresenter mallPresenter;

    public TextView sloganText;
    public CountDownTextView closeText;
    public TextView closeSubtitleText;
    public PageConfig pageConfig;
    public GuideHelper guideHelper;
    public boolean readyToStart = true;
    /**
     * Set by release so its teardown runs once, although both onPause (when finishing) and
     * onDestroy call it.
     */
    public boolean released = false;
    public TextView startRewardText;

    /**
     * Builds a GuideStep whose first flag is true, unlike the one queued in onCreate. It then
     * either executes the step directly or wraps it alone in a new ChainRunner. That runner is not
     * stored in chainRunner, so the lifecycle pause, resume and destroy calls do not reach it.
     */
    public final void runChain(boolean enableVideo, boolean enableGuide) {
        GuideStep guideStep = new GuideStep(true,enableGuide, guideHelper, startMask,
                firstStepMask, secondStepMask, startLayout, firstStep, firstStepIcon,
                secondStep, secondStepIcon, thirdStep, thirdStepIcon, recordButton,
                statsManager, adDetail, pageConfig);
        if (enableVideo) {
            guideStep.execute();
        } else {
            List<ChainNode> chainNodes = new ArrayList<>();
            chainNodes.add(guideStep);
            new ChainRunner(chainNodes).start();
        }
    }

    /**
     * Unregisters from the stats manager, destroys the presenter and then the chain. The flag is
     * set only after all three calls return.
     */
    public final void release() {
        if (!released) {
            statsManager.unregister(this);
            mallPresenter.destroy();
            chainRunner.destroy();
            released = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The chain is paused on every pause, including the last one before finishing.
        chainRunner.pause();
        // Releases as soon as a finishing activity pauses rather than waiting for onDestroy. The
        // released flag then turns the later onDestroy call into a no-op.
        if (isFinishing()) {
            release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        chainRunner.resume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the style is in place when the layout is inflated.
        ActivityStyleHelper.apply(this);
        setContentView(R.layout.xlx_voice_activity_mall);

        // The ad detail comes from the "data" extra of the launching intent.
        adDetail = getIntent().getParcelableExtra("data");
        // The listener is optional. onAdShow fires on every onCreate, including after recreation.
        if (SpeechVoiceSdk.getAdManger().getVoiceAdListener() != null) {
            SpeechVoiceSdk.getAdManger().getVoiceAdListener().onAdShow();
        }
        // Throws ClassCastException for any subclass other than SpeechVoiceMallActivity. Every
        // activity.* field below lives on that subclass.
        SpeechVoiceMallActivity activity = (SpeechVoiceMallActivity) this;
        adNameText = findViewById(R.id.xlx_voice_tv_ad_name);
        adNameSubtitleText = findViewById(R.id.xlx_voice_tv_ad_name_subtitle);
        adIconView = findViewById(R.id.xlx_voice_detail_ad_icon);
        adContentText = findViewById(R.id.xlx_voice_detail_ad_content);
        recordButton = findViewById(R.id.xlx_voice_detail_record_btn);
        guideView = findViewById(R.id.xlx_voice_guide_microphone);
        toastView = findViewById(R.id.xlx_voice_layout_bottom_text_guide);
        sloganText = findViewById(R.id.xlx_voice_tv_ad_content);
        closeText = findViewById(R.id.xlx_voice_tv_close);
        closeSubtitleText = findViewById(R.id.xlx_voice_close_subtitle);
        startMask = findViewById(R.id.xlx_voice_guide_start_mask);
        firstStepMask = findViewById(R.id.xlx_voice_guide_first_step_mask);
        secondStepMask = findViewById(R.id.xlx_voice_guide_second_step_mask);
        startLayout = findViewById(R.id.xlx_voice_layout_guide_start);
        startRewardText =  findViewById(R.id.xlx_voice_guide_start_reword);
        firstStep = findViewById(R.id.xlx_voice_guide_first_step);
        firstStepIcon = findViewById(R.id.xlx_voice_guide_first_step_icon);
        secondStep = findViewById(R.id.xlx_voice_guide_second_step);
        secondStepIcon = findViewById(R.id.xlx_voice_guide_second_step_icon);
        thirdStep = findViewById(R.id.xlx_voice_guide_third_step);
        thirdStepIcon = findViewById(R.id.xlx_voice_guide_third_step_icon);
        activity.rootLayout = findViewById(R.id.xlx_voice_root_layout);
        activity.packageView = findViewById(R.id.xlx_voice_package_view);
        activity.mallRewardView = findViewById(R.id.xlx_voice_mall_reward);

        activity.adInfoLayout = findViewById(R.id.xlx_voice_cl_ad_info);
        activity.adTagView = findViewById(R.id.xlx_voice_ad_tag);
        activity.readLayout = findViewById(R.id.xlx_voice_layout_read);
        activity.backgroundImage = findViewById(R.id.xlx_voice_iv_bg);
        // Uses the same view IDs as adContentText and sloganText, so these pairs are the same
        // views, and hiding one hides the other.
        activity.readingContentText = findViewById(R.id.xlx_voice_detail_ad_content);
        activity.readingSloganText = findViewById(R.id.xlx_voice_tv_ad_content);
        activity.adTipText = findViewById(R.id.xlx_voice_detail_ad_tip);

        activity.sloganGuideView = findViewById(R.id.xlx_voice_slogan_guide);
        activity.sloganGuideLeft = findViewById(R.id.xlx_voice_iv_slogan_guide_left);
        activity.sloganGuideCenter = findViewById(R.id.xlx_voice_iv_slogan_guide_center);
        activity.sloganGuideRight = findViewById(R.id.xlx_voice_iv_slogan_guide_right);
        activity.rewardListView = findViewById(R.id.xlx_voice_reward_list);
        activity.mallIconView = findViewById(R.id.xlx_voice_mall_icon);
        activity.mallTitleText = findViewById(R.id.xlx_voice_mall_title);
        activity.mallSubtitleText = findViewById(R.id.xlx_voice_mall_subtitle);
        activity.mallRewardTipText = findViewById(R.id.xlx_voice_mall_reward_tip);

        // The presenter and model point at each other through the callback. The model is bound to
        // the activity before the ad detail is handed to the presenter.
        mallPresenter = new MallPresenter();
        mallPresenter.view = activity;
        mallPresenter.model = new MallModel();
        mallPresenter.model.callback = new MallModelCallback(mallPresenter);
        mallPresenter.model.bind(activity);
        mallPresenter.adDetail = adDetail;

        new AdDownloadHandler(activity);

        // A shared instance. This register call is paired with unregister in release.
        statsManager = StatsHolder.getInstance();
        statsManager.register(activity);

        guideHelper = new GuideHelper();
        guideHelper.gestureGuideView = guideView;
        guideHelper.toastView = toastView;

        // 有商品信息时预下载视频
        if (adDetail != null && adDetail.advertGoods != null) {
            // 视频预下载器
            activity.videoPreloader = new VideoPreloader(activity);

            // 视频地址
            String downPath = adDetail.advertGoods.getVideoPath();
            if (!TextUtils.isEmpty(downPath)) {
                // 添加下载任务
                // The download key is derived from the URL, so repeated launches for the same
                // video address map to the same download entry.
                DownloadRequest request = new DownloadRequest.Builder(UrlKeyUtils.toKey(downPath), Uri.parse(downPath))
                        .setMimeType("video/mp4v-es").build();
                // Foreground is false. The request goes out through the preloader's context, so
                // videoPreloader is only created, and the download only queued, when the ad has
                // goods.
                DownloadService.sendAddDownload(activity.videoPreloader.context, ExoDownloadService.class, request, false);
            }
        }

        if (adDetail != null && adDetail.packageName != null) {
            // A non-null launch intent means the package is installed with a launchable entry, and
            // only then is the installed report sent.
            if (getPackageManager().getLaunchIntentForPackage(adDetail.packageName) != null) {
                // 该应用已安装，通知服务端
                Map<String, Object> installParams = new HashMap<>();
                installParams.put("adId", adDetail.adId);
                ApiClient.Holder.instance.adApi.installedReport(RequestParams.build(installParams)).enqueue(new DuplicatesExcludeCallback<>());
            }
        }

        // 填充广告数据
        try {
            // Any failure in this block, such as a null adName or a missing drawable, drops to the
            // catch below. The catch sets sloganText to plain quoted text with no icon, and any
            // texts already set stay as they are.
            adNameText.setText(String.format("【%s】", adDetail.adName.trim()));
            adNameSubtitleText.setText(adDetail.adNameSuffix);
            adContentText.setText("\"" + adDetail.adContent + "\"");

            ImageLoaderHolder.get().loadImage(activity, adDetail.iconUrl, adIconView);

            // The trailing "1" is a single placeholder character that the ImageSpan covers. For
            // example, adContent "Hi" gives "\"Hi\" 1" of length 6, and the span covers index 5 to
            // 6, which is the "1".
            String content = "\"" + adDetail.adContent + "\" 1";
            SpannableString spannableString = new SpannableString(content);
            Drawable sloganDrawable = ContextCompat.getDrawable(this, R.drawable.xlx_voice_ad_slogan_icon);
            // Scales the icon to 80% with int truncation. For example, an intrinsic 50 by 41 gives
            // 40 by 32, because 32.8 truncates to 32.
            int picHeight = (int) (0.8 * sloganDrawable.getIntrinsicHeight());
            int picWidth = (int) (0.8 * sloganDrawable.getIntrinsicWidth());

            // An ImageSpan needs explicit bounds. Without setBounds, the drawable would have zero
            // size.
            sloganDrawable.setBounds(0,0,picWidth,picHeight);
            ImageSpan imageSpan = new ImageSpan(sloganDrawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan,spannableString.length() - 1,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            sloganText.setText(spannableString);
        } catch (Throwable e) {
            sloganText.setText("\"" + adDetail.adContent + "\"");
        }

        // A null readingTips yields empty strings for both the plain and the bold part.
        String tipsText = adDetail.readingTips != null ? adDetail.readingTips.getTips() : "";
        String tipsBold = adDetail.readingTips != null ? adDetail.readingTips.getTipsBold() : "";
        // The bold part is drawn in "#FFE556" inside the subtitle text.
        SpanTextHelper.setBoldText(closeSubtitleText, tipsText, tipsBold, "#FFE556");
        closeText.setText(" | 关闭");
        closeText.setOnClickListener(new CloseClickListener(activity));

        // 页面浏览
        try {
            Map<String, Object> params = new HashMap<>();
            // The same map is reused. The second event therefore carries reading_type as well as
            // adId, while the first event carries only reading_type.
            params.put("reading_type", 0);
            Analytics.reportEventWithParams("reading_page_view", params);

            params.put("adId", adDetail.adId);
            Analytics.reportEventWithParams("new_reading_page_view", params);

            // Sends the ad's log id with an empty second argument.
            ExitHandler.reportPageShow(adDetail.logId, "");
        } catch (Throwable e) {
            // ignore
        }

        // Shows the tip under the "tip_waiting" key in the ad tip view.
        TipHelper.showTip(activity.adTipText, adDetail, "tip_waiting");

        // The adapter wraps activity.rewardList itself. The clear and addAll below mutate that
        // same list, which is why notifyDataSetChanged is enough to refresh the view.
        activity.rewardAdapter = new RewardListAdapter(activity.rewardList);
        activity.rewardListView.setLayoutManager(new LinearLayoutManager(activity));
        activity.rewardListView.setAdapter(activity.rewardAdapter);

        if (adDetail != null && adDetail.advertGoods != null) {
            try {
                // 商品图片
                String picUrl = adDetail.advertGoods.getGoodPic();
                ImageLoaderHolder.get().loadImage(activity, picUrl, activity.mallIconView);

                activity.mallTitleText.setText(adDetail.advertGoods.getGoodsName()); // 商品名字
                activity.mallSubtitleText.setText(adDetail.advertGoods.getTip());       // 商品tip
                activity.mallRewardTipText.setText(adDetail.advertGoods.getRewardTip()); // 奖励提示

                // Clearing first leaves only this ad's rewards. If getRewardList returns null,
                // addAll throws, the catch swallows it, and the list stays empty.
                activity.rewardList.clear();
                activity.rewardList.addAll(adDetail.advertGoods.getRewardList());
                activity.rewardAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                // ignore
            }
        }

        // Steps are handed to the runner in this order: video, background, ad info, reading,
        // guide, voice, mall, reward.
        List<ChainNode> chainNodes = new ArrayList<>();
        chainNodes.add(new VideoStep(activity, activity.adInfoLayout, activity.sloganGuideView, activity.sloganGuideLeft,
                activity.sloganGuideCenter, activity.sloganGuideRight,
                StatsHolder.getInstance(), adDetail.audio));
        chainNodes.add(new BackgroundStep(activity.backgroundImage));
        chainNodes.add(new AdInfoStep(activity.adInfoLayout, activity.readingSloganText, activity.adTagView));
        chainNodes.add(new ReadingStep(activity.readLayout, recordButton, activity.adTipText, closeSubtitleText, closeText, adDetail.showClose, adDetail.delaySecondClose, adDetail));
        // This guide step has both leading flags false, whereas runChain builds its guide step
        // with true and enableGuide.
        chainNodes.add(new GuideStep(false, false, guideHelper, startMask, firstStepMask, secondStepMask, startLayout, firstStep, firstStepIcon,
                secondStep, secondStepIcon, thirdStep, thirdStepIcon, recordButton, statsManager, adDetail, pageConfig));
        chainNodes.add(new VoiceStep(activity, mallPresenter, adDetail, recordButton,
                activity.adTipText, guideHelper, activity.readingSloganText, activity.readingContentText, closeText));
        chainNodes.add(new MallStep(activity, activity.rootLayout, activity.packageView, closeSubtitleText, activity.mallRewardView, activity.mallRewardTipText));
        chainNodes.add(new RewardStep(activity,adDetail,activity.videoPreloader));


        // Assigned on every onCreate before any pause or resume, so the lifecycle methods and
        // onSaveInstanceState always find a runner.
        chainRunner = new ChainRunner(chainNodes);

        // The guide and reading chain only starts on a fresh launch or when the saved state says
        // it had not finished; after recreation with a completed chain, the views keep their
        // default visibility, nothing is replayed and the chain stays complete.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("STATE_CHAIN_COMPLETE", false)) {
            // 隐藏控件
            activity.readingSloganText.setVisibility(View.INVISIBLE);
            activity.readingContentText.setVisibility(View.INVISIBLE);
            activity.adTagView.setVisibility(View.INVISIBLE);
            activity.readLayout.setVisibility(View.INVISIBLE);
            activity.backgroundImage.setVisibility(View.INVISIBLE);
            activity.sloganGuideView.setVisibility(View.INVISIBLE);
            closeSubtitleText.setVisibility(View.INVISIBLE);
            // GONE, unlike the other views hidden here, so the close text takes no layout space
            // until it is shown.
            closeText.setVisibility(View.GONE);
            startMask.setVisibility(View.INVISIBLE);
            firstStepMask.setVisibility(View.INVISIBLE);
            secondStepMask.setVisibility(View.INVISIBLE);
            startLayout.setVisibility(View.INVISIBLE);
            firstStep.setVisibility(View.INVISIBLE);
            secondStep.setVisibility(View.INVISIBLE);
            thirdStep.setVisibility(View.INVISIBLE);
            activity.mallRewardView.setVisibility(View.INVISIBLE);
            activity.mallRewardTipText.setVisibility(View.INVISIBLE);

            chainRunner.start();
        } else {
            // Marks the new runner complete without starting it, so onSaveInstanceState keeps
            // saving true on later recreations.
            chainRunner.state.complete = true;
        }
        
        // Both requests are sent on every onCreate, whether or not the chain was restored as
        // complete. Each callback receives this activity.
        ApiClient.Holder.instance.adApi.advertDetailShow(RequestParams.build(null)).enqueue(new StateCallback(this));
        ApiClient.Holder.instance.adApi.pageConfig(RequestParams.build(null)).enqueue(new ChainCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate, or a recreated page would replay the whole
        // chain.
        outState.putBoolean("STATE_CHAIN_COMPLETE", chainRunner.state.complete);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after the framework's onDestroy. If onPause already released the page,
        // this call does nothing.
        release();
    }

    /**
     * The body is empty and super is not called, so the back key never closes this page.
     */
    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         // Only request code 1 is handled. Any other code passes through to super alone.
         if (requestCode == 1) {
             // Reports whether the record-audio permission is held now, after the dialog, whether
             // the user granted it or not.
             ExitHandler.reportRecordPermission(PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO));

             // Permission is still missing and the rationale call returns false, which Android
             // returns when further requests will not show a dialog, so the page falls back to
             // showing PermissionGuide. The length check avoids indexing an empty array, which
             // Android passes when the request is interrupted.
             if (!PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO) &&
                     permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                 PermissionGuide.show(this);
             }
         }
    }
}
