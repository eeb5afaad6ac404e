/*
 * Login screen that gets a WeChat authorization code and exchanges it with the app server for a
 * session. When the agreement checkbox is ticked, the login button shows a progress HUD and starts
 * WeChat login through WeChatPayManager. The resulting AuthCodeModel arrives as a main-thread
 * event, and whenWxLogin sends its code to login/mp with WxLoginCallback, which stores the token
 * and moves to MainActivity. The protocol and privacy buttons open WebViewActivity with relative
 * URLs. A protocol dialog appears on each creation until the user has accepted it once.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.ApiClient;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.custom.ProtocolDialog;
import com.renvefen.wxkeyboad.model.AuthCodeModel;
import com.renvefen.wxkeyboad.model.BaseModel;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;
import com.renvefen.wxkeyboad.util.ToastUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXLoginActivity extends BaseActivity {
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.checkProtocol)
    CheckBox checkProtocol;
    @BindView(R.id.btnProtocol)
    Button btnProtocol;
    @BindView(R.id.btnAgreement)
    Button btnPrivacy;
    /**
     * Created in onCreate before any click can arrive; the cancel handler and the empty-code path
     * both dismiss it.
     */
    private SVProgressHUD progressHud;
    /**
     * Holds the code from the latest AuthCodeModel; requestLogin reads it, so it must be set
     * first.
     */
    private String wxCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up views in the inflated layout and
        // wires the click listeners.
        ButterKnife.bind(this);
        setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏图标及字为黑色

        progressHud = new SVProgressHUD(this);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");


        // Until ProtocolDialogCallback.okClick stores true under this key, the dialog reappears on
        // every onCreate.
        boolean isKnowProtocolTip = (boolean) PrefsUtils.get(this,"isKnowProtocolTip",false);
        if (!isKnowProtocolTip) {
            ProtocolDialog dialog = new ProtocolDialog(this, new ProtocolDialogCallback(this));
            dialog.show();
        }
    }


    @OnClick({R.id.btnClose, R.id.btnLogin, R.id.btnProtocol, R.id.btnAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnLogin:
                Logger.d("=======btnLogin");
               // An unchecked agreement stops here with a toast; the break leaves the switch, so
               // no HUD or login starts.
               if (!checkProtocol.isChecked()) {
                   ToastUtils.showLong(getContext(), "请阅读并同意用户协议");
                   break;
               }
                progressHud.showWithStatus("正在登录...");
                WeChatPayManager weChatPayManager = new WeChatPayManager(this);
                //登录
                weChatPayManager.login();
                break;
            case R.id.btnProtocol:
                // This is a relative URL that WebViewActivity prefixes with the server host; for
                // example, app_name "Foo" gives "ycindex/protocol?app=Foo".
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("title", "服务协议").putExtra("url", "ycindex/protocol?app=" + getResources().getString(R.string.app_name)));
                break;
            case R.id.btnAgreement:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("title", "隐私政策").putExtra("url", "ycindex/agreement?app=" + getResources().getString(R.string.app_name)));
                break;
        }
    }

    //收到微信取消登录的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenWxCancelLogin(BaseModel e) {
        // Subscribed by type, so any posted BaseModel instance reaches this handler, which only
        // hides the HUD.
        Logger.d("WXLoginCancelEvent");
        progressHud.dismiss();
    }

    //收到微信登录的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenWxLogin(AuthCodeModel e) {
        // An empty or missing code ends the attempt: the HUD is hidden and no server request is
        // made.
        if (StringUtils.isEmpty(e.getCode())) {
            progressHud.dismiss();
            ToastUtils.showShort(getContext(), "微信登录code无效");
            return;
        }
        wxCode = e.getCode();
        requestLogin();
    }

    /**
     * Sends the stored code as the single "code" field of a JSON request to login/mp;
     * WxLoginCallback handles both outcomes.
     */
    private void requestLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("code", wxCode);
        ApiClient.newInstance().sendJsonData(new WxLoginCallback(this), this, map, "login/mp");
    }
}
