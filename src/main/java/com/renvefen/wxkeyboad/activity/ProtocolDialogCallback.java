/*
 * Answers the protocol dialog that WXLoginActivity shows on creation: declining finishes the login
 * screen, while accepting stores isKnowProtocolTip=true so that onCreate skips the dialog from
 * then on.
 */
package com.renvefen.wxkeyboad.activity;

import com.renvefen.wxkeyboad.custom.ProtocolDialog;
import com.renvefen.wxkeyboad.util.PrefsUtils;

class ProtocolDialogCallback implements ProtocolDialog.ProtocolCallback {
    final WXLoginActivity activity;

    ProtocolDialogCallback(WXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancelClick() {
        this.activity.finish();
    }

    @Override
    public void okClick() {
        PrefsUtils.put(this.activity.getContext(), "isKnowProtocolTip", true);
    }
}
