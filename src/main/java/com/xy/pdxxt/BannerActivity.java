/*
 * Depends on AppActivity.m_activity being set. This screen's container is handed to it before
 * showBanner is called.
 */
package com.xy.pdxxt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.javascript.AppActivity;

/**
 * Shows AppActivity's GDT banner in this screen's container; the close control finishes it.
 */
public class BannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before showBanner so the banner has this screen's container to go into.
        AppActivity.m_activity.bannerContainer = findViewById(R.id.banner_container);
        AppActivity.m_activity.showBanner();
    }
}
