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

public class KSpeedActivity_ViewBinding<T extends KSpeedActivity> implements Unbinder {
  protected T target;

  private View viewBtnClose;

  private View viewBtnVideoHelp;

  private View viewBtnSave;

  public KSpeedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoHelp, "field 'btnVideoHelp' and method 'onViewClicked'");
    target.btnVideoHelp = Utils.castView(view, R.id.btnVideoHelp, "field 'btnVideoHelp'", Button.class);
    viewBtnVideoHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDivide = Utils.findRequiredViewAsType(source, R.id.etDivide, "field 'etDivide'", EditText.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tvSignCount, "field 'tvSignCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.btnVideoHelp = null;
    target.etDivide = null;
    target.tvSignCount = null;
    target.btnSave = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnVideoHelp.setOnClickListener(null);
    viewBtnVideoHelp = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
