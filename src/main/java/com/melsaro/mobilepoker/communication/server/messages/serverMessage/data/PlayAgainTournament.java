/*
 * Turns server message 84 into an offer to register again: the template to register for, its entry
 * fee, and the player, table and tournament named in the message, all filled once in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 84: offer to register for the next Sit & Go; Value is the template id and Value2 the entry fee.
 */
public class PlayAgainTournament implements Serializable {

    private long templateId;
    private long entryFee;
    private int playerId;
    private int tableId;
    private int tournamentId;

    public long getTemplateId() {
        return templateId;
    }

    public long getEntryFee() {
        return entryFee;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public static PlayAgainTournament getInstance(ServerMessageData data) {
        PlayAgainTournament playAgainTournament = new PlayAgainTournament();
        // The template id and entry fee keep Value and Value2 at full long width, while the three
        // ids are ints, and neither value is range-checked.
        playAgainTournament.templateId = data.getValue();
        playAgainTournament.entryFee = data.getValue2();
        playAgainTournament.playerId = data.getIdPlayer();
        playAgainTournament.tableId = data.getIdTable();
        playAgainTournament.tournamentId = data.getIdTournament();
        return playAgainTournament;
    }
}
