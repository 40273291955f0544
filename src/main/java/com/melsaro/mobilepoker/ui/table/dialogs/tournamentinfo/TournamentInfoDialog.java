/*
 * Shows tournament details for one table. The dialog starts with a no-op controller and swaps in a
 * real TournamentInfoViewController once its view is built. It fills that controller when the game
 * service connects, looking up the table from the id stored by makeBundle. If that table is no
 * longer known, the dialog closes instead.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.tournamentinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Dialog with information about a tournament.
 * For making use of it you must create arguments bundle by using a {@link #makeBundle(int)}
 */
public class TournamentInfoDialog extends StockDialogFragment {

	private static final String TAG = "TournamentInfoDialog";
	private static final String TABLE_ID_ARG = TAG + "_table_id_arg";

	/**
	 * Starts as the null controller, so a service connection that arrives before
	 * onDialogViewCreated updates nothing instead of failing.
	 */
	private TournamentInfoViewController tournamentInfoViewController = new NullTournamentInfoViewController();

	public static Bundle makeBundle(int tableId) {
		Bundle bundle = new Bundle();
		bundle.putInt(TABLE_ID_ARG, tableId);
		return bundle;
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_tournament_info_layout;
	}

	@Override
	protected Dialog onDialogViewCreated(View dialogView , AlertDialog.Builder builder, Bundle savedInstanceState) {
		tournamentInfoViewController = StockViewController.Factory.create(new TournamentInfoViewController(), getStockActivity(), this, dialogView);
		return builder.create();
	}

	@Override
	protected void onGameServiceConnected(PokerData data) {
		super.onGameServiceConnected(data);
		// A bundle without the id reads as 0, which is then looked up like any other table id.
		int tableId = getArguments().getInt(TABLE_ID_ARG, 0);
		TableData tableData = data.getTableData(tableId);

		if(tableData == null) {
			dismiss();
			return;
		}

		// The cast expects a tournament summary; any other summary type throws ClassCastException
		// here.
		TournamentSummaries summary = (TournamentSummaries) tableData.getTableSummariesData();
		PlayerData playerData = tableData.getMyData();
		CurrencyData currencyData = tableData.getCurrencyData();
		// The banner handler is built fresh on each connection, from the current settings and a
		// preference store for this context.
		FeatureBannerHandler bannerHandler = new FeatureBannerHandler(
				data.getSettings().getFeatureBannerList(),
				data.getSettings().getEmailTemplates(),
				new FeatureBannerPreferenceStorage(getContext()));

		tournamentInfoViewController.updateTournamentData(summary, playerData, currencyData, bannerHandler);
	}
}
