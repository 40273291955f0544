/*
 * Defines the common contract for table summary records, where T is the source type accepted by
 * update. Default methods make ante, bring-in, cap and player count 0, turn the run-twice,
 * double-board and all-in-or-fold flags off, return NOT_SET for run-twice state and normal speed,
 * and make the optional setters do nothing. An implementation therefore overrides only what its
 * kind of table supports. The type predicates at the end compare getType() with TableType codes.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;

import java.io.Serializable;

public interface TableSummariesData<T> extends Serializable {
    void update(T sourceData);
    int getId();
    String getName();
    int getMaxPlayers();
    int getType();
    int getVariant();
    int getSpeed();
    long getBlind();
    default long getAnte() {
        return 0L;
    }
    default long getBringIn() {
        return 0L;
    }
    String getPassword();
    boolean hasPassword();
    boolean isStraddle();
    String playerRatingDescription();
    boolean playerProfitabilityRating();
    boolean playerAgeRating();
    default boolean isAnonymous() {
        return false;
    }
    int getLimit();
    default boolean isR2TAlwaysON() {
        return false;
    }
    default boolean isEnabledR2T() {
        return false;
    }
    default boolean isDoubleBoard() {
        return false;
    }
    default boolean isEnabledAoF() {
        return false;
    }
    int getMaxSeatsPerTable();
    int getStake();
    boolean isImSitOnTheTable();
    boolean canTip();
    boolean isHiLo();
    default long getCap() {
        return 0L;
    }
    default MixTableDetailsData getMixTableDetailsData() {
        return null;
    }
    default int getPlayerCount() {
        return 0;
    }
    boolean isLocked();
    default Run2TimesState getTableRun2TimesState() {
        return Run2TimesState.NOT_SET;
    }

    int getCurrency();


    void setVariant(int variant);
    void setPassword(String password);
    void setIsLocked(boolean isLocked);
    void setCurrency(int currency);
    void setPlayerCount(int playerCount);
    /**
     * These default setters drop the value, so on an implementation that does not override them,
     * calling setCap still leaves getCap() returning 0.
     */
    default void setAnte(long ante) {}
    default void setBringIn(long bringIn) {}
    default void setCap(long cap) {}
    default void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {}
    default void setLimit(int limit) {}
    default void setRun2Times(Run2TimesState run2TimesState) {}
    default GameSpeed getGameSpeed(){
        return GameSpeed.FILTER_SPEED_NORMAL;
    }
    /**
     * True for Sit&Go, scheduled tournament and Spin&Go; ring, play-now and hand-replay tables
     * give false.
     */
    default boolean isAnyTournament(){
        return getType() == TableType.SIT_N_GO.getValue() || getType() == TableType.TOURNAMENT.getValue() || getType() == TableType.SPIN_N_GO.getValue();
    }
    /**
     * Counts play-now tables as ring, matching TableData.isRingOrPlayNow.
     */
    default boolean isRing(){
        return getType() == TableType.RING.getValue() || getType() == TableType.PLAY_NOW.getValue();
    }
    default boolean isSitNGoOrSpinNGoTournament(){
        return getType() == TableType.SIT_N_GO.getValue() || getType() == TableType.SPIN_N_GO.getValue();
    }

    default boolean isRegularTournament(){
        return getType() == TableType.TOURNAMENT.getValue();
    }

}
