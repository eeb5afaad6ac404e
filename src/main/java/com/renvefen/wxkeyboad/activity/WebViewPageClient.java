/*
 * Observes page loads for WebViewActivity. Start and error events are only logged. When a load
 * finishes and no title came from the intent, the page's own title replaces the header text.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvefen.wxkeyboad.util.StringUtils;

import com.orhanobut.logger.Logger;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;
    final String title;

    WebViewPageClient(WebViewActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Logger.d("onPageFinished");
        // A null or empty title both count as missing, and this client never overwrites a
        // non-empty intent title.
        if (StringUtils.isEmpty(this.title)) {
            this.activity.tvTitle.setText(webView.getTitle());
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger.d("onPageStarted");
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.d("onReceivedError");
    }

    public boolean shouldOverviewUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
