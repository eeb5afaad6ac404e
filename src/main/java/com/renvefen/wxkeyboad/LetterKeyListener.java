/*
 * Types the character at index in chars through the service, in upper or lower case depending on
 * whether shiftKey is selected at the moment of the click.
 */
package com.renvefen.wxkeyboad;

import android.view.View;

class LetterKeyListener implements View.OnClickListener {
    final IMEService service;
    final String chars;
    final int index ;
    LetterKeyListener(IMEService service,String chars,int index) {
        this.service = service;
        this.chars = chars;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Case conversion applies to a single character, so characters that have no case pass
        // through unchanged.
        if (service.shiftKey.isSelected()) {
            service.commitResultText(("" + chars.charAt(index)).toUpperCase());
        } else {
            service.commitResultText(("" + chars.charAt(index)).toLowerCase());
        }
    }
}
