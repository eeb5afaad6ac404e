/*
 * WebView client for the protocol dialog's page. Links on the configured server's scheme, host and
 * port stay in the WebView, other URLs go to the system as ACTION_VIEW intents, and page events
 * are only logged.
 */
package com.renvefen.wxkeyboad.custom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvefen.wxkeyboad.base.ServerConfig;

import com.orhanobut.logger.Logger;

class WebPageClient extends WebViewClient {
    final ProtocolDialog owner;

    WebPageClient(ProtocolDialog owner){
        this.owner = owner;
    }

    public boolean shouldOverviewUrlLoading(WebView view, String url) {
        view.loadUrl(url);// 使用当前WebView处理跳转
        return true;// true表示此事件在此处被处理，不需要再广播
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isServerUrl(url)) {
            return false;// 服务器页面在当前WebView中打开
        }
        try {
            // Returning true stops the WebView from loading the URL whether or not an activity was
            // found; a missing handler is only logged.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.d("no activity for url");
        }
        return true;
    }

    private static boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri server = Uri.parse(ServerConfig.getServerHost());
        Uri target = Uri.parse(url);
        // Scheme and host compare without case and ports compare exactly. A URL with no explicit
        // port has port -1, so it matches only a server host that also omits its port. A server
        // host lacking a scheme or host matches no URL.
        return server.getScheme() != null && server.getHost() != null
                && server.getScheme().equalsIgnoreCase(target.getScheme())
                && server.getHost().equalsIgnoreCase(target.getHost())
                && server.getPort() == target.getPort();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.d("onPageStarted");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.d("onPageFinished");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.d("onReceivedError");
    }
}
