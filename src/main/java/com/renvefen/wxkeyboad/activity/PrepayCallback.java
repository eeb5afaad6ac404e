/*
 * Handles the result of a prepay request made from MainActivity. On success, a non-empty
 * "prepayId" from the result map is passed to payManager.sendReq. Otherwise a dialog shows a
 * contact ID and offers to copy it through CopyWechatDialogListener. On failure the error message
 * is shown as a long toast.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Handles the prepay request result. Both paths dismiss the activity's progressHud first.
 */
class PrepayCallback extends ResultCallback {
    final MainActivity activity;
    final WeChatPayManager payManager;

    PrepayCallback(MainActivity activity, WeChatPayManager payManager)
    {
        this.activity = activity;
        this.payManager = payManager;
    }
    @Override
    public void onFailure(String errorMsg) {
        Logger.d("onFailure" + errorMsg);
        activity.progressHud.dismiss();
        ToastUtils.showLong(activity.getContext(), errorMsg);
    }

    @Override
    public void onSuccess(Map<?, ?> data) {
        // The base class's onSuccess runs before the result map is read.
        super.onSuccess(data);
        activity.progressHud.dismiss();
        Logger.d("=======onSuccess");
        // The map value is concatenated into a String before the emptiness check decides between
        // sending the request and showing the dialog.
        String prepayId = data.get("prepayId") + "";
        if (!StringUtils.isEmpty(prepayId)) {
            Logger.d("========" + prepayId);
            payManager.sendReq(prepayId);
        } else {
            MessageDialog dialog = new MessageDialog("提示", "暂时无法直接购买，请微信联系客服购买VIP\ndemo_service01", null, null,
                    new String[]{"复制微信号"},
                    activity.getContext(), MessageDialog.DialogStyle.Alert, new CopyWechatDialogListener(this));
            dialog.show();
        }
    }
}
