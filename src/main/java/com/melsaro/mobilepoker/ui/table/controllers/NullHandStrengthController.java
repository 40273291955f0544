/*
 * Does-nothing HandStrengthController: reset has nothing to clear. Updates for the first or second
 * set of cards are ignored for every variant, so no hand strength is displayed.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

public class NullHandStrengthController extends HandStrengthController {

    @Override
    protected void initView() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void cardsChanged(HandStrengthData data, Variant variant) {

    }

    @Override
    public void secondCardsChanged(HandStrengthData data, Variant variant) {

    }
}
