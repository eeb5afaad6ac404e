/*
 * Binds WXLoginActivity's views after its layout is set. The constructor looks up each required
 * view by id, casts it into the activity's field and attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may be called only once.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class WXLoginActivity_ViewBinding<T extends WXLoginActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which uses that null to detect a second call.
   */
  protected T target;

  /**
   * Clicked views are kept so that unbind can remove their listeners; checkProtocol has no
   * listener and so has no such field.
   */
  private View closeView;
  private View loginView;
  private View protocolView;
  private View privacyView;

  public WXLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new LoginCloseClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));

    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.checkProtocol, "field 'checkProtocol'", CheckBox.class);

    view = Utils.findRequiredView(source, R.id.btnProtocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btnProtocol, "field 'btnProtocol'", Button.class);
    protocolView = view;
    view.setOnClickListener(new LoginProtocolClickListener(this, target));

    // The btnAgreement id fills the btnPrivacy field, so the id and field names differ here.
    view = Utils.findRequiredView(source, R.id.btnAgreement, "field 'btnPrivacy' and method 'onViewClicked'");
    target.btnPrivacy = Utils.castView(view, R.id.btnAgreement, "field 'btnPrivacy'", Button.class);
    privacyView = view;
    view.setOnClickListener(new LoginPrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.btnLogin = null;
    target.checkProtocol = null;
    target.btnProtocol = null;
    target.btnPrivacy = null;

    // Listeners are detached so the views no longer hold references back to this binding and the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    this.target = null;
  }
}
