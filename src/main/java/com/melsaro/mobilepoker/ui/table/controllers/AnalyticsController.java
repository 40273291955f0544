package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class AnalyticsController extends StockViewController<Void> {

    FirebaseAnalyticsController firebaseAnalyticsController = new FirebaseAnalyticsController();
    ServerAnalyticsController serverAnalyticsController = new ServerAnalyticsController();

    protected void initView() {
        firebaseAnalyticsController.init(context);
    }

    /**
     * Sends the same hand-start event to both sinks; only the server sink gets the table id and the
     * message sender.
     */
    public void logHandStart(ScreenOrientation screenOrientation, int tableId) {
        firebaseAnalyticsController.logHandStart(screenOrientation);
        serverAnalyticsController.logHandStart(uiMessageSender, screenOrientation, tableId);
    }
}
