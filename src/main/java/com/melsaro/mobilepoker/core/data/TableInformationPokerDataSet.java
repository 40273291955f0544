/*
 * Holds table information entries keyed by table id: an entry with an existing id replaces the old
 * one, and bulk updates leave the set in ascending id order.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;

import java.util.Comparator;

public class TableInformationPokerDataSet extends PokerDataSet<TableInformationData> {

    public TableInformationPokerDataSet() {
        super(new TableInformationDataSetComparator());
    }

    @Override
    protected boolean areItemsSame(TableInformationData t1, TableInformationData t2) {
        return t1.getId() == t2.getId();
    }

    private static class TableInformationDataSetComparator implements Comparator<TableInformationData> {

        public TableInformationDataSetComparator() {
        }

        @Override
        public int compare(TableInformationData t1, TableInformationData t2) {
            // Null entries sort after every non-null entry.
            if (t1 == null) {
                return 1;
            }

            if (t2 == null) {
                return -1;
            }

            return Integer.compare(t1.getId(), t2.getId());
        }
    }
}
