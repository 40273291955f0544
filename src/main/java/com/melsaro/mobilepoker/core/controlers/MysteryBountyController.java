/*
 * Passes mystery bounty events to callbacks, but only in the context of the active table held in
 * PokerData. Tournament information and auto-hits both become onBoardStateChange calls, using the
 * active table's currency, the player's own data and their ask-to-hit data. Hit responses go
 * straight to onHitResponse. Each handler checks first that the data it will dereference is
 * present, and the hit paths also check the table id.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.util.Log;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAutoHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsHitData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class MysteryBountyController extends DefaultController<MysteryBountyCallback> {

    private static final String TAG = "MysteryBountyController";
    private final PokerData pokerData;

    public MysteryBountyController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        Log.d(TAG, "handleBattleShipsBoardInfo");
        // The active table, the board info in the message and the table's currency must all be
        // present, or the event is dropped.
        if (pokerData.getActiveTable() != null && data.getBattleShipsBoardInfo() != null && pokerData.getActiveTable().getCurrencyData() != null) {
            // The board comes from this message, and the auto-hit argument is null because no
            // auto-hit is involved here.
            dispatchData(callback -> callback.onBoardStateChange(
                    pokerData.getActiveTable().getCurrencyData(),
                    data.getBattleShipsBoardInfo(),
                    pokerData.getActiveTable().getMyData(),
                    pokerData.getActiveTable().getMyAskToHitData(),
                    null,
                    pokerData.getActiveTableId()));
        }
    }

    @Override
    protected void handleBattleShipsHitResponse(BattleShipsHitData data) {
        Log.d(TAG, "handleBattleShipsHitResponse");
        // A hit for any table other than the active one is ignored.
        if (pokerData.getActiveTable() != null && pokerData.getActiveTable().getTableInformation().getId() == data.getIdTable()) {
            dispatchData(callback ->
                    callback.onHitResponse(data)
            );
        }
    }

    @Override
    protected void handleBattleShipsAutoHit(BattleShipsAutoHitData data) {
        Log.d(TAG, "handleBattleShipsAutoHit");
        // Besides the table id matching, the table must already hold board info and a currency,
        // because the callback uses the stored board rather than anything in the auto-hit message.
        if (pokerData.getActiveTable() != null && pokerData.getActiveTable().getTableInformation().getId() == data.getIdTable() && pokerData.getActiveTable().getBattleShipsBoardInfoData() != null && pokerData.getActiveTable().getCurrencyData() != null) {
            dispatchData(callback ->
                    callback.onBoardStateChange(pokerData.getActiveTable().getCurrencyData(), pokerData.getActiveTable().getBattleShipsBoardInfoData(), pokerData.getActiveTable().getMyData(), pokerData.getActiveTable().getMyAskToHitData(), data, pokerData.getActiveTableId())
            );
        }
    }

}
