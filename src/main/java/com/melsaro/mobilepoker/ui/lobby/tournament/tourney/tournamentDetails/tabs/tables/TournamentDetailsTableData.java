/*
 * Holds one tournament table's row in the tables list: the summary it came from, the players
 * seated there, the lowest and highest chip counts among them, and whether the row is expanded.
 * The fragment fills it player by player while grouping players by table, then the row binder
 * reads the counts and toggles expansion.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TournamentDetailsTableData extends RecyclerData {

    /**
     * The id of this summary becomes the RecyclerData id, so every table built from one summary
     * carries the same id.
     */
    private final TournamentSummaries tournamentSummaries;
    private final List<TournamentInformationData.Player> playersList = new ArrayList<>();

    private boolean isExpanded = false;
    private int tableId;
    /**
     * These bounds are seeded from the first player by the fragment and widened there; addPlayer
     * itself does not update them.
     */
    private int high;
    private int low;

    public TournamentDetailsTableData(TournamentSummaries tournamentSummaries) {
        super(tournamentSummaries.getId());
        this.tournamentSummaries = tournamentSummaries;
    }

    int getHigh() {
        return high;
    }

    void setHigh(int high) {
        this.high = high;
    }

    int getLow() {
        return low;
    }

    void setLow(int low) {
        this.low = low;
    }

    void expand() {
        isExpanded = true;
    }

    void collapse() {
        isExpanded = false;
    }

    boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by callers show up here.
     */
    List<TournamentInformationData.Player> getPlayersList() {
        return playersList;
    }

    void addPlayer(TournamentInformationData.Player player) {
        playersList.add(player);
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TournamentDetailsTableData that = (TournamentDetailsTableData) o;
        // Expanded state and the player list take part in equality, so equals and hashCode give
        // different results after expand, collapse or addPlayer.
        return tableId == that.tableId &&
                high == that.high &&
                low == that.low &&
                isExpanded == that.isExpanded &&
                Objects.equals(playersList, that.playersList) &&
                Objects.equals(tournamentSummaries, that.tournamentSummaries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tableId, high, low, playersList, isExpanded, tournamentSummaries);
    }
}
