/*
 * Shows the active table's event log. The log controller is created with the view. It is refilled
 * with the table's full event list when the game service connects or when table information
 * arrives. Single events are appended through logTableEvent from TableHistoryCallback.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.TableHistoryCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTableLogViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableLogViewController;
import com.melsaro.mobilepoker.ui.table.data.LogEvent;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TableHistoryFragment extends StockFragment implements TableHistoryCallback {

    /**
     * Package-private placeholder, replaced by the real controller in createControllersView.
     * Events arriving earlier go to the Null controller.
     */
    TableLogViewController logViewController = new NullTableLogViewController();

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_table_history;
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // Without an active table, the log is left as it is.
        if (data.getActiveTable() != null) {
            logViewController.restoreLogEvents(data.getActiveTable().getLogEvents());
        }
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        logViewController = StockViewController.Factory.create(new TableLogViewController(), getStockActivity(), this, rootView);
    }

    @Override
    public void logTableEvent(LogEvent logEvent) {
        logViewController.addLogEvent(logEvent);
    }

    @Override
    public void tableInformation(TableData table) {
        // Replaces the displayed log with the table's complete event list rather than appending.
        logViewController.restoreLogEvents(table.getLogEvents());
    }
}
