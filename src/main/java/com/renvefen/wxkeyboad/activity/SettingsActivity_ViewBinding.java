/*
 * Binds SettingsActivity's title and close button, and wires the close button to a debounced
 * listener that calls the activity's no-argument onViewClicked. unbind clears both fields and the
 * listener, then nulls target, so calling it twice throws IllegalStateException.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View viewBtnClose;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    // Kept so unbind can still remove the listener after target.btnClose has been nulled.
    viewBtnClose = view;
    view.setOnClickListener(new SettingsCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.btnClose = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
