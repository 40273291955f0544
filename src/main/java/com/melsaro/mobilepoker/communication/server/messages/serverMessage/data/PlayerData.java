/*
 * Holds one player's state at a table. Part of it is mapped to and from JSON under the keys named
 * in the @JsonProperty annotations; the rest is local bookkeeping such as the round flag,
 * time-bank and turn timestamps, mute and rock flags, bounty spells and draw lists. handStart
 * clears the per-hand betting fields when a new hand begins. The derived checks isAllIn,
 * isPlaying, isSitOut and isProPlayer read the fold, money, status and mark values stored through
 * the setters. The copy constructor takes a snapshot of another instance, but most of its list and
 * object fields are shared with the source rather than duplicated.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.MysteryBountyToken;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerData extends BaseObject implements Serializable {

    //<editor-fold desc=" Fields ">
    public static final int PRO_PLAYER_MARK = 1;
    /**
     * Id and PlayerId are separate values; only id has a setter, so playerId is filled only by
     * JSON mapping or by the copy constructor.
     */
    @JsonProperty("Id") private int id;
    @JsonProperty("PlayerId") private int playerId;
    /**
     * Starts as an empty string rather than null, so a default-constructed player has a non-null
     * name until setName is given null.
     */
    @JsonProperty("Name") private String name = "";
    @JsonProperty("RealName") private String realName;
    @JsonProperty("Country") private String country;
    @JsonProperty("City") private String city;
    @JsonProperty("Avatar") private String avatar;
    /**
     * Chips the player still holds; isAllIn treats zero here, when the player has not folded, as
     * all-in.
     */
    @JsonProperty("Money") private long money = 0;
    /**
     * Set to null by handStart and stays null until setCardDatas supplies the new hand's cards.
     */
    @JsonProperty("Cards") private List<CardData> cardDatas;
    @JsonProperty("Rank") private int rank;
    /**
     * Raw status code, compared against PlayerStatus values by isPlaying and isSitOut.
     */
    @JsonProperty("Status") private int status;
    @JsonProperty("HasFold") private boolean hasFold;
    @JsonProperty("MoneyBid") private long moneyBid;
    @JsonProperty("IsDealer") private boolean isDealer;
    @JsonProperty("MoneyBidTotal") private long moneyBidTotal;
    @JsonProperty("EndingPosition") private int endingPosition;
    @JsonProperty("NbRebuy") private int nbRebuy;
    @JsonProperty("NbAddOn") private int nbAddOn;
    @JsonProperty("DateOut") private String dateOut;
    @JsonProperty("TimeBank") private int timeBank;
    @JsonProperty("RunItTwice") private boolean runItTwice;
    /**
     * Compared with PRO_PLAYER_MARK by isProPlayer.
     */
    @JsonProperty("Mark") private int mark;
    @JsonProperty("EndingPrize") private int endingPrize;
    /** Bounty that is taken from the player when he loses*/
    @JsonProperty("Bounty") private long bounty;
    /** Bounty that was earned for penalizing other players*/
    @JsonProperty("BountyEarned") private long bountyEarned;

    /* Whether the player has already played/folded in this round */
    private boolean alreadyPlayedInThisRound = false;
    private boolean rock = false;
    private boolean muted = false;
    /**
     * One entry is appended per call to addReplacedCard; the list stays null until the first call.
     */
    @JsonProperty("CardsReplacedCount") private List<Integer> cardsReplacedCount;
    @JsonProperty("PostedStraddle") private boolean postedStraddle;
    @JsonProperty("PlayerCallTime") private PlayerCallTimeData playerCallTimeData;
    private long timeBankStarted;
    private long timeBankBalanceMillis;
    private long playerTurnStarted;
    private boolean isCelebrity;
    private long disconnectionProtectionTimeUntilInMillis;

    @JsonProperty("AgeRating") int ageRating;
    /**
     * Replaced on every handStart with the value passed in, and also settable through setCapMoney.
     */
    @JsonProperty("CAPMoney") long capMoney;
    @JsonProperty("ProfitabilityRating") int profitabilityRating;

    /** Spells for Bounty Hunter */
    private PlayerBountySpells playerBountySpells;

    private MysteryBountyToken battleShipsToken;

    /**
     * Defaults to true, so card replacement is allowed unless setShouldAllowReplaceCards turns it
     * off.
     */
    private boolean shouldAllowReplaceCards = true;

    /**
     * Kept non-null: it starts as an empty list and setDrawR2TCardList swaps a null argument for a
     * new empty list.
     */
    private List<CardData> drawR2TCardList = new ArrayList<>();
    //</editor-fold>

    //<editor-fold desc=" Constructors ">
    public PlayerData() { }

    /**
     * Copies every field of pd. cardsReplacedCount gets its own list, so replacements recorded on
     * the copy do not reach pd. cardDatas, drawR2TCardList, the call-time data, the spells and the
     * token are the same objects as in pd, so changes made to them through one instance are seen
     * by the other.
     */
    public PlayerData(PlayerData pd) {
        this.id = pd.id;
        this.playerId = pd.playerId;
        this.name = pd.name;
        this.realName = pd.realName;
        this.country = pd.country;
        this.city = pd.city;
        this.avatar = pd.avatar;
        this.cardDatas = pd.cardDatas;
        this.money = pd.money;
        this.rank = pd.rank;
        this.status = pd.status;
        this.hasFold = pd.hasFold;
        this.moneyBid = pd.moneyBid;
        this.isDealer = pd.isDealer;
        this.moneyBidTotal = pd.moneyBidTotal;
        this.endingPosition = pd.endingPosition;
        this.nbRebuy = pd.nbRebuy;
        this.nbAddOn = pd.nbAddOn;
        this.dateOut = pd.dateOut;
        this.timeBank = pd.timeBank;
        this.runItTwice = pd.runItTwice;
        this.mark = pd.mark;
        this.endingPrize = pd.endingPrize;
        this.bounty = pd.bounty;
        this.bountyEarned = pd.bountyEarned;
        this.alreadyPlayedInThisRound = pd.alreadyPlayedInThisRound;
        this.rock = pd.rock;
        // A null list stays null in the copy instead of becoming an empty list.
        if (pd.cardsReplacedCount != null) {
            cardsReplacedCount = new ArrayList<>();
            cardsReplacedCount.addAll(pd.cardsReplacedCount);
        }
        this.postedStraddle = pd.postedStraddle;
        this.muted = pd.muted;
        playerCallTimeData = pd.playerCallTimeData;
        timeBankStarted = pd.timeBankStarted;
        timeBankBalanceMillis = pd.timeBankBalanceMillis;
        playerTurnStarted = pd.playerTurnStarted;
        isCelebrity = pd.isCelebrity;
        disconnectionProtectionTimeUntilInMillis = pd.disconnectionProtectionTimeUntilInMillis;
        this.playerBountySpells = pd.playerBountySpells;
        this.battleShipsToken = pd.battleShipsToken;
        ageRating = pd.ageRating;
        capMoney = pd.capMoney;
        profitabilityRating = pd.profitabilityRating;
        this.shouldAllowReplaceCards = pd.shouldAllowReplaceCards;
        this.drawR2TCardList = pd.drawR2TCardList;
    }
    //</editor-fold>

    //<editor-fold desc=" Getters / setters ">

    public boolean hasAlreadyPlayedInThisRound() {
        return alreadyPlayedInThisRound;
    }

    public void setAlreadyPlayedInThisRound(boolean alreadyPlayed) {
        alreadyPlayedInThisRound = alreadyPlayed;
    }

    public List<Integer> getReplacedCards() {
        // When nothing has been recorded this returns a new empty list that is not stored, so
        // adding to it has no effect on the player; record replacements with addReplacedCard.
        return cardsReplacedCount == null ? new ArrayList<>() : cardsReplacedCount;
    }

    public void addReplacedCard(int cards) {
        // Created only on the first call, so a player who never replaces cards keeps a null list.
        if (cardsReplacedCount == null) {
            cardsReplacedCount = new ArrayList<>();
        }
        cardsReplacedCount.add(cards);
    }

    public boolean isAllIn() {
        // Example: money 0 with hasFold false gives true; a folded player with money 0 gives
        // false, as does any player who still has chips.
        return !hasFold && money == 0;
    }

    public boolean isPlaying() {
        // Only these four statuses count as playing, including players marked to leave or sit out
        // at the next hand or big blind; SIT_OUT and any other status give false.
        return (status == PlayerStatus.READY.getValue())
                || (status == PlayerStatus.LEFT_NEXT_HAND.getValue())
                || (status == PlayerStatus.SIT_OUT_NEXT_HAND.getValue())
                || (status == PlayerStatus.SIT_OUT_NEXT_BB.getValue());
    }

    public boolean isSitOut() {
        return (status == PlayerStatus.SIT_OUT.getValue());
    }

    public boolean isRock() {
        return this.rock;
    }

    public void setRock(boolean rock) {
        this.rock = rock;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isPostedStraddle() {
        return postedStraddle;
    }

    public void setPostedStraddle(boolean postedStraddle) {
        this.postedStraddle = postedStraddle;
    }

    public int getId() {
        return id;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getTimeBank() {
        return timeBank;
    }

    public void setTimeBank(int timeBank) {
        this.timeBank = timeBank;
    }

    public boolean isRunItTwice() {
        return runItTwice;
    }

    public void setRunItTwice(boolean runItTwice) {
        this.runItTwice = runItTwice;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isHasFold() {
        return hasFold;
    }

    public void setHasFold(boolean hasFold) {
        this.hasFold = hasFold;
    }

    public long getMoneyBid() {
        return moneyBid;
    }

    public void setMoneyBid(long moneyBid) {
        this.moneyBid = moneyBid;
    }

    public boolean isDealer() {
        return isDealer;
    }

    public void setDealer(boolean isDealer) {
        this.isDealer = isDealer;
    }

    public long getMoneyBidTotal() {
        return moneyBidTotal;
    }

    public void setMoneyBidTotal(long moneyBidTotal) {
        this.moneyBidTotal = moneyBidTotal;
    }

    public int getEndingPosition() {
        return endingPosition;
    }

    public void setEndingPosition(int endingPosition) {
        this.endingPosition = endingPosition;
    }

    public int getNbRebuy() {
        return nbRebuy;
    }

    public void setNbRebuy(int nbRebuy) {
        this.nbRebuy = nbRebuy;
    }

    public int getNbAddOn() {
        return nbAddOn;
    }

    public void setNbAddOn(int nbAddOn) {
        this.nbAddOn = nbAddOn;
    }

    public String getDateOut() {
        return dateOut;
    }

    public void setDateOut(String dateOut) {
        this.dateOut = dateOut;
    }

    public int getEndingPrize() {
        return endingPrize;
    }

    public void setEndingPrize(int endingPrize) {
        this.endingPrize = endingPrize;
    }

    /**
     * Get bounty that is taken from the player when he loses
     */
    public long getBounty() {
        return bounty;
    }

    public void setBounty(long bounty) {
        this.bounty = bounty;
    }

    /**
     * Get bounty that was earned for penalizing other players
     */
    public long getBountyEarned() {
        return bountyEarned;
    }

    public void setBountyEarned(long bountyEarned) {
        this.bountyEarned = bountyEarned;
    }

    public String getRealName() {
        return realName;
    }
    //</editor-fold>

    public void handStart(long capMoney) {
        // Clears only the per-hand betting state. Status, money, alreadyPlayedInThisRound and the
        // replaced-card counts are left as they are, and getCardDatas returns null until new cards
        // are set.
        this.cardDatas = null;
        this.hasFold = false;
        this.moneyBid = 0;
        this.moneyBidTotal = 0;
        this.isDealer = false;
        this.capMoney = capMoney;
    }

    public boolean isProPlayer() {
        // Only a mark equal to 1 counts as pro; every other mark gives false.
        return (this.mark == PRO_PLAYER_MARK);
    }

    public void resetReplacedCards() {
        // Clears the list in place, so the list object is kept; a null list stays null.
        if (cardsReplacedCount != null) {
            cardsReplacedCount.clear();
        }
    }

    public PlayerCallTimeData getPlayerCallTimeData() {
        return playerCallTimeData;
    }

    public void setPlayerCallTimeData(PlayerCallTimeData playerCallTimeData) {
        this.playerCallTimeData = playerCallTimeData;
    }
    public void setTimeBankStarted(long timeBankStarted) {
        this.timeBankStarted = timeBankStarted;
    }

    public long getTimeBankStarted() {
        return this.timeBankStarted;
    }

    /**
     * Writes timeBankBalanceMillis, which is read back through getTimeBankBalanceMillis.
     */
    public void setTimeBalanceMillis(long timeBalanceMillis) {
        this.timeBankBalanceMillis = timeBalanceMillis;
    }

    public long getTimeBankBalanceMillis() {
        return this.timeBankBalanceMillis;
    }

    public void setPlayerTurnStarted(long turnStarted) {
        this.playerTurnStarted = turnStarted;
    }

    public long getPlayerTurnStarted() {
        return this.playerTurnStarted;
    }

    public boolean isCelebrity() {
        return isCelebrity;
    }

    public void setCelebrity(boolean isCelebrity) {
        this.isCelebrity = isCelebrity;
    }

    public void setDisconnectionProtectionTimeUntilInMillis(long timeUntilInMillis) {
        disconnectionProtectionTimeUntilInMillis = timeUntilInMillis;
    }

    public long getDisconnectionProtectionTimeUntilInMillis() {
        return disconnectionProtectionTimeUntilInMillis;
    }

    public int getAgeRating() {
        return ageRating;
    }

    public void setCapMoney(long capMoney) {
        this.capMoney = capMoney;
    }

    public long getCapMoney() {
        return capMoney;
    }

    public int getProfitabilityRating() {
        return profitabilityRating;
    }

    /** Get {@link PlayerBountySpells}. */
    public PlayerBountySpells getPlayerSpells() {
        return playerBountySpells;
    }

    /** Set {@link PlayerBountySpells} together with its spell descriptions and no-spell zone data. */
    public void setPlayerSpells(PlayerBountySpells spells, List<BountySpellDescriptionModel> spellDescriptions, NoSpellZoneData noSpellZoneData) {
        // A null spells argument clears the field, and the descriptions and zone data are then
        // ignored.
        this.playerBountySpells = spells;
        if (spells != null) {
            // The descriptions and no-spell zone data are stored on the spells object itself, so
            // anyone who holds that object sees them.
            spells.setBountySpellDescriptions(spellDescriptions);
            this.playerBountySpells.setNoSpellZoneData(noSpellZoneData);
        }
    }

    public MysteryBountyToken getBattleShipsToken() {
        return battleShipsToken;
    }

    public void setBattleShipsToken(MysteryBountyToken token) {
        battleShipsToken = token;
    }

    public boolean shouldAllowReplaceCards() {
        return this.shouldAllowReplaceCards;
    }

    public void setShouldAllowReplaceCards(boolean shouldAllow) {
        this.shouldAllowReplaceCards = shouldAllow;
    }

    public List<CardData> getDrawR2TCardList() {return this.drawR2TCardList;}
    public void setDrawR2TCardList(List<CardData> list) {
        // A null argument is replaced with a new empty list, so getDrawR2TCardList never returns
        // null.
        if (list == null) {
            this.drawR2TCardList = new ArrayList<>();
        } else {
            this.drawR2TCardList = list;
        }
    }
}
