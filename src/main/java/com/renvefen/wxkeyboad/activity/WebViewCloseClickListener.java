package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewCloseClickListener extends DebouncingOnClickListener {
  final WebViewActivity_ViewBinding binding;
  final WebViewActivity target;

  WebViewCloseClickListener(WebViewActivity_ViewBinding webViewActivity_ViewBinding, WebViewActivity webViewActivity) {
    this.binding = webViewActivity_ViewBinding;
    this.target = webViewActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
