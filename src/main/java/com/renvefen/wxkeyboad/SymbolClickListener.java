/*
 * Commits a symbol key's character, taking it from shiftedChars when the shift key is selected and
 * from chars otherwise, at the same index in both.
 */
package com.renvefen.wxkeyboad;

import android.view.View;

class SymbolClickListener implements View.OnClickListener {
    final IMEService service;
    final String shiftedChars;
    final int index;
    final String chars;

    SymbolClickListener(IMEService service, String shiftedChars, int index,
            String chars) {
        this.service = service;
        this.shiftedChars = shiftedChars;
        this.index = index;
        this.chars = chars;
    }

    @Override
    public void onClick(View view) {
        // No case conversion is applied here. Both strings must be aligned so that one index pairs
        // a key's plain and shifted symbol, and each must be longer than index.
        if (service.shiftKey.isSelected()) {
            service.commitResultText("" + this.shiftedChars.charAt(this.index));
        } else {
            service.commitResultText("" + this.chars.charAt(this.index));
        }
    }
}
