/*
 * Text watcher with no-op before and after hooks, leaving onTextChanged as the one method a lambda
 * supplies.
 */
package com.melsaro.mobilepoker.ui.views.text.edit;

import android.text.Editable;
import android.text.TextWatcher;

public interface PokerEditTextWatcher extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    default void afterTextChanged(Editable s) {

    }
}
