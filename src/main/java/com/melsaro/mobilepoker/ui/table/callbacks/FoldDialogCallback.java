package com.melsaro.mobilepoker.ui.table.callbacks;

/**
 * Choice made in the fold dialog: check instead, or fold anyway.
 */
public interface FoldDialogCallback {
    void check();

    void fold();
}
