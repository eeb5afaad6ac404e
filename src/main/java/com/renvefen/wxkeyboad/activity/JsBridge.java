/*
 * Exposes webViewCallback to page JavaScript so a web page can trigger native actions. A non-empty
 * operation code chooses the action: close the hosting activity with RESULT_OK, show an alert
 * built from JSON params, open the url in an external browser, or start the activity named by the
 * package name plus the code, with params passed as string extras. Several codes are accepted and
 * ignored. With no code, a non-empty url opens a new WebViewActivity.
 */
package com.renvefen.wxkeyboad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.renvefen.wxkeyboad.util.StringUtils;

import java.util.Map;

/**
 * 与js交互的类
 *
 */

public class JsBridge {
    /**
     * For _CLOSE this must be an Activity, because it is cast there; the other branches only need
     * a Context.
     */
    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    /**
     * All three arguments come from JavaScript as strings, and any of them may be empty.
     */
    @JavascriptInterface
    public void webViewCallback(String operCode, String params,String url) {

        if (!StringUtils.isEmpty(operCode)) {
            // 说明操作需要进一步的调用
            if (operCode.equals("_CLOSE")) {
                Activity activityForResult = (Activity) context;
                activityForResult.setResult(Activity.RESULT_OK,  new Intent());
                activityForResult.finish();
            }else if (operCode.equals("_LOGOUT")) {
                // 不做处理
            } else if (operCode.equals("_ALERT")) {
                if (!StringUtils.isEmpty(params)) {
                    // params must be a JSON object. An empty map shows nothing, and
                    // {"title":"Hi","message":"Saved"} shows a dialog titled Hi with the default
                    // button label.
                    Map<String, Object> paramMap = JSON.parseObject(params, Map.class);
                    if (paramMap != null && paramMap.size() > 0) {
                        String title = null;
                        String message = null;
                        // This default is used when buttonName is absent, while a missing title or
                        // message stays null.
                        String buttonName = "确定";
                        if (paramMap.get("title") != null) {
                            title = paramMap.get("title").toString();
                        }
                        if (paramMap.get("message") != null) {
                            message = paramMap.get("message").toString();
                        }

                        if (paramMap.get("buttonName") != null) {
                            buttonName = paramMap.get("buttonName").toString();
                        }

                        AlertDialog.Builder b = new AlertDialog.Builder(context);
                        b.setTitle(title);
                        b.setMessage(message);
                        // With a null listener the button only dismisses the dialog.
                        b.setPositiveButton(buttonName, null);
                        b.show();
                    }
                }
            } else if (operCode.equals("_OPEN_BROWSER")) {// 用外部浏览器打开链接
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if(operCode.equals("_COPY")) {
                // 不做处理
            }else if(operCode.equals("_WX_SHARE_PAGE")||operCode.equals("_WX_SHARE_IMAGE")){
                // 微信分享，不做处理
            }else if(operCode.equals("_WX_PAY")){
                // 不做处理
            }else if(operCode.equals("_DOWNLOAD_DATA")){
                Logger.d("_DOWNLOAD_DATA=========");
            }else{
                Logger.d("============="+operCode);
                // 按包名加操作码打开对应的页面，参数作为extra传入
                String cls = context.getPackageName()+"."+operCode;
                try {
                    Intent intent = new Intent(context,Class.forName(cls));
                    if (!StringUtils.isEmpty(params)) {
                        Map<String,Object> param = JSON.parseObject(params, Map.class);
                        // Every value passes through String.valueOf, so numbers and nested objects
                        // arrive as text and a JSON null arrives as "null".
                        for (Object key:param.keySet()){
                            intent.putExtra(String.valueOf(key),String.valueOf(param.get(key)));
                        }
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // When both the code and the url are empty, the call does nothing.
            if (!StringUtils.isEmpty(url)) {
                Logger.d("WebviewActivity=========");
                // 说明需要进一步的发起页面请求
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
