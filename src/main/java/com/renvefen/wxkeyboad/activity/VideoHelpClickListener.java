package com.renvefen.wxkeyboad.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHelpClickListener extends DebouncingOnClickListener {
  final VideoHelpActivity_ViewBinding binding;
  final VideoHelpActivity target;

  VideoHelpClickListener(VideoHelpActivity_ViewBinding videoHelpActivity_ViewBinding, VideoHelpActivity videoHelpActivity) {
    this.binding = videoHelpActivity_ViewBinding;
    this.target = videoHelpActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
