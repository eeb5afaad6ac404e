package com.renvefen.wxkeyboad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Shares one image to WeChat from the background thread that WeChatPayManager.shareImage starts.
 * It takes a Bitmap from params under "imageBitmap", or otherwise downloads and decodes the URL
 * under "image". It wraps the image in a message with a 150x150 thumbnail and sends it through the
 * owner's api to the given scene. Any exception is printed and no request is sent.
 */
class ShareImageTask implements Runnable {
    ShareImageTask(WeChatPayManager owner, Map params, int scene) {
        this.owner = owner;
        this.params = params;
        this.scene = scene;
    }

    final WeChatPayManager owner;
    final Map params;
    final int scene;

    public void run() {
        try {
            Bitmap bmp=null;
            if( params.get("imageBitmap")!=null){
               bmp= (Bitmap) params.get("imageBitmap");
            }else {
                URL url = new URL(params.get("image").toString());
                // The download runs on this worker thread; try-with-resources closes the stream
                // even if decoding throws.
                try (InputStream in = url.openStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            }
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150,150 , true);
            // The original bitmap is recycled once the image object and the thumbnail have been
            // built from it, so nothing after this line may use bmp.
            bmp.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A unique tag: "img" followed by the current milliseconds.
            req.transaction =owner. withTimestamp("img");
            req.message = msg;
            req.scene = scene;
            owner.api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
