/*
 * Keeps the client's in-memory copy of server data and answers the app's queries over it: member
 * profile, settings, currencies, balances, lobby table summaries per game type, open tables,
 * gifts, payment gateways, emoticons, jackpots and casino categories. Server frames come in
 * through the set and add methods, which either copy into long-lived lists or merge into
 * PokerDataSet collections through addOrUpdate. Getters then filter by the default currency, the
 * ALL-type lobby Filters and the settings, and sort with the summary comparators. Many queries
 * only give full results once the settings, the currencies and a default currency id have arrived.
 * dropData resets most session state, while fields such as skin data, themes, emoticons, gifts and
 * gateways keep their values.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SitNGoSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TableSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionCategoryType;
import com.melsaro.mobilepoker.ui.bonuses.BonusType;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.recentTableBar.CardUIData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.CardSortingUtil;
import com.melsaro.mobilepoker.util.CashDollarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The list fields are CopyOnWriteArrayList, so a loop over one sees a snapshot even if another
 * call clears or adds meanwhile. The HashMap and HashSet fields (open tables, tickets and packages
 * by currency, filters by currency, the wait list) have no such behaviour and are read and written
 * directly.
 */
public class PokerDataImpl implements WritablePokerData {

    /**
     * Sentinel held in defaultCurrencyId until setDefaultCurrency runs, and again after dropData;
     * getDefaultCurrency returns null while it is in place.
     */
    private static final int NO_DEFAULT_CURRENCY = -1;
    /**
     * Returned unchanged by getWorldCurrencyId and read nowhere else in this class.
     */
    private static final int WORLD_CURRENCY = 6;

    private MemberProfileMessageData memberProfile;
    private CustomizedSettingsData customizedSettingsData;
    private StatsPlayerOnlineData statsPlayerOnlineData;
    private AskQuestionData globalAskQuestion;
    /**
     * Seeded with one Filters per lobby TableType, but setFilters, getFilters(TableType) and every
     * lobby list use only the ALL key. The other five entries are reached only through
     * getFilters() and the reset loop in dropData.
     */
    private final Map<Integer, Filters> filters = new HashMap<Integer, Filters>() {{
        put(TableType.ALL.getValue(), new Filters(TableType.ALL));
        put(TableType.RING.getValue(), new Filters(TableType.RING));
        put(TableType.SIT_N_GO.getValue(), new Filters(TableType.SIT_N_GO));
        put(TableType.TOURNAMENT.getValue(), new Filters(TableType.TOURNAMENT));
        put(TableType.PLAY_NOW.getValue(), new Filters(TableType.PLAY_NOW));
        put(TableType.SPIN_N_GO.getValue(), new Filters(TableType.SPIN_N_GO));
    }};
    private PlayNowFilters playNowFilters;
    private SettingsData settingsData;
    private AppUpdateData appUpdateData;
    private List<String> settingsCurrencies;
    private final List<Ticket> tickets;
    private final List<GiftData> gifts;
    private final List<RAFBonusData> rafBonuses;
    private final List<PaymentGatewayData> depositGateways;
    private final List<PaymentGatewayData> withdrawGateways;
    private boolean userIsInClub;
    private final List<EmotikenPackageData> emotikenPackages;
    /**
     * Open tables keyed by table id. activeTable should be one of these keys, or 0 when no table
     * is active.
     */
    private final Map<Integer, TableData> tableDataHashMap;
    private final Map<Integer, PlayerLevelStatusData> playerStatusLevelData;
    private final List<RakebackLevelStructure> rakebackLevelStructures;
    /**
     * 0 means no active table, as hasActiveTable checks. getActiveTable then looks up key 0, which
     * gives null unless a table was added under id 0.
     */
    private int activeTable = 0;
    private int defaultCurrencyId;
    /**
     * Source for every currency lookup. The currency getters return new CurrencyData objects built
     * from these entries, not the stored instances.
     */
    private final PokerDataSet<CurrencyData> currenciesInfoDataList;
    private final PokerDataSet<TableInformationData> tableInformationDataSet;
    private final PokerDataSet<RingSummariesData> ringSummariesDataSet;
    private final PokerDataSet<RingSummariesData> playNowSummariesDataSet;
    private final PokerDataSet<TournamentSummaries> tournamentSummariesDataSet;
    private final PokerDataSet<TournamentSummaries> sitNGoSummariesDataSet;
    private final PokerDataSet<TournamentSummaries> spinNGoSummariesDataSet;
    /**
     * Holds cash and points balances together. Lookups tell them apart by comparing getType() with
     * AccountType values, and by currency id.
     */
    private final BalancePokerDataSet playerBalanceDataSet;
    private SkinSettingsData skinSettingsData;
    private SkinColorsData skinColorsData;
    private ServerConfigData serverConfigData;
    private final List<PokerTheme> pokerThemes;
    private final List<VersionLog> versionLogList;
    private final List<ChatData> lobbyChatMessages;
    private final List<CasinoInfoData> casinosInfoResponse;
    private List<EmoticonInfoData> textEmoticonsList;
    private List<EmoticonInfoData> gifEmoticonsList;
    /**
     * Stays null until setCardSortType and is passed as is to CardSortingUtil.sortCards when the
     * recent-tables bar is built.
     */
    private CardSortType cardSortType = null;
    /**
     * Tickets grouped by currency id through setTicketsForCurrency. This map is separate from the
     * flat tickets list that setTickets fills and getTicketsForCurrency(CurrencyData) reads.
     */
    private final Map<Integer, List<Ticket>> ticketMap;
    private final List<JackpotInfo> jackpotsInfo;
    /**
     * Packages grouped by currency id. A new call for a currency replaces its list, and
     * getCurrencyPackageForId searches all of them.
     */
    private final Map<Integer, List<CurrencyPackage>> currencyPackages;
    private final List<HideShowPointsData> hideShowPoints;
    private AntiBotQuestionData antiBotQuestionData;
    /**
     * Table ids whose wait list the member is on. Adding the same id twice keeps one entry, and
     * removing an absent id does nothing.
     */
    private final HashSet<Integer> waitingToJoinTableMap;
    /**
     * One TableFiltersData per currency id; a later frame for the same currency replaces the
     * earlier one.
     */
    private final HashMap<Integer, TableFiltersData> tableFiltersDataMap;
    private final CopyOnWriteArrayList<Country> countryList;
    private final CopyOnWriteArrayList<CasinoCategory> topMenuCasinoCategoryList;
    private final CopyOnWriteArrayList<CasinoCategory> homeCasinoCategoryList;
    /**
     * One entry per category id. A later list containing the same category id overwrites the
     * stored entry.
     */
    private final HashMap<Integer, CasinoCategoryAndGames> casinoCategoriesAndGamesMap;
    private TransactionsPokerData transactionsPokerData;
    private PlayerSessionsPokerData playerSessionsData;
    /**
     * Non-null while a casino game is open, as isCasinoRunning reports. setOpenedCasinoGameCode
     * compares against it to compute invalidateCasino.
     */
    private String openedCasinoGameCode;
    /**
     * True until the first setOpenedCasinoGameCode call recomputes it. dropData sets it back to
     * true.
     */
    private boolean invalidateCasino = true;
    private boolean externalAlignmentActive;
    private String pendingCasinoGameName;
    private String pendingCasinoName;
    private HandReplayData handReplayData;
    private TrbInsightsResponse trbInsightsResponse;
    private boolean hasUnclaimedTrbRewards;

    /**
     * Decides whether a summary passes the ALL filters and the settings. It is assigned in the
     * constructor, which runs after the instance initializer below.
     */
    private final FiltersChecker filtersChecker;

