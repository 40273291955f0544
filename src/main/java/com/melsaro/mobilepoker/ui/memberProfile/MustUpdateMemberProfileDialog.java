/*
 * Shows a dialog telling the user that their member profile needs updating. The description text
 * is chosen by the caller. Callers build the fragment's arguments with makeBundle, and
 * onDialogViewCreated reads them back, so the fragment must receive that bundle before its view is
 * created. The skip button only dismisses the dialog. The update button either switches the host
 * StockActivity to the ACCOUNT lobby tab or starts MemberProfileActivity, depending on the casino
 * flag, and then dismisses.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MustUpdateMemberProfileDialog extends StockDialogFragment {

    private static final String TAG = MustUpdateMemberProfileDialog.class.getSimpleName();
    /**
     * The keys carry the class simple name as a prefix, so each stays distinct from other entries
     * in the same arguments bundle.
     */
    private static final String KEY_DESCRIPTION_RES_ID = TAG + "_KEY_DESCRIPTION_RES_ID";
    private static final String KEY_IS_FROM_CASINO = TAG + "_KEY_IS_FROM_CASINO";

    public static Bundle makeBundle(@StringRes int descriptionResId, boolean isFromCasino) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_DESCRIPTION_RES_ID, descriptionResId);
        arguments.putBoolean(KEY_IS_FROM_CASINO, isFromCasino);

        return arguments;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, @Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here. If the key is absent, getInt returns 0, which is
        // not a valid string resource, so getString fails.
        int descriptionResId = getArguments().getInt(KEY_DESCRIPTION_RES_ID);
        boolean isFromCasino = getArguments().getBoolean(KEY_IS_FROM_CASINO);

        PokerButton button = rootView.findViewById(R.id.profile_update_skip_button);
        button.setOnClickListener(v -> dismiss());

        PokerTextView description = rootView.findViewById(R.id.profile_update_description);
        description.setText(getString(descriptionResId));

        View view = rootView.findViewById(R.id.profile_update_update_button);
        view.setOnClickListener(v -> {

            // When the flag is set, the current StockActivity switches to the ACCOUNT tab's page
            // id instead of opening a new activity.
            if (isFromCasino) {
                getStockActivity().setActivePage(TileLobbyTab.ACCOUNT.getId());
            } else {
                StockActivity.PokerActivityCreationData pokerActivityCreationData = PokerActivityCreator.create
                    (getStockActivity(), MemberProfileActivity.class);
                getStockActivity().startPokerActivity(pokerActivityCreationData);
            }

            // The dialog is dismissed after navigating in both branches.
            dismiss();
        });

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_must_update_member_profile_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.profile_update;
    }
}
