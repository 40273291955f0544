/*
 * Asks the user to confirm leaving the app. Cancel only closes the dialog, while exit sends a
 * local kill request and then closes it.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public class ConfirmExitDialog extends StockDialogFragment {
    @Override
    protected int getLayout() {
        return R.layout.dialog_confirm_exit_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        rootView.findViewById(R.id.cancel_button).setOnClickListener(view -> dismiss());
        rootView.findViewById(R.id.exit).setOnClickListener(view -> {
            // The kill request is sent through the dialog's local message channel before the
            // dialog is dismissed.
            sendLocalMessage(LocalKillAppRequest.create());
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getDialogTitle() {
        return R.string.confirm_exit;
    }

}
