/*
 * A dialog that confirms the purchase of one ticket, identified by an id passed in its arguments
 * bundle. onDialogViewCreated reads the id, wires the cancel and buy buttons and finds the text
 * views. onGameServiceConnected then looks the ticket up in PokerData, stores the emotiken balance
 * and fills the views, so it relies on the views having been found first. Buying checks the stored
 * balance locally and either shows a not-enough-funds toast or sends a BuyTicketRequest. The
 * dialog closes after the buy tap in both cases.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyTicketRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

public class BuyTicketDialog extends StockDialogFragment {
    private static final String TAG = "BuyTicketDialog";
    /**
     * Argument key built by prefixing TAG, shared by makeBundle and onDialogViewCreated.
     */
    private static final String TICKET_ID = TAG + "_TICKET_ID";

    private Ticket ticket;
    private int ticketId;
    /**
     * Balance captured when the game service connects. buyTicket compares against this stored copy
     * rather than a fresh read, and treats null as zero.
     */
    private PlayerBalanceData myEmotikenBalance;
    private PokerTextView titleTextView;
    private PokerTextView costTextView;
    private PokerTextView balanceTextView;
    private PokerTextView expirationDateTextView;

    public static Bundle makeBundle(int ticketId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TICKET_ID, ticketId);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_buy_ticket_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // -1 is the fallback when the bundle lacks the key; that id is then what getTicketForId
        // receives.
        ticketId = getArguments().getInt(TICKET_ID, -1);
        rootView.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.buyButton).setOnClickListener((v) -> {
            buyTicket(ticketId);
            // dismiss runs right after buyTicket, so the dialog closes whether the request was
            // sent or the funds toast was shown.
            dismiss();
        });

        titleTextView = rootView.findViewById(R.id.titleTextView);
        costTextView = rootView.findViewById(R.id.costTextView);
        balanceTextView = rootView.findViewById(R.id.balanceTextView);
        expirationDateTextView = rootView.findViewById(R.id.expirationDateTextView);

        return dialogBuilder.create();
    }

    private void buyTicket(int ticketId) {
        // Worked case: a ticket worth 50 with no balance data is compared against 0, so the toast
        // is shown. With a balance of exactly 50 the request is sent, because only a strictly
        // larger price is refused.
        double currentBalance = myEmotikenBalance != null ? myEmotikenBalance.getValue() : 0;
        if (ticket.getEmotikenValue() > currentBalance) {
            onNotEnoughFunds();
        } else {
            sendMessage(BuyTicketRequest.create(ticketId));
        }
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        ticket = pokerData.getTicketForId(ticketId);
        // A missing ticket is recorded in Crashlytics as a non-fatal exception, and the dialog
        // closes before any view is filled.
        if (ticket == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Ticket doesn't exist, ID: " + ticketId));
            dismiss();
            return;
        }

        myEmotikenBalance = pokerData.getEmotikenBalance();
        updateUI(ticket, pokerData.getEmotikenBalance(), pokerData.getVirtualCurrency());
    }

    private void updateUI(Ticket ticket, PlayerBalanceData emotikenBalance, CurrencyData currency) {
        titleTextView.setText(ticket.getName());
        // Cost and balance are both formatted with the virtual currency passed in, not with a
        // currency of the ticket.
        costTextView.setText(getString(R.string.cost_with_amount, currency.getUserFriendlyValue(ticket.getEmotikenValue())));
        // A null balance is displayed as 0, the same value buyTicket would compare against.
        double balance = emotikenBalance != null ? emotikenBalance.getValue() : 0;
        balanceTextView.setText(getString(R.string.your_balance_with_amount, currency.getUserFriendlyValue(balance)));
        expirationDateTextView.setText(ticket.getExpirationDate());
    }

    private void onNotEnoughFunds() {
        PokerToast.showToast(getStockActivity(), getString(R.string.not_enough_funds_emotiken_message), Toast.LENGTH_SHORT);
    }
}
