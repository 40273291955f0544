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
     * The dollar balance arrives as a long beside the balance data, along with the own-user flag
     * and the seconds left to buy chips.
     */
    default void playerTakeSeat(TableData tableData, PlayerData playerData, PlayerBalanceData playerBalanceData, long dollarBalance,
                                boolean isMyUser, int secondsToBuyChips, String serverHttp){};

    default void playerStatus(TableData tableData, PlayerData myPlayerData, PlayerStatusData playerStatusData, PlayerData playerData,
                                 SettingsData settings, String serverHttp){};

    default void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChips){};

    default void rockPlayer(TableData tableData){};

    /**
     * Gets the own player's data and the leaving player's id, plus the settings and the server
     * address.
     */
    default void playerLeave(TableData tableData, PlayerData myPlayerData, int playerId, boolean isMyPlayerSeated,
                             SettingsData settings, String serverHttp){};

    default void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResult, CurrencyData currencyData, boolean isBounty){};

    /**
     * Id-only events like these carry no TableData. The receiver must already hold the table
     * state it needs.
     */
    default void playerDealer(int playerId){};

    default void updateTimeBank(int tableId, PlayerData myPlayerData, TimeBankSetting timeBankSettingsData){};

    default void dealerTipStatus(DealerTipStatusData dealerTipStatusData){};

    default void onBattleShipAskToHit(int tableId){};

    default void onWaitingPlayerSeated(int tableId){};

}
