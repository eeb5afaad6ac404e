/*
 * Encodes a bitmap into an in-memory PNG byte array; the quality of 100 is ignored for PNG, which
 * is lossless.
 */
package com.renvefen.wxkeyboad.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap 转字节数组 (the thumbnail data of a WeChat share)
 */
public class BitmapUtils {

    /** The bitmap as PNG bytes; needRecycle recycles the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // Reading the bytes after recycling works because compress has already written them into
        // the stream.
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch exists only for the
            // checked exception.
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
