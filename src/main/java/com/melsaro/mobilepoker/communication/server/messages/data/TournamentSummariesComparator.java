package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

/**
 * Orders tournament summaries by StartIn, the soonest first.
 */
public class TournamentSummariesComparator implements Comparator<TournamentSummaries> {

    @Override
    public int compare(TournamentSummaries lhs, TournamentSummaries rhs) {
        return Integer.compare(lhs.getStartIn(), rhs.getStartIn());
    }
}