    {
        // The initializer runs before the constructor body, so every final collection exists
        // before filtersChecker is set. Most references get non-null starting objects, so
        // getMemberProfile, getSettings and similar getters return empty objects before the first
        // server frame. customizedSettingsData, the ask and anti-bot questions, and
        // openedCasinoGameCode stay null.
        memberProfile = new MemberProfileMessageData();
        statsPlayerOnlineData = new StatsPlayerOnlineData();
        playNowFilters = new PlayNowFilters();
        settingsData = new SettingsData();
        appUpdateData = new AppUpdateData();
        settingsCurrencies = new CopyOnWriteArrayList<>();
        tickets = new CopyOnWriteArrayList<>();
        gifts = new CopyOnWriteArrayList<>();
        rafBonuses = new CopyOnWriteArrayList<>();
        depositGateways = new CopyOnWriteArrayList<>();
        withdrawGateways = new CopyOnWriteArrayList<>();
        userIsInClub = false;
        emotikenPackages = new CopyOnWriteArrayList<>();
        tableDataHashMap = new HashMap<>();
        playerStatusLevelData = new HashMap<>();
        rakebackLevelStructures = new CopyOnWriteArrayList<>();
        defaultCurrencyId = NO_DEFAULT_CURRENCY;
        currenciesInfoDataList = new CurrencyPokerDataSet();
        tableInformationDataSet = new TableInformationPokerDataSet();
        ringSummariesDataSet = new TableSummariesPokerDataSet<>();
        playNowSummariesDataSet = new TableSummariesPokerDataSet<>();
        tournamentSummariesDataSet = new TableSummariesPokerDataSet<>();
        sitNGoSummariesDataSet = new TableSummariesPokerDataSet<>();
        spinNGoSummariesDataSet = new TableSummariesPokerDataSet<>();
        playerBalanceDataSet = new BalancePokerDataSet();
        skinSettingsData = new SkinSettingsData();
        skinColorsData = new SkinColorsData();
        serverConfigData = new ServerConfigData();
        pokerThemes = new CopyOnWriteArrayList<>();
        versionLogList = new CopyOnWriteArrayList<>();
        lobbyChatMessages = new CopyOnWriteArrayList<>();
        casinosInfoResponse = new CopyOnWriteArrayList<>();
        textEmoticonsList = new CopyOnWriteArrayList<>();
        gifEmoticonsList = new CopyOnWriteArrayList<>();
        cardSortType = null;
        ticketMap = new HashMap<>();
        jackpotsInfo = new CopyOnWriteArrayList<>();
        currencyPackages = new HashMap<>();
        hideShowPoints = new CopyOnWriteArrayList<>();
        waitingToJoinTableMap = new HashSet<>();
        tableFiltersDataMap = new HashMap<>();
        countryList = new CopyOnWriteArrayList<>();
        topMenuCasinoCategoryList = new CopyOnWriteArrayList<>();
        homeCasinoCategoryList = new CopyOnWriteArrayList<>();
        casinoCategoriesAndGamesMap = new HashMap<>();
        // These two fields are not final because dropData swaps in fresh instances instead of
        // clearing the old ones.
        transactionsPokerData = new TransactionsPokerDataImpl();
        playerSessionsData = new PlayerSessionsPokerDataImpl();
        invalidateCasino = true;
        pendingCasinoGameName = null;
        pendingCasinoName = null;
        handReplayData = null;
        this.trbInsightsResponse = null;
        this.hasUnclaimedTrbRewards = false;
    }

    /**
     * Only filtersChecker is set here; every other field is initialised by the field initializers
     * and the block above.
     */
    public PokerDataImpl() {
        this.filtersChecker = new FiltersChecker();
    }

    /**
     * Resets session data on logout. Open tables, lobby summaries, currencies, balances, tickets,
     * lobby chat, the profile, settings and play-now filters are cleared or replaced, and the
     * default currency goes back to the sentinel. Fields not touched here keep their values. Among
     * them are skin data, themes, gifts, RAF bonuses, gateways, emoticons, emotiken packages,
     * jackpots, the wait list, table information, level status, rakeback structures,
     * settingsCurrencies and the ask and anti-bot questions.
     */
    @Override
    public void dropData() {
        openedCasinoGameCode = null;
        transactionsPokerData = new TransactionsPokerDataImpl();
        playerSessionsData = new PlayerSessionsPokerDataImpl();
        invalidateCasino = true;
        activeTable = 0;
        tableFiltersDataMap.clear();
        tableDataHashMap.clear();
        ringSummariesDataSet.clear();
        playNowSummariesDataSet.clear();
        tournamentSummariesDataSet.clear();
        sitNGoSummariesDataSet.clear();
        spinNGoSummariesDataSet.clear();
        tickets.clear();
        currencyPackages.clear();
        currenciesInfoDataList.clear();
        lobbyChatMessages.clear();
        // The fresh SettingsData carries no skin settings or colors. getSettings attaches
        // skinSettingsData and skinColorsData again on the next read.
        settingsData = new SettingsData();
        ticketMap.clear();
        statsPlayerOnlineData = new StatsPlayerOnlineData();
        memberProfile = new MemberProfileMessageData();
        playerBalanceDataSet.clear();
        defaultCurrencyId = NO_DEFAULT_CURRENCY;
        playNowFilters = new PlayNowFilters();
        // Filters objects are reset in place rather than replaced, so references callers already
        // got from getFilters point at the reset instances. The null check covers a null stored
        // through setFilters or through the map that getFilters() returns.
        for (Integer type : filters.keySet()) {
            Filters filter = filters.get(type);
            if (filter != null ){
                filter.resetFilter();
            }
        }
        countryList.clear();
        homeCasinoCategoryList.clear();
        topMenuCasinoCategoryList.clear();
        casinoCategoriesAndGamesMap.clear();
        pendingCasinoGameName = null;
        pendingCasinoName = null;
        handReplayData = null;
    }

    /**
     * Wraps the single balance in a one-element list so it goes through the same addOrUpdateAll
     * path as a full balance frame.
     */
    @Override
    public void addBalance(PlayerBalanceData balance) {
        ArrayList<PlayerBalanceData> balanceDataArrayList = new ArrayList<>();
        balanceDataArrayList.add(balance);
        playerBalanceDataSet.addOrUpdateAll(balanceDataArrayList);
    }

    /**
     * Clears open tables and the ring, play-now, tournament and sit-n-go summaries, resets the
     * active id to 0 and marks the user outside the club. Spin-n-go summaries, currencies and
     * balances are left as they are.
     */
    @Override
    public void leaveFromClub() {
        activeTable = 0;
        tableDataHashMap.clear();
        ringSummariesDataSet.clear();
        playNowSummariesDataSet.clear();
        tournamentSummariesDataSet.clear();
        sitNGoSummariesDataSet.clear();
        userIsInClub = false;
    }

