/*
 * Serializable holder that pairs a set of tournament summaries with a table id so both travel as
 * one object; setters can replace either field.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.io.Serializable;

/**
 * Serialization succeeds only if the held TournamentSummaries is itself serializable.
 */
public class TournamentSummariesWrapper implements Serializable {
    private TournamentSummaries tournamentSummaries;
    private int tableId;


    public TournamentSummariesWrapper(TournamentSummaries tournamentSummaries, int tableId) {
        this.tournamentSummaries = tournamentSummaries;
        this.tableId = tableId;
    }


    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public void setTournamentSummaries(TournamentSummaries tournamentSummaries) {
        this.tournamentSummaries = tournamentSummaries;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
