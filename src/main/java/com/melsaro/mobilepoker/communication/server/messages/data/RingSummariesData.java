/*
 * Holds the summary of one table as sent by the server, with each annotated field filled from the
 * JSON key named in its @JsonProperty and exposed through the TableSummariesData interface. Most
 * members read or write a single field, but a few derive values: the big blind is twice the Blind
 * value, and the default buy-in and the bounty amount are multiples of that big blind. The nested
 * Ext, CallTimeConfiguration and SeventyTwoSideGameSettings objects may be missing from the JSON,
 * so their accessors return false, 0, null or a fresh default object instead of failing. update
 * carries over only the password and tableRun2TimesState from another instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

/**
 * The type parameter is this class itself, so update receives another RingSummariesData and can
 * read its private fields directly.
 */
public class RingSummariesData implements TableSummariesData<RingSummariesData> {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("MaxPlayers")
    private int maxPlayers;
    @JsonProperty("Started")
    private boolean started;

    /**
     * May stay null when the key is absent; isCallTime checks for that before reading it.
     */
    @JsonProperty("CallTimeConfiguration")
    private CallTimeConfiguration callTimeConfiguration;

    /**
     * May stay null, but getSeventyTwoSideGameSettings never returns null.
     */
    @JsonProperty("SeventyTwoSideGameSettings")
    private SeventyTwoSideGameSettings seventyTwoSideGameSettings;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    @JsonProperty("Name")
    private String name;
    /**
     * Stays -1 when the JSON has no Currency key, so -1 marks that no value arrived; setCurrency
     * overwrites it.
     */
    @JsonProperty("Currency")
    private int currency = -1;
    @JsonProperty("Blind")
    private long blind;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Type")
    private int type;
    @JsonProperty("WaitingList")
    private int waitingList;
    @JsonProperty("HasPassword")
    private boolean hasPassword;
    @JsonProperty("IsLocked")
    private boolean isLocked;
    private String password;
    @JsonProperty("PlayerCount")
    private int playerCount;
    @JsonProperty("AveragePot")
    private long averagePot;
    @JsonProperty("HandPerHour")
    private int handPerHour;
    @JsonProperty("PlayerFlop")
    private int playerFlop;
    /**
     * Read from the JSON key Variant2, not Variant; getVariant and setVariant work on this field.
     */
    @JsonProperty("Variant2")
    private int variant;
    @JsonProperty("Speed")
    private int speed;
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    @JsonProperty("Color")
    private int color;
    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;
    private Run2TimesState tableRun2TimesState = Run2TimesState.NOT_SET;
    @JsonProperty("TakeSeatMin")
    private int takeSeatMin;
    @JsonProperty("TakeSeatMax")
    private int takeSeatMax;
    @JsonProperty("TakeSeatDefault")
    private int takeSeatDefault;
    @JsonProperty("Ante")
    private long ante;
    /**
     * The nested Ext object may be missing from the JSON, so getCap, playerAgeRating,
     * playerProfitabilityRating and playerRatingDescription all check it for null first, and
     * setCap creates it on demand.
     */
    @JsonProperty("Ext")
    private AdditionalInformationRing additionalInformationRing;
    @JsonProperty("CanTip")
    private boolean canTip;
    @JsonProperty("IdSkin")
    private int skinId;
    @JsonProperty("IsAnonymous")
    private boolean isAnonymous;
    @JsonProperty("IsAccessLimited")
    private boolean accessLimited;
    //is hi lo game
    @JsonProperty("IsHiLo")
    private boolean isHiLo;
    @JsonProperty("IsStraddle")
    private boolean isStraddle;
    /**
     * Stored as a multiplier; getRingBountyAmount scales it by the big blind.
     */
    @JsonProperty("BountyRing")
    private int ringBounty;
    @JsonProperty("BringIn")
    private long bringIn;
    @JsonProperty("JackPotIds")
    private List<Integer> jackpotIds;
    @JsonProperty("OptionDoubleBoard")
    private boolean isDoubleBoard;
    /**
     * This flag, like the R2T, all-in-or-fold and rabbit-hunting flags below, has a getter but no
     * setter, so only JSON deserialization fills it.
     */
    @JsonProperty("OptionDisconnectionProtection")
    private boolean optionDisconnectionProtection;
    @JsonProperty("OptionEnableR2T")
    private boolean isEnabledR2T;
    @JsonProperty("OptionAllInOrFold")
    private boolean isEnabledAoF;
    @JsonProperty("IsRabbitHunting")
    private boolean isRabbitHunting;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("DescriptionExt")
    private String descriptionExt;
    @JsonProperty("Options")
    private int options;

