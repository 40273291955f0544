/*
 * Orders ring table summaries for the lobby list. The public compare picks a direction from
 * sortType, and the private compare ranks tables by occupancy group, then by blind. The two
 * constructor flags change the ranking: one can lift limited-access tables that have players to
 * the top, and the other can put higher stakes first among empty tables. All fields are final, so
 * a comparator keeps one fixed ordering for its whole life.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.lobby.filters.Filters;

import java.util.Comparator;

public class TableSummariesComparator implements Comparator<RingSummariesData> {

    private final boolean tablesWithLimitedAccessOnTop;
    private final boolean tablesWithHigherStakesOnTop;
    private final int sortType;

    public TableSummariesComparator(boolean tablesWithLimitedAccessOnTop, boolean tablesWithHigherStakesOnTop, int sortType) {
        this.tablesWithLimitedAccessOnTop = tablesWithLimitedAccessOnTop;
        this.tablesWithHigherStakesOnTop = tablesWithHigherStakesOnTop;
        this.sortType = sortType;
    }

    @Override
    public int compare(RingSummariesData lhs, RingSummariesData rhs) {

        // Only FILTER_SORT_HIGH_TO_LOW reverses the blind order; any other sortType value sorts
        // from low to high.
        if (sortType == Filters.FILTER_SORT_HIGH_TO_LOW) {
            return compare(lhs, rhs, true);
        } else {
            return compare(lhs, rhs, false);
        }
    }

    // Tables with one free seat come first, then tables with several players, full tables
    // and tables with any player; ties inside a group are broken by blind size.
    private int compare(RingSummariesData lhs, RingSummariesData rhs, boolean inversedSort) {
        boolean lhsOneLeft = lhs.getMaxPlayers() - lhs.getPlayerCount() == 1;
        boolean rhsOneLeft = rhs.getMaxPlayers() - rhs.getPlayerCount() == 1;
        // True only when lhs has the strictly smaller blind; equal blinds are always returned as 0
        // before this flag is used.
        boolean lhsBlinds = lhs.getBlind() < rhs.getBlind();
        boolean lhsHasPlayer = lhs.getPlayerCount() > 0;
        boolean rhsHasPlayer = rhs.getPlayerCount() > 0;
        boolean lhsFull = lhs.getMaxPlayers() - lhs.getPlayerCount() == 0;
        boolean rhsFull = rhs.getMaxPlayers() - rhs.getPlayerCount() == 0;
        boolean lhsMultiple = lhs.getPlayerCount() > 1;
        boolean rhsMultiple = rhs.getPlayerCount() > 1;

        // A limited-access table with at least one player ranks above a table without limited
        // access. If the limited table is empty, no result is returned here and ranking falls
        // through to the occupancy groups.
        if (tablesWithLimitedAccessOnTop) {
            if (lhs.getAccessLimited() && !rhs.getAccessLimited()) {
                if (lhsHasPlayer) {
                    return -1;
                }
            } else if (!lhs.getAccessLimited() && rhs.getAccessLimited() && rhsHasPlayer) {
                return 1;
            }
        }

        // Example: two tables each have one seat left, with blinds 2 and 5. Low to high returns
        // -1, so the 2 comes first; high to low returns 1.
        if (lhsOneLeft && rhsOneLeft) {
            if (lhs.getBlind() == rhs.getBlind()) {
                return 0;
            }
            if (inversedSort) {
                if (lhsBlinds) {
                    return 1;
                }

                return -1;
            }

            if (lhsBlinds) {
                return -1;
            }

            return 1;
        }
        if (lhsOneLeft) {
            return -1;
        }

        if (rhsOneLeft) {
            return 1;
        }

        if (lhsMultiple && rhsMultiple) {
            if (lhs.getBlind() == rhs.getBlind()) {
                return 0;
            }
            if (inversedSort) {
                if (lhsBlinds) {
                    return 1;
                }

                return -1;
            }

            if (lhsBlinds) {
                return -1;
            }

            return 1;
        }

        // Reached only after the one-seat-left group is settled, so here lhs ranks first whenever
        // rhs has at most one player.
        if (lhsMultiple) {
            return -1;
        }

        if (rhsMultiple) {
            return 1;
        }

        if (lhsFull && rhsFull) {
            if (lhs.getBlind() == rhs.getBlind()) {
                return 0;
            }
            if (inversedSort) {
                if (lhsBlinds) {
                    return 1;
                }

                return -1;
            }

            if (lhsBlinds) {
                return -1;
            }

            return 1;
        }

        if (lhsFull) {
            return -1;
        }

        if (rhsFull) {
            return 1;
        }

        // Tables that reach this point hold at most one player, so this group covers tables with
        // exactly one player.
        if (lhsHasPlayer && rhsHasPlayer) {
            if (lhs.getBlind() == rhs.getBlind()) {
                return 0;
            }
            if (inversedSort) {
                if (lhsBlinds) {
                    return 1;
                }

                return -1;
            }

            if (lhsBlinds) {
                return -1;
            }

            return 1;
        }

        if (lhsHasPlayer) {
            return -1;
        }

        if (rhsHasPlayer) {
            return 1;
        }

        // Only empty tables reach here; equal blinds return 0.
        if (lhs.getBlind() == rhs.getBlind()) {
            return 0;
        }

        // Low to high without the higher-stakes flag puts the smaller blind first. If either the
        // flag is set or the sort is high to low, the larger blind goes first: blinds 1 and 4 give
        // 4, then 1.
        if (!tablesWithHigherStakesOnTop && !inversedSort) {
            if (lhsBlinds) {
                return -1;
            }

            return 1;
        }

        if (lhsBlinds) {
            return 1;
        }

        return -1;
    }
}
