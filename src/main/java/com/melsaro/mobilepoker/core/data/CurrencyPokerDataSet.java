/*
 * Holds currency records in a PokerDataSet keyed on currency id. The comparator orders them by
 * ascending id with nulls last, and areItemsSame treats two records with the same id as one.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.Comparator;

public class CurrencyPokerDataSet extends PokerDataSet<CurrencyData> {

    public CurrencyPokerDataSet() {
        super(new CurrencyDataSetComparator());
    }

    @Override
    protected boolean areItemsSame(CurrencyData item1, CurrencyData item2) {
        return item1.getId() == item2.getId();
    }

    private static class CurrencyDataSetComparator implements Comparator<CurrencyData> {

        @Override
        public int compare(CurrencyData o1, CurrencyData o2) {
            if (o1 == null) {
                return 1;
            } else if (o2 == null) {
                return -1;
            } else {
                return Integer.compare(o1.getId(), o2.getId());
            }
        }
    }
}
