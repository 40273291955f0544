/*
 * Forwards hand-for-hand changes only for the table that is currently active.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandForHandData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class HandForHandController extends DefaultController<HandForHandCallback> {
    private final PokerData pokerData;

    public HandForHandController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleHandForHand(HandForHandData handForHandData) {
        int activeTableId = pokerData.getActiveTableId();
        // Treats -1 as meaning no active table, so a message whose table id is also -1 does not
        // match.
        if (activeTableId != -1 && activeTableId == handForHandData.getTableId()) {
            dispatchData(callback -> callback.onHandForHandChanged(handForHandData.isHandForHandEnabled()));
        }
    }
}
