/*
 * Opened by WeChat with its result intent, this activity passes the intent to the shared
 * AppActivity.api handler, which calls back onReq or onResp. Both callbacks close the activity.
 * Only a successful SendAuth login response forwards its code to the main activity's sendCode.
 */
package com.xy.pdxxt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

/**
 * Receives WeChat's answers: an accepted login hands its code to AppActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivity.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent delivered to the running
        // activity.
        setIntent(intent);
        AppActivity.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type, or a login whose error code is not OK, is dropped without
        // notice.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppActivity.m_activity.sendCode(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
