/*
 * Wires WebViewActivity's close button, web view and title text from the inflated layout, and
 * reverses this in unbind. Only btnClose gets a click listener, routed through
 * WebViewCloseClickListener; the other two are plain field assignments.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the close listener.
   */
  private View closeView;

  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new WebViewCloseClickListener(this, target));

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.webView = null;
    target.tvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
