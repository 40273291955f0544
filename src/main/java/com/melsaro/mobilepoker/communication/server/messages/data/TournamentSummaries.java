/*
 * Holds one tournament's lobby summary. Jackson fills most fields from the keys named in their
 * @JsonProperty annotations. Other fields carry no annotation and are filled through setters:
 * absolute timestamps, Fall Guys progress counters, the password and the attached information
 * objects. The class implements TableSummariesData, but some of that interface's methods return
 * constants or ignore their argument. Blind reads go through a BlindLevelData object rather than
 * the raw blind fields, and update() refreshes only a small subset of state from a newer instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter binds TableSummariesData to this class, so update() receives another
 * TournamentSummaries and can read its private fields directly.
 */
public class TournamentSummaries implements TableSummariesData<TournamentSummaries> {

	@JsonProperty("Id")
	private int id;

	@JsonProperty("InstanceNumber")
	private int instanceNumber;

	@JsonProperty("ImSitOnTheTable")
	private boolean imSitOnTheTable;
	@JsonProperty("IsHiLo")
	private boolean isHiLo;

	@JsonProperty("PlayerAgeRating")
	private boolean playerAgeRating;

	@JsonProperty("PlayerProfitabilityRating")
	private boolean playerProfitabilityRating;

	@JsonProperty("PlayerRatingDescription")
	private String playerRatingDescription;

	@JsonProperty("Name")
	private String name;

	@JsonProperty("OptionReEntry")
	private boolean reEntry;

	@JsonProperty("Type")
	private int type;

	@JsonProperty("EntryFee")
	private long entryFee;

	@JsonProperty("Freeroll")
	private boolean freeroll;

	@JsonProperty("Currency")
	private int currency;

	@JsonProperty("Limit")
	private int limit;

	@JsonProperty("DateStarting")
	private String dateStarting;

	@JsonProperty("MinPlayers")
	private int minPlayers;

	@JsonProperty("MaxPlayers")
	private int maxPlayers;

	@JsonProperty("NbPlayerRegistered")
	private int nbPlayerRegistered;

	@JsonProperty("NbPlayersActive")
	private int nbPlayersActive;

	/**
	 * Mapped from the BlindLevel key, but getBlindLevel and setBlindLevel read and write
	 * blindLevelData instead of this field, so the two values can differ.
	 */
	@JsonProperty("BlindLevel")
	private int blindLevel;

	/**
	 * Created eagerly so getBlind and getBlindLevel can dereference it on a fresh instance.
	 * setBlindLevelData or update() can replace the reference, and nothing here guards against
	 * that replacement being null.
	 */
	private BlindLevelData blindLevelData = new BlindLevelData();

	@JsonProperty("Status")
	private int status;

	@JsonProperty("Status2")
	private int status2;

	@JsonProperty("Description")
	private String description;

	@JsonProperty("PrizeGuaranteed")
	private long prizeGuaranteed;

	@JsonProperty("TimeBeforeRegistration")
	private int timeBeforeRegistration;

	@JsonProperty("TimeBeforeShow")
	private int timeBeforeShow;

	@JsonProperty("HasPassword")
	private boolean hasPassword;

	@JsonProperty("PeriodDuration")
	private int periodDuration;

	/**
	 * Compared against -1 in isFallGuysTournament. If the JSON omits the key, the int stays at its
	 * default 0, which counts as a Fall Guys tournament.
	 */
	@JsonProperty("IdFallGuysTournamentLevels")
	private int idFallGuysTournamentLevels;

	/**
	 * Stays null when the key is absent. getFallGuysLevels hides that from callers by substituting
	 * an empty list.
	 */
	@JsonProperty("LevelsForApps")
	private List<FallGuysLevel> fallGuysLevels;

	@JsonProperty("PlayersWithDepositOnly")
	private boolean playersWithDepositOnly;

	@JsonProperty("OptionOnlyTicket")
	private boolean registrationOnlyTickets;

	@JsonProperty("OptionEnableR2T")
	private boolean isEnabledR2T;

	@JsonProperty("VariableBuyIn")
	private boolean variableBuyIn;

	/**
	 * Unlike fallGuysLevels, this list has no null substitution in its getter, so callers must
	 * handle null when the key is missing.
	 */
	@JsonProperty("VariableBuyInTable")
	private List<Integer> variableBuyInTableList;

