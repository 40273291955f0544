/*
 * Wraps each server PrizesData entry as a RecyclerData row for the tournament prizes list, holding
 * its chips, tickets, external points and external tickets parts. The fragment builds the rows
 * through create and reads the parts back through the getters when it binds a row, while equality
 * compares only those four parts.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.prizes;

import com.melsaro.mobilepoker.communication.server.messages.data.PrizesChipsData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesExternalPointsData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesExternalTicketsData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesTicketsData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrizesUIData extends RecyclerData {

    private final PrizesChipsData chips;
    private final PrizesTicketsData tickets;
    private final PrizesExternalPointsData externalPoints;
    private final PrizesExternalTicketsData externalTickets;

    /**
     * Hands the entry's position to the RecyclerData constructor and keeps the four prize
     * references as they are, so a missing part stays null; data itself must be non-null.
     */
    protected PrizesUIData(final PrizesData data) {
        super(data.getPosition());
        chips = data.getChips();
        tickets = data.getTickets();
        externalPoints = data.getExternalPoints();
        externalTickets = data.getExternalTickets();
    }

    /**
     * Returns null for a null list and an empty list for an empty one; otherwise it makes one
     * wrapper per entry in the same order, and a null element would fail in the constructor.
     */
    public static List<PrizesUIData> create(final List<PrizesData> prizesDataList) {
        if (prizesDataList == null) {
            return null;
        }
        final List<PrizesUIData> prizesUIDataList = new ArrayList<>();
        for (PrizesData prizesData : prizesDataList) {
            prizesUIDataList.add(new PrizesUIData(prizesData));
        }
        return prizesUIDataList;
    }

    public PrizesChipsData getChips() {
        return chips;
    }

    public PrizesTicketsData getTickets() {
        return tickets;
    }

    public PrizesExternalPointsData getExternalPoints() {
        return externalPoints;
    }

    public PrizesExternalTicketsData getExternalTickets() {
        return externalTickets;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PrizesUIData that = (PrizesUIData) o;
        // The position given to the superclass is not compared, so two rows with the same prizes
        // at different ranks compare equal.
        return Objects.equals(chips, that.chips)
                && Objects.equals(tickets, that.tickets)
                && Objects.equals(externalPoints, that.externalPoints)
                && Objects.equals(externalTickets, that.externalTickets);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(chips, tickets, externalPoints, externalTickets);
    }
}
