/*
 * Builds a lobby filter update that starts from an empty LocalUpdateFilterData and is then filled
 * in place by the setters. Callers first call create, then set whichever cash-table or tournament
 * criteria apply, and each setter writes straight into the same data object. Nothing here copies
 * or checks the values.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class LocalUpdateFilterRequest extends LocalMessageRequest {

    public static LocalUpdateFilterRequest create() {
        // The returned request already holds a fresh data object, so the setters can be called at
        // once.
        return new LocalUpdateFilterRequest(LocalRequestType.LOCAL_UPDATE_FILTER_MESSAGE);
    }

    /**
     * Each setter casts getData() to LocalUpdateFilterData. The cast holds because the only
     * constructor installs that type.
     */
    public void setLimit(int limit) {
        ((LocalUpdateFilterData) getData()).setLimit(limit);
    }

    /**
     * Takes a whole list of stakes and replaces it, unlike setStake, which toggles one value.
     */
    public void setStakes(List<Integer> stack) {
        ((LocalUpdateFilterData) getData()).setStakes(stack);
    }

    /**
     * Changes a single stake by its checked state, for example setStake(50, false) for an
     * unchecked 50 stake.
     */
    public void setStake(int stake, boolean isChecked) {
        ((LocalUpdateFilterData) getData()).setStake(stake, isChecked);
    }

    public void setHideFull(boolean hideFull) {
        ((LocalUpdateFilterData) getData()).setHideFull(hideFull);
    }

    public void setHideEmpty(boolean hideEmpty) {
        ((LocalUpdateFilterData) getData()).setHideEmpty(hideEmpty);
    }

    public void setShowPrivate(boolean showPrivate) {
        ((LocalUpdateFilterData) getData()).setShowPrivate(showPrivate);
    }

    public void setSpeed(int speed) {
        ((LocalUpdateFilterData) getData()).setSpeed(speed);
    }

    public void setVariant(int variant) {
        ((LocalUpdateFilterData) getData()).setVariant(variant);
    }

    public void setTableType(TableType tableType) {
        ((LocalUpdateFilterData) getData()).setTableType(tableType);
    }

    private LocalUpdateFilterRequest(LocalRequestType type) {
        // Being private, this constructor keeps the data type fixed to LocalUpdateFilterData,
        // which the casts above depend on.
        super(type, new LocalUpdateFilterData());
    }

    public void resetTableFilterName() {
        ((LocalUpdateFilterData) getData()).setTableFilterName("");
    }

    public void setTableFilterName(String filterName) {
        ((LocalUpdateFilterData)getData()).setTableFilterName(filterName);
    }

    public void setSortType(int sortType) {
        ((LocalUpdateFilterData) getData()).setSortType(sortType);
    }

    /**
     * This is the list form. setTournamentBuyIn further down passes one value.
     */
    public void setTournamentBuyIns(List<Integer> buyInList) {
        ((LocalUpdateFilterData) getData()).setTournamentBuyIns(buyInList);
    }

    /**
     * This is the list form. setTournamentStatus further down passes one value.
     */
    public void setTournamentStatuses(List<Integer> statusesList) {
        ((LocalUpdateFilterData) getData()).setTournamentStatuses(statusesList);
    }

    public void setShowCompletedTournaments(boolean isShowCompleted) {
        ((LocalUpdateFilterData) getData()).setShowCompletedTournaments(isShowCompleted);
    }

    public void setHideSatelliteTournaments(boolean isHideSatellite) {
        ((LocalUpdateFilterData) getData()).setHideSatelliteTournaments(isHideSatellite);
    }

    public void setOnlyMyTournaments(boolean isOnlyMy) {
        ((LocalUpdateFilterData) getData()).setOnlyMyTournaments(isOnlyMy);
    }

    /**
     * Single buy-in value, forwarded unchanged.
     */
    public void setTournamentBuyIn(int buyIn) {
        ((LocalUpdateFilterData) getData()).setTournamentBuyIn(buyIn);
    }

    public void setTournamentStatus(int status) {
        ((LocalUpdateFilterData) getData()).setTournamentStatus(status);
    }
}
