package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCustomSignClickListenerFour extends DebouncingOnClickListener {
  final AddCustomSignAC_ViewBinding binding;
  final AddCustomSignAC target;

  AddCustomSignClickListenerFour(AddCustomSignAC_ViewBinding addCustomSignAC_ViewBinding, AddCustomSignAC addCustomSignAC) {
    this.binding = addCustomSignAC_ViewBinding;
    this.target = addCustomSignAC;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
