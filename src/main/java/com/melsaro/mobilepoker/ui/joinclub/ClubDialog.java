/*
 * Base for the club dialogs. It holds the result and argument keys shared with ClubController and
 * a callback whose default ignores every call, so a dialog reporting before setCallback has no
 * effect instead of failing.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;

import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public abstract class ClubDialog extends StockDialogFragment implements Dismissable {

    static final String CLUB_NAME_RESULT = "bundle_key_club_name";
    static final String CLUB_DESCRIPTION_RESULT = "bundle_key_club_description";
    static final String CLUB_DESCRIPTION_ARGUMENT = "club_description_argument";
    private ClubDialogCallback clubDialogCallback = new ClubDialogCallback() {
        @Override
        public void setResult(int resultCode, Bundle data) {

        }

        @Override
        public void onDismiss(ClubDialogCallback.State state, Dismissable dismissable) {

        }
    };

    protected void setCallback(ClubDialogCallback clubDialogCallback) {
        this.clubDialogCallback = clubDialogCallback;
    }

    ClubDialogCallback getClubDialogCallback() {
        return clubDialogCallback;
    }
}
