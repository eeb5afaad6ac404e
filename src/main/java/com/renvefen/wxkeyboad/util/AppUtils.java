/*
 * Static helpers that read package and resource data from a Context: the version name from
 * PackageManager, the status bar height from the system dimen resource, and a numeric comparison
 * of dotted version strings.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class AppUtils {

    /** The versionName of the app's package, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The status bar height in px, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, and the check below maps
        // that to a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Compares dotted version names part by part as numbers, a missing part counting as 0: 1 when
     * version1 is newer, -1 when it is older, 0 when they are the same. "1.10" is newer than
     * "1.9", and "1.0" equals "1".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Looping to the longer length pads the shorter version with zeros. For example, "1.2.1"
        // against "1.2" reaches i = 2 with 1 against 0 and returns 1.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Integer.parseInt throws NumberFormatException for a non-numeric part such as
            // "1.0-beta", and this method does not catch it.
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (part1 > part2) {
                return 1;
            }
            if (part1 < part2) {
                return -1;
            }
        }
        return 0;
    }
}
