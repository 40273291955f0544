/*
 * Shows the non-cancelable dialog where the user types a club name to join. Static helpers find
 * the single instance by its class-name tag in the given FragmentManager, so repeated show calls
 * reuse it. The join button sends the typed name to the ClubDialogCallback as a result bundle and
 * then reports JOIN. The close icon reports CLOSE, and the dialog leaves its dismissal to the
 * callback.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.PokerLog;

public class JoinClubDialog extends ClubDialog implements View.OnClickListener {

    private static final String TAG = JoinClubDialog.class.getSimpleName();

    /**
     * Set in onDialogViewCreated and read on a join click, so it must not be used before the view
     * is created.
     */
    private PokerEditText clubNameEditText;

    public static void show(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback) {
        // The callback is set only when a new instance is created. For an instance already
        // registered under TAG, setDialogCallback must be used to replace it.
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new JoinClubDialog();
            dialog.setCallback(callback);
        }
        // Not cancelable, so the dialog closes only through the two buttons and the callback, or
        // through the static dismiss.
        dialog.setCancelable(false);
        // Adding the fragment is skipped when it is already added. Any exception thrown by show is
        // logged instead of being passed to the caller.
        if (!dialog.isAdded()) {
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.e(TAG, "Exception while showing join club dialog: ", e);
            }
        }
    }

    /**
     * Has no effect when no instance is registered under TAG.
     */
    public static void setDialogCallback(@NonNull FragmentManager fragmentManager, ClubDialogCallback callback) {
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.setCallback(callback);
        }
    }

    public static void dismiss(@NonNull FragmentManager fragmentManager) {
        JoinClubDialog dialog = (JoinClubDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_join_club_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.join_club;
    }

    @Override
    protected Dialog onDialogViewCreated(View v, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        AppCompatImageView closeButton = v.findViewById(R.id.cancel_button);
        PokerButton joinButton = v.findViewById(R.id.join_club_dialog_layout_join);
        clubNameEditText = v.findViewById(R.id.club_name);
        closeButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(View v) {
        // The name is sent exactly as typed, with no trimming or empty check, so an empty field
        // sends an empty string. setResult is called with JOIN's integer value before onDismiss,
        // so the name has already been delivered when the JOIN dismissal is reported.
        if (v.getId() == R.id.join_club_dialog_layout_join) {
            Bundle args = new Bundle(1);
            args.putString(CLUB_NAME_RESULT, clubNameEditText.getText().toString());
            getClubDialogCallback().setResult(ClubDialogCallback.State.JOIN.getValue(), args);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.JOIN, this);
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this);
        }
    }
}
