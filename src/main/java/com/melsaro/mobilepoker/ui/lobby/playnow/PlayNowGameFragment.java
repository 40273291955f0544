/*
 * Hosts the Play Now lobby screen and forwards table data to a view controller chosen for the
 * screen orientation. createControllersView picks the landscape or portrait controller, and
 * getLayout picks the matching layout. Both data paths, the connection callback and the
 * PlayNowCallback update, end in the same updateData call. initControllers refuses to continue
 * when the settings disable Play Now.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.core.controlers.PlayNowCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;

public class PlayNowGameFragment extends StockFragment implements PlayNowCallback {

    /**
     * Assigned in createControllersView. The update methods below assume it has already been
     * created.
     */
    private PlayNowFragmentViewController playNowFragmentUIController;

    @Override
    public void createControllersView(ScreenOrientation screenOrientation, View view) {
        super.createControllersView(screenOrientation, view);

        // Uses the same orientation test as getLayout, so the controller matches the inflated
        // layout.
        if (screenOrientation.isAnyLandscape()) {
            playNowFragmentUIController = StockViewController.Factory.create(new LandscapePlayNowFragmentViewController(), getStockActivity(), this, view);
        } else {
            playNowFragmentUIController = StockViewController.Factory.create(new PortraitPlayNowFragmentViewController(), getStockActivity(), this, view);
        }
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        // Throwing here stops the screen from being used when the settings say Play Now should not
        // be offered.
        if (!pokerData.getSettings().shouldHavePlayNow()) {
            throw new IllegalStateException("Play now disabled!");
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_play_now_lobby_fragment : R.layout.portrait_play_now_lobby_fragment;
    }

    @Override
    public void updateTables(ArrayList<TableSummariesData<?>> tableSummaries, PlayNowFilters updatedFilter, CurrencyData defaultCurrency) {
        playNowFragmentUIController.updateData(tableSummaries, updatedFilter, defaultCurrency);
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // On connection, pulls the stored PLAY_NOW summaries, the saved filters and the default
        // currency from PokerData to render the first state.
        playNowFragmentUIController.updateData(data.getTableSummariesDataList(TableType.PLAY_NOW), data.getPlayNowFilters(), data.getDefaultCurrency());
    }
}
