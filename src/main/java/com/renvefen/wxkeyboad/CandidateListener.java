/*
 * Handles taps on the saved-text history list shown by the input method service. A delete tap
 * clears the clipboard, removes the entry from service.records, refreshes the adapter and writes
 * the list back to preferences as JSON under "record". An item tap copies the entry to the
 * clipboard and checks a use counter against a free quota, unless the user is a lifetime VIP or
 * has an unexpired VIP date. If allowed, it commits the converted text and may open
 * SplashADActivity every openMainCount commits. All counters are kept in PrefsUtils, so they
 * persist between sessions.
 */
package com.renvefen.wxkeyboad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renvefen.wxkeyboad.activity.SplashADActivity;
import com.renvefen.wxkeyboad.adapter.RecordListAdapter;
import com.renvefen.wxkeyboad.util.DateUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;

import com.orhanobut.logger.Logger;

import java.util.Date;

class CandidateListener implements RecordListAdapter.RecordClickListener {
    final IMEService service;

    CandidateListener(IMEService service) {
        this.service = service;
    }

    @Override
    public void onDeleteClick(int position) {
        //清空剪切板
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is overwritten with an empty string, so any copied text is gone whichever
        // entry was deleted.
        clip.setPrimaryClip(ClipData.newPlainText("text", ""));
        //清空历史记录对应的条目
        service.records.remove(position);
        service.recordAdapter.notifyDataSetChanged();
        // Saves the whole remaining list, so the stored JSON matches the in-memory records after
        // the removal.
        PrefsUtils.put(service.getApplicationContext(), "record", JSON.toJSONString(service.records));
    }

    @Override
    public void onItemClick(int position) {
        String str = (String) service.records.get(position);
        // Empty entries return before the clipboard or any counter is touched.
        if (StringUtils.isEmpty(str)) {
            return;
        }
        //添加到剪切板
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text", str));
        boolean payID = (boolean) PrefsUtils.get(service.getApplicationContext(), "isForeverVIP", false);
        final String vipValidDate = "" + PrefsUtils.get(service.getApplicationContext(), "vipValidDate", "");
        // Preference values come back as objects and are parsed through string concatenation, so a
        // stored int or a numeric string both work; the defaults are 10 free uses and 0 reward
        // uses.
        int maxFreeTimes = Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "maxFreeTimes", 10) + "");
        int rewardTimes = Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "rewardTimes", 0) + "");
        int inputTimes = Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "useTimes", 0) + "");
        int minputTimes = Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "useIncreaseTimes", 0) + "");
        Logger.d("payID:" + payID + "maxFreeTimes:" + maxFreeTimes + "rewardTimes:" + rewardTimes + "inputTimes:" + inputTimes);
        Date now = new Date();
        Date expireDate = DateUtils.getDateFromString(vipValidDate, DateUtils.dateTimePattern);
        // The quota applies only when the user is not a lifetime VIP and the VIP date is empty or
        // already past. The emptiness check comes first, so no parsed date is compared when none
        // is stored.
        if (!payID && (StringUtils.isEmpty(vipValidDate) || now.after(expireDate))) {
            // Example: with maxFreeTimes 10, rewardTimes 3 and useTimes 13, the limit is hit and
            // the prompt is shown. With useTimes 12 the tap goes on and useTimes becomes 13.
            if (inputTimes >= (maxFreeTimes + rewardTimes)) {
                service.limitTipLayout.setVisibility(View.VISIBLE);
                service.cancelButton.setText("取消");
                service.limitTipText.setText("您的免费次数已用完，请观看视频广告免费使用或者购买VIP功能使用");
                // Both buttons get new listeners on each blocked tap, replacing earlier ones, and
                // nothing is committed on this path.
                service.confirmButton.setOnClickListener(new ConfirmClickListener(this));
                service.cancelButton.setOnClickListener(new CancelClickListener(this));
                return;
            }
            // useTimes counts only commits that went through the quota check, while
            // useIncreaseTimes below counts every commit.
            inputTimes++;
            PrefsUtils.put(service.getApplicationContext(), "useTimes", inputTimes);
        }
        int userModel = Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "user_model", 0) + "");
        // convertText always runs; any user_model other than 0 adds a second conversion before the
        // commit.
        str = service.convertText(str);
        if (userModel == 0) {
            service.commitResultText(str);
        } else {
            str = service.convertTextForUserModel(str);
            service.commitResultText(str);
        }

        minputTimes++;
        PrefsUtils.put(service.getApplicationContext(), "useIncreaseTimes", minputTimes);
        int openMainCount= Integer.parseInt(PrefsUtils.get(service.getApplicationContext(), "openMainCount", 30) + "");
        // Example: with the default openMainCount of 30, the activity opens on the 30th, 60th and
        // later multiples. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
        // context.
        if (minputTimes > 0 && minputTimes % openMainCount == 0) {
            Intent intent = new Intent(service.getApplicationContext(), SplashADActivity.class);
            service.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
