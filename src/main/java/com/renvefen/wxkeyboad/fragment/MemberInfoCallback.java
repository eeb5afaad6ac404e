/*
 * Handles the member-info request result. A failure shows its message in a long toast. A non-empty
 * result is parsed into a UserInfo, stored as the application's current member, and written into
 * the fragment's ID, nickname, avatar and VIP views.
 */
package com.renvefen.wxkeyboad.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

import java.util.Map;

class MemberInfoCallback extends ResultCallback {
    final MineFragment fragment;

    MemberInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(fragment.getContext(), msg);
    }

    @Override
    public void onSuccess(Map<?, ?> map) {
        super.onSuccess(map);
        if (!StringUtils.isEmpty(map)) {
            // The member entry is cast straight to JSONObject, so the result map must hold a
            // fastjson object under that key.
            JSONObject jo_member = (JSONObject) map.get("member");
            UserInfo userInfo = new UserInfo(jo_member, fragment.getContext());
            YCApplication.getInstance().setMember(userInfo);
            fragment.tvID.setText("ID：" + userInfo.getID());
            fragment.tvNickname.setText(userInfo.getNickName());
            ImageLoader.getInstance().displayImage(userInfo.getIcon(), fragment.ivAvatar);
            // Both VIP views are shown or hidden together, keyed on UserInfo.isVIP.
            if (userInfo.isVIP()) {
                fragment.ivVIPBg.setVisibility(View.VISIBLE);
                fragment.ivVIPTag.setVisibility(View.VISIBLE);
            } else {
                fragment.ivVIPTag.setVisibility(View.GONE);
                fragment.ivVIPBg.setVisibility(View.GONE);
            }
        }
    }
}
