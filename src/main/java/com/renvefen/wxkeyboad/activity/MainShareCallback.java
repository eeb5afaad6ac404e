/*
 * Shares a bundled cover image through WeChat. Each click decodes the image from resources, builds
 * a fresh WeChatPayManager and a parameter map with the bitmap and a "message" type, and sends it
 * to a scene chosen by the method.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.custom.ShareDialog;
import com.renvefen.wxkeyboad.util.WeChatPayManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;

class MainShareCallback implements ShareDialog.ShareCallback {
    final MainActivity activity;

    MainShareCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void friendClick() {
        // The bitmap is decoded again on every click; nothing is cached between shares.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_share_cover);
        WeChatPayManager wxManager = new WeChatPayManager(activity.getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("imageBitmap", bitmap);
        params.put("type", "message");
        // friendClick targets WXSceneSession, the chat scene.
        wxManager.shareImage(params, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void wechatClick() {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_share_cover);
        WeChatPayManager wxManager = new WeChatPayManager(activity.getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("imageBitmap", bitmap);
        params.put("type", "message");
        // wechatClick targets WXSceneTimeline, the Moments scene.
        wxManager.shareImage(params, SendMessageToWX.Req.WXSceneTimeline);
    }
}
