/*
 * Plays, in a JzvdStd player, the video whose URL arrives in the "url" extra. The thumbnail comes
 * from the same URL with a snapshot query appended. On back, Jzvd.backPress gets the first chance
 * to consume it; otherwise the screen finishes, with RESULT_CANCELED on the key path. Pausing the
 * activity releases all players.
 */
package com.renvefen.wxkeyboad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.BaseActivity;

public class VideoHelpActivity extends BaseActivity {
  @BindView(R.id.videoView)
  JzvdStd videoView;

  @Override
  public void onBackPressed() {
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_help);
    ButterKnife.bind(this);
    setStatusBarColor(Color.BLACK);  // 设置状态栏颜色为黑色

    String url = getIntent().getStringExtra("url");
    Logger.d("url:" + url);
    // Loads the player's thumbnail from the video URL with a snapshot query string appended.
    ImageLoader.getInstance().displayImage(url + "?x-oss-process=video/snapshot,t_1000,m_fast", videoView.thumbImageView);
    videoView.setUp(url, "");
    videoView.startVideo();
    // SAVE_PROGRESS is static, so this setting affects every Jzvd player in the process, not only
    // this one.
    Jzvd.SAVE_PROGRESS = false;
    // The player's own back button is hidden; btnClose and the system back key close the screen
    // instead.
    videoView.backButton.setVisibility(View.GONE);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When the player consumes the back press, the activity stays open and the key is reported as
    // unhandled.
    if (keyCode == KeyEvent.KEYCODE_BACK && Jzvd.backPress()) {
      return false;
    }

    // Only the first event of a held back key finishes with RESULT_CANCELED and an empty intent;
    // repeat events are ignored.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
      Intent intent = new Intent();
      setResult(RESULT_CANCELED, intent);
      finish();
    }

    return false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Releases every player whenever the screen pauses, so playback does not continue behind other
    // screens.
    Jzvd.releaseAllVideos();
  }

  @OnClick(R.id.btnClose)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnClose:
        finish();
        break;
    }
  }
}
