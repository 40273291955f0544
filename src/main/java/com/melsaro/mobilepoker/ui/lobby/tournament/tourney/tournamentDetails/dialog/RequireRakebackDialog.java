/*
 * Shows an error dialog whose message is either caller-supplied banner text or a formatted string
 * built from the needed rake amount in the tournament's currency. Callers pass arguments built by
 * makeBundle. When the game service connects, the tournament id from those arguments is used to
 * find the tournament summary and its currency, and the dialog dismisses itself if either cannot
 * be found. onDialogViewCreated wires the OK button to dismiss and captures the message view that
 * setupUI later fills.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class RequireRakebackDialog extends StockDialogFragment {
    private static final String AMOUNT_OF_RAKE_PAID = "amount_of_rake_paid";
    private static final String AMOUNT_OF_RAKE_NEEDED = "amount_of_rake_needed";
    private static final String TOURNAMENT_ID = "tournament_id";
    private static final String BANNER_ERROR_MESSAGE = "banner_error_message";
    private PokerTextView errorMessageTextView;

    /**
     * Packs the arguments this dialog reads back by key. bannerError may be null, in which case
     * the default formatted message is shown.
     */
    public static Bundle makeBundle(long amountRakePaid,
                                    long amountRakeNeeded,
                                    int tournamentId,
                                    String bannerError) {
        Bundle bundle = new Bundle();
        bundle.putLong(AMOUNT_OF_RAKE_PAID, amountRakePaid);
        bundle.putLong(AMOUNT_OF_RAKE_NEEDED, amountRakeNeeded);
        bundle.putInt(TOURNAMENT_ID, tournamentId);
        bundle.putString(BANNER_ERROR_MESSAGE, bannerError);
        return bundle;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        int tournamentId = getArguments().getInt(TOURNAMENT_ID);
        TournamentSummaries summary = pokerData.getTournamentSummaries(tournamentId);
        // A missing summary short-circuits to null, so getCurrency is never called on null. A
        // missing summary or an unknown currency both lead to dismiss.
        CurrencyData currencyData = summary != null ? pokerData.getCurrencyForId(summary.getCurrency()) : null;
        if (currencyData != null) {
            setupUI(currencyData);
        } else {
            dismiss();
        }
    }

    private void setupUI(CurrencyData currencyData) {
        // Only the needed amount is formatted, through the currency's user-friendly conversion. It
        // is passed as the single format argument to the string resource.
        Object[] messageFormatArgs = new Object[]{currencyData.getUserFriendlyValue(getArguments().getLong(AMOUNT_OF_RAKE_NEEDED))};
        String notEnoughRakeWithError = getContext().getString(R.string.tournament_registration_not_enough_rakeback, messageFormatArgs);
        String error = getArguments().getString(BANNER_ERROR_MESSAGE);
        // A non-null banner error takes priority. In that case the formatted default is built but
        // not shown.
        if (error == null) {
            error = notEnoughRakeWithError;
        }
        // errorMessageTextView is assigned in onDialogViewCreated, so this step relies on that
        // method having run before the service connects.
        errorMessageTextView.setText(error);
    }

    @Override
    protected int getDialogTitle() {
        return R.string.error;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialog, Bundle savedInstanceState) {
        ((PokerButton) view.findViewById(R.id.ok)).setOnClickListener(v -> dismiss());
        errorMessageTextView = (PokerTextView) view.findViewById(R.id.error_message);

        return dialog.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_require_rakeback_layout;
    }
}
