/*
 * Offers re-entry into a tournament: the dialog shows the tournament name as its title and the
 * entry price, and its button sends a registration request for the stored tournament id, then
 * dismisses. The static show method is the entry point. It reuses any fragment already registered
 * under TAG, and it only fills in the arguments and shows the dialog when that fragment is not yet
 * added, so repeated calls never stack copies.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class TournamentReEntryDialog extends StockDialogFragment {

    private static final String TAG = TournamentReEntryDialog.class.getSimpleName();
    /**
     * These keys are plain strings, without a class prefix.
     */
    private static final String TOURNAMENT_ID = "tournament_id";
    private static final String FORMATTED_ENTRY_FEE = "formatted_entry_fee";
    private static final String TOURNAMENT_NAME = "tournament_name";


    @Override
    protected int getLayout() {
        return R.layout.dialog_tournament_re_entry_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        PokerTextView tournamentReEntryPrice = view.findViewById(R.id.tournament_re_entry_dialog_price);
        // The title comes from the arguments at runtime rather than from a fixed string resource.
        setTitle(getArguments().getString(TOURNAMENT_NAME));

        tournamentReEntryPrice.setText(
                getString(R.string.re_entry_price_with_amount, getArguments().getString(FORMATTED_ENTRY_FEE)));

        view.findViewById(R.id.tournament_re_entry_dialog_re_enter_button).setOnClickListener(v -> {
            // This uses the single-argument register overload, which sends no buy-in percentage.
            sendMessage(TournamentRegistrationRequest.register(getArguments().getInt(TOURNAMENT_ID)));
            dismiss();
        });

        return builder.create();
    }

    public static void show(FragmentManager fragmentManager, TournamentSummaries tournament,
                            CurrencyData currency) {
        // Looking the fragment up by TAG lets an instance that is already showing keep its
        // original arguments.
        TournamentReEntryDialog tournamentReEntryDialog = ((TournamentReEntryDialog) fragmentManager
                .findFragmentByTag(TAG));
        if (tournamentReEntryDialog == null) {
            tournamentReEntryDialog = new TournamentReEntryDialog();
        }
        // Not cancelable, so the back key and outside touches do not close the dialog.
        tournamentReEntryDialog.setCancelable(false);
        if (!tournamentReEntryDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt(TOURNAMENT_ID, tournament.getId());
            bundle.putString(TOURNAMENT_NAME, tournament.getName());
            // The price shown includes the house fee percentage, formatted with the tournament
            // currency.
            bundle.putString(FORMATTED_ENTRY_FEE,
                    TournamentUtil.getBuyInTitle(currency, tournament.getEntryFee(), tournament.getHouseFeePercentage()));
            tournamentReEntryDialog.setArguments(bundle);
            // Any exception from show is logged and swallowed, so the caller carries on without
            // the dialog.
            try {
                tournamentReEntryDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.e(TAG, "Error while creating dialog: ", e);
            }
        }
    }
}
