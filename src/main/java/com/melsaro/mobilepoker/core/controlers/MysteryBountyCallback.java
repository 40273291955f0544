/*
 * Receives changes to the mystery bounty board and the results of hits.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAutoHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public interface MysteryBountyCallback extends Callback {

    /**
     * battleShipsAutoHitData is null when the change comes from tournament information, and it
     * carries the auto-hit when one caused the change.
     */
    void onBoardStateChange(CurrencyData currencyData, BattleShipsBoardInfoData battleShipsBoardInfoData, PlayerData myData, BattleShipsAskToHitData myAskToHitData, BattleShipsAutoHitData battleShipsAutoHitData, int activeTableId);

    void onHitResponse(BattleShipsHitData battleShipsHitResponseData);
}
