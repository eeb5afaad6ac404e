/*
 * Forwards a debounced tap on WebViewActivity's btnClose to onViewClicked, which finishes the
 * activity; the clicked view itself is not passed on.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewCloseClickListener extends DebouncingOnClickListener {
  final WebViewActivity_ViewBinding binding;
  final WebViewActivity target;

  WebViewCloseClickListener(WebViewActivity_ViewBinding binding, WebViewActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
