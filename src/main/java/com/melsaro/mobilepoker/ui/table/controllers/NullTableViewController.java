/*
 * Gives a TableViewController that reacts to nothing: each method it overrides is empty, except
 * getEmoticonImageView, which returns null. Server-driven table events such as hand start and end,
 * bids, pots, cards, jackpots, seating, chat and spells arrive and are dropped, so no view changes
 * and no state builds up. It declares no fields, so calls may come in any order or be repeated.
 * Base class methods that are not overridden here still run as inherited.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Adds no constructor, so it is built through the default one, which calls the TableViewController
 * no-argument constructor.
 */
public class NullTableViewController extends TableViewController
{
    /**
     * Returns null rather than an ImageView for every chat message, so any use of the result
     * without a null check would throw.
     */
    @Override
    public ImageView getEmoticonImageView(ChatData chatData)
    {
        return null;
    }

    /**
     * All three time-to-play values and the one-chip flag are dropped, and super.init is not
     * called, so the base setup in it does not run.
     */
    @Override
    public void init(boolean showOneChip, int timeToPlayFast, int timeToPlayNormal, int timeToPlayHyper)
    {
    }

    @Override
    protected void setTableBackgroundImage(View tableBackground, ThemeManager themeManager)
    {
    }

    @Override
    protected void initView()
    {
    }

    /**
     * Hand end and hand start, below, prepare and clear nothing.
     */
    @Override
    public void handEnd(TableData tableData)
    {
    }

    @Override
    public void handStart(TableData tableData)
    {
    }

    /**
     * There is no jackpot display whose state could be reset.
     */
    @Override
    public void jackpotResetState()
    {
    }

    @Override
    public void onSeventyTwoInfo(SeventyTwoInfoData seventyTwoInfoData)
    {
    }

