/*
 * Shows the settlement screen with the gold amount from the launching intent, then loads one
 * interstitial chosen by the intent's type extra. Type 0, or a missing extra, loads the GDT
 * unified interstitial; any other value loads a Pangle full-screen video. On either path, a load
 * error, a render failure or the ad's close ends in finish(), which first clears
 * ShotApplication.enabled. Clicks on either ad go through reportClick, which sends the intent's
 * url, userId, key and keyTow extras with the channel id and event type 4.
 */
package com.xy.pdxxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xy.pdxxt.tools.AdManager;
import com.xy.pdxxt.tools.ReportManager;

import org.cocos2dx.javascript.AppActivity;

/**
 * The settlement screen: shows the gold won and an interstitial (type 0 GDT, type 1 Pangle full
 * screen). A click is reported as type 4; the ad's close finishes the screen.
 */
public class UnifiedInterstitialActivity extends Activity implements UnifiedInterstitialADListener {
    /**
     * Set only on the type 0 path and null on the Pangle path, which is why onDestroy checks it
     * before destroying.
     */
    private UnifiedInterstitialAD iad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unified_interstitial);
        TextView goldText = findViewById(R.id.tv_gold);
        // A missing gold extra shows 0.
        goldText.setText(getString(R.string.gold_won, getIntent().getIntExtra("gold", 0)));
        // A missing type extra defaults to 0 and so takes the GDT path; every other value takes
        // the Pangle path.
        if (getIntent().getIntExtra("type", 0) == 0) {
            iad = new UnifiedInterstitialAD(this, "6003389131869337", this);
            iad.loadAD();
        } else {
            loadFullScreenVideo();
        }
    }

    private void loadFullScreenVideo() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("949441210")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // A load error closes the screen at once, so the settlement screen does not stay open
        // waiting for an ad.
        AdManager.get().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The load callback only attaches the interaction listener; the video is shown
                // later, from the cached callback.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        reportClick();
                    }

                    @Override
                    public void onAdClose() {
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The ad is shown only once its video is cached, not as soon as it loads.
                ad.showFullScreenVideoAd(UnifiedInterstitialActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    private void reportClick() {
        Intent intent = getIntent();
        // Reads the channel id from the static AppActivity.m_activity, so that activity must exist
        // when a click arrives.
        ReportManager.getInstance().report(intent.getStringExtra("url"), intent.getStringExtra("userId"),
                AppActivity.m_activity.getChannelId(), 4, intent.getStringExtra("key"), intent.getStringExtra("keyTow"));
    }

    @Override
    public void finish() {
        // Every ad outcome ends here, so the shared flag is cleared on each exit path before the
        // activity closes.
        ShotApplication.enabled = false;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the GDT interstitial is held in a field and destroyed; the Pangle video ad is not
        // kept.
        if (iad != null) {
            iad.destroy();
        }
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onNoAD(AdError adError) {
        finish();
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
        reportClick();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        finish();
    }

    @Override
    public void onRenderSuccess() {
        // The GDT ad is shown only after it renders; iad is non-null here because this listener is
        // registered only on the type 0 path.
        iad.show();
    }

    @Override
    public void onRenderFail() {
        finish();
    }

    @Override
    public void onVideoCached() {
    }
}
