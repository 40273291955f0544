/*
 * Dialog for editing the club description. The static show creates it once per fragment manager
 * under TAG, with the current description as its argument, and onClick hands the edited text back
 * through the ClubDialogCallback as SAVE_INFO or reports CLOSE. setDialogCallback reattaches the
 * callback to an instance the fragment manager already holds, and the static dismiss closes it
 * when it is added.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.PokerLog;

public class EditClubInfoDialog extends ClubDialog implements View.OnClickListener {
    private static final String TAG = EditClubInfoDialog.class.getSimpleName();
    private PokerEditText info;

    public static void show(FragmentManager fragmentManager, ClubDialogCallback dialogCallback, String clubDescription) {
        // Reusing the tagged fragment keeps repeated calls from stacking dialogs; a reused one
        // keeps its earlier callback and description.
        EditClubInfoDialog fragment = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new EditClubInfoDialog();
            fragment.setCallback(dialogCallback);
            Bundle arguments = new Bundle(1);
            arguments.putString(CLUB_DESCRIPTION_ARGUMENT, clubDescription);
            fragment.setArguments(arguments);
        }
        // Not cancelable, so only the save and cancel buttons close it.
        fragment.setCancelable(false);
        if (!fragment.isAdded()) {
            // show can throw, for example after the host's state has been saved; the exception is
            // logged and the dialog is not shown.
            try {
                fragment.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        EditClubInfoDialog fragment = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    public static void setDialogCallback(FragmentManager fragmentManager, ClubDialogCallback dialogCallback) {
        EditClubInfoDialog fragment = (EditClubInfoDialog) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.setCallback(dialogCallback);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        final PokerButton cancelBtn = view.findViewById(R.id.cancel_button);
        final PokerButton saveButton = view.findViewById(R.id.save);
        info = view.findViewById(R.id.club_info);
        // The description comes from the argument set in show, so the field starts with the
        // current text.
        info.setText(getArguments().getString(CLUB_DESCRIPTION_ARGUMENT));
        cancelBtn.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        return builder.create();
    }

    @Override
    protected int getDialogTitle() {
        return R.string.edit_club_info;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_edit_club_info_layout;
    }

    @Override
    public void onClick(View v) {
        // Any other click, that is cancel, reports CLOSE, which ClubController only answers by
        // clearing its result and dismissing.
        if (v.getId() == R.id.save) {
            Bundle result = new Bundle(1);
            result.putString(CLUB_DESCRIPTION_RESULT, info.getText().toString());
            // The result is handed over before onDismiss so the callback already holds the new
            // text when it acts on the state.
            getClubDialogCallback().setResult(ClubDialogCallback.State.SAVE_INFO.getValue(), result);
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.SAVE_INFO, this);
        } else {
            getClubDialogCallback().onDismiss(ClubDialogCallback.State.CLOSE, this);
        }
    }
}
