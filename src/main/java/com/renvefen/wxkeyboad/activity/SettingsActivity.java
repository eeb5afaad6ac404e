/*
 * Shows the keyboard's settings page with a close button. BaseActivity.onCreate has already set
 * the status bar's light mode before the layout is set here.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.base.BaseActivity;

/**
 * The keyboard's settings screen, opened from the system input method settings (xml/method).
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnClose)
    ImageButton btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding has to follow setContentView, since the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        // A white bar suits the dark icons that BaseActivity's light mode sets.
        setStatusBarColor(Color.WHITE);
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        // Closing just finishes the activity and returns to what opened it.
        finish();
    }
}
