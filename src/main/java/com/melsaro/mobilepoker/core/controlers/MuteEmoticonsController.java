/*
 * Turns responses to mute and unmute requests into one onPlayerMuteUnmute callback for the player
 * concerned. A response is forwarded only when its table is stored, is the active table and still
 * holds the player with that id. Muted-player lists and joins are left to the inherited handlers.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class MuteEmoticonsController extends DefaultController<MuteEmoticonsCallback> {

    private final PokerData pokerData;

    public MuteEmoticonsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData data) {
        // Only delegates to the superclass, so the inherited behaviour applies unchanged.
        super.handleMutedPlayerJoinsData(data);
    }

    @Override
    protected void handleMutedPlayersData(MutedPlayersData data) {
        super.handleMutedPlayersData(data);
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData data) {
        // Mute and unmute share one path, and the callback is not told which of the two happened.
        processMuteUnmute(data);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData data) {
        processMuteUnmute(data);
    }

    private void processMuteUnmute(MuteUnmutePlayerResponseData data) {
        TableData table = pokerData.getTableData(data.getTableId());
        // The table must both be known to PokerData and be the one currently active.
        if (table != null && pokerData.getActiveTableId() == data.getTableId()) {
            PlayerData player = table.getPlayer(data.getPlayerId());
            // A player id with no player at the table produces no callback.
            if (player != null) {
                dispatchData(callback -> callback.onPlayerMuteUnmute(player, data.getTableId()));
            }
        }
    }

}
