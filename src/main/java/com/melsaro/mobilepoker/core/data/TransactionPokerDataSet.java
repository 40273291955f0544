/*
 * Holds transactions keyed by id, where a repeated id replaces the stored entry, and orders the
 * set newest first after each bulk update.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;

import java.util.Comparator;

public class TransactionPokerDataSet extends PokerDataSet<Transaction> {

    public TransactionPokerDataSet() {
        super(new PokerTransactionDataSetComparator());
    }

    @Override
    protected boolean areItemsSame(Transaction t1, Transaction t2) {
        return t1.getId() == t2.getId();
    }

    private static class PokerTransactionDataSetComparator implements Comparator<Transaction> {

        public PokerTransactionDataSetComparator() {
        }

        @Override
        public int compare(Transaction t1, Transaction t2) {
            if (t1 == null) {
                return 1;
            }

            if (t2 == null) {
                return -1;
            }

            // The arguments are swapped to give descending order: for timestamps 100 (t1) and 200
            // (t2), Long.compare(200, 100) is positive, so the 200 entry comes first.
            return Long.compare(t2.getTimestamp(), t1.getTimestamp());
        }
    }
}
