/*
 * Shows a non-cancelable dialog saying no club matched the searched name, which it reads from the
 * CLUB_NAME_RESULT argument. Static show, dismiss and setDialogCallback find the single instance
 * by its class-name tag in the given FragmentManager. The try-again button reports TRY_AGAIN to
 * the ClubDialogCallback, and the give-up button reports CLOSE. Closing itself is left to the
 * callback.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubNoResultsDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = JoinClubNoResultsDialog.class.getSimpleName();

    public static void show(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback, Bundle args) {
        // An existing instance under TAG is reused unchanged. The arguments and callback passed
        // here are applied only when a new dialog is created.
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new JoinClubNoResultsDialog();
            dialog.setArguments(args);
            dialog.setCallback(callback);
        }
        // The back button and outside touches cannot close it.
        dialog.setCancelable(false);
        // Adding the fragment is skipped when it is already added. A failure in show logs only the
        // exception message, at debug level, and is not rethrown.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(@NonNull FragmentManager fragmentManager) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Lets a reused instance get a new callback, which show would not replace. Does nothing when
     * no instance exists.
     */
    public static void setDialogCallback(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubNoResultsDialog dialog = (JoinClubNoResultsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_join_club_no_results_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.no_results;
    }

    @Override
    protected Dialog onDialogViewCreated(View v, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        // A missing name becomes an empty string. The Object[] is the varargs array for format, so
        // %s gets the name, and "Aces" is shown as the name Aces wrapped in quotes.
        Object[] args = {getArguments().getString(CLUB_NAME_RESULT, "")};
        PokerButton giveUp = v.findViewById(R.id.give_up);
        PokerButton tryAgain = v.findViewById(R.id.try_again);
        PokerTextView clubNameText = v.findViewById(R.id.club_name);
        clubNameText.setText(String.format("\"%s\"", args));
        tryAgain.setOnClickListener(this);
        giveUp.setOnClickListener(this);
        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not try again, meaning the give-up button, is treated as CLOSE.
        if (v.getId() == R.id.try_again) {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.TRY_AGAIN, this);
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this);
        }
    }
}
