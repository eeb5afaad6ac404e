/*
 * Shares the app's bundled QR-code image through WeChatPayManager.shareImage when an item in a
 * share menu is picked, and the chosen item decides the target scene.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.WeChatPayManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;

class ShareItemClickListener implements ItemSelectListener{
    final MainActivity activity;

    ShareItemClickListener(MainActivity mainActivity)
    {
        this.activity =mainActivity;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Negative positions are ignored and nothing is shared.
        if (position >= 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_qrcode);
            WeChatPayManager shareHelper = new WeChatPayManager(activity.getContext());
            // shareImage receives the bitmap under "imageBitmap" and the share type "message" in a
            // plain map.
            final Map map = new HashMap<>();
            map.put("imageBitmap", bitmap);
            map.put("type", "message");
            // Position 0 shares to a chat, and every other position to Moments.
            shareHelper.shareImage(map, position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        }
    }
}