    /**
     * Copies into the existing list instead of reassigning it, so a list returned earlier by
     * getTickets shows the new contents.
     */
    @Override
    public void setTickets(List<Ticket> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);
    }

    @Override
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Filters the flat tickets list by the currency's id; the int overload reads ticketMap
     * instead. A null currency throws on getId() once the list holds at least one ticket, and an
     * empty list gives an empty result.
     */
    @Override
    public List<Ticket> getTicketsForCurrency(CurrencyData currency) {
        List<Ticket> ticketsToShow = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getCurrencyId() == currency.getId()) {
                ticketsToShow.add(ticket);
            }
        }
        return ticketsToShow;
    }

    /**
     * Returns a new ArrayList, so later balance frames don't change the caller's list. The
     * PlayerBalanceData elements are the same objects held in the set.
     */
    @Override
    public List<PlayerBalanceData> getPlayerBalanceList() {
        return new ArrayList<>(playerBalanceDataSet);
    }

    /**
     * Returns the stored CASH entry for the currency. If none exists, it returns a new zero
     * balance that is never stored, so callers need no null check, but changes to that object
     * don't reach the set. Example: currency 3 with only a POINTS entry gives a new object with
     * currency 3, type CASH and value 0.
     */
    @Override
    public PlayerBalanceData getCashCurrencyBalance(int currencyId) {
        for (PlayerBalanceData playerBalanceData : playerBalanceDataSet) {
            if (AccountType.CASH.getValue() == playerBalanceData.getType() &&
                    currencyId == playerBalanceData.getCurrency()) {
                return playerBalanceData;
            }
        }

        // return a temp balance of 0
        PlayerBalanceData tempBalance = new PlayerBalanceData();
        tempBalance.setCurrency(currencyId);
        tempBalance.setType(AccountType.CASH.getValue());
        tempBalance.setValue(0L);
        return tempBalance;
    }

    /**
     * Passes the whole balance set to CashDollarUtil, which does the computation for the currency.
     */
    @Override
    public long getCashDollarBalance(int currencyId) {
        return CashDollarUtil.getCashDollarBalance(playerBalanceDataSet, currencyId);
    }

    @Override
    public long getCashDollarOnTable(int currencyId, int tableId) {
        return CashDollarUtil.getCashDollarOnTable(playerBalanceDataSet, currencyId, tableId);
    }

    /**
     * Resolves the virtual currency first, then returns the first balance in that currency
     * whatever its account type. It returns null when no virtual currency is loaded or no balance
     * is held in it.
     */
    @Override
    public PlayerBalanceData getEmotikenBalance() {
        CurrencyData emotikenCurrency = getEmotikenCurrency();
        if (emotikenCurrency == null) {
            return null;
        }
        // Retrieve the balance held in the emotiken currency
        for (PlayerBalanceData playerBalance : playerBalanceDataSet) {
            if (emotikenCurrency.getId() == playerBalance.getCurrency()) {
                return playerBalance;
            }
        }
        return null;
    }

    /**
     * Returns a copy of the first currency that CurrencyData.isVirtualCurrency accepts, in the
     * set's iteration order. getVirtualCurrency instead looks up CurrencyData.VIRTUAL_CURRENCY_ID
     * directly.
     */
    @Override
    public CurrencyData getEmotikenCurrency() {
        for (CurrencyData currencyData : currenciesInfoDataList) {
            if (CurrencyData.isVirtualCurrency(currencyData.getId())) {
                return new CurrencyData(currencyData);
            }
        }
        return null;
    }

    /**
     * Unlike getCashCurrencyBalance, this returns null when the currency has no POINTS entry, so
     * callers must check the result.
     */
    @Override
    public PlayerBalanceData getPointsCurrencyBalance(int currencyId) {
        for (PlayerBalanceData playerBalanceData : playerBalanceDataSet) {
            if (AccountType.POINTS.getValue() == playerBalanceData.getType() &&
                    currencyId == playerBalanceData.getCurrency()) {
                return playerBalanceData;
            }
        }

        return null;
    }

    @Override
    public int getActiveTableId() {
        return activeTable;
    }

    /**
     * Replaces the whole profile, preferences included. createTable, getRecentTablesList and the
     * gateway and RAF helpers read the member id and username from whichever profile is current.
     */
    @Override
    public void setMemberProfile(MemberProfileMessageData member) {
        this.memberProfile = member;
    }

    /**
     * Writes onto the current profile object, so a later setMemberProfile with a new object drops
     * these preferences unless the new object carries its own.
     */
    @Override
    public void setMemberProfilePreferences(MemberProfilePreferencesMessageData memberProfilePreferencesMessageData) {
        memberProfile.setPreferencesMessageData(memberProfilePreferencesMessageData);
    }

    @Override
    public MemberProfilePreferencesMessageData getMemberProfilePreferences() {
        return memberProfile.getPreferencesMessageData();
    }

    @Override
    public MemberProfileMessageData getMemberProfile() {
        return memberProfile;
    }

    /**
     * The id is not checked against tableDataHashMap; getActiveTable returns null for an id with
     * no stored table.
     */
    @Override
    public void setActiveTableId(int activeTable) {
        this.activeTable = activeTable;
    }

    @Override
    public void setStatsPlayerOnlineData(StatsPlayerOnlineData statsPlayerOnlineData) {
        this.statsPlayerOnlineData = statsPlayerOnlineData;
    }

    @Override
    public TableData getActiveTable() {
        return getTableData(activeTable);
    }

    /**
     * Replaces any table already stored under the id.
     */
    @Override
    public void addTable(int tableId, TableData tableData) {
        tableDataHashMap.put(tableId, tableData);
    }

    /**
     * If a table is already stored for the id, it is returned and every other argument is ignored.
     * Otherwise a new TableData is built from the summary, a copy of its currency, the settings'
     * pot-with-rake flag and the card config, and it is not stored. Callers must pass it to
     * addTable before getTableData or getActiveTable can find it.
     */
    @Override
    public TableData createTable(int tableId, TableSummariesData<?> tableSummary, boolean mirroredAlign,
            CardSortType cardSortType, TimeBankSetting tbSetting) {
        TableData td = tableDataHashMap.get(tableId);
        if (td == null) {
            td = new TableData(memberProfile.getId());
            td.setTableSummariesData(tableSummary);
            // getCurrencyForId gives null when the summary's currency is not loaded, and that null
            // is what the table receives.
            td.setCurrencyData(getCurrencyForId(tableSummary.getCurrency()));
            td.setShowPotWithRakeAmount(settingsData.isShowPotWithRakeAmount());
            td.setCardConfig(cardSortType, mirroredAlign, tableSummary.getVariant());
            td.setTimeBankSetting(tbSetting);
        }
        return td;
    }

    @Override
    public CurrencyData getCurrencyForId(int currencyId) {
        for (CurrencyData data : currenciesInfoDataList) {
            if (data.getId() == currencyId) {
                return new CurrencyData(data);
            }
        }
        return null;
    }

    /**
     * RING and PLAY_NOW both search ringSummariesDataSet; playNowSummariesDataSet is not read
     * here. HAND_REPLAY yields null, and types without a case, such as ALL, throw
     * IllegalArgumentException.
     */
    @Override
    public TableSummariesData<?> getTableSummariesData(TableType type, int tableId) {
        TableSummariesData<?> summaries;
        switch (type) {
            case RING:
            case PLAY_NOW:
                summaries = getRingSummaries(tableId);
                break;
            case SIT_N_GO:
                summaries = getSitNGoSummaries(tableId);
                break;
            case TOURNAMENT:
                summaries = getTournamentSummaries(tableId);
                break;
            case SPIN_N_GO:
                summaries = getSpinNGoSummaries(tableId);
                break;
            case HAND_REPLAY:
                summaries = null;
                break;
            default:
                throw new IllegalArgumentException("Not Implemented!");
        }
        return summaries;
    }

    /**
     * Searches ring, then sit-n-go, then tournament, then spin-n-go, and returns the first id
     * match. If two sets hold the same id, the earlier set in that order wins; play-now summaries
     * are not searched.
     */
    @Override
    public TableSummariesData<?> getTableSummariesData(int tableId) {
        TableSummariesData<?> summaries = getRingSummaries(tableId);

        if (summaries == null) {
            summaries = getSitNGoSummaries(tableId);
        }

        if (summaries == null) {
            summaries = getTournamentSummaries(tableId);
        }

        if (summaries == null) {
            summaries = getSpinNGoSummaries(tableId);
        }
        return summaries;
    }

    /**
     * Ring and play-now updates match on the table id, while the three tournament kinds match on
     * the tournament id. A type with no case falls through the switch and changes nothing.
     */
    @Override
    public void updateSummaryDataIsLocked(PrivateTablePasswordData privatePasswordData) {
        boolean isLocked = privatePasswordData.isLocked();
        switch (privatePasswordData.getTableType()) {
            case RING:
            case PLAY_NOW:
                updateTableIsLocked(ringSummariesDataSet, privatePasswordData.getTableId(), isLocked);
                break;
            case SIT_N_GO:
                updateTableIsLocked(sitNGoSummariesDataSet, privatePasswordData.getTournamentId(), isLocked);
                break;
            case TOURNAMENT:
                updateTableIsLocked(tournamentSummariesDataSet, privatePasswordData.getTournamentId(), isLocked);
                break;
            case SPIN_N_GO:
                updateTableIsLocked(spinNGoSummariesDataSet, privatePasswordData.getTournamentId(), isLocked);
                break;
        }
    }

    /**
     * Sets the flag on the first summary whose id matches and stops there; no match leaves the set
     * unchanged.
     */
    private void updateTableIsLocked(PokerDataSet<? extends TableSummariesData<?>> tableSummariesDataSet, int tableId, boolean isLocked) {
        for (TableSummariesData<?> tableSummariesData : tableSummariesDataSet) {
            if (tableSummariesData.getId() == tableId) {
                tableSummariesData.setIsLocked(isLocked);
                break;
            }
        }
    }

    /**
     * With no default currency it returns an empty list for every type. Otherwise it delegates
     * with the default currency's id, so HAND_REPLAY then yields null.
     */
    @Override
    public ArrayList<?> getTableSummariesDataList(TableType type) {
        CurrencyData selectedCurrency = getDefaultCurrency();
        if (selectedCurrency == null){
            return new ArrayList<>();
        }
        return getTableSummariesDataList(type, selectedCurrency.getId());
    }

    /**
     * Reads defaultCurrencyId directly, so while it holds NO_DEFAULT_CURRENCY, only summaries
     * whose currency equals that sentinel value can match. The three lists have already passed the
     * ALL filters, so a registered event that the lobby filters hide is left out. Results come in
     * tournament, sit-n-go, spin-n-go order, each group in its comparator's order.
     */
    @Override
    public ArrayList<TournamentSummaries> getMyRegisteredTournamentSummaries(){
        ArrayList<TournamentSummaries> summariesList = new ArrayList<>();

        List<TournamentSummaries> list = getTournamentTablesList(defaultCurrencyId);

        for (TournamentSummaries summary : list){
            if (summary.getImRegistered()){
                summariesList.add(summary);
            }
        }

        list = getSitNGoTableList(defaultCurrencyId);

        for (TournamentSummaries summary : list){
            if (summary.getImRegistered()){
                summariesList.add(summary);
            }
        }

        list = getSpinNGoTablesList(defaultCurrencyId);

        for (TournamentSummaries summary : list){
            if (summary.getImRegistered()){
                summariesList.add(summary);
            }
        }
        return summariesList;
    }

    /**
     * Every branch builds a new sorted list. PLAY_NOW is the only one that skips FiltersChecker,
     * and HAND_REPLAY returns null.
     */
    @Override
    public ArrayList<?> getTableSummariesDataList(TableType type, int currencyId) {
        switch (type) {
            case RING:
                return getRingTablesList(currencyId);
            case PLAY_NOW:
                return getPlayNowTablesList(currencyId);
            case SIT_N_GO:
                return getSitNGoTableList(currencyId);
            case TOURNAMENT:
                return getTournamentTablesList(currencyId);
            case SPIN_N_GO:
              return  getSpinNGoTablesList(currencyId);
            case HAND_REPLAY:
                return null;
            default:
                throw new IllegalArgumentException("Not Implemented!");
        }
    }

    /**
     * Keeps summaries in the requested currency that FiltersChecker accepts against the ALL
     * filters and the settings, then sorts them. Example: three ring summaries in currency 2, one
     * of them rejected by the filters, give a sorted list of two. The list is new, but its
     * elements are the stored summaries.
     */
    private ArrayList<RingSummariesData> getRingTablesList(int currencyId) {
        ArrayList<RingSummariesData> summariesList = new ArrayList<>();
        Filters filter = filters.get(TableType.ALL.getValue());
        for (RingSummariesData summaries : ringSummariesDataSet) {
            boolean showForCurrency = summaries.getCurrency() == currencyId;
            boolean isRespectingFilters = filtersChecker.isSummaryRespectingFilters(filter, settingsData, summaries);
            if (showForCurrency && isRespectingFilters) {
                summariesList.add(summaries);
            }
        }
        // The comparator is built on each call from two settings flags and the sort chosen on the
        // ALL filters, so a changed setting or sort takes effect on the next read.
        Collections.sort(summariesList,
                new TableSummariesComparator(settingsData.areAccessLimitedTablesAtTop(),
                        settingsData.areHigherStakesTablesOnTop(),
                        filters.get(TableType.ALL.getValue()).getSelectedSort()));
        return summariesList;
    }

    /**
     * Filters by currency only; FiltersChecker is not applied, but the ALL filters' selected sort
     * still orders the result.
     */
    private ArrayList<RingSummariesData> getPlayNowTablesList(int currencyId) {
        ArrayList<RingSummariesData> summariesList = new ArrayList<>();
        for (RingSummariesData summaries : playNowSummariesDataSet) {
            if (summaries.getCurrency() == currencyId) {
                summariesList.add(summaries);
            }
        }
        Collections.sort(summariesList,
                new TableSummariesComparator(settingsData.areAccessLimitedTablesAtTop(),
                        settingsData.areHigherStakesTablesOnTop(),
                        filters.get(TableType.ALL.getValue()).getSelectedSort()));
        return summariesList;
    }

    /**
     * SitNGoSummariesComparator takes no arguments, so the settings flags and the selected sort
     * that order ring lists play no part here.
     */
    private ArrayList<TournamentSummaries> getSitNGoTableList(int currencyId){
        ArrayList<TournamentSummaries> summariesList = new ArrayList<>();
        Filters filter = filters.get(TableType.ALL.getValue());
        for (TournamentSummaries summaries : sitNGoSummariesDataSet) {
            boolean showForCurrency = summaries.getCurrency() == currencyId;
            boolean isRespectingFilters = filtersChecker.isSummaryRespectingFilters(filter, settingsData, summaries);
            if (showForCurrency && isRespectingFilters) {
                summariesList.add(summaries);
            }
        }
        Collections.sort(summariesList, new SitNGoSummariesComparator());
        return summariesList;
    }

    /**
     * Same filtering as the ring list, ordered by TournamentSummariesComparator, which also takes
     * no settings or sort.
     */
    private ArrayList<TournamentSummaries> getTournamentTablesList(int currencyId) {
        ArrayList<TournamentSummaries> summariesList = new ArrayList<>();
        Filters filter = filters.get(TableType.ALL.getValue());
        for (TournamentSummaries summaries : tournamentSummariesDataSet) {
            boolean showForCurrency = summaries.getCurrency() == currencyId;
            boolean isRespectingFilters = filtersChecker.isSummaryRespectingFilters(filter, settingsData, summaries);
            if (showForCurrency && isRespectingFilters) {
                summariesList.add(summaries);
            }
        }
        Collections.sort(summariesList, new TournamentSummariesComparator());
        return summariesList;
    }

    /**
     * Spin-n-go summaries use the same SitNGoSummariesComparator ordering as sit-n-go.
     */
    private ArrayList<TournamentSummaries> getSpinNGoTablesList(int currencyId) {
        ArrayList<TournamentSummaries> summariesList = new ArrayList<>();
        Filters filter = filters.get(TableType.ALL.getValue());
        for (TournamentSummaries summaries : spinNGoSummariesDataSet) {
            boolean showForCurrency = summaries.getCurrency() == currencyId;
            boolean isRespectingFilters = filtersChecker.isSummaryRespectingFilters(filter, settingsData, summaries);
            if (showForCurrency && isRespectingFilters) {
                summariesList.add(summaries);
            }
        }
        Collections.sort(summariesList, new SitNGoSummariesComparator());
        return summariesList;
    }

    /**
     * Tries tournament, then sit-n-go, then spin-n-go, and returns the first match or null.
     */
    @Override
    public TournamentSummaries getAnyTournamentSummaries(int summariesId) {
        TournamentSummaries summaries = getTournamentSummaries(summariesId);

        if (summaries == null) {
            summaries = getSitNGoSummaries(summariesId);
        }

        if (summaries == null) {
            summaries = getSpinNGoSummaries(summariesId);
        }
        return summaries;
    }

    /**
     * This and the other summary lookups below scan their set and return the stored instance, not
     * a copy, so edits to the result change lobby data.
     */
    @Override
    public TournamentSummaries getTournamentSummaries(int tournamentSummariesId) {
        for (TournamentSummaries summaries : tournamentSummariesDataSet) {
            if (summaries.getId() == tournamentSummariesId) {
                return summaries;
            }
        }
        return null;
    }

    @Override
    public TournamentSummaries getSitNGoSummaries(int tournamentSummariesId) {
        for (TournamentSummaries summaries : sitNGoSummariesDataSet) {
            if (summaries.getId() == tournamentSummariesId) {
                return summaries;
            }
        }
        return null;
    }

    @Override
    public TournamentSummaries getSpinNGoSummaries(int summariesId) {
        for (TournamentSummaries summaries : spinNGoSummariesDataSet) {
            if (summaries.getId() == summariesId) {
                return summaries;
            }
        }
        return null;
    }

    @Override
    public RingSummariesData getRingSummaries(int ringTableId) {
        for (RingSummariesData summaries : ringSummariesDataSet) {
            if (summaries.getId() == ringTableId) {
                return summaries;
            }
        }
        return null;
    }

    /**
     * Merges into tableInformationDataSet, which getTableInformation reads back with an id scan.
     */
    @Override
    public void setTableInformation(TableInformationData tableInformationData) {
        tableInformationDataSet.addOrUpdate(tableInformationData);
    }

    @Override
    public TableInformationData getTableInformation(int tableId) {
        for (TableInformationData info : tableInformationDataSet) {
            if (info.getId() == tableId) {
                return info;
            }
        }
        return null;
    }

    @Override
    public StatsPlayerOnlineData getPlayerOnline() {
        return statsPlayerOnlineData;
    }

    @Override
    public TableData getTableData(int tableId) {
        return tableDataHashMap.get(tableId);
    }

    /**
     * Collects every open table that isAnyTournament and whose summary id equals the tournament
     * id. A ring table with the same numeric id is excluded by the tournament check, and tables
     * without summary data are skipped. The result is a new list that may hold several tables of
     * one tournament.
     */
    @Override
    public List<TableData> getTablesByTournamentId(int tournamentId) {
        List<TableData> tablesToJoin = new ArrayList<>();
        for (Integer tableIds : tableDataHashMap.keySet()) {
            TableData td = tableDataHashMap.get(tableIds);
            if (td != null && td.getTableSummariesData() != null) {
                if (td.isAnyTournament() && td.getTableSummariesData().getId() == tournamentId) {
                    tablesToJoin.add(td);
                }
            }
        }
        return tablesToJoin;
    }

    /**
     * Builds one bar entry per open table in key-set order. The active flag compares the id with
     * activeTable, the turn flag compares the current turn's player id with the member's id, and
     * the add-on flag is set when getAskPlayerAddOnData is non-null.
     */
    @Override
    public List<RecentTableUIData> getRecentTablesList() {
        List<RecentTableUIData> recentTables = new ArrayList<>();
        // The key set is copied before the loop; an id whose table is gone by the time of lookup
        // yields null and is skipped.
        Set<Integer> values = new CopyOnWriteArraySet<>(tableDataHashMap.keySet());
        for (Integer tableId : values) {
            TableData tableData = getTableData(tableId);
            if (tableData != null) {
                PlayerData playerData = tableData.getPlayer(memberProfile.getId());
                // Each stored table must have non-null summary data and turn-change data, since
                // getName() and getIdPlayer() are read without checks.
                String title = tableData.getTableSummariesData().getName();
                List<CardUIData> cardList = null;
                // Cards are shown only for a live table where the member is seated and has cards.
                // Hand replays, absent players and null cards give a null card list. Sorting uses
                // cardSortType, which may still be null.
                if (!tableData.isHandReplay() && playerData != null && playerData.getCardDatas() != null) {
                    cardList = CardUIData.create(
                            CardSortingUtil.sortCards(playerData.getCardDatas(), cardSortType));
                }
                recentTables.add(new RecentTableUIData(tableId,
                        cardList, title, (tableId == activeTable),
                        tableData.getPlayerTurnChangeData().getIdPlayer() == memberProfile.getId(),
                        playerData != null && playerData.isHasFold(),
                        playerData != null && playerData.isSitOut(),
                        tableData.getAskPlayerAddOnData() != null));
            }
        }
        return recentTables;
    }

    /**
     * Returns null when the table is not open; otherwise the table decides, by player id, which
     * player to return.
     */
    @Override
    public PlayerData getPlayer(int idTable, int idPlayer) {
        TableData tableData = getTableData(idTable);
        if (tableData == null) {
            return null;
        }
        return tableData.getPlayer(idPlayer);
    }

    /**
     * When tournamentSummariesDataSet.update returns false, the same summary goes to
     * sitNGoSummariesDataSet.update, and that result is ignored. Neither set gets an add, and
     * spin-n-go summaries are not tried.
     */
    @Override
    public void updateTournamentSummary(TournamentSummaries summary) {
        if (!tournamentSummariesDataSet.update(summary)){  // try update instead of add
            sitNGoSummariesDataSet.update(summary);
        }
    }

    /**
     * The whole list goes to a set chosen by the type of its first element, so a mixed list lands
     * entirely in that element's set. An empty list returns early, and a type matching none of the
     * five branches is dropped. The casts need the argument to be an ArrayList; another List
     * implementation throws ClassCastException.
     */
    @Override
    public <T extends TableSummariesData<?>> void setTableSummaries(List<T> summaries) {
        if (summaries.size() == 0) {
            return;
        }
        T data = summaries.get(0);
        int type = data.getType();
        if (type == TableType.TOURNAMENT.getValue()) {
            tournamentSummariesDataSet.addOrUpdateAll((ArrayList<TournamentSummaries>) summaries);
        } else if (type == TableType.SIT_N_GO.getValue()) {
            sitNGoSummariesDataSet.addOrUpdateAll((ArrayList<TournamentSummaries>) summaries);
        } else if (type == TableType.RING.getValue()) {
            ringSummariesDataSet.addOrUpdateAll((ArrayList<RingSummariesData>) summaries);
        } else if (type == TableType.PLAY_NOW.getValue()) {
            playNowSummariesDataSet.addOrUpdateAll((ArrayList<RingSummariesData>) summaries);
        } else if (type == TableType.SPIN_N_GO.getValue()) {
            spinNGoSummariesDataSet.addOrUpdateAll((ArrayList<TournamentSummaries>) summaries);
        }
    }

    /**
     * The active id resets to 0 when the table left was active or when no tables remain. Leaving a
     * background table while others stay open keeps it. Example: with tables 5 and 9 open and 9
     * active, leaving 5 keeps 9; leaving 9 then sets 0.
     */
    @Override
    public void leaveTable(int tableId) {
        tableDataHashMap.remove(tableId);
        if (!tableDataHashMap.isEmpty() &&
                tableId != getActiveTableId()) {
            return;

        }
        setActiveTableId(0);
    }

    /**
     * Returns the live key set of tableDataHashMap, so it follows later adds and leaves, and
     * removing an id from it removes that table.
     */
    @Override
    public Set<Integer> getTableIds() {
        return tableDataHashMap.keySet();
    }

    @Override
    public int getActiveTableSize() {
        return tableDataHashMap.size();
    }

    /**
     * Stores the incoming object itself, then derives settingsCurrencies, the rakeback structures
     * and the RAF and FBD enable lists from it. Currencies already stored keep the hide-symbol and
     * shorten flags they got in setCurrencies; only later setCurrencies calls use these settings.
     */
    @Override
    public void setSettings(SettingsData settings) {
        this.settingsData = settings;
        // A Settings frame carries no skin settings: the ones received with the game settings stay.
        this.settingsData.setSkinSettings(skinSettingsData);
        // Splits on commas with no trimming. Example: "USD,EUR" gives [USD, EUR], while "USD, EUR"
        // gives "USD" and " EUR", and the second would not match a currency code.
        this.settingsCurrencies = Arrays.asList(settings.getCurrencies().split(","));

        rakebackLevelStructures.clear();
        rakebackLevelStructures.addAll(settings.getRakebackLevelStructures());
        this.settingsData.setRafEnabledList(settings.parseRafEnabled());
        this.settingsData.setFbdEnabledList(settings.parseFbdEnabled());
    }

    @Override
    public void setCustomizedSettingsData(CustomizedSettingsData customizedSettingsData) {
        this.customizedSettingsData = customizedSettingsData;
    }

    @Override
    public CustomizedSettingsData getCustomizedSettingsData() {
        return customizedSettingsData;
    }

    /**
     * Attaches the stored skin settings and colors on every read, so whatever setSkinSettingsData
     * and setSkinColorsData stored last overrides values inside the settings object.
     */
    @Override
    public SettingsData getSettings() {
        settingsData.setSkinSettings(skinSettingsData);
        settingsData.setSkinColors(skinColorsData);
        return settingsData;
    }

    @Override
    public List<PokerTheme> getThemes() {
        return pokerThemes;
    }

    @Override
    public void setServerConfigData(ServerConfigData serverConfigData) {
        this.serverConfigData = serverConfigData;
    }

    @Override
    public ServerConfigData getServerConfigData() {
        return serverConfigData;
    }

    /**
     * An empty list is ignored, so it can't clear stored currencies. Otherwise each incoming
     * currency first gets the current settings' hide-symbol and shorten flags, then is merged.
     * Copies of the whole currency set, not just the incoming list, then go to playerSessionsData.
     */
    @Override
    public void setCurrencies(List<CurrencyData> infoDataList) {
        if (infoDataList.isEmpty()) {
            return;
        }

        for (CurrencyData currencyData : infoDataList) {
            currencyData.setShouldHideRealCurrency(settingsData.shouldHideCurrencySymbol());
            currencyData.setGlobalShortenNumberEnabled(settingsData.shouldShortenNumbers());
        }

        currenciesInfoDataList.addOrUpdateAll(infoDataList);
        List<CurrencyData> currencyDatas = new ArrayList<>();
        for (CurrencyData data : currenciesInfoDataList) {
            currencyDatas.add(new CurrencyData(data));
        }
        playerSessionsData.setCurrencies(currencyDatas);
    }

    /**
     * Keeps loaded currencies whose code appears in the settings' currency list. Before any
     * setSettings, settingsCurrencies is empty and so is this result, which keeps
     * isAppReadyToLaunch false.
     */
    @Override
    public List<CurrencyData> getAllCurrencies() {
        List<CurrencyData> currencies = new ArrayList<>();
        for (CurrencyData data : currenciesInfoDataList) {
            if (settingsCurrencies.contains(data.getCode())) {
                currencies.add(new CurrencyData(data));
            }
        }
        return currencies;
    }

    /**
     * Same selection as getAllCurrencies with the extra isVisibleToClient condition; both return
     * new copies.
     */
    @Override
    public List<CurrencyData> getPlayableCurrencies() {
        List<CurrencyData> currencies = new ArrayList<>();
        for (CurrencyData data : currenciesInfoDataList) {
            if (settingsCurrencies.contains(data.getCode()) && data.isVisibleToClient()) {
                currencies.add(new CurrencyData(data));
            }
        }
        return currencies;
    }

    /**
     * Stores only the id. getDefaultCurrency resolves it against the current currency set on every
     * call, so it turns null if that currency is no longer loaded.
     */
    @Override
    public void setDefaultCurrency(CurrencyData currency) {
        defaultCurrencyId = currency.getId();
    }

    /**
     * Returns a copy, or null while the id is the sentinel or has no loaded currency. The gateway,
     * RAF and transaction paths call getId() on this result without a null check.
     */
    @Override
    public CurrencyData getDefaultCurrency() {
        if (defaultCurrencyId == NO_DEFAULT_CURRENCY) {
            return null;
        }

        for (CurrencyData data : currenciesInfoDataList) {
            if (data.getId() == defaultCurrencyId) {
                return new CurrencyData(data);
            }
        }

        return null;
    }

    /**
     * The type argument is not used: the given filters replace the ALL entry whatever type is
     * passed.
     */
    @Override
    public void setFilters(Filters filters, TableType type) {
        this.filters.put(TableType.ALL.getValue(), filters);
    }

    /**
     * Returns the ALL entry for any type passed.
     */
    @Override
    public Filters getFilters(TableType type) {
        return filters.get(TableType.ALL.getValue());
    }

    /**
     * Returns the map itself, so callers can read or change every type's entry directly.
     */
    @Override
    public Map<Integer, Filters> getFilters() {
        return filters;
    }

    @Override
    public void setPlayNowFilters(PlayNowFilters playNowFilters) {
        this.playNowFilters = playNowFilters;
    }

    @Override
    public PlayNowFilters getPlayNowFilters() {
        return playNowFilters;
    }

    /**
     * Matches the currency exactly; unlike RAF bonuses, there is no wildcard value here.
     */
    @Override
    public List<GiftData> getGiftsForCurrency(int currency) {
        List<GiftData> response = new ArrayList<>();
        for (GiftData data : gifts) {
            if (data.getCurrency() == currency) {
                response.add(data);
            }
        }
        return response;
    }

    /**
     * Keeps bonuses in the requested currency and those with currency -1, which therefore appear
     * for every currency. Referral gifts of the same currency are then added. Example: bonuses in
     * currencies 2 and -1 plus one unreferenced referral gift in currency 2 give three entries for
     * currency 2.
     */
    @Override
    public List<RAFBonusData> getRAFBonusesForCurrency(int currency) {
        ArrayList<RAFBonusData> response = new ArrayList<>();
        for (RAFBonusData data : rafBonuses) {
            if (data.getCurrency() == currency || data.getCurrency() == -1) {
                response.add(data);
            }
        }

        addGiftsToRAFBonuses(response, getGiftsForCurrency(currency));

        return response;
    }

    /**
     * A referral gift is skipped when any bonus in the list already holds it as referrerGift,
     * compared by id. Otherwise it is wrapped in a new RAFBonusData with the member id, the
     * default currency, the gift's total and progress. Unlocked is set when progress equals 100.
     * Bonuses added here are checked for later gifts too, so two gifts with one id add a single
     * entry.
     */
    private void addGiftsToRAFBonuses(ArrayList<RAFBonusData> rafBonusDataList, List<GiftData> giftsToAdd) {
        for (GiftData giftData : giftsToAdd) {
            if (giftData.getType() == BonusType.REFER_A_FRIEND_REFERRER.getValue()
                    || giftData.getType() == BonusType.REFER_A_FRIEND_INVITED.getValue()) {
                boolean shouldAddGift = true;
                for (RAFBonusData rafBonusData : rafBonusDataList) {
                    if (rafBonusData.getReferrerGift() != null &&
                            rafBonusData.getReferrerGift().getId() == giftData.getId()) {
                        shouldAddGift = false;
                    }
                }

                if (shouldAddGift) {
                    RAFBonusData raf = new RAFBonusData();
                    raf.setIdMember(getMemberProfile().getId());
                    raf.setCurrency(getDefaultCurrency().getId());
                    raf.setExpectedAmount(giftData.getAmountTotal());
                    raf.setProgress(giftData.getProgress());
                    raf.setUnlocked(giftData.getProgress() == 100);
                    raf.setReferrerGift(giftData);

                    rafBonusDataList.add(raf);
                }
            }
        }
    }

    @Override
    public void setGifts(ArrayList<GiftData> giftDataList) {
        gifts.clear();
        gifts.addAll(giftDataList);
    }

    @Override
    public void setRAFBonuses(ArrayList<RAFBonusData> rafBonusDataList) {
        rafBonuses.clear();
        rafBonuses.addAll(rafBonusDataList);
    }

    @Override
    public void setUserIsInClub(boolean isInClub) {
        this.userIsInClub = isInClub;
    }

    @Override
    public boolean isUserInClub() {
        return userIsInClub;
    }

    /**
     * Both gateway getters return a newly built list, but the stored gateway objects get their
     * currency data and username set in place on each call.
     */
    @Override
    public List<PaymentGatewayData> getDepositGateways() {
        return getGatewaysForTrustLevelAndCurrency(depositGateways);
    }

    @Override
    public List<PaymentGatewayData> getWithdrawGateways() {
        return getGatewaysForTrustLevelAndCurrency(withdrawGateways);
    }

    @Override
    public void setDepositGateways(List<PaymentGatewayData> depositGateways) {
        this.depositGateways.clear();
        this.depositGateways.addAll(depositGateways);
    }

    @Override
    public void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
        this.withdrawGateways.clear();
        this.withdrawGateways.addAll(withdrawGateways);
    }

    /**
     * One status per currency id; a new save replaces the old one. The getter below returns null
     * for a currency never saved.
     */
    @Override
    public void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData playerLevelStatusData) {
        playerStatusLevelData.put(currencyId, playerLevelStatusData);
    }

    @Override
    public PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId) {
        return playerStatusLevelData.get(currencyId);
    }

    /**
     * Returns the live list, which each setSettings clears and refills.
     */
    @Override
    public List<RakebackLevelStructure> getRakebackLevelStructures() {
        return rakebackLevelStructures;
    }

    /**
     * Scans gateways in input order. Each one that passes the trust-level, currency and
     * verification checks gets its currency data and the member's username before being added.
     * Currency data is the default currency for -1, or its own loaded currency otherwise. Since
     * currencySatisfied can remove earlier entries, the input order decides which of several
     * same-named gateways remain.
     */
    private List<PaymentGatewayData> getGatewaysForTrustLevelAndCurrency(List<PaymentGatewayData> list) {
        List<PaymentGatewayData> toReturn = new ArrayList<>();
        for (PaymentGatewayData payment : list) {
            // The && order matters: currencySatisfied edits toReturn, and it runs only for
            // gateways whose trust level has already passed.
            if (trustLevelSatisfied(payment.getTrustLevel()) &&
                    currencySatisfied(payment, toReturn) &&
                    verifiedSatisfied(payment.getOnlyVerified())) {
                // set currency data
                if (payment.getCurrencyId() == -1) {
                    payment.setCurrencyData(getDefaultCurrency());
                } else {
                    payment.setCurrencyData(getCurrencyForId(payment.getCurrencyId()));
                }
                payment.setUsername(memberProfile.getUsername());
                toReturn.add(payment);
            }
        }
        return toReturn;
    }

    private boolean verifiedSatisfied(boolean onlyVerifiedAccount) {
        if (onlyVerifiedAccount) {
            return memberProfile.isVerified();
        }
        // gateways that don't require verification are open to every account
        return true;
    }

    /**
     * A gateway level of -1 accepts every trust level. Any other level must equal the settings'
     * trust level exactly. Example: a level-2 gateway fails for a member at level 3.
     */
    private boolean trustLevelSatisfied(int gatewayTrustLevel) {
        if (gatewayTrustLevel == -1) {
            return true;
        }
        return gatewayTrustLevel == settingsData.getTrustLevel().getValue();
    }

    /**
     * Rejects a currency-bound gateway whose currency is not loaded or is not the default
     * currency. For same-named gateways, a bound one already kept blocks this one, while a kept -1
     * one is removed to make room. Example: "Card" with -1 then "Card" in the default currency
     * keeps only the second; the reversed order keeps only the bound one. Bound gateways need a
     * default currency, since its id is read directly.
     */
    private boolean currencySatisfied(PaymentGatewayData payment, List<PaymentGatewayData> toReturn) {
        // The loop runs over this copy because it removes entries from toReturn, an ArrayList that
        // would throw ConcurrentModificationException if modified while iterated.
        List<PaymentGatewayData> returnClone = new ArrayList<>(toReturn);
        boolean toAdd = true;
        boolean gatewayHasCurrency = payment.getCurrencyId() != -1;
        if (gatewayHasCurrency && getCurrencyForId(payment.getCurrencyId()) == null) {
            return false;
        }
        if (gatewayHasCurrency && payment.getCurrencyId() != getDefaultCurrency().getId()) {
            return false;
        }
        // add the gateway if there are no gateways with the same name with currency set
        for (PaymentGatewayData returnExisting : returnClone) {
            if (returnExisting.getName().equals(payment.getName())) {
                if (returnExisting.getCurrencyId() != -1) {
                    toAdd = false;
                } else {
                    toReturn.remove(returnExisting);
                }
            }
        }

        return toAdd;
    }

    /**
     * Also pushes the skin settings onto the current settingsData, and setSettings copies them
     * onto any later settings object, so either order of arrival ends with these skin settings
     * attached.
     */
    @Override
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
        if (settingsData != null) {
            settingsData.setSkinSettings(skinSettingsData);
        }
    }

    /**
     * Only stored here; the colors reach settingsData on the next getSettings call.
     */
    @Override
    public void setSkinColorsData(SkinColorsData skinColorsData) {
        this.skinColorsData = skinColorsData;
    }

    @Override
    public void setAppUpdateData(AppUpdateData appUpdateData) {
        this.appUpdateData = appUpdateData;
    }

    /**
     * Copies into the existing list, so the list returned by getThemes and read by
     * getThemeForCurrency shows the new themes.
     */
    @Override
    public void setThemes(List<PokerTheme> pokerThemes) {
        this.pokerThemes.clear();
        this.pokerThemes.addAll(pokerThemes);
    }

    @Override
    public AppUpdateData getAppUpdateData() {
        return appUpdateData;
    }

    /**
     * Only RING summaries are removed; other types leave every set unchanged. The loop stops right
     * after the single matching summary is removed.
     */
    @Override
    public void removeTableSummary(int tableId, TableType tableType) {
        if (tableType == TableType.RING) {
            for (Iterator<RingSummariesData> iterator = ringSummariesDataSet.iterator(); iterator.hasNext(); ) {
                RingSummariesData summary = iterator.next();
                if (summary.getId() == tableId) {
                    ringSummariesDataSet.remove(summary);
                    break;
                }
            }
        }
    }

    @Override
    public void setVersionLogsData(List<VersionLog> list) {
        versionLogList.clear();
        versionLogList.addAll(list);
    }

    @Override
    public List<VersionLog> getVersionLogs() {
        return versionLogList;
    }

    /**
     * Appends at the end, so getLobbyChatMessages returns messages in arrival order until dropData
     * clears them.
     */
    @Override
    public void addLobbyChatMessage(ChatData message) {
        lobbyChatMessages.add(message);
    }

    @Override
    public List<ChatData> getLobbyChatMessages() {
        return lobbyChatMessages;
    }

    @Override
    public void setCasinosInfoData(List<CasinoInfoData> casinoInfoData) {
        casinosInfoResponse.clear();
        casinosInfoResponse.addAll(casinoInfoData);
    }

    @Override
    public List<CasinoInfoData> getCasinosInfo() {
        return casinosInfoResponse;
    }

    @Override
    public List<EmoticonInfoData> getTextEmoticonsList(boolean areUnlockedOnly) {
        return getEmoticonsList(textEmoticonsList, areUnlockedOnly);
    }

    @Override
    public List<EmoticonInfoData> getGifEmoticonsList(boolean areUnlockedOnly) {
        return getEmoticonsList(gifEmoticonsList, areUnlockedOnly);
    }

    /**
     * With areUnlockedOnly false it returns the stored list itself; with true it builds a new list
     * of the entries whose isLocked is false.
     */
    private List<EmoticonInfoData> getEmoticonsList(List<EmoticonInfoData> originalList, boolean areUnlockedOnly) {
        if (areUnlockedOnly) {
            List<EmoticonInfoData> respectingFiltersList = new ArrayList<>();
            for (EmoticonInfoData emoticonInfoData : originalList) {
                if (!emoticonInfoData.isLocked()) {
                    respectingFiltersList.add(emoticonInfoData);
                }
            }
            return respectingFiltersList;
        }

        return originalList;
    }

    /**
     * Both emoticon setters store the caller's list reference rather than copying it, so later
     * edits by either side are shared. A null list makes the lookups and setEmoticonUnlocked
     * throw.
     */
    @Override
    public void setGifEmoticons(List<EmoticonInfoData> gifEmoticons) {
        gifEmoticonsList = gifEmoticons;
    }

    @Override
    public void setTextEmoticons(List<EmoticonInfoData> textEmoticons) {
        textEmoticonsList = textEmoticons;
    }

    /**
     * Gif emoticons are searched before text ones, so if an id appears in both lists, the gif
     * entry is returned.
     */
    @Override
    public EmoticonInfoData getEmoticonById(int emoticonId) {

        for (EmoticonInfoData emoticon : gifEmoticonsList) {
            if (emoticon.getId() == emoticonId) {
                return emoticon;
            }
        }

        for (EmoticonInfoData emoticon : textEmoticonsList) {
            if (emoticon.getId() == emoticonId) {
                return emoticon;
            }
        }

        return null;
    }

    /**
     * Returns a new list of the stored packages whose currency id matches exactly.
     */
    @Override
    public List<EmotikenPackageData> getEmotikenPackagesForCurrency(int currencyId) {
        ArrayList<EmotikenPackageData> response = new ArrayList<>();
        for (EmotikenPackageData data : emotikenPackages) {
            if (data.getCurrencyId() == currencyId) {
                response.add(data);
            }
        }
        return response;
    }

    /**
     * Keeps packages whose currency is loaded, attaching a copy of it, and packages with currency
     * id -2, which get a bare CurrencyData holding only that id. Packages in any other unloaded
     * currency are dropped, so currencies must be set before packages for those to be kept.
     */
    @Override
    public void setEmotikenPackages(List<EmotikenPackageData> packageDataList) {
        //setting also the currency in each package, in a new list
        List<EmotikenPackageData> packages = new ArrayList<>();
        for (EmotikenPackageData emotikenPackageData : packageDataList) {
            CurrencyData data = getCurrencyForId(emotikenPackageData.getCurrencyId());
            if (data != null) {
                emotikenPackageData.setCurrencyData(data);
                packages.add(emotikenPackageData);
            } else if (emotikenPackageData.getCurrencyId() == -2) {
                CurrencyData emotikenCardCurrency = new CurrencyData();
                emotikenCardCurrency.setId(-2);
                emotikenPackageData.setCurrencyData(emotikenCardCurrency);
                packages.add(emotikenPackageData);
            }
        }
        // New packages replace the stored ones, and dropData leaves this list as it is.
        emotikenPackages.clear();
        emotikenPackages.addAll(packages);
    }

    @Override
    public EmotikenPackageData getEmotikenPackageById(int packageId) {
        for (EmotikenPackageData packageData : emotikenPackages) {
            if (packageData.getId() == packageId) {
                return packageData;
            }
        }
        return null;
    }

    @Override
    public CardSortType getCardSortType() {
        return cardSortType;
    }

    @Override
    public void setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
    }

    /**
     * Unlocks the first gif match and returns, so a text emoticon with the same id stays locked;
     * an unknown id changes nothing. The stored object is changed, so lists handed out earlier
     * show it unlocked.
     */
    @Override
    public void setEmoticonUnlocked(int id) {
        for (int i=0; i<gifEmoticonsList.size(); i++) {

            if (gifEmoticonsList.get(i).getId() == id) {
                gifEmoticonsList.get(i).setLocked(false);
                return;
            }
        }

        for (int i=0; i<textEmoticonsList.size(); i++) {
            if (textEmoticonsList.get(i).getId() == id) {
                textEmoticonsList.get(i).setLocked(false);
                return;
            }
        }
    }

    /**
     * Replaces the stored jackpots while keeping the same list object, which getJackpots returns
     * directly.
     */
    @Override
    public void saveJackpotsInfo(List<JackpotInfo> info) {
        jackpotsInfo.clear();
        jackpotsInfo.addAll(info);
    }

    @Override
    public JackpotInfo getJackpotInfoById(int jackpotId) {
        for (JackpotInfo info : jackpotsInfo) {
            if (jackpotId == info.getId()) {
                return info;
            }
        }
        return null;
    }

    /**
     * Keeps the order of jackpotIds, skips ids with no stored info, and lists a repeated id once
     * per occurrence.
     */
    @Override
    public List<JackpotInfo> getJackpotsInfoForTable(List<Integer> jackpotIds) {
        List<JackpotInfo> toReturn = new ArrayList<>();
        for (int id : jackpotIds) {
            JackpotInfo info = getJackpotInfoById(id);
            if (info != null) {
                toReturn.add(info);
            }
        }
        return toReturn;
    }

    @Override
    public List<JackpotInfo> getJackpots() {
        return jackpotsInfo;
    }

    @Override
    public void setExternalAlignmentActive(boolean isExternalAlignmentActive) {
        externalAlignmentActive = isExternalAlignmentActive;
    }

    @Override
    public boolean isExternalAlignmentActive() {
        return externalAlignmentActive;
    }

    /**
     * Stores the caller's list by reference, replacing any earlier list for that currency.
     */
    @Override
    public void setTicketsForCurrency(int currencyId, List<Ticket> tickets) {
        ticketMap.put(currencyId, tickets);
    }

    /**
     * Returns null for a currency never set, whereas the CurrencyData overload returns an empty
     * list.
     */
    @Override
    public List<Ticket> getTicketsForCurrency(int currencyId) {
        return ticketMap.get(currencyId);
    }

    /**
     * Scans each currency's list in HashMap iteration order and returns the first ticket with the
     * id; the null check covers a currency mapped to null.
     */
    @Override
    public Ticket getTicketForId(int ticketId) {
        for (Integer currency : ticketMap.keySet()) {
            List<Ticket> tickets = ticketMap.get(currency);
            if (tickets == null) {
                continue;
            }

            for (Ticket ticket : tickets) {
                if (ticket.getId() == ticketId) {
                    return ticket;
                }
            }
        }

        return null;
    }

    /**
     * Looks up the fixed CurrencyData.VIRTUAL_CURRENCY_ID, while getEmotikenCurrency picks the
     * first currency that isVirtualCurrency accepts; the two can differ.
     */
    @Override
    public CurrencyData getVirtualCurrency() {
        return getCurrencyForId(CurrencyData.VIRTUAL_CURRENCY_ID);
    }

    @Override
    public void setCurrencyPackagesForCurrency(int currencyId, List<CurrencyPackage> currencyPackages) {
        this.currencyPackages.put(currencyId, currencyPackages);
    }

    /**
     * Same search pattern as getTicketForId, over the packages of every currency.
     */
    @Override
    public CurrencyPackage getCurrencyPackageForId(int currencyPackageId) {
        for (Integer currency : currencyPackages.keySet()) {
            List<CurrencyPackage> packages = currencyPackages.get(currency);
            if (packages == null) {
                continue;
            }

            for (CurrencyPackage cp : packages) {
                if (cp.getId() == currencyPackageId) {
                    return cp;
                }
            }
        }

        return null;
    }

    @Override
    public void setAntiBotQuestionData(AntiBotQuestionData data) {
        antiBotQuestionData = data;
    }

    @Override
    public AntiBotQuestionData getAntiBotQuestionData() {
        return antiBotQuestionData;
    }

    /**
     * The data is attached only if the table is still open; for a table already left it is
     * dropped.
     */
    @Override
    public void setJackpotWonData(JackpotWonData jackpotWonData) {
        TableData td = tableDataHashMap.get(jackpotWonData.getTableId());
        if (td != null) {
            td.setJackpotWonData(jackpotWonData);
        }
    }

    /**
     * Becomes true once settings naming at least one currency code and a matching loaded currency
     * have both arrived, in either order.
     */
    @Override
    public boolean isAppReadyToLaunch() {
        return !getAllCurrencies().isEmpty();
    }

    @Override
    public boolean hasActiveTable() {
        return activeTable != 0;
    }

    @Override
    public void setHideShowPoints(List<HideShowPointsData> hideShowPointsDataList) {
        hideShowPoints.clear();
        hideShowPoints.addAll(hideShowPointsDataList);
    }

    /**
     * The first entry for the currency decides, and later duplicates are ignored.
     */
    @Override
    public boolean shouldShowPointsForCurrency(int currencyId) {
        for (HideShowPointsData data : hideShowPoints) {
            if (data.getCurrencyId() == currencyId) {
                return !data.isHide();
            }
        }

        // with no entry for the currency, the points are shown
        return true;
    }

    /**
     * Returns the first theme for the currency in list order, or null.
     */
    @Override
    public PokerTheme getThemeForCurrency(int currencyId) {
        for (PokerTheme theme : pokerThemes) {
            if (theme.getCurrencyId() == currencyId) {
                return theme;
            }
        }
        return null;
    }

    /**
     * The wait list is not cleared by dropData or leaveTable, so ids stay until
     * removeMeFromWaitList.
     */
    @Override
    public void addMeToWaitList(int tableId){
        waitingToJoinTableMap.add(tableId);
    }

    @Override
    public boolean amIOnWaitList(int tableId){
        return waitingToJoinTableMap.contains(tableId);
    }

    @Override
    public void removeMeFromWaitList(int tableId){
        waitingToJoinTableMap.remove(tableId);
    }

    /**
     * Clears the question, so getAskQuestion returns null until the next setAskQuestion.
     */
    @Override
    public void consumeAskQuestion() {
        setAskQuestion(null);
    }

    @Override
    public void setCountries(List<Country> countryList) {
        this.countryList.clear();
        this.countryList.addAll(countryList);
    }

    /**
     * Merges rather than replaces: an incoming category shown in the lobby or top menu replaces
     * any stored entry with the same id and integrator. Stored categories absent from the input
     * stay. A category flagged for neither place is not stored. Removing inside the for-each works
     * because CopyOnWriteArrayList iterates a snapshot.
     */
    @Override
    public void setCasinoCategories(List<CasinoCategory> casinoCategoriesList) {
        for (CasinoCategory casinoCategory : casinoCategoriesList) {
            if (casinoCategory.isShowInLobby()) {
                for (CasinoCategory homeCategory : homeCasinoCategoryList) {
                    if (casinoCategory.getId() == homeCategory.getId() &&
                            casinoCategory.getIntegrator().equals(homeCategory.getIntegrator())) {
                        homeCasinoCategoryList.remove(homeCategory);
                    }
                }

                // Added after the removals, so a replaced category sits at the end until the sort
                // below puts it back by menu order.
                homeCasinoCategoryList.add(casinoCategory);
            }

            if (casinoCategory.isShowInTopMenu()) {
                for (CasinoCategory topMenuCategory : topMenuCasinoCategoryList) {
                    if (casinoCategory.getId() == topMenuCategory.getId() &&
                            casinoCategory.getIntegrator().equals(topMenuCategory.getIntegrator())) {
                        topMenuCasinoCategoryList.remove(topMenuCategory);
                    }
                }

                topMenuCasinoCategoryList.add(casinoCategory);
            }
        }
        // Both lists are sorted again after every call. Collections.sort is stable, so categories
        // with equal order values keep their current relative order.
        Collections.sort(homeCasinoCategoryList,
                (f1, f2) -> Integer.compare(f1.getOrderInMainMenu(), f2.getOrderInMainMenu()));
        Collections.sort(topMenuCasinoCategoryList,
                (p1, p2) -> Integer.compare(p1.getOrderInTopMenu(), p2.getOrderInTopMenu()));
    }

    /**
     * Entries are keyed by category id and overwrite earlier ones. allCached is set true only when
     * this call carries exactly one category, and it is left unchanged on entries stored by
     * earlier calls.
     */
    @Override
    public void setCasinoCategoriesAndGames(List<CasinoCategoryAndGames> categoriesAndGamesList) {
        for (CasinoCategoryAndGames categoryAndGames : categoriesAndGamesList) {
            categoryAndGames.setAllCached(categoriesAndGamesList.size() == 1);
            casinoCategoriesAndGamesMap.put(categoryAndGames.getCategoryId(), categoryAndGames);
        }
    }

    @Override
    public List<Country> getCountries() {
        return countryList;
    }

    @Override
    public List<CasinoCategory> getHomeCasinoCategories() {
        return homeCasinoCategoryList;
    }

    @Override
    public List<CasinoCategory> getTopMenuCasinoCategories() {
        return topMenuCasinoCategoryList;
    }

    /**
     * Builds a new list from the map on each call and sorts it by main-menu order.
     */
    @Override
    public List<CasinoCategoryAndGames> getCasinoCategoriesAndGames() {
        ArrayList<CasinoCategoryAndGames> casinoCategoriesAndGamesList =
                new ArrayList<>(casinoCategoriesAndGamesMap.values());

        Collections.sort(casinoCategoriesAndGamesList,
                (f1, f2) -> Integer.compare(f1.getOrderInMainMenu(), f2.getOrderInMainMenu()));
        return casinoCategoriesAndGamesList;
    }

    /**
     * invalidateCasino becomes true only when a non-null code differs from the open one. Example:
     * opening "A" twice gives false the second time; then "B" gives true; null gives false and
     * makes isCasinoRunning false.
     */
    @Override
    public void setOpenedCasinoGameCode(String gameCode) {
        invalidateCasino = (gameCode != null && !gameCode.equals(openedCasinoGameCode));
        openedCasinoGameCode = gameCode;
    }

    @Override
    public boolean shouldInvalidateCasino() {
        return invalidateCasino;
    }

    @Override
    public boolean isCasinoRunning() {
        return openedCasinoGameCode != null;
    }

    @Override
    public void setAskQuestion(AskQuestionData question) {
        globalAskQuestion = question;
    }

    @Override
    public AskQuestionData getAskQuestion() {
        return globalAskQuestion;
    }


    /**
     * Keyed by the frame's own currency, replacing any earlier frame for that currency.
     */
    @Override
    public void setTableFiltersData(TableFiltersData tableFiltersData) {
        tableFiltersDataMap.put(tableFiltersData.getCurrency(), tableFiltersData);
    }

    @Override
    public Map<Integer, TableFiltersData> getAllTableFilters() {
        return tableFiltersDataMap;
    }

    /**
     * Depends only on loaded currencies, not on settings, unlike isAppReadyToLaunch.
     */
    @Override
    public boolean hasData() {
        return !currenciesInfoDataList.isEmpty();
    }

    @Override
    public void addTransactions(List<Transaction> transactions) {
        transactionsPokerData.addTransactions(transactions);
    }

    /**
     * Needs a default currency, since getDefaultCurrency() is dereferenced directly; the
     * transactions are filtered by its id and the given category.
     */
    @Override
    public List<Transaction> getTransactionList(TransactionCategoryType filter) {
        return transactionsPokerData.getTransactions(getDefaultCurrency().getId(), filter);
    }

    @Override
    public void setTableSessions(List<TableSession> tableSessions) {
        playerSessionsData.setTableSessions(tableSessions);
    }

    @Override
    public void setHandSessions(List<HandSession> handSessionList, int tableId) {
        playerSessionsData.addHandSessions(handSessionList, tableId);
    }

    @Override
    public List<TableSession> getTableSessions(TableSessionType type) {
        // the type is not used; all table sessions are returned
        return playerSessionsData.getTableSessions();
    }

    @Override
    public List<HandSession> getHandSessions(int tableId) {
        return playerSessionsData.getHandSessions(tableId);
    }

    @Override
    public int getTotalAmountOfHandSessions(int tableId) {
        return playerSessionsData.getTotalAmountOfHandSessions(tableId);
    }

    @Override
    public void setPendingCasinoOpen(String gameCode, String gameName) {
        pendingCasinoGameName = gameCode;
        pendingCasinoName = gameName;
    }

    @Override
    public String getPendingCasinoName() {
        return pendingCasinoName;
    }

    @Override
    public String getPendingCasinoGameName() {
        return pendingCasinoGameName;
    }

    @Override
    public void setHandReplayData(HandReplayData handReplayData) {
        this.handReplayData = handReplayData;
    }

    @Override
    public HandReplayData getHandReplayData() {
        return handReplayData;
    }

    @Override
    public void setTrbInsights(TrbInsightsResponse trbInsightsResponse) {
        this.trbInsightsResponse = trbInsightsResponse;
    }

    @Override
    public TrbInsightsResponse getTrbInsights() {
        return trbInsightsResponse;
    }

    @Override
    public void setHasUnclaimedTrbRewards(boolean hasUnclaimedTrbRewards) {
        this.hasUnclaimedTrbRewards = hasUnclaimedTrbRewards;
    }

    @Override
    public boolean hasUnclaimedTrbRewards() {
        return hasUnclaimedTrbRewards;
    }

    @Override
    public int getWorldCurrencyId() {
        return WORLD_CURRENCY;
    }
}
