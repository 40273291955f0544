/*
 * Asks the player to confirm a move that puts all their chips in, and reports the choice to a
 * listener. makeBundle stores the action as its string value together with an amount.
 * onDialogViewCreated reads these back and wires the two buttons, which both dismiss. The listener
 * comes only through setListener, because it is not part of the arguments.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.callbacks.AllInConfirmationDialogCallback;

/**
 * Dialog used to confirm an action that commits the player to an all-in
 * @see Action
 */
public class AllInConfirmationDialog extends StockDialogFragment {

    public static final String TAG = "AllInConfirmationDialog";

    private static final String ACTION_KEY = TAG + "_action_key";
    private static final String AMOUNT_KEY = TAG + "_amount_key";

    private AllInConfirmationDialogCallback callback;

    /**
     * Each constant carries the string stored in the arguments; the button handlers compare
     * against these strings rather than against the enum.
     */
    public enum Action {
        RAISE("raise"), CHECK("check"), CALL_ANY_ALL_IN("call_any_all_in");
        private final String value;

        Action(String value) {
            this.value = value;
        }


        public String getValue() {
            return value;
        }
    }

    public static Bundle makeBundle(Action action, long amount) {
        final Bundle args = new Bundle();
        // A null action is stored as null, which matches no constant, so confirming only
        // dismisses.
        args.putString(ACTION_KEY, action == null ? null : action.getValue());
        args.putLong(AMOUNT_KEY, amount);
        return args;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState){
        final String actionFromArgs = getArguments().getString(ACTION_KEY);
        final long amount = getArguments().getLong(AMOUNT_KEY);

        final View cancelButton = rootView.findViewById(R.id.all_in_confirmation_dialog_cancel_button);
        final View allInButton = rootView.findViewById(R.id.all_in_confirmation_dialog_all_in_button);

        cancelButton.setOnClickListener(view -> {
            // Only a call-any-all-in confirmation has a cancel callback; cancelling a raise or a
            // check simply closes the dialog.
            if (callback != null && Action.CALL_ANY_ALL_IN.getValue().equals(actionFromArgs)) {
                callback.onCallAnyCanceled();
            }

            dismiss();
        });

        allInButton.setOnClickListener(view -> {

            // Raise and check pass the stored amount on, while call-any-all-in takes no amount;
            // with no listener the dialog still dismisses.
            if (callback != null) {
                if (Action.RAISE.getValue().equals(actionFromArgs)) {
                    callback.onRaise(amount);
                } else if (Action.CHECK.getValue().equals(actionFromArgs)) {
                    callback.onCheck(amount);
                } else if (Action.CALL_ANY_ALL_IN.getValue().equals(actionFromArgs)) {
                    callback.onCallAnyAllIn();
                }
            }

            dismiss();
        });

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_all_in_confirmation_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.all_in_confirmation;
    }

    /**
     * Held only in this field, so a recreated dialog has no listener until this is called again.
     */
    public void setListener(AllInConfirmationDialogCallback callback) {
        this.callback = callback;
    }
}
