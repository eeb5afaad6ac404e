/*
 * Updates AddCustomSignAC's character counter on every edit of etSign, and colours it by whether
 * the text has reached 40 characters.
 */
package com.renvefen.wxkeyboad.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class SignTextWatcher implements TextWatcher {
    final AddCustomSignAC activity;

    SignTextWatcher(AddCustomSignAC activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads etSign directly instead of the s argument; the length counts UTF-16 units, not
        // visible glyphs.
        this.activity.tvSignCount.setText("" + this.activity.etSign.getText().toString().length());
        // The threshold is inclusive on the second colour's side: 39 characters gives #ff3b30, and
        // 40 or more gives #0bb955.
        if (this.activity.etSign.getText().toString().length() < 40) {
            this.activity.tvSignCount.setTextColor(Color.parseColor("#ff3b30"));
        } else {
            this.activity.tvSignCount.setTextColor(Color.parseColor("#0bb955"));
        }
    }
}
