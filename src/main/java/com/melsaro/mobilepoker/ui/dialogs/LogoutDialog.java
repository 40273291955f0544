/*
 * Confirms logout through a layout button that calls the hosting activity's logout handler and
 * then closes the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public class LogoutDialog extends StockDialogFragment {

    @Override
    protected int getLayout() {
        return R.layout.dialog_logout_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.logout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // The activity's onLogout runs before dismiss(), so the logout starts while the fragment
        // is still attached to that activity.
        dialogView.findViewById(R.id.logout).setOnClickListener(v -> {
            getStockActivity().onLogout();
            dismiss();
        });
        return builder.create();
    }
}
