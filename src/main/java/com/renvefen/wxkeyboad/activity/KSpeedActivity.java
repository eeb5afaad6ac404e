package com.renvefen.wxkeyboad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.util.DateUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: KSpeedActivity
 * @Package: com.renvefen.wxkeyboad.activity
 */

public class KSpeedActivity extends BaseActivity {


    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnVideoHelp)
    Button btnVideoHelp;
    @BindView(R.id.etDivide)
    EditText etDivide;
    @BindView(R.id.tvSignCount)
    TextView tvSignCount;
    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        ButterKnife.bind(this);
        setStatusBarColor(Color.WHITE);
        etDivide.addTextChangedListener(new KSpeedTextWatcher(this));
    }

    @OnClick({R.id.btnClose, R.id.btnVideoHelp, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnVideoHelp:
                startActivity(new Intent(getContext(), VideoHelpActivity.class).putExtra("url","https://media.example/video/speed_help_video.mp4"));

                break;
            case R.id.btnSave:
                if (StringUtils.isEmpty(etDivide.getText().toString())) {
                    ToastUtils.showShort(getContext(), "请输入发朋友圈的内容");
                    return;
                }

                boolean payID = (boolean) PrefsUtils.get(getApplicationContext(), "isForeverVIP", false);

                String vipValidDate = PrefsUtils.get(getApplicationContext(), "vipValidDate", "") + "";
                int maxFreeTimes = Integer.parseInt(PrefsUtils.get(getApplicationContext(), "maxFreeTimes", 10) + "");
                int rewardTimes = Integer.parseInt(PrefsUtils.get(getApplicationContext(), "rewardTimes", 0) + "");
                int inputTimes = Integer.parseInt(PrefsUtils.get(getApplicationContext(), "useTimes", 0) + "");  //已使用次数
                int numTimes = Integer.parseInt(PrefsUtils.get(getApplicationContext(), "useIncreaseTimes", 0) + "");
                com.orhanobut.logger.Logger.d("payID:" + payID + "maxFreeTimes:" + maxFreeTimes + "rewardTimes:" + rewardTimes + "inputTimes:" + inputTimes);

                Date now = new Date();
                Date vipDate = DateUtils.getDateFromString(vipValidDate, DateUtils.dateTimePattern);
                //非永久VIP且VIP已过期或未开通时，计算免费使用次数
                if (!payID && (StringUtils.isEmpty(vipValidDate) || now.after(vipDate))) {
                    if (inputTimes >= maxFreeTimes + rewardTimes) {
                        if (inputTimes >= maxFreeTimes + rewardTimes) {
                            new MessageDialog(
                                    "提示",
                                    "您的免费次数已用完，请签到观看视频广告或者购买VIP功能永久使用",
                                    null,
                                    null,
                                    new String[]{"确定"},
                                    getContext(),
                                    MessageDialog.DialogStyle.Alert,
                                    new KSpeedItemClickListener(this))
                                    .setCancelable(true)
                                    .show();
                            return;
                        } else {
                            PrefsUtils.put(getApplicationContext(), "useTimes", inputTimes + 1);
                        }
                    } else {
                        PrefsUtils.put(getApplicationContext(), "useTimes", inputTimes + 1);
                    }
                }
                showConvertedDialog();
                break;
        }
    }

    private void showConvertedDialog() {
        String s = etDivide.getText().toString();
        String result = convertBidiText(s);

        new MessageDialog(
                "提示",
                "文案已转换为不折叠，\n点击确定后到朋友圈粘贴即可不折叠",
                null,
                null,
                new String[]{"确定"},
                getContext(),
                MessageDialog.DialogStyle.Alert,
                new CopyItemClickListener(this, result))
                .setCancelable(true)
                .show();
    }


    //判断形式是否是中文
    public static boolean isChinese(String input) {
        String regex = "(^[\\u4e00-\\u9fa5]+$)";
        return Pattern.matches(regex, input);
    }


    public static String convertBidiText(String input) {
        String sentence = input;
        String regex = "\u202e[^\u202c]*\u202c";

        ArrayList<String> contents = findMatches(input, regex);
        if (contents.size() > 0) {
            for (int i = 0; i < contents.size(); i++) {
                String reversalChinese = contents.get(i);
                reversalChinese = reversalChinese.replaceAll("\u202e", "").replaceAll("\u202c", "");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] codePoint = reversalChinese.codePoints().toArray();
                    StringBuilder sb = new StringBuilder();
                    for (int j = codePoint.length - 1; j >= 0; j--)
                    {
                        sb.append(new String(codePoint, j,1));
                    }
                    sentence = sentence.replace(contents.get(i), sb.toString());
                } else {
                    StringBuilder sb = new StringBuilder();

                    for (int j = reversalChinese.length() - 1; j >= 0; j--)
                    {
                        sb.append(reversalChinese.substring(j, j + 1));
                    }
                    sentence = sentence.replace(contents.get(i), sb.toString());

                    System.out.println(sb.toString());
                }
            }
        }

        String withoutEndMarks = sentence.replaceAll("\u202c",""); //去掉结束符号
        String plainText = withoutEndMarks.replaceAll("\u202d",""); //去掉开始符号

        List<String> emojiList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] codePointArray = plainText.codePoints().toArray();
            for (int k = 0; k < codePointArray.length; k++) {
                emojiList.add(new String(codePointArray, k, 1));
            }
        } else {
            for (int k = 0; k < plainText.length(); k++) {
                emojiList.add(plainText.substring(k, k + 1));
            }
        }

        Random r = new Random();//生成随机数类

        //对内容进行处理；
        for (int i = 0; i < emojiList.size(); ) {
            if (emojiList.size() > i + 2) {
                String first = emojiList.get(i);
                String second = emojiList.get(i + 1);
                String third = emojiList.get(i + 2);
                //判断是否是中文的内容
                if (isChinese(first) && isChinese(second) && isChinese(third)) {
                    Collections.swap(emojiList, i, i + 1);
                    emojiList.add(i, "\u202e");
                    emojiList.add(i + 3, "\u202c");
                    i = i + 5;
                }
            }
            int step = r.nextInt(5) + 1;//随机步长，取值1-5
            System.out.println("随机数：" + step);
            i = i + step;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < emojiList.size(); i++) {
            builder.append(emojiList.get(i));
        }
        return builder.toString();
    }

    private static ArrayList<String> findMatches(String input, String regex) {
        if (input == null || input.isEmpty()) {
            return null;
        }
        ArrayList<String> matches = new ArrayList<>();

        if (regex == null || regex.isEmpty()) {
            matches.add(input);
        } else {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                matches.add(matcher.group());
            }
        }
        return matches;
    }

}
