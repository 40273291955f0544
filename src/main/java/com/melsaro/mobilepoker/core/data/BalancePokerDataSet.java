/*
 * Keeps a set of player balance entries with one entry per account type and currency, and for the
 * on-table cash type one per table as well. The comparator passed to PokerDataSet orders the
 * entries, and areItemsSame defines when two entries count as the same element.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;

import java.util.Comparator;

/**
 * Class to store/update player balance information. {@link PokerDataSet} are used
 * to prevent accidentally storing same element twice inside the set.
 */
public class BalancePokerDataSet extends PokerDataSet<PlayerBalanceData> {

    public BalancePokerDataSet() {
        super(new PokerPlayerBalanceDataSetComparator());
    }

    @Override
    protected boolean areItemsSame(PlayerBalanceData item1, PlayerBalanceData item2) {
        // Type and currency alone identify a balance. Only the CASH_DOLLAR_ON_TABLE type also
        // needs a matching table id, so two on-table balances in the same currency at tables 5 and
        // 7 stay separate.
        boolean isBalanceTypeAndCurrencyEqual = item1.getType() == item2.getType()
                && item1.getCurrency() == item2.getCurrency();
        if (isBalanceTypeAndCurrencyEqual && item1.getType() == AccountType.CASH_DOLLAR_ON_TABLE.getValue()) {
            return item1.getTableId() == item2.getTableId();
        } else {
            return isBalanceTypeAndCurrencyEqual;
        }
    }

    private static class PokerPlayerBalanceDataSetComparator implements Comparator<PlayerBalanceData> {

        @Override
        public int compare(PlayerBalanceData o1, PlayerBalanceData o2) {
            // Null items sort after every non-null item.
            if (o1 == null) {
                return 1;
            } else if (o2 == null) {
                return -1;
            } else {
                // Entries are ordered by type, then currency, then table id. Table id breaks ties
                // even for types where areItemsSame ignores it.
                if (o1.getType() < o2.getType()) {
                    return -1;
                } else if (o1.getType() > o2.getType()) {
                    return 1;
                } else {
                    if (o1.getCurrency() != o2.getCurrency()) {
                        return Integer.compare(o1.getCurrency(), o2.getCurrency());
                    } else {
                        return Integer.compare(o1.getTableId(), o2.getTableId());
                    }
                }
            }
        }
    }
}
