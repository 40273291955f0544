package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

/**
 * Orders Sit & Go (and Spin & Go) summaries: partly filled tables first, more registered players
 * first, then full tables, then empty ones. Ties go to the table with more seats.
 */
public class SitNGoSummariesComparator implements Comparator<TournamentSummaries> {

    @Override
    public int compare(TournamentSummaries lhs, TournamentSummaries rhs) {
        int lhsRegistered = lhs.getNbPlayerRegistered();
        int rhsRegistered = rhs.getNbPlayerRegistered();
        int lhsSeats = lhs.getMaxPlayers() - lhsRegistered;
        int rhsSeats = rhs.getMaxPlayers() - rhsRegistered;

        if (lhsRegistered == 0 && rhsRegistered == 0) {
            return rhs.getMaxPlayers() - lhs.getMaxPlayers();
        }
        if (rhsRegistered == 0) {
            return -1;
        }
        if (lhsRegistered == 0) {
            return 1;
        }
        if (lhsSeats == 0 && rhsSeats == 0) {
            return rhs.getMaxPlayers() - lhs.getMaxPlayers();
        }
        if (rhsSeats == 0) {
            return -1;
        }
        if (lhsSeats == 0) {
            return 1;
        }
        int registeredDifference = rhsRegistered - lhsRegistered;
        return registeredDifference == 0 ? rhs.getMaxPlayers() - lhs.getMaxPlayers() : registeredDifference;
    }
}
