/*
 * Forwards debounced clicks from the view it is attached to into MainActivity.onViewClicked,
 * passing that view so the activity can tell which control fired.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddKeyboardClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;

  final MainActivity activity;

  AddKeyboardClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
