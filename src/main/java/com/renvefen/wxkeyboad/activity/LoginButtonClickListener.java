/*
 * Routes a debounced tap on WXLoginActivity's login button to the activity's shared onViewClicked,
 * which switches on the view id.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
  final WXLoginActivity_ViewBinding binding;
  final WXLoginActivity target;

  LoginButtonClickListener(WXLoginActivity_ViewBinding binding, WXLoginActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passing the view is what lets that switch pick the btnLogin branch.
    this.target.onViewClicked(view);
  }
}
