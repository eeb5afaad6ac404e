/*
 * Wraps the WeChat SDK for login, payment and image sharing. pay shows a progress dialog and posts
 * the order to the server's prepay endpoint. PayCallback then dismisses the dialog and calls
 * sendReq with the returned prepay id, and sendReq signs a PayReq and hands it to the WeChat app.
 * shareImage runs a ShareImageTask on a new thread, and the package-private api, context and
 * progressDialog fields are what those helper classes read.
 */
package com.renvefen.wxkeyboad.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvefen.wxkeyboad.base.ApiClient;

import java.util.Map;

/**
 * 微信支付接口
 *
 */
public class WeChatPayManager{
    IWXAPI api;
    Context context;
    ProgressDialog progressDialog;
    private int payState=0;
    public WeChatPayManager(Context context){
        this.context=context;
        // The last argument false turns off signature checking when the SDK talks to the WeChat
        // app.
        api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID", false);
    }
    /**
     * 登录
     */
    public void login(){
        if(!api.isWXAppInstalled()){
            ToastUtils.showLong(context,"请先安装微信客户端！");
            return;
        }
        SendAuth.Req req=new SendAuth.Req();
        // snsapi_userinfo asks for permission to read the user's profile, and state is echoed back
        // in the response so it can be matched.
        req.scope="snsapi_userinfo";
        req.state="acmesoft_net_caipiao";
        api.sendReq(req);

    }

    public void pay( Map map){
        if(!api.isWXAppInstalled()){
            ToastUtils.showLong(context,"请先安装微信客户端！");
            return;
        }
        if(payState==0) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("准备支付中");
            progressDialog.show();
        }
        // PayCallback handles the response and must dismiss the dialog created just above.
        ApiClient.newInstance().sendJsonData(new PayCallback(this), context, map, "wx_pay/prePay");
    }
    /**
     * 发送支付请求
     */
    public void sendReq(String prepay_id) {
        String timestamp=System.currentTimeMillis()+"";
        // The nonce is the MD5 of the timestamp, so both change together on every call.
        String nonceStr= Md5Utils.getStringMD5(timestamp);
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.nonceStr = nonceStr;
        req.packageValue = "Sign=WXPay";
        req.partnerId = "YOUR_PARTNER_ID";// 商户号
        req.prepayId = prepay_id;// 预支付交易会话ID
        req.timeStamp = timestamp;// 时间戳

        // The parameters are joined in alphabetical order of their names, as the WeChat signature
        // scheme requires.
        String signTemp ="appid=YOUR_WECHAT_APP_ID&noncestr="+nonceStr+"&package=Sign=WXPay&partnerid=YOUR_PARTNER_ID&prepayid="+prepay_id+"&timestamp="+timestamp;
        // Logged before the key is appended, so the key never reaches the log.
        Logger.d("signTemp:" + signTemp);
        signTemp+="&key=YOUR_API_KEY";
        // The signature is the uppercase MD5 of the joined string, key included.
        req.sign = Md5Utils.getStringMD5(signTemp).toUpperCase();
        api.sendReq(req);
    }

    public  void shareImage(Map params,int scene){
        if(!api.isWXAppInstalled()){
            ToastUtils.showLong(context,"请先安装微信客户端！");
            return;
        }
        // Runs on a new thread because ShareImageTask may download the image.
        new Thread(new ShareImageTask(this,params,scene)).start();
    }
    final String withTimestamp(String paramString)
    {
        // A null argument yields just the milliseconds; otherwise they are appended, as in "img"
        // followed by the time.
        if (null == paramString) {
            return String.valueOf(System.currentTimeMillis());
        }
        return paramString + System.currentTimeMillis();
    }
}