	@JsonProperty("IsAnte")
	private boolean isAnte;

	/**
	 * This field and the next two Fall Guys counters have no JSON key. They change only through
	 * their setters.
	 */
	private int fallGuysCurrentLevel;

	private int fallGuysTotalLevels;

	private int fallGuysNextLevelStartsWith;

	@JsonProperty("TournamentStartupChips")
	private long tournamentStartupChips;

	@JsonProperty("NbAddonUsed")
	private int nbAddonUsed;

	@JsonProperty("NbRebuyUsed")
	private int nbRebuyUsed;

	@JsonProperty("ReBuyNbLimit")
	private int reBuyNbLimit;

	@JsonProperty("ReBuyPeriod")
	private int reBuyPeriod;

	@JsonProperty("RebuyFee")
	private long rebuyFee;

	@JsonProperty("ReBuyThreshold")
	private int reBuyThreshold;

	@JsonProperty("AddOnNbLimit")
	private int addOnNbLimit;

	@JsonProperty("AddOnPeriod")
	private int addOnPeriod;

	@JsonProperty("LateRegistrationPeriod")
	private int lateRegistrationPeriod;

	@JsonProperty("SatelliteAmount")
	private int satelliteAmount;

	@JsonProperty("Private")
	private boolean privateTurnoment;

	@JsonProperty("InitialBuyFree")
	private boolean initialBuyFree;

	@JsonProperty("Color")
	private int color;

	@JsonProperty("OptionNoFeesOnRebuyAndAddOn")
	private boolean noFeesOnRebuyAndAddOn;

	@JsonProperty("OptionSyncronizedBreak")
	private boolean synchronizedBreak;

	@JsonProperty("TournamentNbSeatsPerTable")
	private int tournamentNbSeatsPerTable;

	/**
	 * Used by getBlind while the blind level in blindLevelData is 0 or below.
	 */
	@JsonProperty("BlindStart")
	private long blindStart;

	/**
	 * Used by getBlind only when the level is positive but BlindLevelData reports no positive
	 * small blind.
	 */
	@JsonProperty("Blind")
	private long blind;

	@JsonProperty("BringIn")
	private long bringIn;

	@JsonProperty("LateRegistrationDuration")
	private int lateRegistrationDuration;

	@JsonProperty("DoubleRebuy")
	private boolean doubleRebuy;

	@JsonProperty("Bounty")
	private int bounty;

	@JsonProperty("BountyProgressive")
	private int bountyProgressive;

	@JsonProperty("StartIn")
	private int startIn;

	@JsonProperty("RegistrationsStartIn")
	private int registrationsStartIn;

	@JsonProperty("RegistrationEndIn")
	private int registrationEndIn;

	@JsonProperty("BlindIncreaseIn")
	private int blindIncreaseIn;

	@JsonProperty("BreakIn")
	private int breakIn;

	/**
	 * Held as a long, while the other countdowns in this group are ints, and it is exposed with
	 * that type.
	 */
	@JsonProperty("BreakEndIn")
	private long breakEndIn;

	@JsonProperty("EndedSince")
	private int endedSince;

	@JsonProperty("CanTip")
	private boolean canTip;

	@JsonProperty("ImRegistered")
	private boolean imRegistered;

	@JsonProperty("DescriptionExt")
	private String descriptionExt;

	@JsonProperty("AddOnFee")
	private long addOnFee;

	@JsonProperty("HouseFeePercentage")
	private double houseFeePercentage;

	@JsonProperty("ReBuyEndIn")
	private int reBuyEndIn;

	@JsonProperty("HasAddOn")
	private boolean hasAddOn;

	@JsonProperty("Ticket")
	private int ticketId;

	@JsonProperty("Speed")
	private int speed;

	@JsonProperty("Variant2")
	private int variant;

	/**
	 * Starts null. It is filled by its setter or taken from a newer instance in update(), so
	 * readers must allow for null.
	 */
	private TournamentInformationData tournamentInformationData = null;

	private MixTableDetailsData mixTableDetailsData;

	/**
	 * The capitalised name is used as is; setEndedTimestamp assigns it without a this qualifier.
	 */
	private long EndedTimestamp;

	private long startTimestamp;

	/**
	 * Set either directly or by setRegistrationsStartIn, which derives it as wall-clock
	 * milliseconds from a countdown.
	 */
	private long registrationsStartTimestamp;

