/*
 * Shows an informational dialog titled with the hand-for-hand play string. Its whole content comes
 * from its layout, and onDialogViewCreated adds no behavior beyond building the dialog from the
 * prepared builder.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public class HandForHandDialog extends StockDialogFragment {

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_hand_for_hand_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.hand_for_hand_play;
    }
}
