/*
 * Forwards debounced clicks on the help control to MainActivity.onViewClicked, which tells
 * controls apart by the view it receives.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity target;

  HelpClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
