/*
 * Receives per-player statistics for one table, along with the client's own player id and the
 * table currency for display.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;

import java.util.List;

public interface PlayerStatisticsCallback extends Callback {

    void onPlayerStatistics(List<PlayerStatistic> playerStatistics, int myId, CurrencyData currencyData);
}
