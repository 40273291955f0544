/*
 * Shows a tournament add-on offer built from tournament summaries, a table id and currency data.
 * makeBundle writes the arguments that onDialogViewCreated reads back, so both rely on the same
 * keys. The view step fills in the chip amount and price and picks a deadline. It hands that
 * deadline to the pause view and arms a countdown that closes the dialog when the deadline
 * arrives. Either button sends a server request plus a local consumed message for the table, then
 * dismisses; onDestroyView stops the countdown.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalAddOnConsumedRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class AddOnDialog extends StockDialogFragment {

    /**
     * Also prefixes the argument keys below, which are computed once when the class loads.
     */
    public static String TAG = "AddOnDialog";

    private static final String TOURNAMENT_SUMMARIES =
            TAG + "tournament_summaries";

    private static final String CURRENCY_DATA =
            TAG + "currency_data";

    private static final String TABLE_ID_ARG =
            TAG + "table_id";

    /**
     * Set only when a countdown was armed; cancelled and cleared in onDestroyView.
     */
    private CountDownTimer countDownTimer;

    private TablePauseView tablePausedView;

    /**
     * Both data objects go in as Serializable; onDialogViewCreated reads all three keys back and
     * casts the two serializable values to their types.
     */
    public static Bundle makeBundle(TournamentSummaries tournamentSummaries, int tableId, CurrencyData currencyData){
        Bundle args = new Bundle();

        args.putSerializable(TOURNAMENT_SUMMARIES, tournamentSummaries);
        args.putSerializable(CURRENCY_DATA, currencyData);
        args.putInt(TABLE_ID_ARG, tableId);

        return args;
    }


    @Override
    protected int getLayout(){
        return R.layout.dialog_addon_layout;
    }


    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState){
        int tableId = getArguments().getInt(TABLE_ID_ARG);
        TournamentSummaries tournamentSummaries = (TournamentSummaries) getArguments().getSerializable(TOURNAMENT_SUMMARIES);
        CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);

        final PokerTextView addonChipsAmountTextView = rootView.findViewById(R.id.addonChipsAmount);
        final PokerTextView addonChipsCostTextView = rootView.findViewById(R.id.addonChipsCost);


        // When fees are waived only the formatted entry fee is shown; otherwise the text is the
        // formatted entry fee, a plus sign, and the formatted product of entry fee and house fee
        // percentage.
        if (tournamentSummaries.isNoFeesOnRebuyAndAddOn()){
           addonChipsCostTextView.setText(getString(R.string.for_the_price_of_with_amount,
                   currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee())));
        } else {
            addonChipsCostTextView.setText(getString(R.string.for_the_price_of_with_amount,
                    currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee()) +
                            "+" + currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee() * tournamentSummaries.getHouseFeePercentage())));
        }

       // The add-on grants twice the starting stack, so 1500 startup chips show as 3000; the 2L
       // literal makes the multiplication use long.
       addonChipsAmountTextView.setText(
                getString(R.string.you_can_add_on_with_amount,
                tournamentSummaries.getTournamentStartupChips() * 2L)
       );

        final int tournamentId = tournamentSummaries.getId();
        // The deadline is the add-on timestamp, but once that has passed the break end is used
        // instead; an add-on time 2000 ms in the past is replaced by the break end.
        long addonTimestamp = tournamentSummaries.getAddonTimestamp();
        if(addonTimestamp - System.currentTimeMillis() <= 0 ){ // player comes too late
            addonTimestamp = tournamentSummaries.getBreakEndTimestamp();
        }

        PokerButton addOnBtn = rootView.findViewById(R.id.addonDialogAddonBtn);
        tablePausedView = rootView.findViewById(R.id.table_pause);
        // The pause view is given the same deadline that the countdown below uses.
        gamePause(addonTimestamp);

        // Accepting sends the rebuy request for this tournament and table, then reports the add-on
        // as consumed for the table locally.
        addOnBtn.setOnClickListener((v) ->{
            sendMessage(BuyChipsRequest.rebuy(tournamentId, tableId));
            sendLocalMessage(LocalAddOnConsumedRequest.create(tableId));
            dismiss();

        });

        PokerButton cancelBtn = rootView.findViewById(R.id.addonDialogCancel);
        // Declining sends the reject request but the same local consumed message, so either choice
        // closes out the offer locally.
        cancelBtn.setOnClickListener((v) -> {
            sendMessage(BuyChipsRequest.rejectRebuy(tournamentId, tableId));
            sendLocalMessage(LocalAddOnConsumedRequest.create(tableId));
            dismiss();
        });

        long finalAddonTimestamp = addonTimestamp;
        // If even the fallback deadline has passed, no timer is armed and the dialog stays open
        // until a button is pressed.
        long millisUntilFinished = finalAddonTimestamp - System.currentTimeMillis();
        if(millisUntilFinished > 0) {
            // The 500 ms ticks do nothing; only onFinish matters, and its isAdded check keeps
            // dismiss from running on a fragment that is no longer attached.
            countDownTimer = new CountDownTimer(millisUntilFinished, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (isAdded()) {
                        dismiss();
                    }

                    cancel();
                }
            }.start();
        }
       return builder.create();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps onFinish from firing after the view is gone; nulling lets a later view
        // creation arm a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Does nothing until onDialogViewCreated has bound the pause view; a later call passes a new
     * deadline to it.
     */
    public void gamePause(long addonTimestamp){
        if (tablePausedView != null) {
            tablePausedView.gamePause(addonTimestamp, 0, false);
        }
    }

    @Override
    protected boolean showCloseButton(){return false;}

    @Override
    protected boolean showLogo(){return false;}

}
