/*
 * Binds VideoHelpActivity's player into videoView and wires btnClose to a debounced listener
 * without storing the button in the activity, which declares no field for it. unbind clears
 * videoView, removes the close listener and nulls target, so a second call throws.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.renvefen.wxkeyboad.R;

public class VideoHelpActivity_ViewBinding<T extends VideoHelpActivity> implements Unbinder {
  protected T target;

  private View viewBtnClose;

  public VideoHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JzvdStd.class);
    // The error text names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new VideoHelpClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoView = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
