package com.renvefen.wxkeyboad.util;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.callback.ResultCallback;

import java.util.Map;

/**
 * Receives the server's reply to the prepay request sent by WeChatPayManager.pay. On failure it
 * dismisses the manager's progress dialog and shows the message. On success it dismisses the
 * dialog and passes prepay_id to the manager's sendReq, or, when wxPayParams is empty, shows a
 * dialog whose one button is handled by CopyWeixinListener.
 */
class PayCallback extends ResultCallback {

    PayCallback(WeChatPayManager weChatPayManager) {
        this.owner = weChatPayManager;
    }

    /**
     * Supplies the shared context and the progress dialog that pay created before sending the
     * request.
     */
    final WeChatPayManager owner;

    @Override
    public void onFailure(String message) {
Logger.d("onFailure"+message);
        owner.progressDialog.dismiss();
        ToastUtils.showLong(owner.context,message);
    }

    @Override
    public void onSuccess(Map<?, ?> data) {
        super.onSuccess(data);
        owner.progressDialog.dismiss();
        Logger.d("=======onSuccess");
        JSONObject object=(JSONObject)data.get("wxPayParams");
        Logger.d("=======onSuccess"+object);
        if(!StringUtils.isEmpty(object)){
            // Concatenating "" turns a missing key into the text "null" rather than a null
            // reference.
            String prepayId = object.get("prepay_id")+"";
            Logger.d("========"+prepayId);
            owner.sendReq(prepayId);
        }else {
            new MessageDialog("提示", "暂时无法直接购买，请微信联系客服购买VIP\n13800000000", null,
                    null, new String[]{"复制微信号"},owner. context, MessageDialog.DialogStyle.Alert, new CopyWeixinListener(this)).show();
        }
    }
}
