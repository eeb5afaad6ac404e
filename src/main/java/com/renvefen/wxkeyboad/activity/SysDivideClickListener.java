/*
 * Relays a debounced click from a SysDivideAc bound view to the activity's parameterless
 * onViewClicked; which view was clicked is not passed on.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SysDivideClickListener extends DebouncingOnClickListener {
  final SysDivideAc_ViewBinding binding;
  final SysDivideAc target;

  SysDivideClickListener(SysDivideAc_ViewBinding binding, SysDivideAc target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
