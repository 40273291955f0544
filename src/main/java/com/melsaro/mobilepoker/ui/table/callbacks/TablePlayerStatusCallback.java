package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Seat and player status events. Each has an empty default, so an implementer overrides only what
 * it reacts to.
 */
public interface TablePlayerStatusCallback extends Callback {

    default void playerTurnChange(TableData tableData, CustomizedSettingsData customizedSettingsData){};

    /**
     * Own balance arrives as a long beside the currency data, along with a flag and closeness
     * value for the table.
     */
    default void playerTakeSeat(TableData tableData, PlayerData who, PlayerBalanceData currency, long myBalance,
                                boolean gamePlaying, int tableCloseness, String message){};

    default void playerStatus(TableData tableData, PlayerData leftPlayer, PlayerStatusData playerStatus, PlayerData smartPlayerData,
                                 SettingsData settings, String message){};

    default void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChips){};

    default void rockPlayer(TableData tableData){};

    /**
     * Gets both the leaving player's data and a separate int id, plus the settings and message
     * text.
     */
    default void playerLeave(TableData tableData, PlayerData leftPlayer, int playerID, boolean timeoutOut,
                             SettingsData settings, String message){};

    default void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResult, CurrencyData currencyData, boolean showEndScreen){};

    /**
     * Index-only events like these carry no TableData. The receiver must already hold the table
     * state it needs.
     */
    default void playerDealer(int dealerCardIndex){};

    default void updateTimeBank(int playerId, PlayerData me, TimeBankSetting timeBankSettingsData){};

    default void dealerTipStatus(DealerTipStatusData dealerTipStatusData){};

    default void onBattleShipAskToHit(int onPosition){};

    default void onWaitingPlayerSeated(int playerIndex){};

}
