package com.renvefen.wxkeyboad.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class SignTextWatcher implements TextWatcher {
    final AddCustomSignAC activity;

    SignTextWatcher(AddCustomSignAC addCustomSignAC) {
        this.activity = addCustomSignAC;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.tvSignCount.setText("" + this.activity.etSign.getText().toString().length());
        if (this.activity.etSign.getText().toString().length() < 40) {
            this.activity.tvSignCount.setTextColor(Color.parseColor("#ff3b30"));
        } else {
            this.activity.tvSignCount.setTextColor(Color.parseColor("#0bb955"));
        }
    }
}
