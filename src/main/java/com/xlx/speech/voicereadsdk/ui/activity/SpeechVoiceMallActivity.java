/*
 * Holds the page's views, its reward data and a video preloader as public fields, so helpers such
 * as MallPresenter, MallModel and AdDownloadHandler can reach them directly. Fields with no
 * initializer stay null until assigned. rewardList is created here and only its contents change,
 * so anything holding this list sees each refill.
 */
package com.xlx.speech.voicereadsdk.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.voice.adapter.RewardListAdapter;
import app.voice.mall.VoiceMallBaseActivity;

import com.xlx.speech.voicereadsdk.bean.resp.GoodsReward;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPreloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice ad's reading page: VoiceMallBaseActivity does the work and fills these fields.
 */
public class SpeechVoiceMallActivity extends VoiceMallBaseActivity {

    public View rootLayout;
    public View packageView;
    public View mallRewardView;
    public View adInfoLayout;
    public View adTagView;
    public View readLayout;
    public ImageView backgroundImage;
    public TextView readingContentText;
    public TextView readingSloganText;
    public TextView adTipText;
    public View sloganGuideView;
    public ImageView sloganGuideLeft;
    public ImageView sloganGuideCenter;
    public ImageView sloganGuideRight;
    public RecyclerView rewardListView;
    public ImageView mallIconView;
    public TextView mallTitleText;
    public TextView mallSubtitleText;
    public TextView mallRewardTipText;

    /**
     * final: MallPresenter.showGoods clears and refills this list in place, then notifies
     * rewardAdapter.
     */
    public final List<GoodsReward> rewardList = new ArrayList<>();
    /**
     * Must be set before goods arrive, because showGoods calls notifyDataSetChanged on it.
     */
    public RewardListAdapter rewardAdapter;
    public VideoPreloader videoPreloader;
}
