/*
 * Declares four hooks: two with no arguments, and check and raise each taking a long amount.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

public interface AllInConfirmationDialogCallback {
    void onCallAnyCanceled();

    void onCallAnyAllIn();

    void onCheck(long amount);

    void onRaise(long amount);
}
