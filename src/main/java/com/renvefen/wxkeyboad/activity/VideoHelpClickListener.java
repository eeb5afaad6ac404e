/*
 * Converts a debounced click on a VideoHelpActivity view, attached by its ViewBinding, into a call
 * to VideoHelpActivity.onViewClicked with that view.
 */
package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHelpClickListener extends DebouncingOnClickListener {
  final VideoHelpActivity_ViewBinding binding;
  final VideoHelpActivity target;

  VideoHelpClickListener(VideoHelpActivity_ViewBinding binding, VideoHelpActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Runs on the main thread, as all View click callbacks do.
    this.target.onViewClicked(view);
  }
}
