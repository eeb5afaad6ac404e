/*
 * One emptiness test shared by reply bodies, dates and other values.
 */
package com.renvefen.wxkeyboad.util;

import java.util.Collection;
import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * True for null, for blank text or the text "null" (what "" + null gives), and for an empty
     * Map or Collection. Any other object counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // toString covers StringBuilder and other CharSequences; " null " trims to "null" and
            // so also counts as empty.
            String text = obj.toString().trim();
            return text.length() == 0 || "null".equals(text);
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        // Arrays and numbers fall through to here, so an empty array or 0 is not treated as empty.
        return false;
    }
}
