/*
 * Reads the member fields from a JSON object. As a side effect of construction it writes the VIP
 * flag and date to preferences, so building a UserInfo is what refreshes the stored VIP state.
 */
package com.renvefen.wxkeyboad.model2;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.util.DateUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;

import java.util.Date;

/**
 * The signed-in member, from the "member" object of a reply. The VIP state is also saved as
 * "isForeverVIP" and "vipValidDate", which the keyboard reads to decide on the free-use quota.
 */
public class UserInfo {
    private String id;
    private String nickName;
    private String icon;
    private boolean foreverVIP;
    private String vipValidDate;

    public UserInfo(JSONObject member, Context context) {
        id = member.getString("id");
        nickName = member.getString("nickname");
        icon = member.getString("icon");
        // getBooleanValue gives false for a missing key, so an absent flag means not a forever
        // VIP.
        foreverVIP = member.getBooleanValue("isForeverVIP");
        vipValidDate = member.getString("vipValidDate");
        // Turns null, blank text or "null" into "", so neither the saved preference nor isVIP sees
        // null or the text "null".
        if (StringUtils.isEmpty(vipValidDate)) {
            vipValidDate = "";
        }
        PrefsUtils.put(context, "isForeverVIP", foreverVIP);
        PrefsUtils.put(context, "vipValidDate", vipValidDate);
    }

    public String getID() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * A forever VIP, or a VIP whose valid date is not yet past: the same test as the keyboard's.
     */
    public boolean isVIP() {
        // The empty test short-circuits, so the parse runs only for a real date. A date still in
        // the future makes after() false, which counts as VIP, and because after is strict the
        // exact expiry instant still counts too.
        return foreverVIP || (!StringUtils.isEmpty(vipValidDate)
                && !new Date().after(DateUtils.getDateFromString(vipValidDate, DateUtils.dateTimePattern)));
    }
}
