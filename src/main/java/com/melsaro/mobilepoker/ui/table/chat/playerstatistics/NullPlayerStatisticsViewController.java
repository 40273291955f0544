/*
 * Subclass of PlayerStatisticsViewController whose initView and updateStatistics do nothing.
 * PlayerStatisticsFragment uses it as the starting value of its controller field, so statistics
 * sent before the real controller exists are ignored.
 */
package com.melsaro.mobilepoker.ui.table.chat.playerstatistics;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;

import java.util.List;

public class NullPlayerStatisticsViewController extends PlayerStatisticsViewController {

    @Override
    protected void initView() {
        // do nothing
    }

    @Override
    public void updateStatistics(List<PlayerStatistic> statistics, int myPlayerId, CurrencyData currencyData) {
        // do nothing
    }
}
