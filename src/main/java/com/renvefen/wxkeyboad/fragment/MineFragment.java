/*
 * Drives the profile tab, which shows the member's ID, nickname, avatar and VIP marks and the
 * remaining free uses. It also offers buying membership, watching a reward video, support contact,
 * sharing, the service and privacy pages, and logging out. Views exist only after onLazyInit binds
 * them, prepares the progress HUD and ad loader and requests the first reward ad, and later code
 * relies on that. Buying starts in PayPermissionHelper; wxPay posts a prepay request, and the pay
 * result arrives as an event on the main thread, after which member info is requested again.
 * Remaining uses are rewardTimes plus maxFreeTimes minus useTimes from preferences.
 */
package com.renvefen.wxkeyboad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.actionsheet.MessageDialog;
import com.renvefen.wxkeyboad.activity.WebViewActivity;
import com.renvefen.wxkeyboad.base.ApiClient;
import com.renvefen.wxkeyboad.base.LazyFragment;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.model.PayResponse;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.util.AdManager;
import com.renvefen.wxkeyboad.util.AppUtils;
import com.renvefen.wxkeyboad.util.DensityUtils;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.ScreenUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment {
    /**
     * Result of binding this fragment's views in onLazyInit.
     */
    Unbinder unbinder;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btnBuyVIP)
    ImageView btnBuyVIP;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.ivVIPBg)
    ImageView ivVIPBg;
    @BindView(R.id.ivVIPTag)
    ImageView ivVIPTag;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    /**
     * Progress HUD created in onLazyInit, shown during the prepay request and also used by the
     * reward listener for its claim message.
     */
    SVProgressHUD progressDialog;
    @BindView(R.id.tvUseCount)
    TextView tvUseCount;
    @BindView(R.id.layoutReward)
    RelativeLayout layoutReward;
    @BindView(R.id.btnProtocol)
    Button btnProtocol;
    @BindView(R.id.btnAgreement)
    Button btnAgreement;
    @BindView(R.id.btnKefu)
    LinearLayout btnKefu;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;

    /**
     * The reward ad waiting to be shown; null until one is stored, and null again right after it
     * is shown.
     */
    TTRewardVideoAd rewardVideoAd;
    /**
     * Amount from the most recent verified reward, written by RewardAdListener and read in its
     * close message.
     */
    int rewardAmount;
    boolean downloadActiveShown;
    private TTAdNative adNative;

    /**
     * Factory that puts the lazy-load flag into the arguments bundle under
     * "intent_boolean_lazyLoad".
     */
    public static MineFragment newInstance(boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public MineFragment() {
        downloadActiveShown = false;
    }

    @Override
    protected void onLazyInit(Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        // The layout has to be set before binding, because ButterKnife.bind looks the views up in
        // getContentView().
        setContentView(R.layout.fragment_main_mine);
        unbinder = ButterKnife.bind(this, getContentView());

        progressDialog = new SVProgressHUD(getContext());
        // The ad loader must exist before loadRewardAd, which uses it.
        adNative = AdManager.get().createAdNative(getApplicationContext());
        loadRewardAd();
        // Channels under review hide the reward entry, though the ad is still requested above.
        if (YCApplication.getInstance().getAppParam().isReviewByChannel()) {
            layoutReward.setVisibility(View.GONE);
        } else {
            layoutReward.setVisibility(View.VISIBLE);
        }
        initView();
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        Logger.d("========onResumeLazy");
        // Each value goes through a string and parseInt, so it reads the same whether stored as a
        // number or as text. Example: 2 rewarded, 3 free and 4 used shows 1次.
        int rewardCount = Integer.parseInt(PrefsUtils.get(getApplicationContext(), "rewardTimes", 0) + "");
        int initCount = Integer.parseInt(PrefsUtils.get(context, "maxFreeTimes", 3) + "");
        int useCount = Integer.parseInt(PrefsUtils.get(context, "useTimes", 0) + "");
        tvUseCount.setText((rewardCount + initCount - useCount) + "次");
    }

    public void handleKefu() {
        new MessageDialog("客服微信号", "wxid_example01", null, null,
                new String[]{"复制微信号"}, getContext(), MessageDialog.DialogStyle.Alert,
                new CopyWechatClickListener(this)).show();
    }

    public void handleShare() {
        new MessageDialog(null, null, "取消", null,
                new String[]{"分享给好友", "分享至朋友圈"}, getContext(), MessageDialog.DialogStyle.ActionSheet,
                new ShareQrClickListener(this)).show();
    }

    public void handleVideoReward() {
        // Each loaded ad is shown at most once: the field is cleared after showing, and
        // RewardAdListener loads the next one when the video closes.
        TTRewardVideoAd ad = this.rewardVideoAd;
        if (ad != null) {
            ad.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            this.rewardVideoAd = null;
        } else {
            // No ad is held, either still loading or already used, so the user is only asked to
            // wait.
            ToastUtils.showShort(getContext(), "正在获取广告，请稍后");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PayPermissionHelper together with this fragment.
        PayPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.ivAvatar, R.id.btnBuyVIP, R.id.btnProtocol, R.id.btnAgreement, R.id.layoutReward, R.id.btnKefu, R.id.btnShare})
    public void onViewClicked(View view) {
        // Every clickable view bound in MineFragment_ViewBinding routes here, and the view's ID
        // picks the action.
        switch (view.getId()) {
            case R.id.ivAvatar: {
                // Tapping the avatar asks to confirm logout; LogoutClickListener acts on the
                // choice, and the dialog can be dismissed without choosing.
                new MessageDialog("提示", "确定退出登录吗？",
                        "取消", null,
                        new String[]{"确定"}, getContext(), MessageDialog.DialogStyle.Alert,
                        new LogoutClickListener(this)).setCancelable(true).show();
            }
            break;
            case R.id.btnBuyVIP: {
                PayPermissionHelper.payWithPermission(this);
            }
            break;
            case R.id.layoutReward: {
                handleVideoReward();
            }
            break;
            case R.id.btnKefu: {
                handleKefu();
            }
            break;
            case R.id.btnShare: {
                handleShare();
            }
            break;
            case R.id.btnProtocol: {
                // The url is a relative page path with the app name as a query value;
                // WebViewActivity gets title and url as extras.
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("title", "服务协议")
                        .putExtra("url", "ycindex/protocol?app=" + getResources().getString(R.string.app_name)));
            }
            break;
            case R.id.btnAgreement: {
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "ycindex/agreement?app=" + getResources().getString(R.string.app_name)));
            }
            break;
        }
    }

    public void wxPay() {
        // The HUD stays up while the prepay request runs; PayCallback receives this fragment and
        // the pay manager to carry on once the server answers.
        progressDialog.showWithStatus("正在提交订单");
        WeChatPayManager payManager = new WeChatPayManager(getContext());
        Map<String, String> objectMap = new HashMap<>();
        // Fixed order body: payment item 1, described as opening a lifetime membership.
        objectMap.put("payId", "1");
        objectMap.put("content", "开通永久会员");
        ApiClient.newInstance().sendJsonData(new PayCallback(this, payManager), getContext(), objectMap, "wx_pay/prePay");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallback(final PayResponse msg) {
        // Error code 0 means success; any other code is dropped here without a message.
        if (msg.getErrCode() == 0) {
            // Requests fresh member data from the server before the success dialog.
            loadMemberInfo();
            new MessageDialog("提示", "恭喜您已购买成功！", null, null, new String[]{"确定"}, getContext(), MessageDialog.DialogStyle.Alert,
                    new EmptyItemClickListener(this)).show();
        }
    }

    private void initView() {
        ((LinearLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = AppUtils.getStatusBarHeight(getContext());
        tvVersion.setText("当前版本号：V" + AppUtils.getVersionName(getContext()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnBuyVIP.getLayoutParams();
        // The button spans the screen width minus 40dp and keeps a 683:121 ratio; a width of 1000
        // px gives a height of 1000*121/683 = 177 after integer division.
        params.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 40.0F);
        params.height = params.width * 121 / 683;
        UserInfo user = YCApplication.getInstance().getMember();
        // With no member info, the ID, nickname, avatar and VIP marks keep their layout defaults.
        if (!StringUtils.isEmpty(user)) {
            tvID.setText("ID：" + user.getID());
            tvNickname.setText(user.getNickName());
            ImageLoader.getInstance().displayImage(user.getIcon(), ivAvatar);
            // Both VIP images are always shown or hidden together.
            if (user.isVIP()) {
                ivVIPBg.setVisibility(View.VISIBLE);
                ivVIPTag.setVisibility(View.VISIBLE);
            } else {
                ivVIPTag.setVisibility(View.GONE);
                ivVIPBg.setVisibility(View.GONE);
            }
        }
    }

    private void loadMemberInfo() {
        Map<String, String> objectMap = new HashMap<>();
        // Sends empty parameters; the member/index result goes to MemberInfoCallback.
        ApiClient.newInstance().queryJsonData(new MemberInfoCallback(this), getContext(), objectMap, "member/index");
    }

    /**
     * Requests one vertical reward video offering 3 of reward "count" and hands the result to
     * RewardVideoListener. The method is package-private so the reward listener can ask for the
     * next ad after each one closes.
     */
    final void loadRewardAd() {
        //加载广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //奖励的名称和数量
                .setRewardName("count")
                .setRewardAmount(3)
                .setUserID("")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // adNative must already be set by onLazyInit, or this call throws.
        adNative.loadRewardVideoAd(adSlot, new RewardVideoListener(this));
    }

}
