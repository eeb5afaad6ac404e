/*
 * Keeps KSpeedActivity's counter label in step with the length of the etDivide field each time its
 * text changes.
 */
package com.renvefen.wxkeyboad.activity;

import android.text.Editable;
import android.text.TextWatcher;

class KSpeedTextWatcher implements TextWatcher {
    final KSpeedActivity activity;

    KSpeedTextWatcher(KSpeedActivity activity) {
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
        // The length comes from etDivide rather than from s and counts UTF-16 chars, so typing
        // "ab" shows 2 and a single emoji can add 2.
        this.activity.tvSignCount.setText("" + this.activity.etDivide.getText().toString().length());
    }
}
