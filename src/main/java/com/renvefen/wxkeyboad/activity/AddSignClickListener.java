package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSignClickListener extends DebouncingOnClickListener {
  final AddSignAC_ViewBinding binding;
  final AddSignAC target;

  AddSignClickListener(AddSignAC_ViewBinding addSignAC_ViewBinding, AddSignAC addSignAC) {
    this.binding = addSignAC_ViewBinding;
    this.target = addSignAC;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
