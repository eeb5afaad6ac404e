/*
 * Commits one character of a key string, chosen by index, to the input method, uppercased when the
 * service's shift key is selected and lowercased otherwise.
 */
package com.renvefen.wxkeyboad;

import android.view.View;

class LetterClickListener implements View.OnClickListener {
    final IMEService service;
    final String chars;
    final int index;

    LetterClickListener(IMEService service, String chars, int index) {
        this.service = service;
        this.chars = chars;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Shift state is read at click time, so the same listener follows later shift toggles
        // without being rebuilt.
        if (service.shiftKey.isSelected()) {
            service.commitResultText(("" + this.chars.charAt(this.index)).toUpperCase());
        } else {
            service.commitResultText(("" + this.chars.charAt(this.index)).toLowerCase());
        }
    }
}
