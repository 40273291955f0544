/*
 * Builds a LOCAL_OPEN_TOURNAMENT_TABLE request from a TournamentDetailsTableData object, wrapped
 * in LocalOpenTournamentTableData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

/**
 * Opens one table of a tournament.
 */
public class LocalOpenTournamentTableRequest extends LocalMessageRequest {

    /**
     * The whole table data object is passed on rather than just an id, so the payload holds
     * whatever that object holds.
     */
    private LocalOpenTournamentTableRequest(TournamentDetailsTableData tableData) {
        super(LocalRequestType.LOCAL_OPEN_TOURNAMENT_TABLE, new LocalOpenTournamentTableData(tableData));
    }

    /**
     * This is the only way to build one; it returns the base type.
     */
    public static LocalMessageRequest create(TournamentDetailsTableData tableData) {
        return new LocalOpenTournamentTableRequest(tableData);
    }
}
