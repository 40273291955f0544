/*
 * Holds table summaries of any one subtype, keyed by id, so a summary with an existing id replaces
 * the old one. Bulk updates leave the set in ascending id order.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.Comparator;

public class TableSummariesPokerDataSet<T extends TableSummariesData<?>> extends PokerDataSet<T> {

    public TableSummariesPokerDataSet() {
        super(new PokerTableSummariesDataSetComparator());
    }

    @Override
    protected boolean areItemsSame(T t1, T t2) {
        return t1.getId() == t2.getId();
    }

    /**
     * Typed on TableSummariesData<?> rather than on T, so one comparator class fits every T, since
     * the base class accepts a Comparator<? super T>.
     */
    private static class PokerTableSummariesDataSetComparator implements Comparator<TableSummariesData<?>> {

        public PokerTableSummariesDataSetComparator() {
        }

        @Override
        public int compare(TableSummariesData<?> t1, TableSummariesData<?> t2) {
            if (t1 == null) {
                return 1;
            }

            if (t2 == null) {
                return -1;
            }

            // Ascending by id: for ids 7 and 3 this returns 1, so 3 comes first; null entries go
            // last.
            if (t1.getId() < t2.getId()) {
                return -1;
            }

            if (t1.getId() > t2.getId()) {
                return 1;
            }

            return 0;
        }
    }
}
