/*
 * Digests the text with SHA-1 and passes the 20-byte result to HexUtils for formatting.
 */
package com.renvefen.wxkeyboad.util;

import java.security.MessageDigest;

/**
 * SHA1 计算工具
 */
public class HashUtil {

    /** SHA1 of the text's UTF-8 bytes, as lowercase hex */
    public static String SHA1(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return HexUtils.toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception ex) {
            // Checked exceptions for the algorithm or charset are rethrown unchecked with the
            // cause kept. Java requires every platform to support both SHA-1 and UTF-8.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
}
