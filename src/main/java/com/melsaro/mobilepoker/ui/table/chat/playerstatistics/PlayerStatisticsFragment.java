/*
 * Shows per-player session statistics for the active table. The controller field starts as the
 * do-nothing Null controller and is replaced in createControllersView. Statistics arrive two ways:
 * from the active table's stored data when the game service connects, and as pushes through
 * onPlayerStatistics from PlayerStatisticsCallback.
 */
package com.melsaro.mobilepoker.ui.table.chat.playerstatistics;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;
import com.melsaro.mobilepoker.core.controlers.PlayerStatisticsCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class PlayerStatisticsFragment extends StockFragment implements PlayerStatisticsCallback {
    /**
     * Until createControllersView runs, updates go to the Null controller and are dropped.
     */
    PlayerStatisticsViewController playerStatisticsViewController = new NullPlayerStatisticsViewController();

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_player_statistics;
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        TableData table = data.getActiveTable();
        // With no active table nothing is shown. Otherwise the stored statistics, own player id
        // and currency are passed together.
        if (table != null) {
            playerStatisticsViewController.updateStatistics(table.getPlayerStatistics(), table.getMyPlayerId(), table.getCurrencyData());
        }
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        playerStatisticsViewController = StockViewController.Factory.create(new PlayerStatisticsViewController(), getStockActivity(), this, rootView);
    }

    @Override
    public void onPlayerStatistics(List<PlayerStatistic> statistics, int myPlayerId, CurrencyData currencyData) {
        // Pushed statistics replace the whole list, the same as the stored data does on connect.
        playerStatisticsViewController.updateStatistics(statistics, myPlayerId, currencyData);
    }
}
