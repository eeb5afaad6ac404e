/*
 * Shares a bundled QR-code image to WeChat when an action-sheet item is picked. The image is
 * decoded from resources, put in a content map, and passed with the chosen scene to
 * WeChatPayManager.shareImage.
 */
package com.renvefen.wxkeyboad.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.ItemSelectListener;
import com.renvefen.wxkeyboad.util.WeChatPayManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.Map;

class ShareQrClickListener implements ItemSelectListener {
    final MineFragment fragment;

    ShareQrClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object obj, int which) {
        // Negative indexes share nothing. Index 0 shares to a chat, and every other index
        // to Moments.
        if (which >= 0) {
            // The QR bitmap is decoded again on each click.
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.img_qrcode);
            // A new manager is built for each click from the fragment's context.
            WeChatPayManager shareHelper = new WeChatPayManager(fragment.getContext());
            Map<String, Object> contentMap = new HashMap<>();
            // The map carries the bitmap and a type of "message" as the content for shareImage.
            contentMap.put("imageBitmap", bitmap);
            contentMap.put("type", "message");
            shareHelper.shareImage(contentMap, which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        }
    }
}
