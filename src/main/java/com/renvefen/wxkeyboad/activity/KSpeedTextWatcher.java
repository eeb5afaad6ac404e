package com.renvefen.wxkeyboad.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KSpeedTextWatcher implements TextWatcher {
    final KSpeedActivity activity;

    KSpeedTextWatcher(KSpeedActivity kSpeedActivity) {
        this.activity = kSpeedActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.tvSignCount.setText("" + this.activity.etDivide.getText().toString().length());
    }
}
