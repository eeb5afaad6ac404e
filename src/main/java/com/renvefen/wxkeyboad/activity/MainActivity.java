/*
 * Runs the home screen. It shows keyboard setup state, the input mode choice stored under
 * "user_model", and the remaining use count. The count is read from preferences on every resume
 * and after each reward. Unless the app parameters mark a review channel, onCreate loads a banner
 * sized to the screen width and preloads a reward video. Watching that video adds the reward
 * amount to the stored "rewardTimes" and starts loading the next ad. Member info is fetched on
 * create and again when an EventBus PayResponse reports a successful payment started by wxPay, and
 * most dialog and network callbacks are separate classes that are handed this activity.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaeger.library.StatusBarUtil;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.base.ApiClient;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.custom.ShareDialog;
import com.renvefen.wxkeyboad.model.PayResponse;
import com.renvefen.wxkeyboad.model2.VersionInfo;
import com.renvefen.wxkeyboad.util.AdManager;
import com.renvefen.wxkeyboad.util.AppUtils;
import com.renvefen.wxkeyboad.util.DensityUtils;
import com.renvefen.wxkeyboad.util.KeyboardUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.ScreenUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.btnAddKeyboard)
    Button btnAddKeyboard;
    @BindView(R.id.btnSetSign)
    Button btnSetSign;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.btnHelp)
    LinearLayout btnHelp;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.btnKefu)
    LinearLayout btnKefu;
    @BindView(R.id.layoutNav)
    LinearLayout layoutNav;
    @BindView(R.id.layoutNormalModel)
    RelativeLayout layoutNormalModel;
    @BindView(R.id.layoutSignModel)
    RelativeLayout layoutSignModel;
    @BindView(R.id.ivNormalCheck)
    ImageView ivNormalCheck;
    @BindView(R.id.ivSignCheck)
    ImageView ivSignCheck;
    @BindView(R.id.btnBuyVIP)
    ImageView btnBuyVIP;
    @BindView(R.id.layoutReward)
    RelativeLayout layoutReward;
    @BindView(R.id.ivADCover)
    ImageView ivADCover;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layoutSpeedModel)
    RelativeLayout layoutSpeedModel;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvUseCount)
    TextView tvUseCount;
    @BindView(R.id.layoutVIPTag)
    LinearLayout layoutVIPTag;
    @BindView(R.id.ivVIPTag)
    ImageView ivVIPTag;
    /**
     * Created in onCreate before any ad load; both loadBannerAd and loadRewardAd dereference it,
     * so they must not run before that assignment.
     */
    private TTAdNative adNative;

    SVProgressHUD progressHud; //显示加载转圈的控件

    //再点一次退出程序时间设置
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint rather than exiting.
     */
    private long lastBackPressTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; every later line that uses a bound field depends on it.
        ButterKnife.bind(this);

        StatusBarUtil.setDarkMode(this);

        // Created here because wxPay shows it, and the buy button can be tapped as soon as the
        // screen is up.
        progressHud = new SVProgressHUD(getContext());
        checkAppVersion();
        loadMemberInfo();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutNav.getLayoutParams();
        // Moves the nav bar down by the status bar height so it starts below the bar instead of
        // under it.
        params.topMargin = AppUtils.getStatusBarHeight(getContext());

        // Assigned before loadRewardAd and loadBannerAd below, which both call into it.
        adNative = AdManager.get().createAdNative(getApplicationContext());

        // For the review channel no ads are requested. The ad cover is INVISIBLE rather than GONE,
        // so it keeps its layout space. Without app parameters (SplashActivity, or the config call
        // failed) ads are requested, as the splash does.
        if (YCApplication.getInstance().getAppParam() == null || !YCApplication.getInstance().getAppParam().isReviewByChannel()) {
            ivADCover.setVisibility(View.VISIBLE);
            loadRewardAd();
            loadBannerAd();
        } else {
            ivADCover.setVisibility(View.INVISIBLE);
        }
        tvVersion.setText("当前版本号：V" + AppUtils.getVersionName(getContext()));

        //输入模式
        int user_model = (int) PrefsUtils.get(getContext(), "user_model", 0);
        if (user_model == 0) {
            layoutNormalModel.setBackgroundResource(R.drawable.frame_accent_radius);
            layoutSignModel.setBackgroundResource(R.drawable.frame_gray_radius);
            ivNormalCheck.setSelected(true);
            ivSignCheck.setSelected(false);
        } else {
            layoutSignModel.setBackgroundResource(R.drawable.frame_accent_radius);
            layoutNormalModel.setBackgroundResource(R.drawable.frame_gray_radius);
            ivSignCheck.setSelected(true);
            ivNormalCheck.setSelected(false);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With WAIT_TIME at 2000 ms, a press at t shows the hint; a second press at t+1500
            // ends the process, while one at t+2500 only shows the hint again.
            if ((System.currentTimeMillis() - lastBackPressTime) > WAIT_TIME) {
                ToastUtils.showShort(this, R.string.exit_tips);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than just finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //剩余可用次数 = 免费次数 + 观看视频奖励次数 - 已使用次数
        int rewardTimes = Integer.parseInt("" + PrefsUtils.get(getApplicationContext(), "rewardTimes", 0));
        int maxFreeTimes = Integer.parseInt("" + PrefsUtils.get(getContext(), "maxFreeTimes", 3));
        int useTimes = Integer.parseInt("" + PrefsUtils.get(getContext(), "useTimes", 0));
        // Example: 3 free uses plus 3 rewarded minus 2 used gives "4次". The result is not clamped,
        // so more uses than allowances shows a negative number.
        tvUseCount.setText((maxFreeTimes + rewardTimes - useTimes) + "次");

        // Not enabled shows the install label, and the button then opens input method settings.
        // Enabled but not default shows the switch label and a one-time prompt. Enabled and
        // default shows the switch label only.
        if (!KeyboardUtils.isOpenAccentInputMethod(getContext())) {
            btnAddKeyboard.setText("安装键盘");
        } else {
            if (!KeyboardUtils.isSetDefaultInputMethod(MainActivity.this, getContext())) {
                btnAddKeyboard.setText("切换键盘");
                //进入APP提示
                if (!tipShown) {
                    new MessageDialog("提示", "安装键盘成功，马上切换到输入法", "取消", null, new String[]{"确定"},
                            getContext(),
                            MessageDialog.DialogStyle.Alert,
                            new KeyboardItemClickListener(this)
                    ).show();
                    tipShown = true;
                }
            } else {
                btnAddKeyboard.setText("切换键盘");
            }
        }

        //输入模式
        int user_model = (int) PrefsUtils.get(getContext(), "user_model", 0);
        if (user_model == 0) {
            layoutNormalModel.setBackgroundResource(R.drawable.frame_accent_radius);
            layoutSignModel.setBackgroundResource(R.drawable.frame_gray_radius);
            ivNormalCheck.setSelected(true);
            ivSignCheck.setSelected(false);
        } else {
            layoutSignModel.setBackgroundResource(R.drawable.frame_accent_radius);
            layoutNormalModel.setBackgroundResource(R.drawable.frame_gray_radius);
            ivSignCheck.setSelected(true);
            ivNormalCheck.setSelected(false);
        }
    }

    @OnClick({
            R.id.btnAddKeyboard, R.id.btnSetSign, R.id.btnHelp, R.id.btnShare, R.id.btnKefu,
            R.id.layoutNormalModel, R.id.layoutSignModel, R.id.btnBuyVIP, R.id.ivAvatar, R.id.ivADCover,
            R.id.layoutSpeedModel
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddKeyboard:
                // The same button does two jobs, decided each tap: open system settings to enable
                // the keyboard, or show the picker to switch to it.
                if (!KeyboardUtils.isOpenAccentInputMethod(getContext())) {     // 打开键盘
                    handleAddKeyboard();
                } else {    // 切换键盘
                    handleSelectKeyboard();
                }
                break;
            case R.id.btnSetSign:   //个性签名设置
                startActivity(new Intent(getContext(), AddCustomSignAC.class).putExtra("isSet", false));
                break;
            case R.id.btnHelp:      //帮助视频
                startActivity(new Intent(getContext(), VideoHelpActivity.class)
                        .putExtra("url", "https://cdn.example/video/help.mp4"));
                break;
            case R.id.btnShare:     //分享事件
                new ShareDialog(getContext(), new MainShareCallback(this)).show();
                break;
            case R.id.btnKefu:      //联系客服
                handleKefu();
                break;
            case R.id.layoutNormalModel:    //选择普通模式
                layoutNormalModel.setBackgroundResource(R.drawable.frame_accent_radius);
                layoutSignModel.setBackgroundResource(R.drawable.frame_gray_radius);
                ivNormalCheck.setSelected(true);
                ivSignCheck.setSelected(false);
                PrefsUtils.put(getContext(), "user_model", 0);
                break;
            case R.id.layoutSignModel:      //选择签名模式
                //签名为空时，进行提示
                String customSign = "" + PrefsUtils.get(getApplicationContext(), "customSign", "");
                if (StringUtils.isEmpty(customSign)) {
                    new MessageDialog("提示", "签名模式需要您先设置签名", "取消", null, new String[]{"确定"},
                            getContext(),
                            MessageDialog.DialogStyle.Alert,
                            new CustomSignItemClickListener(this)
                    ).show();
                    return;
                }
                layoutSignModel.setBackgroundResource(R.drawable.frame_accent_radius);
                layoutNormalModel.setBackgroundResource(R.drawable.frame_gray_radius);
                ivSignCheck.setSelected(true);
                ivNormalCheck.setSelected(false);
                // 1 is the value for signature mode; onCreate and onResume treat any non-zero
                // value the same way.
                PrefsUtils.put(getContext(), "user_model", 1);
                break;
            case R.id.btnBuyVIP:    //购买会员
                wxPay();
                break;
            case R.id.ivAvatar:     //退出登录
                new MessageDialog("提示", "确定退出登录吗？", "取消", null, new String[]{"确定"}, getContext(), MessageDialog.DialogStyle.Alert, new LogoutItemClickListener(this)).setCancelable(true).show();
                break;
            case R.id.ivADCover: //点击广告遮罩，触发观看视频广告
                handleVideoReward();
                break;
            case R.id.layoutSpeedModel:
                startActivity(new Intent(getContext(), KSpeedActivity.class));
                break;
        }
    }

    /**
     * 添加自定义签名
     */
    public void handleToAddSuffix() {
        startActivity(new Intent(getContext(), AddCustomSignAC.class));
    }


    /**
     * 微信支付结果回调，支付成功后刷新会员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallback(PayResponse model) {
        // Called on the main thread for each posted PayResponse. Only errCode 0 refreshes member
        // info and shows the success dialog; any other code is ignored here.
        if (model.getErrCode() == 0) {
            loadMemberInfo();
            new MessageDialog("提示", "恭喜您已购买成功！", null, null, new String[]{"确定"}, getContext(), MessageDialog.DialogStyle.Alert, new MainNoopItemClickListener(this)).show();
        }
    }

    int count;

    boolean flag = false;
    /**
     * 切换输入法的提示框是否已弹出
     */
    private boolean tipShown;

    /**
     * 切换键盘
     */
    public void handleSelectKeyboard() {
        InputMethodManager imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imeManager.showInputMethodPicker();
    }

    /**
     * 微信客服
     */
    public void handleKefu() {
        new MessageDialog("微信客服号", "kefu_example", "取消", null, new String[]{"复制"}, getContext(), MessageDialog.DialogStyle.Alert, new CopyWeChatCallback(this)).show();
    }

    /**
     * 打开输入法设置页面
     */
    public void handleAddKeyboard() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivity(intent);
    }

    /**
     * 分享相关
     */
    public void handleShare() {
        new MessageDialog(null, null, "取消", null, new String[]{"分享给好友", "分享至朋友圈"}, getContext(), MessageDialog.DialogStyle.ActionSheet,
                new ShareItemClickListener(this)).show();
    }

    /**
     * 展示视频广告
     */
    public void handleVideoReward() {
        // rewardVideoAd is null until the first onRewardVideoAdLoad arrives, and again after each
        // show until the next load finishes, so a tap in those gaps only shows the wait toast.
        if (rewardVideoAd != null) {
            //step6:在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
            //该方法直接展示广告
            rewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Cleared so the same ad object is never shown twice; the next one is assigned when
            // loadRewardAd, started from onAdClose or onRewardVerify, delivers it.
            rewardVideoAd = null;
        } else {
            ToastUtils.showShort(getContext(), "正在获取广告，请稍后");
        }
    }

    private void checkAppVersion() {
        //判断版本更新
        VersionInfo versionInfo = YCApplication.getInstance().getAppParam();
        // No app parameters, or an empty server version, means no update check at all.
        if (versionInfo == null) return;
        String currentVersionName = AppUtils.getVersionName(this);
        String versionName = versionInfo.getCurrVer();
        if (StringUtils.isEmpty(versionName)) return;

        boolean needUpdate = false;
        // Only a result of 1, meaning the server version is newer, sets needUpdate; 0 and -1 both
        // leave it false.
        int compareResult = AppUtils.compareVersion(versionName, currentVersionName);
        if (compareResult == 1) {
            needUpdate = true;
        } else if (compareResult == -1) {
            needUpdate = false;
        }

        if (needUpdate) {   //要升级的版本大于本版本
            // Forced updates get a dialog whose only button is upgrade, plus a dismiss listener.
            // Optional updates also get a close button.
            if (versionInfo.isVerForce()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("有重要版本更新，请立即升级！");
                dialog.setMessage(versionInfo.getNewVersionInfo());
                dialog.setPositiveButton("升级", new DownloadDialogClickListener(this, versionInfo));
                dialog.setOnDismissListener(new MainDismissListener(this));
                dialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("发现新版本：");
                builder.setMessage(versionInfo.getNewVersionInfo());
                // A null listener still lets the button dismiss the dialog, so closing needs no
                // callback.
                builder.setNeutralButton("关闭", null);
                builder.setPositiveButton("立即升级", new DownloadClickListener(this, versionInfo));
                builder.show();
            }
        }
    }

    //-------------------------------------//-------------------------------------
    private void loadMemberInfo() {
        HashMap<String, String> args = new HashMap<>();
        // Sends an empty argument map to "member/index"; MemberInfoCallback handles the reply with
        // this activity. It runs in onCreate and after each successful payment.
        ApiClient.newInstance().queryJsonData(new MemberInfoCallback(this), getContext(), args, "member/index");
    }

    public void wxPay() {
        // The hud is shown before the request starts. PrepayCallback receives the pay manager
        // created here so it can carry on from the prepay reply.
        progressHud.showWithStatus("正在创建订单");
        final WeChatPayManager payManager = new WeChatPayManager(getContext());

        HashMap<String, String> args = new HashMap<>();
        // Fixed order arguments: payId "1" and the permanent-membership description; nothing here
        // depends on user input.
        args.put("payId", "1");
        args.put("content", "开通永久会员");
        ApiClient.newInstance().sendJsonData(new PrepayCallback(this, payManager), getContext(), args, "wx_pay/prePay");
    }

    //-------------------------------------//-------------------------------------
    //  配置广告部分
    //-------------------------------------//-------------------------------------
    /**
     * Banner模板广告对象
     */
    TTNativeExpressAd expressAd;


    /**
     * 加载Banner广告
     */
    private void loadBannerAd() {
        // Height keeps a 640:100 ratio to the screen width. For example, 1080 px gives 1080 * 100
        // / 640 = 168.75, truncated to 168 px, and both sizes are converted to dp for the slot.
        int adWidth = ScreenUtils.getScreenWidth(getContext());
        double rate = 100.0 / 640;
        int adHeight = (int) (adWidth * rate);
        // Clears any earlier banner before the new request, so a later onRenderSuccess never
        // stacks views.
        bannerView.removeAllViews();
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(DensityUtils.px2dp(getContext(), adWidth), DensityUtils.px2dp(getContext(), adHeight)) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is left empty, with no retry.
                bannerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored; with setAdCount(1) at most the first ad is
                // used.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // Listeners are attached before render, so onRenderSuccess is in place to add the
                // rendered view to bannerView.
                bindExpressAd(expressAd);
                expressAd.render();
            }
        });
    }

    void bindExpressAd(TTNativeExpressAd expressAd) {
        // Only the render outcome has an effect: failure empties bannerView, and success adds the
        // rendered view. Click and show events do nothing.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                bannerView.removeAllViews();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                bannerView.addView(view);
            }
        });
        //下载类广告才设置下载监听
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 已加载完成、待展示的激励视频广告
     */
    TTRewardVideoAd rewardVideoAd;
    /**
     * Amount from the last verified reward, shown when the ad closes; 0 until a reward is verified.
     */
    int rewardAmount;
    /**
     * Whether the "downloading" hint of the reward ad has been shown since the download was idle.
     */
    boolean downloadActiveShown;

    void handleRewardAdClose() {
        loadRewardAd();
    }

    void handleRewardAdError() {
        loadRewardAd();
    }

    /**
     * 加载激励视频广告
     */
    final void loadRewardAd() {
        // Each reward video is requested for a vertical layout and carries a reward named "count"
        // with amount 3. The amount the SDK reports back in onRewardVerify is what gets credited.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("count") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            //视频广告加载后，视频文件加载完成的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告素材加载到，如视频素材缓存成功，可在此回调后进行广告展示
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored for handleVideoReward to show; a later load overwrites it even if it was
                // never shown.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the ad starts the next load. onRewardVerify also starts one, so
                        // a single watched ad can trigger two requests, and the later result wins.
                        loadRewardAd();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, final int rewardAmount, final String rewardName) {
                        // The reload starts first, so a new ad is being fetched while the reward
                        // is credited.
                        loadRewardAd();

                        int rewardTimes = Integer.parseInt("" + PrefsUtils.get(getApplicationContext(), "rewardTimes", 0));
                        // Example: stored 0 plus a reported 3 gives 3; with 3 free uses and 2
                        // used, the label then shows "4次".
                        rewardTimes += rewardAmount;

                        PrefsUtils.put(getApplicationContext(), "rewardTimes", rewardTimes);
                        int maxFreeTimes = Integer.parseInt("" + PrefsUtils.get(getContext(), "maxFreeTimes", 3));
                        int useTimes = Integer.parseInt("" + PrefsUtils.get(getContext(), "useTimes", 0));
                        tvUseCount.setText((maxFreeTimes + rewardTimes - useTimes) + "次");
                        ToastUtils.showShort(MainActivity.this, "恭喜您已获得" + rewardAmount + rewardName + "奖励！");
                    }
                });
                // Every download callback is empty; the listener is attached but changes nothing.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });
    }
}
