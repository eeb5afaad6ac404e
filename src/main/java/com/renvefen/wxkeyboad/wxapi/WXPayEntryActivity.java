/*
 * Inherits the intent handling and replaces onResp. Only replies of the pay command type become a
 * PayResponse event, and the activity finishes whatever the reply is.
 */
package com.renvefen.wxkeyboad.wxapi;

import com.renvefen.wxkeyboad.model.PayResponse;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its pay replies here, handled as WXEntryActivity handles its intents. The
 * outcome is passed on as PayResponse; errCode 0 means paid.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Sign-in replies that arrive here are not forwarded, because the superclass onResp is
        // never called.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayResponse(resp.errCode));
        }
        finish();
    }
}