	private long registrationEndTimestamp;

	private long reBuyEndTimestamp;

	/**
	 * This field and nextBlind have no JSON key; update() copies both from the newer instance.
	 */
	private long nextAnte;

	private long nextBlind;

	private long blindIncreaseTimestamp;

	private long breakTimestamp;

	private long breakEndTimestamp;

	/**
	 * Not read from JSON. It is kept across refreshes because update() copies it from the newer
	 * instance.
	 */
	private String password;

	@JsonProperty("RestrictionOnlyPlayerWhoPaidRake")
	private boolean restrictionOnlyPlayerWhoPaidRake;

	@JsonProperty("BreakEvery")
	private int breakEvery;

	@JsonProperty("SpinNGoMultiplier")
	private int spinNGoMultiplier;

	@JsonProperty("IsLocked")
	private boolean isLocked;

	private long gameStartTimestamp;

	private long tournamentBreakTimestamp;

	@JsonProperty("TotalPrizePool")
	private long totalPrizePool;

	@JsonProperty("AddonBreakOn")
	private int addonBreakOn;

	@JsonProperty("AddonBreakIn")
	private int addonBreakIn;

	private long addonTimestamp;

	@JsonProperty("MultiDayTournamentConfiguration")
	private MultiDayTournamentsConfiguration multiDayTournamentsConfiguration;

	@JsonProperty("BountySpellConfiguration")
	private BountySpellConfiguration spellConfiguration;

	/**
	 * Has no JSON key, unlike spellConfiguration above, so it is only ever set through
	 * setNoSpellZoneData.
	 */
	private NoSpellZoneData noSpellZoneData;

	@JsonProperty("LogoIconUrl")
	private String logoIconUrl;

	@JsonProperty("MysteryBountyPrizeTable")
	private MysteryBountyPrizeTableData mysteryBountyPrizeTable;

	@JsonProperty("DateEnded")
	private String tournamentDateTimeEnded;

	private long nextRotationTimestamp;

	@Override
	public int getId() {
		return id;
	}

	/**
	 * The summary always reports a stake of 0, whatever the tournament's fees or blinds.
	 */
	@Override
	public int getStake() {
		return 0;
	}

	/**
	 * Always false for this type.
	 */
	@Override
	public boolean isStraddle() {
		return false;
	}

