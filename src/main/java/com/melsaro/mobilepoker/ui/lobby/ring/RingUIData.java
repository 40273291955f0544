/*
 * Turns server ring-table summaries into immutable rows for the lobby recycler list. The static
 * factory builds one row per summary, and the private constructor copies the flags and counts,
 * resolves limit and variant through their lookups, and formats money values into display strings
 * with the given CurrencyData once, at build time. The getters serve the list binding code, and a
 * few of them derive their answer from several fields, such as the protected-table check and the
 * fast-speed check. Equality compares a fixed set of fields by value, and hashCode hashes that
 * same set, so rows can be compared by content rather than by identity.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.CallTimeConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoSideGameSettings;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RingUIData extends RecyclerData {

    private final Limit limit;
    private final Variant variant;
    private final boolean isAnonymous;
    private final boolean isHiLo;
    private final GameSpeed speed;
    private final boolean isStraddle;
    private final boolean hasRingBounty;
    private final boolean isDoubleBoard;
    private final boolean isRabbitHunting;
    private final boolean hasJackpot;
    private final boolean isCallTime;
    private final long ante;
    private final CallTimeConfiguration callTimeConfiguration;
    private final int waitingList;
    private final int maxPlayers;
    private final int playerCount;
    private final boolean imSitOnTheTable;
    /**
     * Display strings are formatted once in the constructor, so they keep the currency format in
     * force at build time and change only when the rows are rebuilt.
     */
    private final String averagePotFriendlyValue;
    private final String stakeTitle;
    private final String anteTitle;
    private final int color;
    private final String name;
    private final boolean isPrivate;
    private final boolean hasPassword;
    private final boolean accessLimited;
    /**
     * Buy-in bounds as display strings: the seat minimum or maximum multiplied by twice getBlind,
     * as worked through in the constructor.
     */
    private final String minBuyIn;
    private final String maxBuyIn;
    private final boolean optionDisconnectionProtectionEnabled;
    private final boolean playerAgeRatingEnabled;
    private final boolean playerProfitabilityRatingEnabled;
    private final boolean isEnabledAoF;
    private final boolean isR2T;
    /**
     * Stays false when the summary carries no seventy-two side game settings.
     */
    private final boolean is72;

    private RingUIData(RingSummariesData ringSummariesData, CurrencyData currencyData){
        // The summary's id becomes the recycler item id held by RecyclerData.
        super(ringSummariesData.getId());

        limit = Limit.getByValue(ringSummariesData.getLimit());
        variant = Variant.getByValue(ringSummariesData.getVariant());
        isAnonymous = ringSummariesData.isAnonymous();
        isHiLo = ringSummariesData.isHiLo();
        speed = ringSummariesData.getGameSpeed();
        isStraddle = ringSummariesData.isStraddle();
        hasRingBounty = ringSummariesData.hasRingBounty();
        isDoubleBoard = ringSummariesData.isDoubleBoard();
        isRabbitHunting = ringSummariesData.isRabbitHunting();
        hasJackpot = ringSummariesData.hasJackpot();
        isCallTime = ringSummariesData.isCallTime();
        ante = ringSummariesData.getAnte();
        callTimeConfiguration = ringSummariesData.getCallTimeConfiguration();
        waitingList = ringSummariesData.getWaitingList();
        maxPlayers = ringSummariesData.getMaxPlayers();
        playerCount = ringSummariesData.getPlayerCount();
        imSitOnTheTable = ringSummariesData.isImSitOnTheTable();
        averagePotFriendlyValue = currencyData.getUserFriendlyValue(ringSummariesData.getAveragePot());
        // The stake title needs the resolved limit, so the limit field must be assigned before
        // this line.
        stakeTitle = PokerUtil.getStakeTitle(ringSummariesData.getBlind(), limit, currencyData);
        anteTitle = currencyData.getAnteTitle(ringSummariesData.getAnte(), true, false);
        color = ringSummariesData.getColor();
        name = ringSummariesData.getName();
        isPrivate = ringSummariesData.isPrivate();
        hasPassword = ringSummariesData.hasPassword();
        accessLimited = ringSummariesData.getAccessLimited();
        // Example: getBlind of 50 gives 100 from getBigBlind, and a take-seat minimum of 40 then
        // passes 4000 to getUserFriendlyValue for formatting.
        minBuyIn = currencyData.getUserFriendlyValue(ringSummariesData.getTakeSeatMin() * getBigBlind(ringSummariesData));
        maxBuyIn = currencyData.getUserFriendlyValue(ringSummariesData.getTakeSeatMax() * getBigBlind(ringSummariesData));
        optionDisconnectionProtectionEnabled = ringSummariesData.isOptionDisconnectionProtection();
        playerAgeRatingEnabled = ringSummariesData.playerAgeRating();
        playerProfitabilityRatingEnabled = ringSummariesData.playerProfitabilityRating();
        isEnabledAoF = ringSummariesData.isEnabledAoF();
        isR2T = ringSummariesData.isR2TAlwaysON();
        SeventyTwoSideGameSettings gameSettings = ringSummariesData.getSeventyTwoSideGameSettings();
        // A null settings object means no side game, so is72 falls back to false; each branch
        // assigns the final field exactly once.
        if (gameSettings != null){
            this.is72 = gameSettings.isSeventyTwoSideGameEnabled();
        } else {
            this.is72 = false;
        }
    }

    /**
     * Doubles the summary's blind value, and the 2L operand makes the multiplication run in long
     * arithmetic.
     */
    private long getBigBlind(RingSummariesData ringSummariesData) {
        return ringSummariesData.getBlind() * 2L;
    }

    /**
     * Keeps the input order and returns a new list, which is empty for an empty input; a null
     * input list throws NullPointerException in the for-each.
     */
    public static List<RingUIData> makeFromRingSummaries(List<RingSummariesData> ringSummariesDataList, CurrencyData currencyData){
        List<RingUIData> ringUIDataList = new ArrayList<>();

        for (RingSummariesData ringSummariesData : ringSummariesDataList) {
            ringUIDataList.add(new RingUIData(ringSummariesData, currencyData));
        }

        return ringUIDataList;
    }

    public Limit getLimit() {
        return limit;
    }

    public Variant getVariant() {
        return variant;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isHiLo() {
        return isHiLo;
    }

    /**
     * True only for FILTER_SPEED_FAST; any other speed, or a null speed, gives false.
     */
    public boolean isFast(){
        return speed == GameSpeed.FILTER_SPEED_FAST;
    }

    public GameSpeed getSpeed() {
        return speed;
    }

    public boolean isStraddle() {
        return isStraddle;
    }

    public boolean hasRingBounty() {
        return hasRingBounty;
    }

    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public boolean hasJackpot() {
        return hasJackpot;
    }

    public boolean isCallTime() {
        return isCallTime;
    }

    public long getAnte() {
        return ante;
    }

    public CallTimeConfiguration getCallTimeConfiguration() {
        return callTimeConfiguration;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    public String getAveragePotFriendlyValue() {
        return averagePotFriendlyValue;
    }

    public String getStakeTitle() {
        return stakeTitle;
    }

    public String getAnteTitle() {
        return anteTitle;
    }

    public int getColor(){
        return color;
    }

    public String getName(){
        return name;
    }

    /**
     * True when any one of the three access flags is set; a table counts as unprotected only when
     * all three are false.
     */
    public boolean isProtectedTable(){
        return isPrivate || hasPassword || accessLimited;
    }

    public String getMinBuyIn() {
        return minBuyIn;
    }

    public String getMaxBuyIn() {
        return maxBuyIn;
    }

    public boolean isOptionDisconnectionProtectionEnabled() {
        return optionDisconnectionProtectionEnabled;
    }

    public boolean isPlayerAgeRantingEnabled() {
        return playerAgeRatingEnabled;
    }

    public boolean isPlayerProfitabilityRatingEnabled() {
        return playerProfitabilityRatingEnabled;
    }

    public boolean is72() {
        return is72;
    }

    public boolean isR2T() {
        return isR2T;
    }

    public boolean isEnabledAoF() {
        return isEnabledAoF;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
     * RingUIData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RingUIData that = (RingUIData) o;
        return isAnonymous == that.isAnonymous &&
                isHiLo == that.isHiLo &&
                isStraddle == that.isStraddle &&
                hasRingBounty == that.hasRingBounty &&
                isDoubleBoard == that.isDoubleBoard &&
                isRabbitHunting == that.isRabbitHunting &&
                hasJackpot == that.hasJackpot &&
                isCallTime == that.isCallTime &&
                ante == that.ante &&
                waitingList == that.waitingList &&
                maxPlayers == that.maxPlayers &&
                playerCount == that.playerCount &&
                imSitOnTheTable == that.imSitOnTheTable &&
                color == that.color &&
                isPrivate == that.isPrivate &&
                hasPassword == that.hasPassword &&
                accessLimited == that.accessLimited &&
                optionDisconnectionProtectionEnabled == that.optionDisconnectionProtectionEnabled &&
                playerProfitabilityRatingEnabled == that.playerProfitabilityRatingEnabled &&
                playerAgeRatingEnabled == that.playerAgeRatingEnabled &&
                limit == that.limit &&
                variant == that.variant &&
                speed == that.speed &&
                Objects.equals(stakeTitle, that.stakeTitle) &&
                Objects.equals(name, that.name) &&
                isEnabledAoF == that.isEnabledAoF;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so rows that are equal always get the
        // same hash.
        return Objects.hash(limit, variant, isAnonymous, isHiLo, speed, isStraddle,
                hasRingBounty, isDoubleBoard, isRabbitHunting, hasJackpot,
                isCallTime, ante, waitingList, maxPlayers, playerCount,
                imSitOnTheTable, stakeTitle, color, name, isPrivate, hasPassword, accessLimited,
                optionDisconnectionProtectionEnabled, playerAgeRatingEnabled,
                playerProfitabilityRatingEnabled, isEnabledAoF);
    }
}
