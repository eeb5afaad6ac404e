/*
 * Handles the member-info request result for MainActivity. On failure it shows the message as a
 * long toast. On success it builds a UserInfo from the "member" entry, stores it on the
 * application instance, and fills the ID, nickname, avatar and VIP views. The VIP tag and badge
 * layout show while the reward layout hides, or the reverse.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.callback.ResultCallback;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

import java.util.Map;

class MemberInfoCallback extends ResultCallback {
    final MainActivity activity;

    MemberInfoCallback(MainActivity mainActivity){
        activity=mainActivity;
    }
    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(activity.getContext(), message);
    }

    @Override
    public void onSuccess(Map<?, ?> result) {
        // The superclass handling runs before any view changes.
        super.onSuccess(result);
        // An empty result skips every update, so the previous values stay on screen.
        if(!StringUtils.isEmpty(result)){
            // This cast requires the "member" entry to be a fastjson JSONObject.
            UserInfo userInfo=new UserInfo((JSONObject) result.get("member"),activity.getContext());
            YCApplication.getInstance().setMember(userInfo);
            // For example, ID 1024 displays as "ID：1024", with a full-width colon.
            activity.tvID.setText("ID："+userInfo.getID());
            activity.tvNickname.setText(userInfo.getNickName());
            ImageLoader.getInstance().displayImage(userInfo.getIcon(),activity.ivAvatar);
            if(userInfo.isVIP()){
                activity.ivVIPTag.setVisibility(View.VISIBLE);
                activity.layoutVIPTag.setVisibility(View.VISIBLE);
                activity.layoutReward.setVisibility(View.GONE);
            }else{
                activity.ivVIPTag.setVisibility(View.GONE);
                activity.layoutVIPTag.setVisibility(View.GONE);
                activity.layoutReward.setVisibility(View.VISIBLE);
            }
        }
    }
}
