package com.renvefen.wxkeyboad.fragment;

import java.util.Map;

import com.orhanobut.logger.Logger;

import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;

/**
 * Handles the order result. Both paths dismiss the progress dialog first, so it never stays open
 * after a reply.
 */
class PayCallback extends ResultCallback {
    final MineFragment fragment;
    final WeChatPayManager payManager;

    PayCallback(MineFragment fragment, WeChatPayManager payManager) {
        this.fragment = fragment;
        this.payManager = payManager;
    }

    @Override
    public void onFailure(String msg) {
        Logger.d("onFailure" + msg);
        fragment.progressDialog.dismiss();
        ToastUtils.showLong(fragment.getContext(), msg);
    }

    @Override
    public void onSuccess(Map<?, ?> map) {
        super.onSuccess(map);
        fragment.progressDialog.dismiss();
        Logger.d("=======onSuccess");
        // Concatenating with "" turns a missing key into the text "null", which isEmpty counts as empty.
        String prepayId = "" + map.get("prepayId");
        if (!StringUtils.isEmpty(prepayId)) {
            Logger.d("========" + prepayId);
            //调起微信支付
            payManager.sendReq(prepayId);
        } else {
            // With no prepay ID, payment cannot start here, so a dialog shows the contact ID. Its
            // one button goes to CopyWechatClickListener.
            new MessageDialog("提示",
                            "暂时无法直接购买，请微信联系客服购买VIP\n" + "wxid_example01",
                            null, null, new String[]{"复制微信号"}, fragment.getContext(), MessageDialog.DialogStyle.Alert, new CopyWechatClickListener(fragment))
                            .show();
        }
    }
}
