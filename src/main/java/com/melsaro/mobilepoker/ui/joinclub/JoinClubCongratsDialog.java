/*
 * Shows a non-cancelable congratulations dialog that names the club taken from the
 * CLUB_NAME_RESULT argument. The static show, dismiss and setDialogCallback methods find the one
 * instance through its class-name tag in the given FragmentManager. The continue button only
 * reports CLOSE to the ClubDialogCallback; the dialog never dismisses itself from that click.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubCongratsDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = JoinClubCongratsDialog.class.getSimpleName();

    public static void show(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback, Bundle args) {
        // An instance already held under TAG is reused as it is. The callback and arguments passed
        // here are applied only to a newly created dialog, so a second call cannot change the club
        // name shown.
        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new JoinClubCongratsDialog();
            dialog.setCallback(callback);
            dialog.setArguments(args);
        }
        // Back presses and outside touches cannot close it. That leaves the button, through the
        // callback, or the static dismiss as the ways to close it.
        dialog.setCancelable(false);
        // An already added instance is not shown again, so the same fragment is never added twice.
        // Any exception from show is logged and not rethrown.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.e(TAG, "error while showing dialog: ", e);
            }
        }
    }

    public static void dismiss(@NonNull FragmentManager fragmentManager) {
        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    /**
     * Gives an existing instance a new callback, because show keeps the old callback on a reused
     * dialog. Does nothing when no instance is registered under TAG.
     */
    static void setDialogCallback(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubCongratsDialog dialog = (JoinClubCongratsDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_join_club_congrats_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.congratulations;
    }

    @Override
    protected Dialog onDialogViewCreated(View v, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        // A missing club name falls back to an empty string. The Object[] is passed to format as
        // its varargs array, so %s receives the name; a club named Aces is shown as "Aces" in
        // quotes.
        Object[] args = {getArguments().getString(CLUB_NAME_RESULT, "")};
        PokerButton continueButton = v.findViewById(R.id.okay);
        AppCompatTextView clubNameText = v.findViewById(R.id.club_name);
        clubNameText.setText(String.format("\"%s\"", args));
        continueButton.setOnClickListener(this);
        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this);
    }
}
