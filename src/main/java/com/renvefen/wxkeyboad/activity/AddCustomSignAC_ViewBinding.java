/*
 * Connects AddCustomSignAC's annotated fields to the views in its layout and routes clicks on its
 * four buttons to onViewClicked. The constructor looks up each view by id, failing if one is
 * missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind clears the target's fields and those listeners, and may run only once per
 * binding.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvefen.wxkeyboad.R;

public class AddCustomSignAC_ViewBinding<T extends AddCustomSignAC> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View btnCloseView;

  private View btnDivideView;

  private View btnSignView;

  private View btnSaveView;

  public AddCustomSignAC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // The clicked view is forwarded so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDivide, "field 'btnDivide' and method 'onViewClicked'");
    target.btnDivide = Utils.castView(view, R.id.btnDivide, "field 'btnDivide'", TextView.class);
    btnDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields and the counter are only bound and get no click handler.
    target.etDivide = Utils.findRequiredViewAsType(source, R.id.etDivide, "field 'etDivide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btnSign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tvSignCount, "field 'tvSignCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.btnDivide = null;
    target.etDivide = null;
    target.btnSign = null;
    target.etSign = null;
    target.tvSignCount = null;
    target.btnSave = null;

    // Listeners are removed so that the views stop calling back into the activity after unbinding.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnDivideView.setOnClickListener(null);
    btnDivideView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
