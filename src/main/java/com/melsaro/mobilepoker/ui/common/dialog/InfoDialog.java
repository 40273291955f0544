/*
 * Shows a dialog that displays one message. Callers build its arguments with makeBundle. When the
 * base class hands over the inflated dialog_info_layout view, the message is read back under the
 * same key and set on the text view before the builder creates the dialog.
 */
package com.melsaro.mobilepoker.ui.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class InfoDialog extends StockDialogFragment {

    public static String TAG = "InfoDialog";
    /**
     * Built from TAG, so this key only changes if TAG is reassigned before the class initializes.
     */
    private static final String MESSAGE_ARG = TAG + "_info_message";

    public static Bundle makeBundle(String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_ARG, message);
        return args;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_info_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Assumes the arguments were set from makeBundle, because a null bundle here would throw.
        Bundle args = getArguments();
        ((PokerTextView) dialogView.findViewById(R.id.message_info_dialog)).setText(args.getString(MESSAGE_ARG));
        return builder.create();
    }
}
