/*
 * Shows the tournament list for one table type, chosen through the fragment arguments. When the
 * controllers' view is created, it reads that type, sends a local request to fetch its tables, and
 * builds the view controller. Data reaches the controller from two sources: onGameServiceConnected
 * sends a full snapshot, and updateTables sends pushed lists of matching type. The lifecycle
 * methods start and stop the controller's load timer and cancel row countdowns. All of them use
 * the controller, so createControllersView must run before them.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class TournamentFragment extends StockFragment implements TournamentCallback {

    private static final String TAG = "TournamentFragment";
    /**
     * Prefixed with TAG so the key cannot collide with other fragments' argument keys in the same
     * bundle.
     */
    private static final String TABLE_TYPE_PARAM = TAG + "_tableTypeParam";

    /**
     * Stores the enum's int value, not the enum itself; createControllersView turns it back into a
     * TableType with getByValue.
     */
    public static Bundle makeBundle(TableType tableType){
        Bundle bundle = new Bundle();
        bundle.putInt(TABLE_TYPE_PARAM, tableType.getValue());
        return bundle;
    }

    private TourneyFragmentViewController tourneyFragmentUIController;
    private TableType tableType;

    @Override
    public void onResume() {
        super.onResume();
        tourneyFragmentUIController.startLoadTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        tourneyFragmentUIController.stopLoadTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tourneyFragmentUIController.cancelCountDownTimers();
    }

    @Override
    public void createControllersView(ScreenOrientation screenOrientation, View rootView) {
        super.createControllersView(screenOrientation, rootView);
        // Arguments are expected to come from makeBundle; the table type is stored in a field
        // because later updates are filtered by it.
        tableType = TableType.getByValue(getArguments().getInt(TABLE_TYPE_PARAM));
        // The fetch request is sent before the controller exists, so any reply must arrive through
        // updateTables or onGameServiceConnected after this method returns.
        sendLocalMessage(LocalFetchTablesRequest.create(tableType));
        tourneyFragmentUIController = StockViewController.Factory.create(new TourneyFragmentViewController(), getStockActivity(), this, rootView);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.tournament_lobby_fragment;
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // The filter flag is read from the ALL filters rather than this fragment's table type, and
        // it chooses which empty-list message the controller shows.
        tourneyFragmentUIController.updateData(data.getTableSummariesDataList(tableType), data.getDefaultCurrency(), data.getTickets(), data.getFilters(TableType.ALL).isAnyFilterActive());
    }

    @Override
    public void updateTables(List<TournamentSummaries> tournaments, TableType tableType, CurrencyData defaultCurrency, List<Ticket> tickets, boolean isAnyFilterActive) {
        // Updates for other table types are dropped, so several instances of this fragment can
        // listen to the same broadcasts.
        if (this.tableType == tableType) {
            tourneyFragmentUIController.updateData(tournaments, defaultCurrency, tickets, isAnyFilterActive);
        }
    }

}