    /**
     * A jackpot win is not announced, and the currency data and table id are not read.
     */
    @Override
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId)
    {
    }

    /**
     * New VPIP percentages are neither shown nor kept.
     */
    @Override
    public void updatePlayersHudVpipPercentages(HashMap<Integer, PlayerVpip> newVpips, int tableId)
    {
    }

    @Override
    public void onPlayerHudVpipClicked(int tableId, int playerId)
    {
    }

    @Override
    public void updatePlayerNotes(LinkedHashMap<Integer, String> newNotes, LinkedHashMap<Integer, String> noteColorNames, boolean isAnonymous)
    {
    }

    /**
     * No bank-time countdown starts, so zero or negative timeLeft and fullTime values need no
     * handling.
     */
    @Override
    public void startPlayerBankTime(int playerId, long timeLeft, long fullTime, boolean isMe)
    {
    }

    @Override
    public void onDisconnectionProtection(int playerId, long endTime)
    {
    }

    /**
     * The table info stays as it is, whatever visibility and showBlinds say.
     */
    @Override
    public void setTableInfoVisibility(boolean visibility, boolean showBlinds)
    {
    }

    @Override
    public void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData)
    {
    }

    /**
     * A pause until gamePauseUntil is ignored, including the needToCutTable and beforeStart cases.
     */
    @Override
    public void gamePause(long gamePauseUntil, int tableId, boolean needToCutTable, boolean beforeStart)
    {
    }

    @Override
    public void playersCallTimeStatusChanged(TableData tableData)
    {
    }

    /**
     * Status updates for any player, including the one passed as myPlayerData, change nothing.
     */
    @Override
    public void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData myPlayerData, CardConfig cardConfig, String serverHttp)
    {

    }

    /**
     * A leaving player frees no seat view, and the card config and server address are not read.
     */
    @Override
    public void playerLeave(TableData tableData, int playerId, boolean isMyPlayerSeated, CardConfig cardConfig, String serverHttp)
    {
    }

    /**
     * The tip player URL is not loaded, so an empty or null value causes nothing.
     */
    @Override
    public void dealerTipStatus(String tipPlayerUrl)
    {
    }

    @Override
    public void playerFold(int playerId, TableData tableData)
    {
    }

    @Override
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoney)
    {
    }

    /**
     * Seating creates no seat view, whether isMe is true or false.
     */
    @Override
    public void playerTakeSeat(TableData tableData, PlayerData playerData, boolean isMe, CardConfig cardConfig, String serverHttp)
    {
    }

    /**
     * Bounty award and collection, here and below, draw no chips and leave nothing to animate.
     */
    @Override
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData)
    {
    }

    @Override
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void communityCards(CommunityCardsData communityCardsData)
    {
    }

    @Override
    public void onSelectCard(PlayerData myPlayerData, TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    /**
     * Stays empty, so nothing is enabled for the given table and player.
     */
    @Override
    protected void enableTip2Strip(TableData tableData, PlayerData myPlayerData)
    {
    }

    @Override
    public void onSeatChangeUpdate(int playerId, long expirationTime)
    {
    }

    @Override
    public void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData)
    {
    }

    /**
     * No winner is displayed for the pot, and no chips move, because moveToPot below is also
     * empty.
     */
    @Override
    public void displayWinner(TableData tableData, PotData potData, CardConfig cardConfig)
    {
    }

    @Override
    public void moveToPot(TableData tableData)
    {
    }

    /**
     * Initial table information is not rendered, and cardConfig and serverHttp are unused.
     */
    @Override
    public void tableInformation(TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void chatMessageArrived(ChatData chatData)
    {
    }

    /**
     * Bid actions of any PlayerBidData.Type leave the table unchanged.
     */
    @Override
    public void playerBidAction(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type playerBidType)
    {
    }

    @Override
    public void muteUnmute(PlayerData playerData)
    {
    }

    /**
     * A split pot is not shown, and updatePot further down does not redraw pots either.
     */
    @Override
    public void splitPot(TableData tableData)
    {
    }

    @Override
    public void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData)
    {
    }

    @Override
    public void setDealer(int playerId)
    {
    }

    @Override
    public void onPlayerWon(TableData tableData, WinnerData winnerData)
    {
    }

    @Override
    public void updatePot(TableData tableData)
    {
    }

    /**
     * A revealed card is not turned over, even when isMe is true.
     */
    @Override
    public void revealCard(RevealCardData data, CardConfig cardConfig, boolean isMe)
    {
    }

    /**
     * The given cards are not drawn, and sortCards and toggleCards below are empty too, so card
     * order and visibility never change here.
     */
    @Override
    public void setMyCards(List<CardData> cardDataList, CardConfig cardConfig)
    {
    }

    /**
     * Hidden cards from sortedCards or drawR2TCardList are not placed on the table.
     */
    @Override
    public void sendCardHidden(List<CardData> sortedCards, List<CardData> drawR2TCardList, int playerId, CardConfig cardConfig, boolean isMyPlayer)
    {
    }

    @Override
    public void startUpdatePlayerTime(int playerId, GameSpeed gameSpeed, long startTime, boolean isMe)
    {
    }

    /**
     * No discard is sent for the table and hand number, including when replaceNone is true.
     */
    @Override
    public void discardSelectedCards(int tableId, int handNumber, boolean replaceNone)
    {
    }

    @Override
    public void rockPlayer(TableData tableData)
    {
    }

    @Override
    public void sortCards(TableData tableData, PlayerData myPlayerData, CardConfig cardConfig)
    {
    }

    @Override
    public void toggleCards(PlayerData myPlayerData, CardConfig cardConfig)
    {
    }

    @Override
    public void showHidePlayerFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards, boolean shouldShow)
    {
    }

    /**
     * Amount changes are not shown, so any long value, even a negative one, has no effect.
     */
    @Override
    public void updatePlayerMoneyOnTheTable(TableData tableData, int playerId, long amount)
    {
    }

    @Override
    public void updateTableInfoData(TableData tableData)
    {
    }

    @Override
    public void announceChangingVariant(TableData tableData)
    {
    }

    @Override
    public void onPlayerReplacedCards(PlayerData myPlayerData, TableData tableData, CardConfig cardConfig, String serverHttp)
    {
    }

    @Override
    public void hideEmoticon(ChatData chatData)
    {
    }

    /**
     * No spell popup opens, so onSpellPopupWindowDismissed below never has a window to follow.
     */
    @Override
    public void openActivationSpellPopup(View parentView, PlayerData player, boolean playerCanActivateSpells, int tableId)
    {
    }

    @Override
    public void onSpellPopupWindowDismissed()
    {
    }

    /**
     * Spell activation sends nothing for the chosen variant or table.
     */
    @Override
    public void onSpellActivation(PlayerBountySpells.BountySpellVariant bountySpellVariant, int tableId)
    {
    }

    /**
     * Seat change clicks are ignored for any table and player id.
     */
    @Override
    public void onPlayerSeatChangeClicked(int tableId, int playerId)
    {
    }
}
