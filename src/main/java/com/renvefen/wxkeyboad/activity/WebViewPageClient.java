package com.renvefen.wxkeyboad.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvefen.wxkeyboad.util.StringUtils;

import com.orhanobut.logger.Logger;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;
    final String title;

    WebViewPageClient(WebViewActivity webViewActivity, String str) {
        this.activity = webViewActivity;
        this.title = str;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Logger.d("onPageFinished");
        if (StringUtils.isEmpty(this.title)) {
            this.activity.tvTitle.setText(webView.getTitle());
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Logger.d("onPageStarted");
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Logger.d("onReceivedError");
    }

    public boolean shouldOverviewUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
