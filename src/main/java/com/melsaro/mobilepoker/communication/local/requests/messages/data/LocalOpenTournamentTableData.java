/*
 * Immutable wrapper that carries one tournament-details table entry through the local request path
 * as a BaseObject. Only the reference is stored, so the getter returns the very object that was
 * passed in, not a copy.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;

import java.io.Serializable;

public class LocalOpenTournamentTableData extends BaseObject implements Serializable {

    private final TournamentDetailsTableData tournamentDetailsTableData;

    public LocalOpenTournamentTableData(TournamentDetailsTableData tournamentDetailsTableData) {
        this.tournamentDetailsTableData = tournamentDetailsTableData;
    }

    public TournamentDetailsTableData getTournamentDetailsTableData() {
        return tournamentDetailsTableData;
    }
}
