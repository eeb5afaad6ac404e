/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp on this activity. onResp posts an EventBus event for sign-in
 * replies and finishes the activity in every case, so it never stays on screen.
 */
package com.renvefen.wxkeyboad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvefen.wxkeyboad.model.AuthCodeModel;
import com.renvefen.wxkeyboad.model.BaseModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its sign-in and share replies here. A granted sign-in is passed on as
 * AuthCodeModel and any other sign-in outcome as BaseModel; WXLoginActivity receives both.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance, so later reads see the new
        // reply rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a SendAuth.Resp carries a code, hence the cast inside the type check. Share
                // replies fall outside it and post nothing.
                EventBus.getDefault().post(new AuthCodeModel(((SendAuth.Resp) resp).code));
            } else {
                EventBus.getDefault().post(new BaseModel());
            }
        }
        finish();
    }
}
