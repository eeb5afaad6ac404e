/*
 * Shows a titled web page from two intent extras, title and url, with JavaScript and DOM storage
 * enabled. URLs beginning with http load as given, and anything else is appended to the configured
 * server host. WebViewPageClient fills in the title from the page when none was passed, and the
 * close button finishes the screen.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.BaseActivity;
import com.renvefen.wxkeyboad.base.ServerConfig;

import com.orhanobut.logger.Logger;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setStatusBarColor(Color.WHITE);


        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The url extra is required, because startsWith is called on it right away.
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // For example, "ycindex/agreement?app=Foo" becomes the server host plus
        // "/ycindex/agreement?app=Foo", while a URL starting with https also matches "http" and
        // loads unchanged.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(ServerConfig.getServerHost() + "/" + url);
        }
        Logger.d(url);
        webView.setWebViewClient(new WebViewPageClient(this, title));
    }

    @OnClick({R.id.btnClose})
    public void onViewClicked() {
        finish();
    }
}
