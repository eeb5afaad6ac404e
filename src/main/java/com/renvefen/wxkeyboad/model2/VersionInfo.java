/*
 * Copies the version and review fields from the appParams object. During construction it writes
 * the two free-use numbers to preferences, where the keyboard reads them; the other fields live
 * only in this object.
 */
package com.renvefen.wxkeyboad.model2;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.util.PrefsUtils;

/**
 * The online settings ("appParams"): the newest version and whether it is forced, whether the
 * channel is under review (no ads then), and the free-use numbers, which are saved as
 * "maxFreeTimes" and "openMainCount" for the keyboard.
 */
public class VersionInfo {
    private String currVer;
    private boolean verForce;
    private String newVersionInfo;
    private String downUrl;
    private boolean reviewByChannel;

    public VersionInfo(JSONObject appParams, Context context) {
        currVer = appParams.getString("currVer");
        // getBooleanValue yields false for a missing key, so absent flags mean not forced and not
        // under review.
        verForce = appParams.getBooleanValue("verForce");
        newVersionInfo = appParams.getString("newVersionInfo");
        downUrl = appParams.getString("downUrl");
        reviewByChannel = appParams.getBooleanValue("reviewByChannel");
        // getIntValue turns a missing key into 0, so an absent maxFreeTimes or openMainCount
        // overwrites the saved value with 0 rather than keeping the old one.
        PrefsUtils.put(context, "maxFreeTimes", appParams.getIntValue("maxFreeTimes"));
        PrefsUtils.put(context, "openMainCount", appParams.getIntValue("openMainCount"));
    }

    public String getCurrVer() {
        return currVer;
    }

    public boolean isVerForce() {
        return verForce;
    }

    public String getNewVersionInfo() {
        return newVersionInfo;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public boolean isReviewByChannel() {
        return reviewByChannel;
    }
}
