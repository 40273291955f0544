/*
 * Declares the query surface the app uses for its cached poker state: balances and currencies,
 * tables and their summaries, tournaments, tickets, gifts, casino content, emoticons, jackpots,
 * themes, sessions, transactions and settings, mostly looked up by int ids such as currency,
 * table, tournament or player id. Nearly every member is a getter or a yes/no check.
 * removeMeFromWaitList and consumeAskQuestion return nothing, so they exist only for their effect.
 * createTable returns a TableData built from its arguments. Callers that hold only this type can
 * be served by any implementation.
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
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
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
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PokerData {

    /**
     * Interface fields are implicitly public static final, so this 0 is a compile-time constant
     * inlined into every class that reads it; changing it means rebuilding those classes.
     */
    int NO_ACTIVE_TABLE = 0;

    String getPendingCasinoName();

    String getPendingCasinoGameName();

    /**
     * Two overloads: this one returns the filters for one table type, while the no-argument form
     * returns all of them in a map keyed by Integer rather than by TableType, so users of the map
     * need the matching int key.
     */
    Filters getFilters(TableType tableType);

    Map<Integer, Filters> getFilters();

    /**
     * Returns TableFiltersData keyed by Integer, a different type from the Filters that getFilters
     * returns.
     */
    Map<Integer, TableFiltersData> getAllTableFilters();

    /**
     * Cash and points balances take the same currency id but come from separate methods, so the
     * caller must pick the kind it wants; both return PlayerBalanceData.
     */
    PlayerBalanceData getCashCurrencyBalance(int currencyId);

    PlayerBalanceData getPointsCurrencyBalance(int currencyId);

    /**
     * Amounts come back as long rather than int, so sums and comparisons built on them should stay
     * in long to avoid overflow.
     */
    long getCashDollarOnTable(int currencyId, int tableId);

    long getCashDollarBalance(int currencyId);

    TournamentSummaries getAnyTournamentSummaries(int tournamentId);

    List<TableData> getTablesByTournamentId(int tournamentId);

    Set<Integer> getTableIds();

    TableInformationData getTableInformation(int tableId);

    Ticket getTicketForId(int ticketId);

    List<Ticket> getTickets();

    /**
     * Overloaded on the currency as a CurrencyData object or as its int id; the int form suits
     * callers that hold only an id, as most lookups here do.
     */
    List<Ticket> getTicketsForCurrency(CurrencyData currency);

    List<Ticket> getTicketsForCurrency(int currency);

    List<GiftData> getGiftsForCurrency(int currency);

    TournamentSummaries getTournamentSummaries(int id);

    TournamentSummaries getSpinNGoSummaries(int id);

    TournamentSummaries getSitNGoSummaries(int id);

    RingSummariesData getRingSummaries(int id);

    TableSummariesData<?> getTableSummariesData(int id);

    /**
     * Unlike the one-argument form, this also takes the TableType, so an implementation can search
     * a single kind of table. The list methods below let the caller choose T through the target
     * type, and T is not checked against the TableType at compile time, so the caller must pick
     * the subtype that matches it.
     */
    TableSummariesData<?> getTableSummariesData(TableType type, int id);

    <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType type, int currencyId);

    <T extends TableSummariesData<?>> ArrayList<T> getTableSummariesDataList(TableType type);

    AntiBotQuestionData getAntiBotQuestionData();

    PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId);

    boolean isUserInClub();

    List<RakebackLevelStructure> getRakebackLevelStructures();

    List<CasinoCategoryAndGames> getCasinoCategoriesAndGames();

    boolean isCasinoRunning();

    List<CasinoCategory> getTopMenuCasinoCategories();

    List<CasinoCategory> getHomeCasinoCategories();

    List<PaymentGatewayData> getDepositGateways();

    List<PaymentGatewayData> getWithdrawGateways();

    List<CurrencyData> getAllCurrencies();

    List<PlayerBalanceData> getPlayerBalanceList();

    List<CasinoInfoData> getCasinosInfo();

    List<Country> getCountries();

    CustomizedSettingsData getCustomizedSettingsData();

    boolean hasData();

    TableData getTableData(int tableId);

    TrbInsightsResponse getTrbInsights();

    MemberProfileMessageData getMemberProfile();

    MemberProfilePreferencesMessageData getMemberProfilePreferences();

    CurrencyData getDefaultCurrency();

    CurrencyData getVirtualCurrency();

    CurrencyData getCurrencyForId(int id);

    CardSortType getCardSortType();

    ArrayList<TournamentSummaries> getMyRegisteredTournamentSummaries();

    List<RAFBonusData> getRAFBonusesForCurrency(int currency);

    /**
     * Wait-list state is per table id: this reads it, and removeMeFromWaitList, which returns
     * nothing, acts on the same id.
     */
    boolean amIOnWaitList(int tid);

    void removeMeFromWaitList(int tid);

    List<HandSession> getHandSessions(int tid);

    List<TableSession> getTableSessions(TableSessionType tableSessionType);

    int getTotalAmountOfHandSessions(int tableId);

    /**
     * A player is looked up by player id and table id together, so a player id alone is not enough
     * to get a PlayerData here.
     */
    PlayerData getPlayer(int playerId, int tableId);

    List<ChatData> getLobbyChatMessages();

    PlayerBalanceData getEmotikenBalance();

    CurrencyData getEmotikenCurrency();

    /**
     * The boolean chooses whether legacy emoticons are included in the list; text and GIF
     * emoticons come from two separate methods.
     */
    List<EmoticonInfoData> getTextEmoticonsList(boolean shouldContainLegacy);

    List<EmoticonInfoData> getGifEmoticonsList(boolean shouldContainLegacy);

    EmoticonInfoData getEmoticonById(int id);

    List<EmotikenPackageData> getEmotikenPackagesForCurrency(int currencyId);

    EmotikenPackageData getEmotikenPackageById(int id);

    CurrencyPackage getCurrencyPackageForId(int packageId);

    StatsPlayerOnlineData getPlayerOnline();

    boolean shouldShowPointsForCurrency(int currencyId);

    AppUpdateData getAppUpdateData();

    List<JackpotInfo> getJackpots();

    List<JackpotInfo> getJackpotsInfoForTable(List<Integer> tableIds);

    List<PokerTheme> getThemes();

    PokerTheme getThemeForCurrency(int currencyId);

    List<VersionLog> getVersionLogs();

    AskQuestionData getAskQuestion();

    ServerConfigData getServerConfigData();

    List<RecentTableUIData> getRecentTablesList();

    int getWorldCurrencyId();

    boolean isAppReadyToLaunch();

    PlayNowFilters getPlayNowFilters();

    void consumeAskQuestion();

    boolean shouldInvalidateCasino();

    /**
     * Transactions are requested here by category only, with no currency id, unlike
     * TransactionsPokerData.getTransactions, which takes both.
     */
    List<Transaction> getTransactionList(TransactionCategoryType categoryType);

    List<CurrencyData> getPlayableCurrencies();

    boolean isExternalAlignmentActive();

    boolean hasUnclaimedTrbRewards();

    SettingsData getSettings();

    HandReplayData getHandReplayData();

    /**
     * Three members deal with an active table: a yes/no check, its id as an int, and its
     * TableData; NO_ACTIVE_TABLE gives a named 0 that the id can be compared against.
     */
    boolean hasActiveTable();

    int getActiveTableId();

    TableData getActiveTable();

    /**
     * Builds a TableData from a table id and its summary, plus the per-table choices passed in:
     * the isCustomizedBB flag, the card sort order and the time-bank setting. The summary's
     * wildcard type lets any kind of table summary be passed.
     */
    TableData createTable(int tableId, TableSummariesData<?> tableData, boolean isCustomizedBB,
                          CardSortType sortCards, TimeBankSetting timeBankSetting);

    int getActiveTableSize();

    /**
     * Looks up a single jackpot by id, alongside getJackpots for the full list and
     * getJackpotsInfoForTable for a list of table ids.
     */
    JackpotInfo getJackpotInfoById(int jackpotId);

}
