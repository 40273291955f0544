/*
 * Callback with TextWatcher's onTextChanged signature, for reporting text edits.
 */
package com.melsaro.mobilepoker.ui.views.text;

public interface OnTextChange {
    void onTextChanged(CharSequence s, int start, int before, int count);
}
