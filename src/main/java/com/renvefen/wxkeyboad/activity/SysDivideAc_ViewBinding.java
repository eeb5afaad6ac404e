/*
 * Binds SysDivideAc's title, list and close button into its fields, and wires the close button to
 * a debounced listener. unbind nulls the three fields, removes the close listener and clears
 * target, so calling it a second time throws IllegalStateException.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class SysDivideAc_ViewBinding<T extends SysDivideAc> implements Unbinder {
  protected T target;

  private View viewBtnClose;

  public SysDivideAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    // Held apart from target.btnClose so the listener can still be removed in unbind after that
    // field is nulled.
    viewBtnClose = view;
    view.setOnClickListener(new SysDivideClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.listView = null;
    target.btnClose = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