    /**
     * Has no JSON key; it stays null until setMixTableDetailsData is called.
     */
    private MixTableDetailsData mixTableDetailsData;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getPlayerCount() {
        return playerCount;
    }

    @Override
    public void update(RingSummariesData tableSummariesData) {
        tableRun2TimesState = tableSummariesData.tableRun2TimesState;
        password = tableSummariesData.password;
    }

    @Override
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public void setAveragePot(long averagePot) {
        this.averagePot = averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public void setPlayerFlop(int playerFlop) {
        this.playerFlop = playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public void setHandPerHour(int handPerHour) {
        this.handPerHour = handPerHour;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public void setWaitingList(int waitingList) {
        this.waitingList = waitingList;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public GameSpeed getGameSpeed() {
        // Maps the numeric speed code to a GameSpeed, passing FILTER_SPEED_NORMAL as the lookup's
        // default argument.
        return GameSpeed.getByValue(speed, GameSpeed.FILTER_SPEED_NORMAL);
    }

    @Override
    public boolean hasPassword() {
        // Returns the same field as isHasPassword.
        return hasPassword;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }

    public void setWaitingListName(List<String> waitingListName) {
        this.waitingListName = waitingListName;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public int getMaxSeatsPerTable() {
        // Returns the same maxPlayers value as getMaxPlayers; this class keeps no separate seat
        // count.
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    @Override
    public Run2TimesState getTableRun2TimesState() {
        return tableRun2TimesState;
    }

    @Override
    public void setRun2Times(Run2TimesState tableRun2TimesState) {
        this.tableRun2TimesState = tableRun2TimesState;
    }

    public int getTakeSeatMin() {
        return takeSeatMin;
    }

    public void setTakeSeatMin(int takeSeatMin) {
        this.takeSeatMin = takeSeatMin;
    }

    public int getTakeSeatMax() {
        return takeSeatMax;
    }

    public void setTakeSeatMax(int takeSeatMax) {
        this.takeSeatMax = takeSeatMax;
    }

    public int getTakeSeatDefault() {
        return takeSeatDefault;
    }

    public void setTakeSeatDefault(int takeSeatDefault) {
        this.takeSeatDefault = takeSeatDefault;
    }

    @Override
    public int getStake() {
        // Always 0, because this class has no stake field to report.
        return 0;
    }

    @Override
    public long getAnte() {
        return ante;
    }

    @Override
    public void setAnte(long ante) {
        this.ante = ante;
    }

    @Override
    public void setCap(long cap) {
        // Creates the Ext holder when the JSON had none so the cap can be stored; later getCap
        // calls then return it instead of 0.
        if (additionalInformationRing == null) {
            additionalInformationRing = new AdditionalInformationRing();
        }
        additionalInformationRing.setCap(cap);
    }

    @Override
    public void setBringIn(long bringIn) {
        this.bringIn = bringIn;
    }

    @Override
    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Override
    public boolean canTip() {
        return canTip;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public boolean getAccessLimited() {
        return accessLimited;
    }

    public void setAccessLimited(boolean accessLimited) {
        this.accessLimited = accessLimited;
    }

    @Override
    public boolean isHiLo() {
        return isHiLo;
    }

    @Override
    public boolean playerAgeRating() {
        if ( additionalInformationRing == null ) {
            return false;
        }
        return additionalInformationRing.isPlayerAgeRating();
    }

    @Override
    public boolean playerProfitabilityRating() {
        if ( additionalInformationRing == null ) {
            return false;
        }
        return additionalInformationRing.getPlayerProfitabilityRating();
    }

    @Override
    public String playerRatingDescription() {
        if ( additionalInformationRing == null ) {
            return null;
        }
        return additionalInformationRing.getPlayerRatingDescription();
    }

    public void setHiLo(boolean hiLo) {
        isHiLo = hiLo;
    }

    public long calculateDefaultBuyIn() {
        // Multiplies the default seat value by the big blind, and the int is widened to long
        // because calculateBigBlind returns long; for example, takeSeatDefault 100 and blind 25
        // give 100 * 50 = 5000.
        return takeSeatDefault * calculateBigBlind();
    }

    public long calculateBigBlind() {
        // Treats the Blind field as half the big blind, so blind 25 gives 50.
        return 2 * blind;
    }

    @Override
    public MixTableDetailsData getMixTableDetailsData() {
        return mixTableDetailsData;
    }

    @Override
    public void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
        this.mixTableDetailsData = mixTableDetailsData;
    }

    @Override
    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean straddle) {
        isStraddle = straddle;
    }

    @Override
    public long getCap() {
        if ( additionalInformationRing == null ) {
            // Returns 0 when the JSON carried no Ext object and setCap was never called.
            return 0;
        }
        return additionalInformationRing.getCap();
    }

    public int getRingBounty() {
        return ringBounty;
    }

    @Override
    public long getBringIn() {
        return bringIn;
    }

    public long getRingBountyAmount() {
        // The bounty is a multiple of the big blind: ringBounty 3 with blind 10 gives 3 * 20 = 60.
        return ringBounty * calculateBigBlind();
    }

    public boolean hasRingBounty() {
        // Zero and negative values both count as no bounty.
        return getRingBounty() > 0;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public List<Integer> getJackpotIds() {
        return jackpotIds;
    }

    public boolean hasJackpot() {
        // A null list and an empty list both mean no jackpot.
        return jackpotIds != null && !jackpotIds.isEmpty();
    }

    public boolean isCallTime() {
        // False when the CallTimeConfiguration key was absent; otherwise the nested object
        // decides.
        return callTimeConfiguration != null && callTimeConfiguration.isCallTime();
    }

    public CallTimeConfiguration getCallTimeConfiguration() {
        return callTimeConfiguration;
    }

    @Override
    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }

    public void setDoubleBoard(boolean doubleBoard) {
        isDoubleBoard = doubleBoard;
    }

    public boolean isOptionDisconnectionProtection() {
        return optionDisconnectionProtection;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionExt() {
        return descriptionExt;
    }

    public void setDescriptionExt(String descriptionExt) {
        this.descriptionExt = descriptionExt;
    }

    public SeventyTwoSideGameSettings getSeventyTwoSideGameSettings() {
        // When the settings are absent, a new default instance is built on every call and not
        // stored, so changes made to the returned object are not kept;
        // setSeventyTwoSideGameSettings stores one.
        return seventyTwoSideGameSettings == null ? new SeventyTwoSideGameSettings() : seventyTwoSideGameSettings;
    }

    public void setSeventyTwoSideGameSettings(SeventyTwoSideGameSettings seventyTwoSideGameSettings) {
        this.seventyTwoSideGameSettings = seventyTwoSideGameSettings;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    @Override
    public boolean isEnabledR2T() {
        return isEnabledR2T;
    }

    @Override
    public boolean isR2TAlwaysON() {
        // Tests the bit with value 2 in options: options 3 gives 3 & 2 = 2, so true, while options
        // 1 gives 0, so false. This is read independently of isEnabledR2T, which comes from its
        // own JSON key.
        return (options & 2) != 0;
    }

    @Override
    public boolean isEnabledAoF() {
        return isEnabledAoF;
    }

}
