/*
 * Collects lobby filter choices into one mutable object that callers fill through setters. The int
 * fields start at -1, a value no boolean setter can produce, so an untouched flag reads -1 and a
 * set one reads 1 or 0. The three lists are final and are only ever cleared and refilled in place,
 * and the getters hand out those same list objects.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalUpdateFilterData extends BaseObject implements Serializable {

    private int limit;
    private final List<Integer> stakes;
    private final List<Integer> tournamentBuyIns;
    private final List<Integer> tournamentStatuses;
    private int hideFull;
    private int hideEmpty;
    private int showPrivate;
    private int speed;
    private int variant;
    private TableType tableType;
    private String searchedTableName;
    private int sort;
    private int hideSatelliteTournaments;
    private int showCompletedTournaments;
    private int onlyMyTournaments;

    /**
     * tableType is not assigned here and stays null until setTableType is called.
     * searchedTableName is set to null explicitly, which is already its default.
     */
    public LocalUpdateFilterData() {
        limit = -1;
        stakes = new ArrayList<>();
        tournamentBuyIns = new ArrayList<>();
        tournamentStatuses = new ArrayList<>();
        hideFull = -1;
        hideEmpty = -1;
        showPrivate = -1;
        speed = -1;
        variant = -1;
        searchedTableName = null;
        sort = -1;
        hideSatelliteTournaments = -1;
        showCompletedTournaments = -1;
        onlyMyTournaments = -1;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<Integer> getStakes() {
        return stakes;
    }

    /**
     * With multiFilter false, the list is cleared first, so it ends up holding just this stake.
     * With true, the stake is appended. Duplicates are not checked: calling setStake(5, true)
     * twice gives [5, 5].
     */
    public void setStake(int stake, boolean multiFilter) {
        if (!multiFilter) {
            stakes.clear();
        }

        stakes.add(stake);
    }

    /**
     * Returns -1 if setHideFull was never called, otherwise 1 or 0.
     */
    public int isHideFull() {
        return hideFull;
    }

    /**
     * Maps true to 1 and false to 0. Once set, no setter can return the field to -1.
     */
    public void setHideFull(boolean hideFull) {
        this.hideFull = hideFull ? 1 : 0;
    }

    public int isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty ? 1 : 0;
    }

    public int isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate ? 1 : 0;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public void setTableFilterName(String searchedTableName) {
        this.searchedTableName = searchedTableName;
    }

    public String getSearchedTableName() {
        return searchedTableName;
    }

    public void setSortType(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Replaces the list's contents rather than the list itself, so references obtained from
     * getStakes see the new values. The elements are copied, so later changes to the argument do
     * not reach this list. Passing getStakes() itself empties the list, because clear runs before
     * addAll.
     */
    public void setStakes(List<Integer> selectedStakes) {
        stakes.clear();
        stakes.addAll(selectedStakes);
    }

    public void setTournamentBuyIns(List<Integer> tournamentStakes) {
        tournamentBuyIns.clear();
        tournamentBuyIns.addAll(tournamentStakes);
    }

    /**
     * Unlike setStake, the single-value setters for buy-ins and statuses always clear first, so
     * the list ends with exactly one entry.
     */
    public void setTournamentBuyIn(int tournamentStake) {
        tournamentBuyIns.clear();
        tournamentBuyIns.add(tournamentStake);
    }

    public void setTournamentStatuses(List<Integer> selectedStatuses) {
        tournamentStatuses.clear();
        tournamentStatuses.addAll(selectedStatuses);
    }

    public void setTournamentStatus(int status) {
        tournamentStatuses.clear();
        tournamentStatuses.add(status);
    }

    public List<Integer> getTournamentBuyIns() {
        return tournamentBuyIns;
    }

    public List<Integer> getTournamentStatuses() {
        return tournamentStatuses;
    }

    /**
     * These three tournament flags use the same -1, 1, 0 scheme as hideFull, but their getters
     * start with get rather than is.
     */
    public void setShowCompletedTournaments(boolean show) {
        showCompletedTournaments = show ? 1 : 0;
    }

    public void setHideSatelliteTournaments(boolean hide) {
        hideSatelliteTournaments = hide ? 1 : 0;
    }

    public void setOnlyMyTournaments(boolean only) {
        onlyMyTournaments = only ? 1 : 0;
    }

    public int getHideSatelliteTournaments() {
        return hideSatelliteTournaments;
    }

    public int getShowCompletedTournaments() {
        return showCompletedTournaments;
    }

    public int getOnlyMyTournaments() {
        return onlyMyTournaments;
    }
}
