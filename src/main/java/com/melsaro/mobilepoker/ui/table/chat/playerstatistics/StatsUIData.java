/*
 * Immutable display model for one statistics row. The constructor computes total gain as won minus
 * bet. It formats the per-hand average and the total through CurrencyData, and records whether the
 * row is the local player and whether the gain is non-negative. create maps a list of raw
 * statistics in order. equals and hashCode compare the six fields declared here.
 */
package com.melsaro.mobilepoker.ui.table.chat.playerstatistics;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StatsUIData extends RecyclerData {

    private final String name;
    private final int nbHandsPlayed;
    private final String averageGainPerHand;
    private final String averageGain;
    private final boolean isMe;
    private final boolean isGainPositive;

    public String getName() {
        return name;
    }

    public StatsUIData(PlayerStatistic item, CurrencyData currencyData, int myPlayerId) {
        // The player id goes to RecyclerData.
        super(item.getPlayerId());
        // Example: 150 won and 200 bet gives -50, so isGainPositive is false.
        final double totalGain = item.getTotalWon() - item.getTotalBet();
        this.name = item.getPlayerName();
        this.nbHandsPlayed = item.getNbHandsPlayed();
        // Division is done in double. -50 over 10 hands gives -5.0. With 0 hands the result is
        // infinity or NaN rather than an exception, and that value is passed to the formatter.
        this.averageGainPerHand = currencyData.getUserFriendlyValue(totalGain / this.nbHandsPlayed);
        // Whatever the field name, this holds the total gain for the session, formatted by the
        // tournament-aware method.
        this.averageGain = currencyData.getUserFriendlyValueWitRespectToTournament(totalGain);
        this.isMe = (myPlayerId == item.getPlayerId());
        this.isGainPositive = (totalGain >= 0);
    }

    public static List<StatsUIData> create(List<PlayerStatistic> items, CurrencyData currencyData, int myPlayerId) {
        final List<StatsUIData> statisticsUIData = new ArrayList<>();
        // Keeps input order. An empty input returns a new empty list.
        for (PlayerStatistic item: items) {
            statisticsUIData.add(new StatsUIData(item, currencyData, myPlayerId));
        }
        return statisticsUIData;
    }

    public int getNbHandsPlayed() {
        return nbHandsPlayed;
    }

    public String getAverageGain() {
        return averageGain;
    }

    public String getGainPerHand() {
        return averageGainPerHand;
    }

    public boolean isMe() {
        return isMe;
    }
    public boolean isGainPositive() {
        return isGainPositive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StatsUIData that = (StatsUIData) o;
        // Compares the displayed values only. Two players with identical name and figures compare
        // equal.
        return nbHandsPlayed == that.nbHandsPlayed && isMe == that.isMe && isGainPositive == that.isGainPositive && Objects.equals(name, that.name) && Objects.equals(averageGainPerHand, that.averageGainPerHand) && Objects.equals(averageGain, that.averageGain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, nbHandsPlayed, averageGainPerHand, averageGain, isMe, isGainPositive);
    }
}