	/**
	 * Intentionally stores nothing; the player counts here come from nbPlayerRegistered and
	 * nbPlayersActive.
	 */
	@Override
	public void setPlayerCount(int playerCount) {
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getInstanceNumber() {
		return instanceNumber;
	}

	public void setInstanceNumber(int instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Reads the OptionReEntry key. There is no setter, so only deserialization sets it.
	 */
	public boolean isReEntry() {
		return reEntry;
	}

	@Override
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getEntryFee() {
		return entryFee;
	}

	public void setEntryFee(long entryFee) {
		this.entryFee = entryFee;
	}

	public boolean isFreeroll() {
		return freeroll;
	}

	public void setFreeroll(boolean freeroll) {
		this.freeroll = freeroll;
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
	public int getLimit() {
		return limit;
	}

	@Override
	public void setLimit(int limit) {
		this.limit = limit;
	}

	public String getDateStarting() {
		return dateStarting;
	}

	public void setDateStarting(String dateStarting) {
		this.dateStarting = dateStarting;
	}

	public int getMinPlayers() {
		return minPlayers;
	}

	public void setMinPlayers(int minPlayers) {
		this.minPlayers = minPlayers;
	}

	@Override
	public int getMaxPlayers() {
		return maxPlayers;
	}

	/**
	 * Answers the interface's seats-per-table query with tournamentNbSeatsPerTable, not
	 * maxPlayers, which is the tournament-wide limit.
	 */
	@Override
	public int getMaxSeatsPerTable() {
		return tournamentNbSeatsPerTable;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public int getNbPlayerRegistered() {
		return nbPlayerRegistered;
	}

	public void setNbPlayerRegistered(int nbPlayerRegistered) {
		this.nbPlayerRegistered = nbPlayerRegistered;
	}

	public int getNbPlayersActive() {
		return nbPlayersActive;
	}

	public void setNbPlayersActive(int nbPlayersActive) {
		this.nbPlayersActive = nbPlayersActive;
	}

	/**
	 * Delegates to blindLevelData and returns the level as a long, ignoring the blindLevel field.
	 */
	public long getBlindLevel() {
		return blindLevelData.getBlindLevel();
	}

	/**
	 * Writes into the current blindLevelData object. If update() later swaps in another instance's
	 * object, this value is replaced with it.
	 */
	public void setBlindLevel(int blindLevel) {
		this.blindLevelData.setBlindLevel(blindLevel);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus2() {
		return status2;
	}

	public void setStatus2(int status2) {
		this.status2 = status2;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getPrizeGuaranteed() {
		return prizeGuaranteed;
	}

	public void setPrizeGuaranteed(long prizeGuaranteed) {
		this.prizeGuaranteed = prizeGuaranteed;
	}

	public int getTimeBeforeRegistration() {
		return timeBeforeRegistration;
	}

	public void setTimeBeforeRegistration(int timeBeforeRegistration) {
		this.timeBeforeRegistration = timeBeforeRegistration;
	}

	public int getTimeBeforeShow() {
		return timeBeforeShow;
	}

	public void setTimeBeforeShow(int timeBeforeShow) {
		this.timeBeforeShow = timeBeforeShow;
	}

	/**
	 * Reads the same field as hasPassword(); the two getters are interchangeable.
	 */
	public boolean isHasPassword() {
		return hasPassword;
	}

	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	public int getPeriodDuration() {
		return periodDuration;
	}

	public void setPeriodDuration(int periodDuration) {
		this.periodDuration = periodDuration;
	}

	/**
	 * Returns the value read from the Variant2 key.
	 */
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
		// Converts the raw speed code to a GameSpeed, passing FILTER_SPEED_NORMAL as the default
		// argument for the lookup.
		return GameSpeed.getByValue(speed, GameSpeed.FILTER_SPEED_NORMAL);
	}


	@Override
	public void setVariant(int variant) {
		this.variant = variant;
	}

	public long getTournamentStartupChips() {
		return tournamentStartupChips;
	}

	public void setTournamentStartupChips(long tournamentStartupChips) {
		this.tournamentStartupChips = tournamentStartupChips;
	}

	public int getNbAddonUsed() {
		return nbAddonUsed;
	}

	public void setNbAddonUsed(int nbAddonUsed) {
		this.nbAddonUsed = nbAddonUsed;
	}

	public int getNbRebuyUsed() {
		return nbRebuyUsed;
	}

	public void setNbRebuyUsed(int nbRebuyUsed) {
		this.nbRebuyUsed = nbRebuyUsed;
	}

	public int getReBuyNbLimit() {
		return reBuyNbLimit;
	}

	public void setReBuyNbLimit(int reBuyNbLimit) {
		this.reBuyNbLimit = reBuyNbLimit;
	}

	public int getReBuyPeriod() {
		return reBuyPeriod;
	}

	public void setReBuyPeriod(int reBuyPeriod) {
		this.reBuyPeriod = reBuyPeriod;
	}

	public long getRebuyFee() {
		return rebuyFee;
	}

	public void setRebuyFee(long rebuyFee) {
		this.rebuyFee = rebuyFee;
	}

	public int getReBuyThreshold() {
		return reBuyThreshold;
	}

	public void setReBuyThreshold(int reBuyThreshold) {
		this.reBuyThreshold = reBuyThreshold;
	}

	public int getAddOnNbLimit() {
		return addOnNbLimit;
	}

	public void setAddOnNbLimit(int addOnNbLimit) {
		this.addOnNbLimit = addOnNbLimit;
	}

	public int getAddOnPeriod() {
		return addOnPeriod;
	}

	public void setAddOnPeriod(int addOnPeriod) {
		this.addOnPeriod = addOnPeriod;
	}

	public int getLateRegistrationPeriod() {
		return lateRegistrationPeriod;
	}

	public void setLateRegistrationPeriod(int lateRegistrationPeriod) {
		this.lateRegistrationPeriod = lateRegistrationPeriod;
	}

	public int getSatelliteAmount() {
		return satelliteAmount;
	}

	public void setSatelliteAmount(int satelliteAmount) {
		this.satelliteAmount = satelliteAmount;
	}

	public boolean isPrivateTurnoment() {
		return privateTurnoment;
	}

	public void setPrivateTurnoment(boolean privateTurnoment) {
		this.privateTurnoment = privateTurnoment;
	}

	public boolean isPlayersWithDepositOnly() {
		return playersWithDepositOnly;
	}

	public void setPlayersWithDepositOnly(boolean playersWithDepositOnly) {
		this.playersWithDepositOnly = playersWithDepositOnly;
	}

	public boolean isInitialBuyFree() {
		return initialBuyFree;
	}

	public void setInitialBuyFree(boolean initialBuyFree) {
		this.initialBuyFree = initialBuyFree;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public boolean isRestrictionOnlyPlayerWhoPaidRake() {
		return restrictionOnlyPlayerWhoPaidRake;
	}

	public void setRestrictionOnlyPlayerWhoPaidRake(boolean restrictionOnlyPlayerWhoPaidRake) {
		this.restrictionOnlyPlayerWhoPaidRake = restrictionOnlyPlayerWhoPaidRake;
	}

	@Override
	public boolean isImSitOnTheTable() {
		return imSitOnTheTable;
	}

	public void setImSitOnTheTable(boolean imSitOnTheTable) {
		this.imSitOnTheTable = imSitOnTheTable;
	}

	public int getTournamentNbSeatsPerTable() {
		return tournamentNbSeatsPerTable;
	}

	public void setTournamentNbSeatsPerTable(int tournamentNbSeatsPerTable) {
		this.tournamentNbSeatsPerTable = tournamentNbSeatsPerTable;
	}

	@Override
	public boolean isHiLo() {
		return isHiLo;
	}

	@Override
	public boolean playerAgeRating() {
		return playerAgeRating;
	}

	@Override
	public boolean playerProfitabilityRating() {
		return playerProfitabilityRating;
	}

	@Override
	public String playerRatingDescription() {
		return playerRatingDescription;
	}

	public void setHiLo(boolean isHiLo) {
		this.isHiLo = isHiLo;
	}

	public int getLateRegistrationDuration() {
		return lateRegistrationDuration;
	}

	public void setLateRegistrationDuration(int lateRegistrationDuration) {
		this.lateRegistrationDuration = lateRegistrationDuration;
	}

	public long getBlindStart() {
		return blindStart;
	}

	/**
	 * Picks the blind shown for the tournament from three sources, depending on progress. Example:
	 * level 0 returns blindStart. Level 3 with small blind 200 returns 200. Level 3 with small
	 * blind 0 returns the blind field.
	 */
	@Override
	public long getBlind() {
		// A level of 0 or below is taken to mean play has not advanced past the starting
		// structure.
		if ((blindLevelData.getBlindLevel() > 0)) {
			// A non-positive small blind in blindLevelData falls back to the server-sent blind
			// value, so a zero is never shown while a level is active.
			return blindLevelData.getSmallBlindAmount() > 0 ? blindLevelData.getSmallBlindAmount() : blind;
		} else {
			// Used before any level is recorded, for example on a fresh instance whose
			// BlindLevelData has its default level.
			return blindStart;
		}
	}

	public void setBlind(long blind) {
		this.blind = blind;
	}

	public void setBlindStart(long blindStart) {
		this.blindStart = blindStart;
	}

	public boolean isDoubleRebuy() {
		return doubleRebuy;
	}

	public void setDoubleRebuy(boolean doubleRebuy) {
		this.doubleRebuy = doubleRebuy;
	}

	public int getBounty() {
		return bounty;
	}

	public void setBounty(int bounty) {
		this.bounty = bounty;
	}

	public int getBountyProgressive() {
		return bountyProgressive;
	}

	public void setBountyProgressive(int bountyProgressive) {
		this.bountyProgressive = bountyProgressive;
	}

	public int getStartIn() {
		return startIn;
	}

	public void setStartIn(int startIn) {
		this.startIn = startIn;
	}

	public int getRegistrationsStartIn() {
		return registrationsStartIn;
	}

	/**
	 * Stores the countdown and, when it is positive, also fixes an absolute start time from the
	 * current clock. Example: a value of 90 at time T sets registrationsStartTimestamp to T +
	 * 90000.
	 */
	public void setRegistrationsStartIn(int registrationsStartIn) {
		// Zero or negative values leave the previously computed timestamp untouched rather than
		// clearing it.
		if (registrationsStartIn > 0) {
			// The multiplier is a long literal, so the product is computed in 64 bits. An int
			// product would overflow for countdowns above 2147483 seconds.
			this.registrationsStartTimestamp = System.currentTimeMillis() + registrationsStartIn * 1000L;
		}
		this.registrationsStartIn = registrationsStartIn;
	}

	public int getRegistrationEndIn() {
		return registrationEndIn;
	}

	public void setRegistrationEndIn(int registrationEndIn) {
		this.registrationEndIn = registrationEndIn;
	}

	public int getBlindIncreaseIn() {
		return blindIncreaseIn;
	}

	public void setBlindIncreaseIn(int blindIncreaseIn) {
		this.blindIncreaseIn = blindIncreaseIn;
	}

	public int getBreakIn() {
		return breakIn;
	}

	public void setBreakIn(int breakIn) {
		this.breakIn = breakIn;
	}

	public long getBreakEndIn() {
		return breakEndIn;
	}

	public void setBreakEndIn(long breakEndIn) {
		this.breakEndIn = breakEndIn;
	}

	public int getEndedSince() {
		return endedSince;
	}

	public void setEndedSince(int endedSince) {
		this.endedSince = endedSince;
	}

	@Override
	public boolean canTip() {
		return canTip;
	}

	/**
	 * Uses a get prefix for a boolean, unlike most of the other flag getters here.
	 */
	public boolean getImRegistered() {
		return imRegistered;
	}

	public void setImRegistered(boolean imRegistered) {
		this.imRegistered = imRegistered;
	}

	public String getDescriptionExt() {
		return descriptionExt;
	}

	public void setDescriptionExt(String descriptionExt) {
		this.descriptionExt = descriptionExt;
	}

	public long getAddOnFee() {
		return addOnFee;
	}

	public void setAddOnFee(long addOnFee) {
		this.addOnFee = addOnFee;
	}

	public double getHouseFeePercentage() {
		return houseFeePercentage;
	}

	public void setHouseFeePercentage(double houseFeePercentage) {
		this.houseFeePercentage = houseFeePercentage;
	}

	public int getReBuyEndIn() {
		return reBuyEndIn;
	}

	public void setReBuyEndIn(int reBuyEndIn) {
		this.reBuyEndIn = reBuyEndIn;
	}

	public long getNextAnte() {
		return nextAnte;
	}

	public void setNextAnte(long nextAnte) {
		this.nextAnte = nextAnte;
	}

	public long getNextBlind() {
		return nextBlind;
	}

	public void setNextBlind(long nextBlind) {
		this.nextBlind = nextBlind;
	}

	public int getBreakEvery() {
		return breakEvery;
	}

	public void setBreakEvery(int breakEvery) {
		this.breakEvery = breakEvery;
	}

	public BlindLevelData getBlindLevelData() {
		return blindLevelData;
	}

	/**
	 * Replaces the shared object rather than copying it, so later changes through either reference
	 * are seen by both holders.
	 */
	public void setBlindLevelData(BlindLevelData blindLevelData) {
		this.blindLevelData = blindLevelData;
	}

	public boolean hasAddOn() {
		return hasAddOn;
	}

	public void setHasAddOn(boolean hasAddOn) {
		this.hasAddOn = hasAddOn;
	}

	/**
	 * Reads the Ticket key. There is no setter, so only deserialization sets it.
	 */
	public int getTicketId() {
		return ticketId;
	}

	public boolean isSynchronizedBreak() {
		return synchronizedBreak;
	}

	public void setSynchronizedBreak(boolean synchronizedBreak) {
		this.synchronizedBreak = synchronizedBreak;
	}

	public TournamentInformationData getTournamentInformationData() {
		return tournamentInformationData;
	}

	public void setTournamentInformationData(TournamentInformationData tournamentInformationData) {
		this.tournamentInformationData = tournamentInformationData;
	}

	public boolean isNoFeesOnRebuyAndAddOn() {
		return noFeesOnRebuyAndAddOn;
	}

	public void setNoFeesOnRebuyAndAddOn(boolean noFeesOnRebuyAndAddOn) {
		this.noFeesOnRebuyAndAddOn = noFeesOnRebuyAndAddOn;
	}

	@Override
	public boolean hasPassword() {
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

	/**
	 * Refreshes only the blind-level object, the information data, the next ante and blind, and
	 * the password from newData. Every other field, including ids, counts and timers, keeps its
	 * current value. The objects are taken by reference, not copied, and a null newData throws
	 * NullPointerException.
	 */
	@Override
	public void update(TournamentSummaries newData) {
		// After this line both instances share one BlindLevelData, so setBlindLevel on either
		// instance changes what the other reports.
		this.blindLevelData = newData.blindLevelData;
		this.tournamentInformationData = newData.tournamentInformationData;
		this.nextAnte = newData.nextAnte;
		this.nextBlind = newData.nextBlind;
		this.password = newData.password;
	}

	public long getStartTimestamp() {
		return startTimestamp;
	}

	public long getRegistrationsStartTimestamp() {
		return registrationsStartTimestamp;
	}

	public long getRegistrationEndTimestamp() {
		return registrationEndTimestamp;
	}

	public long getBlindIncreaseTimestamp() {
		return blindIncreaseTimestamp;
	}

	public long getBreakTimestamp() {
		return breakTimestamp;
	}

	public long getBreakEndTimestamp() {
		return breakEndTimestamp;
	}

	public long getEndedTimestamp() {
		return EndedTimestamp;
	}

	public long getReBuyEndTimestamp() {
		return reBuyEndTimestamp;
	}

	public void setStartTimestamp(long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	/**
	 * Overwrites any value derived by setRegistrationsStartIn; whichever call runs last wins.
	 */
	public void setRegistrationsStartTimestamp(long registrationsStartTimestamp) {
		this.registrationsStartTimestamp = registrationsStartTimestamp;
	}

	public int getSpinNGoMultiplier() {
		return spinNGoMultiplier;
	}

	public void setSpinNGoMultiplier(int spinNGoMultiplier) {
		this.spinNGoMultiplier = spinNGoMultiplier;
	}

	public void setRegistrationEndTimestamp(long registrationEndTimestamp) {
		this.registrationEndTimestamp = registrationEndTimestamp;
	}

	public void setBlindIncreaseTimestamp(long blindIncreaseTimestamp) {
		this.blindIncreaseTimestamp = blindIncreaseTimestamp;
	}

	public void setBreakTimestamp(long breakTimestamp) {
		this.breakTimestamp = breakTimestamp;
	}

	public void setBreakEndTimestamp(long breakEndTimestamp) {
		this.breakEndTimestamp = breakEndTimestamp;
	}

	public void setEndedTimestamp(long endedTimestamp) {
		EndedTimestamp = endedTimestamp;
	}

	public void setReBuyEndTimestamp(long reBuyEndTimestamp) {
		this.reBuyEndTimestamp = reBuyEndTimestamp;
	}

	public boolean isRegistrationOnlyTickets() {
		return registrationOnlyTickets;
	}

	public void setRegistrationOnlyTickets(boolean registrationOnlyTickets) {
		this.registrationOnlyTickets = registrationOnlyTickets;
	}

	public void setGameStartTimestamp(long gameStartTimestamp) {
		this.gameStartTimestamp = gameStartTimestamp;
	}

	public long getGameStartTimestamp() {
		return gameStartTimestamp;
	}

	public long getTournamentBreakTimestamp() {
		return tournamentBreakTimestamp;
	}

	public void setTournamentBreakTimestamp(long tournamentBreakTimestamp) {
		this.tournamentBreakTimestamp = tournamentBreakTimestamp;
	}

	public long getTotalPrizePool() {
		return totalPrizePool;
	}

	public void setTotalPrizePool(long totalPrizePool) {
		this.totalPrizePool = totalPrizePool;
	}

	public int getAddonBreakOn() {
		return addonBreakOn;
	}

	public void setAddonBreakOn(int addonBreakOn) {
		this.addonBreakOn = addonBreakOn;
	}

	public int getAddonBreakIn() {
		return addonBreakIn;
	}

	public void setAddonBreakIn(int addonBreakIn) {
		this.addonBreakIn = addonBreakIn;
	}

	public void setAddonTimestamp(long addonTimestamp) {
		this.addonTimestamp = addonTimestamp;
	}

	public long getAddonTimestamp() {
		return addonTimestamp;
	}

	/**
	 * Only an explicit -1 from the server yields false. Any other id, including the default 0,
	 * yields true.
	 */
	public boolean isFallGuysTournament() {
		return idFallGuysTournamentLevels != -1;
	}

	/**
	 * Checks for null first, so a summary without a BountySpellConfiguration key reports false
	 * instead of throwing.
	 */
	public boolean isSpellTournament() {
		return spellConfiguration != null && spellConfiguration.isSpellTournament();
	}

	public List<FallGuysLevel> getFallGuysLevels() {
		// Returns a new empty ArrayList on each call when the field is null. Items added to that
		// list are not stored back in this object.
		return fallGuysLevels == null ? new ArrayList<>() : fallGuysLevels;
	}

	public int getFallGuysCurrentLevel() {
		return fallGuysCurrentLevel;
	}

	public void setFallGuysCurrentLevel(int fallGuysCurrentLevel) {
		this.fallGuysCurrentLevel = fallGuysCurrentLevel;
	}

	public int getFallGuysTotalLevels() {
		return fallGuysTotalLevels;
	}

	public void setFallGuysTotalLevels(int fallGuysTotalLevels) {
		this.fallGuysTotalLevels = fallGuysTotalLevels;
	}

	public int getFallGuysNextLevelStartsWith() {
		return fallGuysNextLevelStartsWith;
	}

	public void setFallGuysNextLevelStartsWith(int fallGuysNextLevelStartsWith) {
		this.fallGuysNextLevelStartsWith = fallGuysNextLevelStartsWith;
	}

	/**
	 * May be null, since nothing in this class initialises it.
	 */
	public NoSpellZoneData getNoSpellZoneData() {
		return noSpellZoneData;
	}

	public void setNoSpellZoneData(NoSpellZoneData noSpellZoneData) {
		this.noSpellZoneData = noSpellZoneData;
	}

	/**
	 * May be null when the BountySpellConfiguration key is absent; isSpellTournament is the
	 * null-safe way to test it.
	 */
	public BountySpellConfiguration getSpellConfiguration() {
		return spellConfiguration;
	}

	public void setLogoIconUrl(String logoIconUrl) {
		this.logoIconUrl = logoIconUrl;
	}

	public String getLogoIconUrl() {
		return logoIconUrl;
	}

	public MultiDayTournamentsConfiguration getMultiDayTournamentsConfiguration() {
		return multiDayTournamentsConfiguration;
	}

	public void setMultiDayTournamentsConfiguration(MultiDayTournamentsConfiguration multiDayTournamentsConfiguration) {
		this.multiDayTournamentsConfiguration = multiDayTournamentsConfiguration;
	}

	public MysteryBountyPrizeTableData getMysteryBountyPrizeTable() {
		return mysteryBountyPrizeTable;
	}

	public void setMysteryBountyPrizeTable(MysteryBountyPrizeTableData mysteryBountyPrizeTable) {
		this.mysteryBountyPrizeTable = mysteryBountyPrizeTable;
	}

	@Override
	public boolean isEnabledR2T() {
		return isEnabledR2T;
	}

	public boolean isVariableBuyIn() {
		return variableBuyIn;
	}

	/**
	 * Returns the stored reference, which may be null. Changes made through it alter this object's
	 * list.
	 */
	public List<Integer> getVariableBuyInTableList() {
		return variableBuyInTableList;
	}

	public boolean isAnte() {
		return isAnte;
	}

	public void setIsAnte(boolean isAnte) {
		this.isAnte = isAnte;
	}

	/**
	 * Holds the DateEnded text unparsed; EndedTimestamp and endedSince are kept separately and not
	 * derived from it.
	 */
	public String getTournamentDateTimeEnded() {
		return tournamentDateTimeEnded;
	}

	public void setTournamentDateTimeEnded(String tournamentDateTimeEnded) {
		this.tournamentDateTimeEnded = tournamentDateTimeEnded;
	}

	@Override
	public long getBringIn() {
		return bringIn;
	}

	@Override
	public void setBringIn(long bringIn) {
		this.bringIn = bringIn;
	}

	/**
	 * Has no JSON key, so this setter and getMixTableDetailsData are the only paths for the
	 * mix-table details.
	 */
	@Override
	public void setMixTableDetailsData(MixTableDetailsData mixTableDetailsData) {
		this.mixTableDetailsData = mixTableDetailsData;
	}

	@Override
	public MixTableDetailsData getMixTableDetailsData() {
		return mixTableDetailsData;
	}

	public long getNextRotationTimestamp() {
		return nextRotationTimestamp;
	}

	public void setNextRotationTimestamp(long nextRotationTimestamp) {
		this.nextRotationTimestamp = nextRotationTimestamp;
	}
}
