/*
 * Offers the player two paid dealer tips, one sent as an upgrade request and one as a replace
 * request. Each tip is shown only when the player's money at the active table covers its price.
 * onDialogViewCreated finds the views and wires cancel. onGameServiceConnected reads the active
 * table, the player's money and both prices, then wires each button to send its request and close
 * the dialog.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TipReplaceRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TipUpgradeRequest;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

public class DealerTipDialog extends StockDialogFragment implements Callback {

	private Button stripTipBtn;
	private Button replaceTipBtn;
	private View dealerStripContainer;
	private View dealerReplaceContainer;
	private View dealerOrTextView;

	@Override
	protected boolean showCloseButton() {
		return false;
	}

	@Override
	protected int getLayout() {
		return R.layout.dealer_tip_layout;
	}

	@Override
	protected boolean showLogo() {
		return false;
	}

	@Override
	protected void onGameServiceConnected(PokerData dataModel) {
		super.onGameServiceConnected(dataModel);
		TableData tableData = dataModel.getActiveTable();
		int tableId = tableData.getTableInformation().getId();
		// The player's money is found by looking up their own id, taken from the turn-change data,
		// among the table's players.
		long myBalance = tableData.getPlayer(tableData.getPlayerTurnChangeData().getMyId()).getMoney();
		CurrencyData currencyData = dataModel.getDefaultCurrency();
		long upgradeTipValue = tableData.getDealerTipStatusData().getUpgradeDealerTipAmount();
		long changeTipValue = tableData.getDealerTipStatusData().getChangeDealerTipAmount();

		// An unaffordable tip is set to 0, which hides its container below. For example, a balance
		// of 300 with an upgrade price of 500 and a change price of 200 leaves only the replace
		// option.
		if (myBalance < upgradeTipValue) upgradeTipValue = 0;
		if (myBalance < changeTipValue) changeTipValue = 0;
		// When neither tip is affordable, a toast reports it, but the dialog stays open with both
		// containers hidden and only cancel usable.
		if (upgradeTipValue + changeTipValue == 0)
			PokerToast.showToast(requireContext(), "Can't tip, insufficient funds", Toast.LENGTH_SHORT);

		stripTipBtn.setText(String.format("TIP %s TO STRIP", currencyData.getUserFriendlyValue(upgradeTipValue)));
		// Lambdas capture only effectively final locals, so the adjusted amounts are copied before
		// being captured.
		final long finalUpgradeTipValue = upgradeTipValue;
		stripTipBtn.setOnClickListener(v -> {
			sendMessage(TipUpgradeRequest.create(tableId, finalUpgradeTipValue));
			this.dismiss();
		});
		replaceTipBtn.setText(String.format("TIP %s TO REPLACE", currencyData.getUserFriendlyValue(changeTipValue)));
		final long finalChangeTipValue = changeTipValue;
		replaceTipBtn.setOnClickListener(v -> {
			sendMessage(TipReplaceRequest.create(tableId, finalChangeTipValue));
			this.dismiss();
		});

		// The "or" separator appears only when both options are visible.
		if (upgradeTipValue > 0 && changeTipValue > 0) {
			dealerOrTextView.setVisibility(View.VISIBLE);
		} else {
			dealerOrTextView.setVisibility(View.GONE);
		}
		dealerStripContainer.setVisibility(upgradeTipValue > 0 ? View.VISIBLE : View.GONE);

		dealerReplaceContainer.setVisibility(changeTipValue > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected Dialog onDialogViewCreated(@NonNull View view, @NonNull AlertDialog.Builder builder, Bundle savedInstanceState) {

		stripTipBtn = view.findViewById(R.id.dealer_strip_tip);
		replaceTipBtn = view.findViewById(R.id.dealer_replace_tip);
		dealerOrTextView = view.findViewById(R.id.dealerOrTextView);
		dealerStripContainer = view.findViewById(R.id.dealerStripContainer);
		dealerReplaceContainer = view.findViewById(R.id.dealerReplaceContainer);

		view.findViewById(R.id.dealerDialogCancel).setOnClickListener(v -> this.dismiss());


		// The inflated view is placed on the builder, and the created dialog is returned from it.
		builder.setView(view);

		return builder.create();
	}
}
