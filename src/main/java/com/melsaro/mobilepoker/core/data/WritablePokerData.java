/*
 * Declares the write side of the poker data store: it extends PokerData with setters and mutators
 * that controllers call as server messages and API responses arrive. HandReplayTableDataCreator,
 * for example, reads the replay data and a currency through inherited getters and then writes the
 * finished table back through addTable. Several setters take an int currency id or a TableType
 * alongside the value, so callers must say which currency or table type the value belongs to.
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
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;

public interface WritablePokerData extends PokerData {
  void setJackpotWonData(JackpotWonData message);
  void setServerConfigData(ServerConfigData data);
  /**
   * Takes only the table id; it pairs with addTable, which registers a TableData under an int id.
   */
  void leaveTable(int idTable);
  void setExternalAlignmentActive(boolean isActive);
  /**
   * The total record count is passed as its own argument rather than derived from the size of the
   * list, so callers must supply both.
   */
  void setHandSessions(List<HandSession> handSessions, int totalRecords);
  void setTableSessions(List<TableSession> tableSessions);
  void setCountries(List<Country> countries);
  void setTickets(List<Ticket> tickets);
  /**
   * Takes an ArrayList rather than a List, so a caller holding another List implementation must
   * copy it first.
   */
  void setRAFBonuses(ArrayList<RAFBonusData> rafBonuses);
  void setSettings(SettingsData data);
  /**
   * Like setRAFBonuses, this requires an ArrayList specifically.
   */
  void setGifts(ArrayList<GiftData> gifts);
  /**
   * Deposit and withdraw gateways share the PaymentGatewayData type and are told apart only by
   * which of these two setters is called.
   */
  void setDepositGateways(List<PaymentGatewayData> deposit);
  void setWithdrawGateways(List<PaymentGatewayData> withdraw);
  void setVersionLogsData(List<VersionLog> data);
  <S extends TableSummariesData<?>> void setTableSummaries(List<S> tableSummaries);
  /**
   * The summary to remove is named by the pair of id and table type, not by the id alone.
   */
  void removeTableSummary(int tournamentId, TableType tableType);
  void updateTournamentSummary(TournamentSummaries tournamentSummaries);
  void leaveFromClub();
  void setUserIsInClub(boolean isInClub);
  /**
   * Filters are given per TableType, so each table type takes its own Filters value.
   */
  void setFilters(Filters filters, TableType tableType);
  void addTransactions(List<Transaction> transactions);
  void setPlayNowFilters(PlayNowFilters playNowFilters);
  void setPendingCasinoOpen(String casino, String tab);
  void setOpenedCasinoGameCode(String code);
  /**
   * Keyed by the int currency argument, like setCurrencyPackagesForCurrency and
   * setTicketsForCurrency below.
   */
  void savePlayerLevelStatusForCurrency(int currency, PlayerLevelStatusData playerLevelStatus);
  void setStatsPlayerOnlineData(StatsPlayerOnlineData data);
  void setCasinoCategories(List<CasinoCategory> casinosCategories);
  void setCasinosInfoData(List<CasinoInfoData> data);
  /**
   * Text and GIF emoticons both use EmoticonInfoData; which setter is called decides the group a
   * list belongs to.
   */
  void setTextEmoticons(List<EmoticonInfoData> list);
  void setMemberProfile(MemberProfileMessageData data);
  void setMemberProfilePreferences(MemberProfilePreferencesMessageData data);
  void setAntiBotQuestionData(AntiBotQuestionData data);
  void setCurrencies(List<CurrencyData> currencies);
  void setDefaultCurrency(CurrencyData currencyData);
  void setCurrencyPackagesForCurrency(int id, List<CurrencyPackage> currencyPackages);
  /**
   * HandReplayTableDataCreator calls this with the table id read from the replay's HAND_START
   * event and the TableData it assembled.
   */
  void addTable(int id, TableData tableData);
  /**
   * HandReplayTableDataCreator registers its table with addTable but does not call this, so adding
   * a table and choosing the active one are separate steps.
   */
  void setActiveTableId(int id);
  /**
   * Unlike setTickets, this ties the ticket list to one currency id.
   */
  void setTicketsForCurrency(int currency, List<Ticket> tickets);
  void updateSummaryDataIsLocked(PrivateTablePasswordData privateTablePasswordData);
  void setCardSortType(CardSortType cardSortType);
  void saveJackpotsInfo(List<JackpotInfo> jackpots);
  void setAppUpdateData(AppUpdateData appUpdateData);
  void setTableFiltersData(TableFiltersData data);
  void setCustomizedSettingsData(CustomizedSettingsData customizedSettingsData);
  /**
   * HandReplayTableDataCreator.createTable reads this back through getHandReplayData and returns
   * null when it is absent, so it must be set before a replay table can be built.
   */
  void setHandReplayData(HandReplayData handReplayData);
  void setHasUnclaimedTrbRewards(boolean hasUnclaimedTrbRewards);
  void setTrbInsights(TrbInsightsResponse trbInsightsResponse);
  void setCasinoCategoriesAndGames(List<CasinoCategoryAndGames> casinoCategoryAndGamesList);
  void setHideShowPoints(List<HideShowPointsData> hideShowPoints);
  /**
   * Takes an int count of wait-list players, not a table id.
   */
  void addMeToWaitList(int waitListPlayers);

  void setEmotikenPackages(List<EmotikenPackageData> emotikenPackages);
  /**
   * Names the emoticon by an int, not by an EmoticonInfoData object.
   */
  void setEmoticonUnlocked(int emoticon);

  void setGifEmoticons(List<EmoticonInfoData> emoticonsInfo);

  void setTableInformation(TableInformationData lobbyTableInformation);
  void setSkinSettingsData(SkinSettingsData skinSettingsData);
  void setAskQuestion(AskQuestionData askQuestionData);

  void setThemes(List<PokerTheme> themes);
  void setSkinColorsData(SkinColorsData skinColorsData);
  void addBalance(PlayerBalanceData balance);
  void dropData();
  void addLobbyChatMessage(ChatData chatData);
}
