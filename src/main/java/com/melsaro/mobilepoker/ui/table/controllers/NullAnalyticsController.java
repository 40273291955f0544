/*
 * Does-nothing AnalyticsController: initView sets up no views, and logHandStart records nothing.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class NullAnalyticsController extends AnalyticsController {
    @Override
    protected void initView() {

    }

    @Override
    public void logHandStart(ScreenOrientation screenOrientation, int tableId) {

    }
}
