/*
 * onCreate loads one express ad from a fixed slot code, installs an interaction listener on the
 * first ad returned and renders it. The rendered view replaces whatever the container held. The ad
 * is kept in a field so onDestroy can destroy it, and clicks are reported through ReportManager
 * using extras of the intent that started this screen.
 */
package com.xy.pdxxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xy.pdxxt.tools.AdManager;
import com.xy.pdxxt.tools.ReportManager;

import org.cocos2dx.javascript.AppActivity;

import java.util.List;

/**
 * Shows one Pangle native express ad; a click is reported as type 11, close or a load error finishes.
 */
public class CSJMSGActivity extends Activity {
    /**
     * Null until a load returns at least one ad; onDestroy destroys it only when it is set.
     */
    private TTNativeExpressAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csjmsg);
        final ViewGroup container = findViewById(R.id.msg_container);
        // Kept as a final local so the click listener, which can fire long after onCreate, can
        // read the report extras from it.
        final Intent intent = getIntent();
        findViewById(R.id.msg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("949441157")
                .setAdCount(1)
                .setExpressViewAcceptedSize(450f, 0)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        AdManager.get().createAdNative(this).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is handled the same as a load error.
                if (ads == null || ads.isEmpty()) {
                    finish();
                    return;
                }
                // Only the first ad is used; setAdCount(1) requests one.
                ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Sends the url, userId, key and keyTow extras with the channel id from
                        // AppActivity.m_activity; getStringExtra passes null for any extra that is
                        // missing.
                        ReportManager.getInstance().report(intent.getStringExtra("url"), intent.getStringExtra("userId"),
                                AppActivity.m_activity.getChannelId(), 11, intent.getStringExtra("key"), intent.getStringExtra("keyTow"));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        finish();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Cleared first so a repeated render replaces the view instead of stacking
                        // a second one.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Rendering is asynchronous; the ad's view reaches the container only in
                // onRenderSuccess.
                ad.render();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ad is still null when the load failed or had not returned before the screen closed.
        if (ad != null) {
            ad.destroy();
        }
    }
}
