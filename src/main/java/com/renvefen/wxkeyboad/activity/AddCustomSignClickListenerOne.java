/*
 * Relays a debounced click from a view wired by AddCustomSignAC_ViewBinding to
 * AddCustomSignAC.onViewClicked, handing over the clicked view.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCustomSignClickListenerOne extends DebouncingOnClickListener {
  /**
   * Held alongside the target, although doClick reads only the target.
   */
  final AddCustomSignAC_ViewBinding binding;
  final AddCustomSignAC target;

  AddCustomSignClickListenerOne(AddCustomSignAC_ViewBinding binding, AddCustomSignAC target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
