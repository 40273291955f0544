package com.melsaro.mobilepoker.ui.lobby.filters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filters implements Serializable {
    /**
     * Markers for the table occupancy option list; getHideEmptyFullTables maps the hideEmpty and
     * hideFull booleans onto them.
     */
    public static final int FILTER_HIDE_EMPTY_TABLES = 1;
    public static final int FILTER_SHOW_ALL_TABLES = 0;
    public static final int FILTER_HIDE_FULL_TABLES = 2;

    /**
     * Sort choices; any value other than FILTER_SORT_DEFAULT makes isAnyFilterActive return true.
     */
    public static final int FILTER_SORT_DEFAULT = 0;
    public static final int FILTER_SORT_HIGH_TO_LOW = 1;

    /**
     * Buy-in markers; BUY_IN_ALL anywhere in a selection clears the stored list, meaning no buy-in
     * restriction.
     */
    public static final int FILTER_TOURNAMENT_BUY_IN_ALL = 0;
    public static final int FILTER_TOURNAMENT_BUY_IN_FREE_ROLL = 1;
    public static final int FILTER_TOURNAMENT_BUY_IN_LOW = 2;
    public static final int FILTER_TOURNAMENT_BUY_IN_MEDIUM = 3;
    public static final int FILTER_TOURNAMENT_BUY_IN_HIGH = 4;

    /**
     * General tournament options; getGeneralTournamentFilters reports at most one of them.
     */
    public static final int FILTER_TOURNAMENT_GENERAL_SHOW_COMPLETE = 0;
    public static final int FILTER_TOURNAMENT_GENERAL_HIDE_SATELLITES = 1;

    /**
     * Status markers; STATUS_ALL behaves like BUY_IN_ALL and clears the stored status list.
     */
    public static final int FILTER_TOURNAMENT_STATUS_ALL = 0;
    public static final int FILTER_TOURNAMENT_STATUS_ANNOUNCED = 1;
    public static final int FILTER_TOURNAMENT_STATUS_REGISTERING = 2;
    public static final int FILTER_TOURNAMENT_STATUS_LATE_REGISTRATION = 3;
    public static final int FILTER_TOURNAMENT_STATUS_RUNNING = 4;

    /**
     * Fields mapped to JSON under the given names. The list-valued ones are null or empty while
     * the matching filter is set to "any".
     */
    @JsonProperty("HideFull")
    private boolean hideFull;
    @JsonProperty("HideEmpty")
    private boolean hideEmpty;
    @JsonProperty("NbSeats")
    private List<Integer> numberOfSeats;
    @JsonProperty("Speeds")
    private List<Integer> speeds;
    @JsonProperty("Limits")
    private List<Integer> limits;
    @JsonProperty("Stakes")
    private List<Integer> stakes;
    @JsonProperty("Variants")
    private List<Integer> variants;
    @JsonProperty("ShowPrivate")
    private boolean showPrivate;
    @JsonProperty("TableType")
    private int tableType;
    /**
     * Null means no name search; getSearchedTableName reports that case as an empty string.
     */
    @Nullable
    private String searchedTableName;
    /**
     * Starts at the default so that a new instance is not counted as filtered by sort.
     */
    private int selectedSortType = FILTER_SORT_DEFAULT;
    private boolean onlyMyTournaments = false;

    /**
     * An empty list means all buy-ins or all statuses. The lists are final, so setters clear and
     * refill them instead of replacing them.
     */
    private final List<Integer> tournamentBuyIns = new ArrayList<>();
    private final List<Integer> tournamentStatuses = new ArrayList<>();
    private boolean showCompletedTournaments = false;
    private boolean hideSatelliteTournaments = false;

    public boolean isHideFull() {
        return hideFull;
    }

    public void setHideFull(boolean hideFull) {
        this.hideFull = hideFull;
    }

    public boolean isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }

    public boolean isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate;
    }

    /**
     * Null and empty both mean no limit restriction, and isLimit relies on this to accept every
     * limit.
     */
    @JsonIgnore
    public boolean isAnyLimit() {
        return limits == null || limits.isEmpty();
    }

    @JsonIgnore
    public boolean isAnySpeed() {
        return speeds == null || speeds.isEmpty();
    }

    /**
     * Opposite sense to the isAny* methods: true only when at least one stake is stored.
     */
    @JsonIgnore
    public boolean notAnyStake() {
        return stakes != null && !stakes.isEmpty();
    }

    @JsonIgnore
    public boolean isAnyVariant(){
        return variants == null || variants.isEmpty();
    }


    /**
     * Keeps only the numeric value of the table type. All list filters start as null, which reads
     * as "any".
     */
    public Filters(TableType tableType) {
        this.tableType = tableType.getValue();
    }

    /**
     * Accepts every limit while the filter is "any"; otherwise it checks membership. For example,
     * stored limits [2] accept 2 and reject 3. isVariant and isSpeed follow the same pattern.
     */
    public boolean isLimit(int limit) {
        if (isAnyLimit()) {
            return true;
        }
        return limits.contains(limit);
    }

    public boolean isVariant(int variant){
        if(isAnyVariant()){
            return true;
        }
        return variants.contains(variant);
    }

    public boolean isSpeed(int speed) {
        if (isAnySpeed()) {
            return true;
        }
        return speeds.contains(speed);
    }

    /**
     * Replaces rather than appends, so at most one limit is kept. The ANY limit value resets the
     * filter to null. setSpeed follows the same rule.
     */
    public void setLimit(int limit) {
        if (limit == Limit.FILTER_LIMIT_ANY.getLimit()) {
            limits = null;
        } else {
            limits = new ArrayList<>();
            limits.add(limit);
        }
    }

    /**
     * Reports only the first stored limit; what an unknown value maps to is decided by
     * Limit.getByValue.
     */
    public Limit getLimit() {
        if (limits == null || limits.isEmpty()) {
            return Limit.FILTER_LIMIT_ANY;
        } else {
            return Limit.getByValue(limits.get(0));
        }
    }

    public void setSpeed(int speed) {
        if (speed == GameSpeed.FILTER_SPEED_ANY.getSpeed()) {
            speeds = null;
        } else {
            speeds = new ArrayList<>();
            speeds.add(speed);
        }

    }

    public GameSpeed getSpeed() {
        if (speeds == null || speeds.isEmpty()) {
            return GameSpeed.FILTER_SPEED_ANY;
        } else {
            // Passes FILTER_SPEED_NORMAL as the second argument to getByValue, whereas
            // getResIdForFilterValue passes FILTER_SPEED_ANY.
            return GameSpeed.getByValue(speeds.get(0), GameSpeed.FILTER_SPEED_NORMAL);
        }
    }

    /**
     * If the ANY stake appears anywhere in the input, the whole selection becomes null. Otherwise
     * the existing list is reused, cleared and refilled, e.g. [2, 3] replaces [1]. An empty input
     * leaves an empty list, which still reads as "any". newStakes must not be null, since contains
     * is called on it.
     */
    public void setStakes(List<Integer> newStakes) {
        if (newStakes.contains(Stake.FILTER_STAKE_ANY.getStake())) {
            stakes = null;
        } else {
            if (stakes == null) {
                stakes = new ArrayList<>();
            }
            stakes.clear();
            stakes.addAll(newStakes);
        }
    }

    /**
     * With multiStakes and an existing list, the stake is appended without a duplicate check. When
     * the list is null (filter was "any"), a fresh one-element list is made even in multi mode.
     */
    public void setStake(int stake, boolean multiStakes) {
        if (stake == Stake.FILTER_STAKE_ANY.getStake()) {
            stakes = null;
        } else if (multiStakes && stakes != null) {
            stakes.add(stake);
        } else {
            stakes = new ArrayList<>();
            stakes.add(stake);
        }
    }

    /**
     * Reports only the first stake, so a multi-stake selection appears as its first entry.
     */
    public Stake getStake() {
        if (stakes == null || stakes.isEmpty()) {
            return Stake.FILTER_STAKE_ANY;
        } else {
            return Stake.getByValue(stakes.get(0));
        }
    }

    /**
     * When non-empty, returns the stored list itself, so a caller that modifies it changes this
     * filter. The "any" case instead gets a new list holding just the ANY stake.
     */
    @JsonIgnore
    public List<Integer> getStakes() {
        if (stakes == null || stakes.isEmpty()) {
            List<Integer> stakes = new ArrayList<>();
            stakes.add(Stake.FILTER_STAKE_ANY.getStake());
            return stakes;
        } else {
            return stakes;
        }
    }

    /**
     * The ANY_OMAHA choice stores the full list of Omaha variants rather than a marker, so
     * getVariant recognises it later by comparing the whole list.
     */
    public void setVariant(int variant) {
        if (variant == Variant.FILTER_VARIANT_ANY.getVariant()) {
            variants = null;
        }else if(variant == Variant.FILTER_ANY_OMAHA.getVariant()) {
            variants = new ArrayList<>();
            variants.addAll(Variant.getAllOmahaGames());
        } else {
            variants = new ArrayList<>();
            variants.add(variant);
        }
    }

    @JsonIgnore
    public Variant getVariant() {
        if (variants == null || variants.isEmpty()) {
            return Variant.FILTER_VARIANT_ANY;
        }else if(isAnyOmahaVariant()){
            return  Variant.FILTER_ANY_OMAHA;
        }else {
            return Variant.getByValue(variants.get(0));
        }
    }

    @JsonIgnore
    public boolean isAnyOmahaVariant(){
        // List.equals compares length, order and elements. Only a list equal element by element to
        // getAllOmahaGames matches, so a subset or a reordering does not.
        return variants!= null && variants.equals(Variant.getAllOmahaGames());
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    @JsonIgnore
    public int getTableType() {
        return tableType;
    }

    /**
     * Maps a stored value to a string resource by category id (LIMIT_ID to VARIANT_ID). An unknown
     * limit, stake or variant value, or an unknown category, falls back to R.string.all. For
     * privacy, 0 means public and any other value means private.
     */
    @Deprecated
    public static int getResIdForFilterValue(int value, int filterType) {
        switch (filterType) {
            case LIMIT_ID:
                Limit limitFilterType = Limit.getByValue(value);
                if (limitFilterType != null) {
                    return limitFilterType.getResId();
                } else {
                    return  R.string.all;
                }
            case SPEED_ID:
                return GameSpeed.getByValue(value, GameSpeed.FILTER_SPEED_ANY).getResId();
            case STAKE_ID:
                Stake stake = Stake.getByValue(value);
                if (stake != null) {
                    return stake.getResId();
                }else {
                    return R.string.all;
                }
            case VARIANT_ID:
                Variant variant = Variant.getByValue(value);
                if (variant != null) {
                    return variant.getResId();
                } else {
                    return R.string.all;
                }
            case PRIVACY_ID:
                if (value == 0) {
                    return R.string.public_word;
                } else {
                    return R.string.private_word;
                }
            default:
                return  R.string.all;
        }
    }

    /**
     * Returns the table filters and the name search to their "any" state. The sort type, the
     * tournament filters and onlyMyTournaments keep their values.
     */
    public void resetFilter() {
        limits = null;
        variants = null;
        speeds = null;
        stakes = null;
        numberOfSeats = null;
        showPrivate = false;
        hideEmpty = false;
        hideFull = false;
        searchedTableName = null;
    }

    /**
     * Returns true at the first non-default setting it finds. onlyMyTournaments is not consulted,
     * so that flag alone leaves the result false.
     */
    @JsonIgnore
    public boolean isAnyFilterActive() {
        if (!isAnyVariant()) {
            return true;
        }else if (!isAnySpeed()) {
            return true;
        }else if (!isAnyLimit()) {
            return true;
        }else if (notAnyStake()) {
            return true;
        }else if (showPrivate) {
            return true;
        }else if (getSelectedSort() != FILTER_SORT_DEFAULT) {
            return true;
        }else if (isHideFull()) {
            return true;
        }else if (isHideEmpty()) {
            return true;
        }else if (!isDefaultTournamentByIn()) {
            return true;
        }else if (!isDefaultTournamentStatus()) {
            return true;
        }else if (showCompletedTournaments) {
            return true;
        }else if (hideSatelliteTournaments) {
            return true;
        }else if (!TextUtils.isEmpty(searchedTableName)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same checks as isAnyFilterActive but without the variant and limit tests, so a variant or
     * limit selection alone returns false.
     */
    @JsonIgnore
    public boolean isAnyTileLobbyFilterActive() {
        if (!isAnySpeed()) {
            return true;
        }else if (notAnyStake()) {
            return true;
        }else if (showPrivate) {
            return true;
        }else if (getSelectedSort() != FILTER_SORT_DEFAULT) {
            return true;
        }else if (isHideFull()) {
            return true;
        }else if (isHideEmpty()) {
            return true;
        }else if (!isDefaultTournamentByIn()) {
            return true;
        }else if (!isDefaultTournamentStatus()) {
            return true;
        }else if (showCompletedTournaments) {
            return true;
        }else if (hideSatelliteTournaments) {
            return true;
        }else if (!TextUtils.isEmpty(searchedTableName)) {
            return true;
        }else {
            return false;
        }
    }

    @JsonIgnore
    public boolean isOnlyMyTournamentsFilterActive() {
        return onlyMyTournaments;
    }

    @JsonIgnore
    public void setOnlyMyTournaments(boolean onlyMyTournaments) {
        this.onlyMyTournaments = onlyMyTournaments;
    }

    /**
     * Case-insensitive substring match. With no search text every name passes, and a null or empty
     * table name also passes. For example, the search "ace" matches "Aces High".
     */
    @JsonIgnore
    public boolean isTableNameSimilar(String tableName) {
        if (TextUtils.isEmpty(searchedTableName)) {
            return true;
        }
        return TextUtils.isEmpty(tableName) ||
                tableName.toLowerCase().contains(searchedTableName.toLowerCase());
    }

    @JsonIgnore
    public void setSearchedTableName(@Nullable String searchedTableName) {
        this.searchedTableName = searchedTableName;
    }

    /**
     * Never returns null, so callers can put the result straight into a text field.
     */
    @JsonIgnore
    public String getSearchedTableName() {
        return searchedTableName == null ? "" : searchedTableName;
    }


    /**
     * Each call builds a new list of nested FilterItem options. Their ids are the marker
     * constants, and their text is read from the context's string resources; the other option
     * builders below work the same way.
     */
    @JsonIgnore
    public List<FilterItem> getSortFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(FILTER_SORT_DEFAULT, context.getString(R.string.filters_sort_default)));
        filters.add(new FilterItem(FILTER_SORT_HIGH_TO_LOW, context.getString(R.string.filters_sort_high_to_low)));

        return filters;
    }

    @JsonIgnore
    public List<FilterItem> getStakeFilters(Context context) {
        List<FilterItem> stakeFilters = new ArrayList<>();

        // Option ids are the Stake values, the same values setStake and setStakes take.
        stakeFilters.add(new FilterItem(Stake.FILTER_STAKE_ANY.getStake(), context.getString(R.string.filters_stakes_all)));
        stakeFilters.add(new FilterItem(Stake.FILTER_STAKE_MICRO.getStake(), context.getString(R.string.micro)));
        stakeFilters.add(new FilterItem(Stake.FILTER_STAKE_LOW.getStake(), context.getString(R.string.low)));
        stakeFilters.add(new FilterItem(Stake.FILTER_STAKE_MED.getStake(), context.getString(R.string.medium)));
        stakeFilters.add(new FilterItem(Stake.FILTER_STAKE_HIGH.getStake(), context.getString(R.string.high)));

        return stakeFilters;
    }

    @JsonIgnore
    public List<FilterItem> getHideEmptyFullTablesFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(FILTER_SHOW_ALL_TABLES, context.getString(R.string.all_tables)));
        filters.add(new FilterItem(FILTER_HIDE_EMPTY_TABLES, context.getString(R.string.hide_empty)));
        filters.add(new FilterItem(FILTER_HIDE_FULL_TABLES, context.getString(R.string.hide_full)));

        return filters;
    }

    @JsonIgnore
    public List<FilterItem> getTournamentByInFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(FILTER_TOURNAMENT_BUY_IN_ALL, context.getString(R.string.all_buy_in)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_BUY_IN_FREE_ROLL, context.getString(R.string.freeroll)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_BUY_IN_LOW, context.getString(R.string.low)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_BUY_IN_MEDIUM, context.getString(R.string.medium)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_BUY_IN_HIGH, context.getString(R.string.high)));

        return filters;
    }

    @JsonIgnore
    public List<FilterItem> getTournamentStatusFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(FILTER_TOURNAMENT_STATUS_ALL, context.getString(R.string.all)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_STATUS_ANNOUNCED, context.getString(R.string.lobby_status_announced)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_STATUS_REGISTERING, context.getString(R.string.registering)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_STATUS_LATE_REGISTRATION, context.getString(R.string.late_reg)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_STATUS_RUNNING, context.getString(R.string.lobby_status_running)));

        return filters;
    }

    @JsonIgnore
    public List<FilterItem> getTournamentGeneralFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(FILTER_TOURNAMENT_GENERAL_SHOW_COMPLETE, context.getString(R.string.show_complete)));
        filters.add(new FilterItem(FILTER_TOURNAMENT_GENERAL_HIDE_SATELLITES, context.getString(R.string.hide_satellites)));

        return filters;
    }

    @JsonIgnore
    public int getSelectedSort() {
        return selectedSortType;
    }

    @JsonIgnore
    public void setSelectedSortType(int selectedSortType) {
        this.selectedSortType = selectedSortType;
    }

    /**
     * Converts the two booleans into markers. Both set gives [HIDE_FULL, HIDE_EMPTY], and neither
     * set gives [SHOW_ALL].
     */
    @JsonIgnore
    public List<Integer> getHideEmptyFullTables() {
        if (isHideEmpty() || isHideFull()) {
            List<Integer> markers = new ArrayList<>();
            if (isHideFull())
                markers.add(FILTER_HIDE_FULL_TABLES);
            if (isHideEmpty())
                markers.add(FILTER_HIDE_EMPTY_TABLES);
            return markers;
        } else {
            List<Integer> markers = new ArrayList<>();
            markers.add(FILTER_SHOW_ALL_TABLES);
            return markers;
        }
    }

    /**
     * Reports at most one marker: show-complete wins when both flags are set, and neither set
     * gives an empty list rather than a marker.
     */
    @JsonIgnore
    public List<Integer> getGeneralTournamentFilters() {
        List<Integer> markers = new ArrayList<>();
        if (showCompletedTournaments) {
            markers.add(FILTER_TOURNAMENT_GENERAL_SHOW_COMPLETE);
        } else if (hideSatelliteTournaments) {
            markers.add(FILTER_TOURNAMENT_GENERAL_HIDE_SATELLITES);
        } else {
            return new ArrayList<>();
        }

        return markers;
    }

    /**
     * Either an empty list or one containing BUY_IN_ALL counts as the default;
     * isDefaultTournamentStatus applies the same rule with STATUS_ALL.
     */
    @JsonIgnore
    public boolean isDefaultTournamentByIn() {
        return tournamentBuyIns.isEmpty() || tournamentBuyIns.contains(FILTER_TOURNAMENT_BUY_IN_ALL);
    }

    @JsonIgnore
    public boolean isDefaultTournamentStatus() {
        return tournamentStatuses.isEmpty() || tournamentStatuses.contains(FILTER_TOURNAMENT_STATUS_ALL);
    }

    /**
     * Like getStakes: returns the stored list when it is non-empty, otherwise a new [BUY_IN_ALL]
     * list. getTournamentStatuses does the same with STATUS_ALL.
     */
    @JsonIgnore
    public List<Integer> getTournamentBuyIns() {
        if (tournamentBuyIns.isEmpty()) {
            List<Integer> markers = new ArrayList<>();
            markers.add(FILTER_TOURNAMENT_BUY_IN_ALL);
            return markers;
        } else {
            return tournamentBuyIns;
        }
    }

    @JsonIgnore
    public List<Integer> getTournamentStatuses() {
        if (tournamentStatuses.isEmpty()) {
            List<Integer> markers = new ArrayList<>();
            markers.add(FILTER_TOURNAMENT_STATUS_ALL);
            return markers;
        } else {
            return tournamentStatuses;
        }
    }

    /**
     * The stored list is cleared in both branches. BUY_IN_ALL anywhere in the input leaves it
     * empty; otherwise the input is copied in, e.g. [2, 3] stores [2, 3]. The argument must not be
     * null.
     */
    @JsonIgnore
    public void setTournamentBuyIns(List<Integer> buyInsFilters) {
        boolean hasAll = buyInsFilters.contains(FILTER_TOURNAMENT_BUY_IN_ALL);
        if (hasAll) {
            tournamentBuyIns.clear();
        } else {
            tournamentBuyIns.clear();
            tournamentBuyIns.addAll(buyInsFilters);
        }
    }

    /**
     * Same rule as setTournamentBuyIns, with STATUS_ALL as the value that clears the list.
     */
    @JsonIgnore
    public void setTournamentStatuses(List<Integer> statuses) {
        boolean hasAll = statuses.contains(FILTER_TOURNAMENT_STATUS_ALL);
        if (hasAll) {
            tournamentStatuses.clear();
        } else {
            tournamentStatuses.clear();
            tournamentStatuses.addAll(statuses);
        }
    }

    @JsonIgnore
    public void setShowCompletedTournaments(boolean showCompletedTournaments) {
        this.showCompletedTournaments = showCompletedTournaments;
    }

    @JsonIgnore
    public void setHideSatelliteTournaments(boolean hideSatelliteTournaments) {
        this.hideSatelliteTournaments = hideSatelliteTournaments;
    }

    /**
     * Category ids accepted by getResIdForFilterValue.
     */
    public static final int LIMIT_ID = 0;
    public static final int SPEED_ID = 1;
    public static final int STAKE_ID = 2;
    public static final int PRIVACY_ID = 3;
    public static final int VARIANT_ID = 4;

    /**
     * Option entry for the filter choice lists, separate from the top-level FilterItem row class.
     * id holds the marker value and text holds the label to show.
     */
    public static final class FilterItem {

        public final int id;
        public final String text;

        public FilterItem(int id, String text) {
            this.id = id;
            this.text = text;
        }

    }
}
