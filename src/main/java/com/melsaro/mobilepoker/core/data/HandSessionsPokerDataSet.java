/*
 * Holds hand sessions in a PokerDataSet where the hand id is the identity. areItemsSame matches on
 * hand id, and the comparator orders by ascending hand id with nulls last.
 * PlayerSessionsPokerDataImpl stores hands from every table session in one such set.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;

import java.util.Comparator;

public class HandSessionsPokerDataSet extends PokerDataSet<HandSession> {

    public HandSessionsPokerDataSet() {
        super(new HandSessionComparator());
    }

    @Override
    protected boolean areItemsSame(HandSession item1, HandSession item2) {
        return item1.getHandId() == item2.getHandId();
    }

    public static final class HandSessionComparator implements Comparator<HandSession> {

        @Override
        public int compare(HandSession o1, HandSession o2) {
            if (o1 == null) {
                return 1;
            } else if (o2 == null) {
                return -1;
            } else {
                // When the hand ids are equal, control reaches the final Integer.compare, which
                // then returns 0.
                if (o1.getHandId() < o2.getHandId()) {
                    return -1;
                } else if (o1.getHandId() > o2.getHandId()) {
                    return 1;
                } else {
                    return Integer.compare(o1.getHandId(), o2.getHandId());
                }
            }
        }
    }
}
