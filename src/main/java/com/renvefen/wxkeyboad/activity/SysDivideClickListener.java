package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SysDivideClickListener extends DebouncingOnClickListener {
  final SysDivideAc_ViewBinding binding;
  final SysDivideAc target;

  SysDivideClickListener(SysDivideAc_ViewBinding sysDivideAc_ViewBinding, SysDivideAc sysDivideAc) {
    this.binding = sysDivideAc_ViewBinding;
    this.target = sysDivideAc;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
