/*
 * Stands in for a player view controller while doing nothing: each method it overrides has an
 * empty body or returns null. Table events such as bids, folds, seat changes, chat, timers and
 * bounty animations reach it and leave no trace. It declares no fields, so it holds no state and
 * needs no call order. Methods of PlayerViewController that are not overridden here keep the base
 * class behaviour.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.stockUI.PokerMediaPlayer;
import com.melsaro.mobilepoker.ui.table.customViews.ChipsView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Can be used wherever a PlayerViewController is expected, since it only overrides methods and
 * adds no constructor or fields of its own.
 */
public class NullPlayerViewController extends PlayerViewController
{
    /**
     * Ignores the dealer position, so any id, valid or not, has no effect.
     */
    @Override
    public void setDealer(int playerId)
    {
    }

    /**
     * Left empty, so no views are set up for this controller whenever this hook runs.
     */
    @Override
    protected void initView()
    {
    }

    @Override
    public void onCardDiscarded(CardDiscardData cardDiscardData)
    {
    }

    @Override
    public void addPlayersListener(TableData tableData)
    {
    }

    /**
     * Chat messages are dropped without being shown or stored.
     */
    @Override
    public void onChatMessageArrived(ChatData chatData)
    {
    }

    /**
     * Returns null instead of an emoticon view for every message, so using the result without a
     * null check would throw a NullPointerException.
     */
    @Override
    public ImageView getEmoticonImageView(ChatData chatData)
    {
        return null;
    }

    /**
     * There is no emoticon view to hide, matching the null returned above.
     */
    @Override
    public void hideEmoticon(ChatData chatData)
    {
    }

    /**
     * Discards every setting and both callbacks without calling super, so the base class init does
     * not run and none of the methods here use the callbacks.
     */
    @Override
    public void init(boolean showOneChip, int timeToPlayFast, int timeToPlayNormal, int timeToPlayHyper, SpellCallback spellCallback, TableViewControllerCallback tableViewControllerCallback)
    {
    }

    /**
     * Player notes and their colour names are ignored, whatever the isAnonymous flag.
     */
    @Override
    public void updatePlayerNotes(LinkedHashMap<Integer, String> notesMap, LinkedHashMap<Integer, String> noteColorNames, boolean isAnonymous)
    {
    }

    /**
     * VPIP percentages are not displayed, and the map is neither read nor kept.
     */
    @Override
    public void updatePlayersHudVpipPercentage(HashMap<Integer, PlayerVpip> vpipMap, int tableId)
    {
    }

    @Override
    public void onPlayerHudVpipClicked(int tableId, int playerId)
    {
    }

    /**
     * Starts no countdown, so no turn timer appears for the player regardless of game speed or
     * start time.
     */
    @Override
    public void startUpdatePlayerTime(int playerId, GameSpeed gameSpeed, long startTime, boolean isMe)
    {
    }

    /**
     * The time bank countdown is skipped too, and timeLeft and fullTime are not checked, so zero
     * or negative values cause nothing.
     */
    @Override
    public void startPlayerBankTime(int playerId, long timeLeft, long fullTime, boolean isMe)
    {
    }

    @Override
    public void resetAllPlayers()
    {
    }

    /**
     * Bid actions of any PlayerBidData.Type are not shown.
     */
    @Override
    public void onPlayerBidAction(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type playerBidType)
    {
    }

    @Override
    public void onPlayerFold(int playerId, TableData tableData)
    {
    }

    @Override
    public void onPlayerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData)
    {
    }

    @Override
    public void onHandStart(TableData tableData)
    {
    }

    @Override
    public void onHandEnd(TableData tableData)
    {
    }

    @Override
    public void onGameStatusChanged(TableData tableData)
    {
    }

    @Override
    public void onDisconnectionProtection(int playerId, long endTime)
    {
    }

    /**
     * The money value is not shown, so negative or very large amounts need no handling here.
     */
    @Override
    public void updatePlayerTableMoney(TableData tableData, int playerId, long money)
    {
    }

    @Override
    public void onReturnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData)
    {
    }

    @Override
    public void onPlayersCallTimeStatusChanged(TableInformationData tableInformationData)
    {
    }

    @Override
    public void onPlayerLeave(TableData tableData, int playerId, boolean isMyPlayerSeated)
    {
    }

    /**
     * Seating a player creates no seat view, and the card config and server address are not used.
     */
    @Override
    public void onPlayerTakeSeat(TableData tableData, PlayerData playerData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void onCardHidden(List<CardData> cardDataList, List<CardData> drawR2TCardList, CardConfig cardConfig, int playerId, boolean shouldShow)
    {
    }

    @Override
    public void onTableInformation(TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void onSelectCard(PlayerData myPlayerData, TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    /**
     * Returns null instead of a ChipsView for the collected bounty, so no chips view exists to
     * animate.
     */
    @Override
    public ChipsView onBountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp)
    {
        return null;
    }

    @Override
    public void onBountyClicked()
    {
    }

    /**
     * Like onBountyCollected, makes no chips view for an awarded bounty and returns null.
     */
    @Override
    public ChipsView onBountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp)
    {
        return null;
    }

    @Override
    public void onPlayerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData myPlayerData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void onPlayerWon(TableData tableData, WinnerData winnerData)
    {
    }

    @Override
    public void onPlayerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData)
    {
    }

    @Override
    public void onDisplayWinner(TableData tableData, PotData potData, CardConfig cardConfig)
    {
    }

    @Override
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards, boolean shouldShow)
    {
    }

    /**
     * The originalView passed in is neither moved nor read, so no chips travel to the pot.
     */
    @Override
    public void onMoveToPot(TableData tableData, View originalView)
    {
    }

    @Override
    public void onHandlePot(TableData tableData, PotData potData, View originalView)
    {
    }

    @Override
    public void onPlayerReplacedCards(PlayerData myPlayerData, TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void onRevealCard(RevealCardData revealCardData, CardConfig cardConfig, boolean shouldShow)
    {
    }

    @Override
    public void onSeatChangeUpdate(int playerId, long expirationTime)
    {
    }

    /**
     * The current-turn indicator is not shown, whatever the isReply, isTournament and isMe flags
     * say.
     */
    @Override
    public void onCurrentPlayerTurn(PlayerData playerData, boolean isReply, boolean isTournament, boolean isMe, GameSpeed gameSpeed)
    {
    }

    @Override
    public void onRockPlayer(TableData tableData)
    {
    }

    @Override
    public void onMutePlayer(PlayerData playerData)
    {
    }

    /**
     * pokerPlayer is not used, so nothing is played through it here.
     */
    @Override
    public void onSeventyTwoInfo(PokerMediaPlayer pokerPlayer, SeventyTwoInfoData seventyTwoInfoData)
    {
    }

    /**
     * Seat change clicks are ignored, and this method sends no request for the table or player.
     */
    @Override
    public void onPlayerSeatChangeClicked(int tableId, int playerId)
    {
    }
}
