/*
 * Turns a debounced click on a view bound for AddSignAC into a call to its no-argument
 * onViewClicked, dropping the clicked view itself.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSignClickListener extends DebouncingOnClickListener {
  final AddSignAC_ViewBinding binding;
  final AddSignAC target;

  AddSignClickListener(AddSignAC_ViewBinding binding, AddSignAC target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked();
  }
}
