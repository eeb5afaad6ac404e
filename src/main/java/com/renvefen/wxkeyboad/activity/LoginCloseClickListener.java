/*
 * Forwards a debounced tap on WXLoginActivity's btnClose to onViewClicked, whose btnClose case
 * simply finishes the activity.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCloseClickListener extends DebouncingOnClickListener {
  final WXLoginActivity_ViewBinding binding;
  final WXLoginActivity target;

  LoginCloseClickListener(WXLoginActivity_ViewBinding wXLoginActivity_ViewBinding, WXLoginActivity wXLoginActivity) {
    this.binding = wXLoginActivity_ViewBinding;
    this.target = wXLoginActivity;
  }

  @Override
  public void doClick(View view) {
    // This handler is shared with the login, protocol and privacy listeners, and the view id
    // selects the branch.
    this.target.onViewClicked(view);
  }
}
