/*
 * Tells the player they lack the amount needed to sit and offers two ways out: open the cashier,
 * or close the dialog and leave the seat. makeBundle packs the formatted minimum and the table id,
 * and onDialogViewCreated reads them back. The deposit button starts hidden and appears only once
 * the game service reports at least one deposit gateway.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class DepositNowDialog extends StockDialogFragment {

    private static final String MIN_AMOUNT_TO_SIT_EXTRA = "min_amount_to_sit";
    private static final String TABLE_ID_EXTRA = "table_id";
    private PokerButton depositButton;

    /**
     * The minimum is passed as a ready-formatted string and is inserted verbatim into the message
     * text.
     */
    public static Bundle makeBundle(String minAmountToSit, int tableId) {
        Bundle args = new Bundle();
        args.putString(DepositNowDialog.MIN_AMOUNT_TO_SIT_EXTRA, minAmountToSit);
        args.putInt(DepositNowDialog.TABLE_ID_EXTRA, tableId);
        return args;
    }


    @Override
    protected int getDialogTitle() {
        return R.string.insufficient_funds;
    }


    @Override
    protected void onGameServiceConnected(PokerData dataModel) {
        super.onGameServiceConnected(dataModel);

        // This reveals the button that onDialogViewCreated hid. With no gateways it stays hidden,
        // and closing is the only choice.
        if (!dataModel.getDepositGateways().isEmpty()) {
            depositButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_deposit_now_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View view, @NonNull AlertDialog.Builder builder, Bundle savedInstanceState) {
        String minAmountToSit = getArguments().getString(MIN_AMOUNT_TO_SIT_EXTRA);
        String notEnoughMoney = getContext().getString(R.string.not_enough_money_with_amount, minAmountToSit);
        ((PokerTextView) view.findViewById(R.id.not_enough_money)).setText(notEnoughMoney);
        depositButton = view.findViewById(R.id.deposit_now);
        depositButton.setVisibility(View.GONE);
        depositButton.setOnClickListener(v -> {
            // Depositing opens the cashier and dismisses without changing the player's status.
            getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), CashierActivity.class));
            this.dismiss();
        });
        // Closing is more than a dismiss: it first asks the server to set LEAVE_SEAT for this
        // player at the table id from the arguments.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            sendMessage(ChangePlayerStatusRequest.create(getArguments().getInt(TABLE_ID_EXTRA), PlayerStatus.LEAVE_SEAT.getValue()));
            this.dismiss();
        });
        return builder.create();
    }


}
