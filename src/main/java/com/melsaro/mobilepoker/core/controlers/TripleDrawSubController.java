/*
 * Applies draw-game card-replacement events to the table state held in PokerData, without
 * dispatching to any callback. Replace-over records how many cards a player swapped, turn changes
 * move the current turn, and both set the player's disconnection protection time to zero;
 * clearCardsReplacedForAllPlayers resets the recorded counts.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class TripleDrawSubController {
    private final PokerData pokerData;


    public TripleDrawSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {
        TableData tableData = pokerData.getTableData(replaceCardsOverData.getTableId());
        // Events for a table unknown to PokerData, or one without table information yet, are
        // dropped silently.
        if(tableData != null && tableData.getTableInformation() != null) {
            PlayerData playerData = tableData.getPlayer(replaceCardsOverData.getPlayerId());
            if(playerData != null) {
                playerData.setDisconnectionProtectionTimeUntilInMillis(0);
                // Records the replaced count on the player until resetReplacedCards clears it.
                playerData.addReplacedCard(replaceCardsOverData.getReplacedCount());
            }
        }
    }

    public void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData replaceCardsTurnChangeData) {
        TableData tableData = pokerData.getTableData(replaceCardsTurnChangeData.getTableId());
        if(tableData != null && tableData.getTableInformation() != null) {
            // Updates both the table information's current turn and the turn change data, stamping
            // the latter with this member's profile id as well as the acting player's id.
            tableData.getTableInformation().setCurrentPlayerTurn(replaceCardsTurnChangeData.getPlayerId());
            tableData.getPlayerTurnChangeData().setIdPlayer(replaceCardsTurnChangeData.getPlayerId());
            tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
            PlayerData playerData = tableData.getPlayer(replaceCardsTurnChangeData.getPlayerId());
            if(playerData != null) {
                playerData.setDisconnectionProtectionTimeUntilInMillis(0);
            }
        }
    }

    /**
     * Expects a table whose information is non-null; null player slots are skipped and a null
     * player list does nothing.
     */
    public void clearCardsReplacedForAllPlayers(TableData tableData) {
        if(tableData.getTableInformation().getPlayers() != null) {
            for(PlayerData player : tableData.getTableInformation().getPlayers()) {
                if(player != null) {
                    player.resetReplacedCards();
                }
            }
        }
    }
}
