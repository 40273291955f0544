/*
 * Holds the client-side state of one poker table for the UI. This includes the server's table
 * information and summary, turn data, hand-strength and jackpot messages, chat and log history,
 * emoticon limits, rabbit-hunt pricing, HUD statistics and various table flags. Hand-start and
 * hand-end messages reset every seated player and clear board cards and pots; most other members
 * just keep the latest message object. Type checks such as isRing and isHandReplay, and derived
 * values such as getCap, read the summary given to setTableSummariesData, so it must be set before
 * them. Mix-variant data, when present, overrides the summary's variant and limit. The local
 * player is found by matching the constructor's id against the player list.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.HudStatsPerPlayer;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainTournament;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingPrizeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableData implements Serializable {

    /**
     * Sentinel -1 meaning "not set yet". It is the initial value of buyChipsTime,
     * spinNGoMultiplier and numberOfFreeRabbitHuntRequests, not only of multipliers.
     */
    public static final int NO_MULTIPLIER = -1;

    private TableInformationData tableInformation = new TableInformationData();
    /**
     * Has no initial value, so the type checks, getCap, isAnyTournament, parseHandStartData,
     * setCurrencyData, getLimit, and getVariant without mix data all throw NullPointerException
     * until setTableSummariesData has been called.
     */
    private TableSummariesData<?> tableSummariesData;
    private PlayerTurnChangeData playerTurnChangeData = new PlayerTurnChangeData();
    private DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
    /**
     * These final lists are returned directly by their getters, so a caller that changes a
     * returned list changes this table's history.
     */
    private final ArrayList<ChatData> chatHistory = new ArrayList<>();
    private final ArrayList<LogEvent> logEvents = new ArrayList<>();
    private boolean isAllIn = false;
    private long checkCallBet = 0;
    private long raiseBet = 0;
    private int buyChipsTime = NO_MULTIPLIER;
    private boolean userPressedBigBlind = true;
    private AskPlayerRebuyData playerRebuyData;
    private boolean rabbitHuntingActive = false;
    private int spinNGoMultiplier = NO_MULTIPLIER;
    private ArrayList<Integer> possibleMultipliers;
    private boolean straddleOn = false;
    private boolean shouldShowStraddleCommands = false;
    private CurrencyData currencyData;
    private final EmoticonData emoticonData = new EmoticonData();
    private HandStrengthData handStrengthData;
    private HandStrengthData secondHandStrengthData;
    private JackpotWonData jackpotWonData;
    private AskQuestionData askQuestion;
    private AskPlayerAddOnData askPlayerAddOnData;
    private MixVariantTableData mixVariantTableData;
    private CardConfig cardConfig;
    private PlayAgainTournament playAgainTournament;
    private RabbitHuntingPrizeData rabbitHuntingPrizeData = null;
    private int numberOfFreeRabbitHuntRequests = NO_MULTIPLIER;
    private boolean isHandReplayPlaying;
    private boolean handForHandEnabled = false;
    private long spellSeatChangeExpirationTime;
    private BattleShipsBoardInfoData battleShipsBoardInfoData;
    private BattleShipsAskToHitData myAskToHitData;
    private long potDonation = 0;
    private boolean showPotWithRakeAmount = true;
    /**
     * Fixed at construction; getMyData, isMe and setPlayerPlayedInThisRound use it to find the
     * local player's entry among the seated players.
     */
    private final int myPlayerId;
    private final List<PlayerStatistic> playerStatisticList = new ArrayList<>();
    private final List<HudStatsPerPlayer> hudStatsPerPlayerList = new ArrayList<>();
    private TimeBankSetting timeBankSetting = null;

    public TableData(int myPlayerId) {
        this.myPlayerId = myPlayerId;
    }

    /**
     * Returns null when no seated player has the local id, for example when the user is only
     * watching the table.
     */
    public PlayerData getMyData() {
        return getPlayer(myPlayerId);
    }

    public boolean isAnyTournament() {
        return tableSummariesData.isAnyTournament();
    }

    /**
     * Also needs a positive tournament id in the table information; a replay whose id is 0 or
     * negative counts as a non-tournament replay.
     */
    public boolean isHandReplayOfTournament() {
        return isHandReplay() && tableInformation.getIdTournament() > 0;
    }

    public boolean isHandReplay() {
        return tableSummariesData.getType() == TableType.HAND_REPLAY.getValue();
    }

    public boolean isRing() {
        return tableSummariesData.getType() == TableType.RING.getValue();
    }

    /**
     * Counts PLAY_NOW tables as ring tables, the same grouping used by TableSummariesData.isRing.
     */
    public boolean isRingOrPlayNow() {
        return isRing() || isPlayNow();
    }

    public boolean isPlayNow() {
        return tableSummariesData.getType() == TableType.PLAY_NOW.getValue();
    }

    public void setPotDonation(long potDonation) {
        this.potDonation = potDonation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public void setTableSummariesData(TableSummariesData<?> tableSummariesData) {
        this.tableSummariesData = tableSummariesData;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public TableSummariesData<?> getTableSummariesData() {
        return tableSummariesData;
    }

    public Variant getVariant() {
        // Uses the mix data's current variant when mix data is set, otherwise the summary's fixed
        // variant code; the code is then mapped through Variant.getByValue.
        return Variant.getByValue(mixVariantTableData == null ? getTableSummariesData().getVariant() : mixVariantTableData.getCurrentVariant());
    }

    public boolean shouldShowStraddleCommands() {
        return shouldShowStraddleCommands;
    }

    public PlayerTurnChangeData getPlayerTurnChangeData() {
        return playerTurnChangeData;
    }

    public HandStrengthData getHandStrengthData() {
        return handStrengthData;
    }

    public void setHandStrengthData(HandStrengthData handStrengthData) {
        this.handStrengthData= handStrengthData;
    }

    public void setSecondHandStrengthData(HandStrengthData secondHandStrengthData) {
        this.secondHandStrengthData = secondHandStrengthData;
    }

    public HandStrengthData getSecondHandStrengthData() {
        return secondHandStrengthData;
    }

    public void setPlayerTurnChangeData(PlayerTurnChangeData playerTurnChangeData) {
        this.playerTurnChangeData = playerTurnChangeData;
    }

    public DealerTipStatusData getDealerTipStatusData() {
        return dealerTipStatusData;
    }

    public void setDealerTipStatusData(DealerTipStatusData dealerTipStatusData) {
        this.dealerTipStatusData = dealerTipStatusData;
    }

    /**
     * Sets the dealer flag on the player whose id matches the message and clears it on every other
     * non-null seat in the same pass, so the previous dealer is unset; null seats are skipped, and
     * if no id matches then no player is dealer.
     */
    public void setDealerData(DealerData data) {
        List<PlayerData> players = tableInformation.getPlayers();

        if (players != null) {
            for (PlayerData playerData :
                    players) {
                if (playerData != null && playerData.getId() == data.getIdPlayer()) {
                    playerData.setDealer(true);
                } else if (playerData != null) {
                    playerData.setDealer(false);
                }
            }
        }
    }


    /**
     * Resets per-hand state when a hand starts. It stores the new hand number and player count,
     * resets each seated player with the table cap, clears the pre-action choice, board cards,
     * pots, run-twice community cards and pause, and copies the straddle flag and jackpot prize
     * from the message.
     */
    public void parseHandStartData(HandStartData data) {
        tableInformation.setHandNumber(data.getIdHand());

        tableSummariesData.setPlayerCount(data.getPlayerNumber());

        List<PlayerData> players = tableInformation.getPlayers();
        if (players != null) {
            for (PlayerData playerData :
                    players) {
                if (playerData != null) {
                    // getCap comes from the summary and is 0 for summaries that keep the interface
                    // default.
                    playerData.handStart(getCap());
                }
            }
        }

        // Without this a pre-action chosen in the previous hand would carry over; status goes to
        // NOT_SET and its balance to 0.
        playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
        playerTurnChangeData.setPreActionMoneyBalance(0);

        tableInformation.setPublicCards(null);
        tableInformation.setPotDetail(null);
        tableInformation.setCommunityCardsR2T1(null);
        tableInformation.setCommunityCardsR2T2(null);
        playerTurnChangeData.setShowCard(false, 0L);

        tableInformation.setPauseUntil(0L);
        shouldShowStraddleCommands = data.isStraddle();
        tableInformation.setJackPotPrize(data.getJackPotPrize());
    }

    /**
     * At hand end it records the previous hand number and does the same player reset and board
     * clearing as parseHandStartData. It leaves the hand number, player count, pre-action, pause,
     * straddle flag and jackpot prize untouched.
     */
    public void parseHandEndData(EndOfHandData data) {
        tableInformation.setPreviousHandNumber(data.getIdHand());

        List<PlayerData> players = tableInformation.getPlayers();
        if (players != null) {
            for (PlayerData playerData :
                    players) {
                if (playerData != null) {
                    playerData.handStart(getCap());
                }
            }
        }

        tableInformation.setPublicCards(null);
        tableInformation.setPotDetail(null);
        tableInformation.setCommunityCardsR2T1(null);
        tableInformation.setCommunityCardsR2T2(null);
        playerTurnChangeData.setShowCard(false, 0L);
    }

    /**
     * Linear search of the table information's player list that skips null seats and returns the
     * first id match; null when the list is absent or no player matches.
     */
    public PlayerData getPlayer(int playerId) {
        List<PlayerData> players = tableInformation.getPlayers();
        if (players != null) {
            for (PlayerData p :
                    players) {
                if (p != null && p.getId() == playerId) {
                    return p;
                }
            }
        }

        return null;
    }

    /**
     * Total = pot donation + calculatePot() + each non-null player's money bid. Example: donation
     * 0, pot details 300 and 120, and two bids of 50 give 0 + 420 + 100 = 520.
     */
    public long getTotalPot() {
        long pot = potDonation;

        List<PlayerData> players = tableInformation.getPlayers();
        pot += calculatePot();

        if (players != null) {
            for (PlayerData playerData : players) {
                if (playerData != null) {
                    pot += playerData.getMoneyBid();
                }
            }
        }

        return pot;
    }

    public void addChatToHistory(ChatData data) {
        chatHistory.add(data);
    }

    public int getAmountOfLogEvents(){
       return logEvents.size();
    }

    public void addLoggingEvent(LogEvent event){
        logEvents.add(event);
    }

    public ArrayList<LogEvent> getLogEvents() {
        return logEvents;
    }

    public ArrayList<ChatData> getChatHistory() {
        return chatHistory;
    }

    public void allInFinished() {
        isAllIn = false;
    }

    public void allIn() {
        isAllIn = true;
    }

    public boolean isAllIn() {
        return isAllIn;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        // Stores a new CurrencyData built from the argument rather than the argument itself, so
        // the tournament flag set next goes on this instance; that flag is true for any tournament
        // table or a replay of a tournament hand.
        this.currencyData = new CurrencyData(currencyData);
        this.currencyData.setTournament(isAnyTournament() || isHandReplayOfTournament());
    }

    public void setCheckCallBet(long checkCallBet) {
        this.checkCallBet = checkCallBet;
    }

    public long getCheckCallBet() {
        return checkCallBet;
    }

    public void setRaiseBet(long raiseBet) {
        this.raiseBet = raiseBet;
    }

    public long getRaiseBet() {
        return raiseBet;
    }

    /**
     * showBigBlind clears the flag and userPressedBigBlind sets it again; the flag starts as true.
     */
    public void showBigBlind() {
        userPressedBigBlind = false;
    }

    public void userPressedBigBlind() {
        userPressedBigBlind = true;
    }

    public boolean didUserPressBigBlind() {
        return userPressedBigBlind;
    }

    public int getBuyChipsTime() {
        return buyChipsTime;
    }

    public void setBuyChipsTime(int buyChipsTime) {
        this.buyChipsTime = buyChipsTime;
    }

    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    public void setSpinNGoMultiplier(int spinNGoMultiplier) {
        this.spinNGoMultiplier = spinNGoMultiplier;
    }

    public void setPossibleMultipliers(ArrayList<Integer> possibleMultipliers) {
        this.possibleMultipliers = possibleMultipliers;
    }

    public ArrayList<Integer> getPossibleMultipliers() {
        return possibleMultipliers;
    }

    public int getMyPlayerId() {
        return myPlayerId;
    }

    public MixVariantTableData getMixVariantTableData() {
        return mixVariantTableData;
    }

    public void setMixVariantTableData(MixVariantTableData mixVariantTableData) {
        this.mixVariantTableData = mixVariantTableData;
    }

    /**
     * Sums the pot-detail entries, taking the rake-inclusive amount while showPotWithRakeAmount is
     * true (the default) and the plain amount otherwise. Returns 0 when the table information or
     * its pot-detail list is null, as it is right after a hand start or end clears the pots.
     */
    public long calculatePot() {
        long pot = 0;

        if (tableInformation == null || tableInformation.getPotDetail() == null) {
            return pot;
        }

        for (PotDetailData potDetail : tableInformation.getPotDetail()) {
            pot += isShowPotWithRakeAmount() ? potDetail.getAmountIncludingRake() : potDetail.getAmount();
        }

        return pot;
    }

    public boolean isShowPotWithRakeAmount() {
        return showPotWithRakeAmount;
    }

    public void setShowPotWithRakeAmount(boolean showPotWithRakeAmount) {
        this.showPotWithRakeAmount = showPotWithRakeAmount;
    }

    public AskPlayerRebuyData getPlayerRebuyData() {
        return playerRebuyData;
    }

    public void setPlayerRebuyData(AskPlayerRebuyData playerRebuyData) {
        this.playerRebuyData = playerRebuyData;
    }

    public void setRabbitHuntingActive(boolean rabbitHuntingActive) {
        this.rabbitHuntingActive = rabbitHuntingActive;
    }

    public boolean isRabbitHuntingActive() {
        return rabbitHuntingActive;
    }

    public void setStraddleOn(boolean straddleOn) {
        this.straddleOn = straddleOn;
    }

    public boolean isStraddleOnForTable() {
        return straddleOn;
    }

    public int getEmoticonCount() {
        return emoticonData.getEmoticonCount();
    }

    /**
     * Sending is allowed when the count is positive or equals the EmoticonData.UNLIMITED_EMOTICON
     * marker; a count of zero blocks it.
     */
    public boolean canSendEmoticon() {
        return emoticonData.getEmoticonCount() > 0 || emoticonData.getEmoticonCount() == EmoticonData.UNLIMITED_EMOTICON;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonData.setEmoticonCount(emoticonCount);
    }

    public void setCanSendExtraEmoticon(boolean canSendExtraEmoticon) {
        emoticonData.setCanSendExtraEmoticon(canSendExtraEmoticon);
    }

    public long getGlobalEmoticonTimestamp() {
        return emoticonData.getGlobalEmoticonTimestamp();
    }

    public boolean canSendExtraEmoticon() {
        return emoticonData.canSendExtraEmoticon();
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        emoticonData.setGlobalEmoticonTimestamp(globalEmoticonTimestamp);
    }

    public long getMyEmoticonTimestamp() {
        return emoticonData.getMyEmoticonTimestamp();
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        emoticonData.setMyEmoticonTimestamp(myEmoticonTimestamp);
    }

    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        this.jackpotWonData = jackpotWonData;
    }

    public JackpotWonData getJackpotWonData() {
        return jackpotWonData;
    }

    public void setAddOnData(AskPlayerAddOnData addOnData) {
        this.askPlayerAddOnData = addOnData;
    }

    public AskPlayerAddOnData getAskPlayerAddOnData() {
        return askPlayerAddOnData;
    }

    public void setRabbitHuntingPrizeData(RabbitHuntingPrizeData data) {
        this.rabbitHuntingPrizeData = data;
    }

    public RabbitHuntingPrizeData.ChargeType getRabbitHuntingChargeType() {
        // Without prize data, rabbit hunting is treated as free: the charge type is Free, the
        // amount is 0 and the currency is null.
        return rabbitHuntingPrizeData == null ? RabbitHuntingPrizeData.ChargeType.Free : rabbitHuntingPrizeData.getChargeType();
    }

    public int getRabbitHuntingChargeAmount() {
        return rabbitHuntingPrizeData == null ? 0 : rabbitHuntingPrizeData.getAmount();
    }

    public CurrencyData getRabbitHuntingCurrency() {
        if (rabbitHuntingPrizeData == null) {
            return null;
        }

        return rabbitHuntingPrizeData.getPrizeDataCurrency();
    }

    /**
     * Starts at NO_MULTIPLIER (-1), which callers can tell apart from a real count of 0.
     */
    public void setNumberOfFreeRabbitHuntRequests(int numberOfFreeRabbitHuntRequests) {
        this.numberOfFreeRabbitHuntRequests = numberOfFreeRabbitHuntRequests;
    }

    public int getNumberOfFreeRabbitHuntRequests() {
        return numberOfFreeRabbitHuntRequests;
    }

    public AskQuestionData getAskQuestion() {
        return askQuestion;
    }

    public void setAskQuestion(AskQuestionData askQuestion) {
        this.askQuestion = askQuestion;
    }

    public void setHandReplayIsPlaying(boolean isPlaying) {
        isHandReplayPlaying = isPlaying;
    }

    public boolean isHandReplayPlaying() {
        return isHandReplayPlaying;
    }

    public PlayAgainTournament getPlayAgainTournament() {
        return playAgainTournament;
    }

    public void setPlayAgainTournament(PlayAgainTournament playAgainTournament) {
        this.playAgainTournament= playAgainTournament;
    }

    public void setHandForHandEnabled(boolean enabled){
        this.handForHandEnabled = enabled;
    }

    public boolean isHandForHandEnabled(){
        return this.handForHandEnabled;
    }

    /**
     * Length of the seat-change window: 10,000 ms, that is 10 seconds.
     */
    private static final int SPELL_SEAT_TIMER_MILLIS = 10000;

    public long getSpellSeatChangeExpirationTime(){
        return spellSeatChangeExpirationTime;
    }

    /**
     * True sets the expiry to the current epoch time plus 10 seconds; false stores 0.
     */
    public void setSpellSeatChangeExpirationTime(boolean isActive){
        if (isActive){
            spellSeatChangeExpirationTime = System.currentTimeMillis() + SPELL_SEAT_TIMER_MILLIS;
        } else {
            spellSeatChangeExpirationTime = 0l;
        }
    }

    /**
     * True only when the local player is seated and has this id; when getMyData() is null the
     * result is false even if playerId equals myPlayerId.
     */
    public boolean isMe(int playerId) {
        PlayerData myData = getMyData();
        if (myData != null && myData.getId() == playerId) {
            return true;
        }

        return false;
    }

    /**
     * Only the local player's entry is ever flagged; any other id is ignored.
     */
    public void setPlayerPlayedInThisRound(int playerId) {
        PlayerData myData = getMyData();
        if (myData != null && myData.getId() == playerId) {
            myData.setAlreadyPlayedInThisRound(true);
        }
    }

    public BattleShipsBoardInfoData getBattleShipsBoardInfoData() {
        return battleShipsBoardInfoData;
    }

    public void setBattleShipsBoardInfoData(BattleShipsBoardInfoData battleShipsBoardInfoData) {
        this.battleShipsBoardInfoData = battleShipsBoardInfoData;
    }

    public BattleShipsAskToHitData getMyAskToHitData() {
        return myAskToHitData;
    }

    public void setMyAskToHitData(BattleShipsAskToHitData myData) {
        this.myAskToHitData = myData;
    }

    public long getCap() {
        return getTableSummariesData().getCap();
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    public void setCardConfig(CardSortType cardSortType, boolean compactCards, int oldVariant) {
        // Builds the card layout for the current, mix-aware variant and passes whether the given
        // old variant code is a hold'em variant.
        cardConfig = CardConfig.createStandard(getVariant(), cardSortType, compactCards, Variant.getByValue(oldVariant).isHoldem());
    }

    /**
     * Replaces the contents rather than the list object, so a list returned earlier by
     * getPlayerStatistics shows the new data; a null argument makes addAll throw.
     */
    public void setTableStatistics(List<PlayerStatistic> playerStatistics){
        playerStatisticList.clear();
        playerStatisticList.addAll(playerStatistics);
    }
    public void setHudStatsPerPlayerList(List<HudStatsPerPlayer> hudStatsPerPlayers){
        hudStatsPerPlayerList.clear();
        hudStatsPerPlayerList.addAll(hudStatsPerPlayers);
    }

    public List<PlayerStatistic> getPlayerStatistics(){
        return playerStatisticList;
    }
    /**
     * Returns the first entry with a matching player id, or null; getVpipForPlayer passes that
     * result, null included, to PlayerVpip.create.
     */
    public HudStatsPerPlayer getPlayerHudStats(int playerId){
        for (HudStatsPerPlayer hudStatsPerPlayer : hudStatsPerPlayerList) {
            if (hudStatsPerPlayer.getPlayerId() == playerId) {
                return hudStatsPerPlayer;
            }
        }
        return null;
    }

    /**
     * Builds a new map from the current HUD list on each call, so later HUD updates are not
     * reflected in a map returned earlier.
     */
    public HashMap<Integer, PlayerVpip> getPlayerVpipList(){
        return PlayerVpip.create(hudStatsPerPlayerList);
    }

    public PlayerVpip getVpipForPlayer(int playerId){
        return PlayerVpip.create(getPlayerHudStats(playerId));
    }

    public Limit getLimit() {
        // Chosen the same way as getVariant: the mix data's limit when mix data is set, otherwise
        // the summary's limit code.
        return Limit.getByValue(mixVariantTableData == null ?  tableSummariesData.getLimit() : mixVariantTableData.getLimit());

    }

    public void setTimeBankSetting(TimeBankSetting timeBankSetting) {
        this.timeBankSetting = timeBankSetting;
    }

    public TimeBankSetting getTimeBankSetting(){
        return this.timeBankSetting;
    }

    /**
     * Enabled only after a setting has been received and it is not TIME_BANK_NEVER; the initial
     * null counts as disabled.
     */
    public boolean isTimeBankEnabled() {
        return timeBankSetting != null && timeBankSetting != TimeBankSetting.TIME_BANK_NEVER;
    }
}
