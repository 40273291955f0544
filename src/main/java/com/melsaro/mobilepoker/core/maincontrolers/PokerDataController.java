/*
 * Keeps a shared WritablePokerData model in step with incoming server messages and local UI
 * requests, and sends follow-up requests through a MessageSender. Most methods override
 * DefaultController hooks: they look up the affected TableData, PlayerData or summary by id,
 * return early when it is missing, then change it in place. Tables are registered through
 * createTable, which also asks the server for table details. Changing the active table or leaving
 * one re-checks the live-lobby subscription. The turn handler carries out stored pre-actions by
 * sending bids, and Rock and triple-draw events go to two sub-controllers that share the same
 * pokerData.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAddOnConsumedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAllowReplaceCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDataTableId;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayStopData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenCasinoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayAgainConsumeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalResetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalRun2TimesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSpellSeatChangeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TableHudStatistic;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankGetSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankUpdatedSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.requests.AutoRebuyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetEmotikenPackagesRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTableFiltersRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTableHudStatsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ShowCardsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TimeBankGetSettingsRequest;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayIsPlayingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.response.TableStatisticsResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AllInOrFoldResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChargedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DisconnectionProtectionTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExtraEmoticonChargedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.FreeRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandForHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HideRabbitHuntingButtonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainTournament;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingPrizeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivationInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesAndGamesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoLaunchUrlResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.GetSecurityCodeRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSessionsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbThemesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.RakebackHistory;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.controlers.DefaultController;
import com.melsaro.mobilepoker.core.controlers.RockSubController;
import com.melsaro.mobilepoker.core.controlers.TripleDrawSubController;
import com.melsaro.mobilepoker.core.data.PokerCredentials;
import com.melsaro.mobilepoker.core.data.WritablePokerData;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.storage.GlobalPokerPreferenceStorage;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoRebuyCashGameManager;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.waitlist.WaitListUtil;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.PokerLog;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Holds no game state of its own beyond the injected collaborators and two sub-controllers, so all
 * changes land in pokerData or in the preference storages and are seen by whatever else reads
 * them.
 */
public class PokerDataController extends DefaultController<Callback> {

    private static final String TAG = PokerDataController.class.getSimpleName();
    /**
     * Converts the second-based offsets sent by the server into millisecond timestamps, both for
     * the turn timer start in handlePlayerTurnChange and for the tournament timestamps in
     * setTimeSensitiveFields.
     */
    private static final int MILLISECONDS_IN_SECOND = 1000;
    /**
     * The shared model that every handler reads and writes; the same instance is handed to both
     * sub-controllers in the constructor, so their changes and this class's changes act on one
     * state.
     */
    private final WritablePokerData pokerData;
    private final TableSettingsPreferenceStorage tableSettingsPreferenceStorage;
    private final LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage;
    private final GlobalPokerPreferenceStorage globalPreferenceStorage;
    /**
     * sendMessage carries MessageRequest objects such as bids and table requests, while
     * sendRequest takes the HTTP server address from the server config data and is used for the
     * login, password reset, TRB and casino API calls.
     */
    private final MessageSender<MessageRequest> messageSender;
    private final RockSubController rockSubController;
    /**
     * Supplies the session token that the TRB insights, TRB themes and casino category requests
     * carry.
     */
    private final PokerCredentials pokerCredentials;
    private final TripleDrawSubController tripleDrawSubController;

    public PokerDataController(TableSettingsPreferenceStorage tableSettingsPreferenceStorage,
            LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage,
            GlobalPokerPreferenceStorage globalPreferenceStorage,
            WritablePokerData pokerData,
            MessageSender<MessageRequest> messageSender,
            PokerCredentials pokerCredentials) {
        this.tableSettingsPreferenceStorage = tableSettingsPreferenceStorage;
        this.lobbySettingsPreferenceStorage = lobbySettingsPreferenceStorage;
        this.globalPreferenceStorage = globalPreferenceStorage;
        this.pokerData = pokerData;
        this.pokerCredentials = pokerCredentials;
        this.messageSender = messageSender;
        // Both sub-controllers are built here around the same pokerData, so Rock and triple-draw
        // updates they make are visible to this class's table lookups without copying.
        rockSubController = new RockSubController(pokerData);
        tripleDrawSubController = new TripleDrawSubController(pokerData);
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData localChangeCurrencyData) {
        // Looks for the requested id only among the playable currencies; if none matches, the
        // default currency, the stored preference and the lobby data all stay unchanged and
        // nothing is sent.
        for (CurrencyData currencyData : pokerData.getPlayableCurrencies()) {
            if (currencyData.getId() == localChangeCurrencyData.getCurrencyId()) {
                pokerData.setDefaultCurrency(currencyData);
                // The id is persisted before the refetch so handleCurrenciesInfo picks the same
                // currency on the next start; break stops at the first matching entry.
                globalPreferenceStorage.setCurrency(currencyData.getId());
                // A null table type in the local data is widened to TableType.ALL by
                // requestTables, so a currency change from a screen without a type reloads every
                // kind of table.
                requestTables(localChangeCurrencyData.getTableType(), currencyData.getId(), false);
                requestFiltersForCurrency(currencyData.getId());
                break;
            }
        }
    }

    @Override
    protected void handleSwitchTable(int tableId) {
        // Unknown table ids are ignored, so a switch request for a table that was never created or
        // was already left does not change the active table or the subscription.
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData != null) {
            changeActiveTable(tableId);
        }
    }

    /**
     * The active id must be stored before the subscription check, because
     * subscribeOrUnsubscribeForRingChanges reads getActiveTableId to decide what to subscribe to.
     */
    private void changeActiveTable(int tableId) {
        pokerData.setActiveTableId(tableId);
        subscribeOrUnsubscribeForRingChanges();
    }

    /**
     * After the table is removed from pokerData the subscription is re-checked against whatever
     * table pokerData then reports as active, so leaving a ring table does not leave a stale
     * live-lobby subscription behind.
     */
    private void leaveTable(int tableId) {
        pokerData.leaveTable(tableId);
        subscribeOrUnsubscribeForRingChanges();
    }

    private void subscribeOrUnsubscribeForRingChanges() {
        // A ring summary exists only for ring tables, so this branch subscribes to live updates
        // for the active ring table and asks for its time bank settings; for any other active
        // table, or none, it sends a single unsubscribe.
        if (pokerData.getRingSummaries(pokerData.getActiveTableId()) != null) {

            int tableId = pokerData.getActiveTableId();
            // Needs a loaded member profile here, since the time bank request is keyed by both
            // table id and member id.
            int profileId = pokerData.getMemberProfile().getId();

            messageSender.sendMessage(LiveLobbySelectedRequest.subscribe(tableId));
            messageSender.sendMessage(TimeBankGetSettingsRequest.create(tableId, profileId));
        } else {
            messageSender.sendMessage(LiveLobbySelectedRequest.unsubscribe());
        }
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        // Every numeric field uses -1 to mean leave unchanged and 1 to mean true; for example
        // isHideEmpty 1 sets hideEmpty true, 0 sets it false and -1 keeps the current value. Empty
        // lists and a null search name likewise keep the stored values.
        Filters filters = pokerData.getFilters(localUpdateFilterData.getTableType());
        if (localUpdateFilterData.isHideEmpty() != -1) {
            filters.setHideEmpty(localUpdateFilterData.isHideEmpty() == 1);
        }
        if (localUpdateFilterData.isHideFull() != -1) {
            filters.setHideFull(localUpdateFilterData.isHideFull() == 1);
        }
        if (localUpdateFilterData.isShowPrivate() != -1) {
            // Private tables are not part of the table list already held, so turning this flag on
            // or off sends a fresh table request for the default currency before the new flag is
            // stored in the filters.
            boolean showPrivateTables = localUpdateFilterData.isShowPrivate() == 1;
            CurrencyData currencyData = pokerData.getDefaultCurrency();
            requestTables(localUpdateFilterData.getTableType(),
                    currencyData.getId(),
                    showPrivateTables);
            filters.setShowPrivate(showPrivateTables);
        }

        if (localUpdateFilterData.getLimit() != -1) {
            filters.setLimit(localUpdateFilterData.getLimit());
        }
        if (localUpdateFilterData.getSpeed() != -1) {
            filters.setSpeed(localUpdateFilterData.getSpeed());
        }
        if (!localUpdateFilterData.getStakes().isEmpty()) {
            filters.setStakes(localUpdateFilterData.getStakes());
        }
        if (localUpdateFilterData.getVariant() != -1) {
            filters.setVariant(localUpdateFilterData.getVariant());
        }
        if (localUpdateFilterData.getSort() != -1) {
            filters.setSelectedSortType(localUpdateFilterData.getSort());
        }
        if (localUpdateFilterData.getSearchedTableName() != null) {
            filters.setSearchedTableName(localUpdateFilterData.getSearchedTableName());
        }
        if (!localUpdateFilterData.getTournamentBuyIns().isEmpty()) {
            filters.setTournamentBuyIns(localUpdateFilterData.getTournamentBuyIns());
        }
        if (!localUpdateFilterData.getTournamentStatuses().isEmpty()) {
            filters.setTournamentStatuses(localUpdateFilterData.getTournamentStatuses());
        }
        if (localUpdateFilterData.getShowCompletedTournaments() != -1) {
            filters.setShowCompletedTournaments(localUpdateFilterData.getShowCompletedTournaments() == 1);
        }
        if (localUpdateFilterData.getHideSatelliteTournaments() != -1) {
            filters.setHideSatelliteTournaments(localUpdateFilterData.getHideSatelliteTournaments() == 1);
        }
        if (localUpdateFilterData.getOnlyMyTournaments() != -1) {
            filters.setOnlyMyTournaments(localUpdateFilterData.getOnlyMyTournaments() == 1);
        }
        // The changed Filters object is written back per table type so readers of pokerData get
        // the update even if getFilters handed out a fresh instance.
        pokerData.setFilters(filters, localUpdateFilterData.getTableType());
    }

    @Override
    protected void handleExternalAlignment(ExternalAlignmentData externalAlignmentData) {
        pokerData.setExternalAlignmentActive(externalAlignmentData.isActive());
    }

    @Override
    protected void handleFetchTables(LocalFetchTablesData localFetchTablesData) {
        // A currency id of 0 in the local request means use the current default currency, so
        // callers that do not track currencies can still trigger a refresh.
        requestTables(localFetchTablesData.getTableType(),
                      localFetchTablesData.getCurrencyId() == 0 ? pokerData.getDefaultCurrency().getId() : localFetchTablesData.getCurrencyId(),
                      false);
    }

    @Override
    protected void handleUserInClub(LocalUserIsInClubData localUserIsInClubData) {
        // Returns without writing when the club flag is unchanged, so a repeated notification does
        // not cause a redundant store into pokerData.
        if (pokerData.isUserInClub() == localUserIsInClubData.getIsInClub()) {
            return;
        }
        pokerData.setUserIsInClub(localUserIsInClubData.getIsInClub());
    }

    @Override
    protected void handleLocalCardSort(LocalCardSortData localCardSortData) {
        // The sort type is persisted first and then pushed into pokerData, so handleSkinSettings
        // later finds a real user choice and does not replace it with the server default.
        tableSettingsPreferenceStorage.putCardSortType(localCardSortData.getCardSortType());
        pokerData.setCardSortType(localCardSortData.getCardSortType());
    }

    @Override
    protected void handleEmoticonUnlocked(EmoticonUnlockData emoticonUnlockData) {
        // The emotiken balance object is changed in place to the server's new value, and the
        // unlocked emoticon id is then recorded so the UI can treat it as owned.
        pokerData.getEmotikenBalance().setValue(emoticonUnlockData.getNewEmotikenBalance());
        pokerData.setEmoticonUnlocked(emoticonUnlockData.getEmoticonId());
    }

    @Override
    protected void handleExtraEmoticonCharged(ExtraEmoticonChargedData extraEmoticonChargedData) {
        PlayerBalanceData realMoneyBalance = null;
        // Finds the existing balance entry for the charged currency only to copy its balance type;
        // when the member holds no balance in that currency, the charge is not applied locally at
        // all.
        for (PlayerBalanceData balanceData : pokerData.getPlayerBalanceList()) {
            if (extraEmoticonChargedData.getCurrencyId() == balanceData.getCurrency()) {
                realMoneyBalance = balanceData;
                break;
            }
        }
        if (realMoneyBalance != null) {
            // A new PlayerBalanceData is built rather than changing the found one; it keeps the
            // old type and takes the server's amount left, and addBalance stores it in pokerData.
            PlayerBalanceData newBalance = new PlayerBalanceData();
            newBalance.setCurrency(extraEmoticonChargedData.getCurrencyId());
            newBalance.setType(realMoneyBalance.getType());
            newBalance.setValue(extraEmoticonChargedData.getAmountLeft());
            pokerData.addBalance(newBalance);
        }
    }

    @Override
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData emotikenBuyPackageData) {
        // Sets both the emotiken balance and the cash balance of the paying currency from the
        // server's totals; it expects getCashCurrencyBalance to return an entry for that currency.
        pokerData.getEmotikenBalance().setValue(emotikenBuyPackageData.getNewEmoticonBalance());
        pokerData.getCashCurrencyBalance(emotikenBuyPackageData.getCurrencyId()).setValue(emotikenBuyPackageData.getNewRealMoneyBalance());
    }

    @Override
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData openTableDetailsData) {
        // Looks only among tournament summaries; a password-protected summary that is still locked
        // is not opened, and an unknown id sends nothing. Otherwise the stored password from
        // handleSetPassword travels with the MTT view request.
        TableSummariesData tsd = pokerData.getAnyTournamentSummaries(openTableDetailsData.getTableId());
        if (tsd != null) {
            if (tsd.hasPassword() && tsd.isLocked()) {
                return;
            }
            messageSender.sendMessage(MTTViewRequest.create(openTableDetailsData.getTableId(), 1, tsd.getPassword()));
        }
    }

    @Override
    protected void handleJoinTable(LocalJoinTableData localJoinTableData) {
        TableData tableData = pokerData.getTableData(localJoinTableData.getTableId());
        // A table that already has table information with a non-zero id is treated as joined, so
        // the request only makes it active and sends nothing to the server.
        if (tableData != null &&
                tableData.getTableInformation() != null &&
                tableData.getTableInformation().getId() != 0) {
            changeActiveTable(localJoinTableData.getTableId());
            return;
        } else {
            TableSummariesData tableSummariesData = null;
            // Picks the summary list by table type; any type other than ring, sit and go,
            // tournament or spin and go throws IllegalArgumentException, while an id missing from
            // the chosen list just leaves the summary null and nothing happens.
            switch (localJoinTableData.getTableType()) {
                case RING:
                    tableSummariesData = pokerData.getRingSummaries(localJoinTableData.getTableId());
                    break;
                case SIT_N_GO:
                    tableSummariesData = pokerData.getSitNGoSummaries(localJoinTableData.getTableId());
                    break;
                case TOURNAMENT:
                    tableSummariesData = pokerData.getTournamentSummaries(localJoinTableData.getTableId());
                    break;
                case SPIN_N_GO:
                    tableSummariesData = pokerData.getSpinNGoSummaries(localJoinTableData.getTableId());
                    break;
                default:
                    throw new IllegalArgumentException("Type not implemented");
            }

            if (tableSummariesData != null) {
                // A summary counts as protected only while it both has a password and is still
                // locked; protected tables are neither seated nor joined from here.
                boolean isProtected = tableSummariesData.hasPassword() && tableSummariesData.isLocked();
                if (!isProtected && localJoinTableData.shouldTakeASeat()) {

                    // Taking a seat sends only the seat request and returns, without creating a
                    // local table or changing the active table.
                    messageSender.sendMessage(TakeSeatRequest.create(localJoinTableData.getTableId(), localJoinTableData.getSeatPosition()));
                    return;
                } else if (!isProtected) {
                    // The local table is created before the join request goes out, because
                    // handlers drop server messages for table ids with no TableData; then it
                    // becomes active, which also updates the ring subscription.
                    createTable(tableSummariesData.getId(),
                            tableSummariesData,
                            pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                            pokerData.getCardSortType());
                    changeActiveTable(tableSummariesData.getId());
                    messageSender.sendMessage(JoinTableRequest.create(tableSummariesData.getId()));
                }
            }
        }
    }

    private void createTable(int tableId,
            TableSummariesData<?> tsd,
            boolean shouldHoldemCardsBeNextToEachOther,
            CardSortType cardSortType) {
        // Loads the time bank setting saved for this table and member so a reopened table starts
        // with the earlier choice; this needs the member profile to be loaded.
        final TimeBankSetting settings = tableSettingsPreferenceStorage.getTimeBankSettings(tableId, pokerData.getMemberProfile().getId());
        // pokerData builds the TableData from the summary, card layout flag, sort type and time
        // bank setting, then it is registered under tableId before the details request, so the
        // server's table information reply finds it.
        final TableData table = pokerData.createTable(tableId, tsd, shouldHoldemCardsBeNextToEachOther, cardSortType, settings);
        pokerData.addTable(tableId, table);
        messageSender.sendMessage(TableDetailsRequest.create(tableId));
    }

    @Override
    protected void handleSetPassword(LocalSetPasswordData localSetPasswordData) {
        // Stores the typed password on the summary so later requests such as the MTT view in
        // handleOpenTableDetailsLocal can send it; the summary for this type and id is expected to
        // exist.
        TableSummariesData tableSummariesData = pokerData.getTableSummariesData(localSetPasswordData.getTableType(), localSetPasswordData.getTableId());
        tableSummariesData.setPassword(localSetPasswordData.getPassword());
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData updateData) {
        // All three play-now choices are overwritten together from the local update, whatever they
        // hold, and the same filters object is then stored back into pokerData.
        PlayNowFilters playNowFilters = pokerData.getPlayNowFilters();
        final GameType gameType = updateData.getGameType();
        final NumberOfPlayer numberOfPlayer = updateData.getNumberOfPlayer();
        final BuyIn buyIn = updateData.getBuyIn();
        playNowFilters.setGameType(gameType);
        playNowFilters.setBuyIn(buyIn);
        playNowFilters.setNumberOfPlayer(numberOfPlayer);
        pokerData.setPlayNowFilters(playNowFilters);
    }

    @Override
    protected void handleWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
        pokerData.setWithdrawGateways(withdrawGateways);
    }

    @Override
    protected void handleDepositGateways(List<PaymentGatewayData> depositGateways) {
        pokerData.setDepositGateways(depositGateways);
    }

    @Override
    protected void handleHandStrengthData(HandStrengthData handStrengthData) {
        // Hand strength for a table that is not open locally is dropped; the stored value is
        // cleared again by handleEndOfHand.
        TableData tableData = pokerData.getTableData(handStrengthData.getTableId());
        if (tableData != null) {
            tableData.setHandStrengthData(handStrengthData);
        }
    }

    @Override
    protected void handleSecondHandStrengthData(HandStrengthData handStrengthData) {
        // Second-board hand strength is kept in its own slot next to the first and is also cleared
        // at the end of each hand.
        TableData tableData = pokerData.getTableData(handStrengthData.getTableId());
        if (tableData != null) {
            tableData.setSecondHandStrengthData(handStrengthData);
        }
    }

    @Override
    protected void handleGamePause(GamePauseData gamePauseData) {
        // Every open table of the paused tournament gets the break end time; the cast assumes
        // those tables hold TournamentSummaries.
        List<TableData> tableDataList = pokerData.getTablesByTournamentId(gamePauseData.getIdTournament());
        for (TableData tableData : tableDataList) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            tournamentSummaries.setTournamentBreakTimestamp(gamePauseData.getGamePauseEndTimestamp());
        }
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalance) {
        // A balance is stored only when its currency id is known to pokerData, so balances for
        // currencies that have not been loaded are dropped.
        CurrencyData currencyData = pokerData.getCurrencyForId(playerBalance.getCurrency());
        if (currencyData != null) {
            pokerData.addBalance(playerBalance);
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Clears per-hand state after the hand end data is parsed: pot donation to zero, the turn
        // marker replaced, both hand strength slots emptied, rabbit hunting turned off and the
        // triple-draw replaced-card marks removed for every player.
        tableData.setPotDonation(0);
        tableData.parseHandEndData(endOfHandData);
        tableData.getTableInformation().setCurrentPlayerTurn(-111);
        tableData.setHandStrengthData(null);
        tableData.setSecondHandStrengthData(null);
        tableData.setRabbitHuntingActive(false);
        tripleDrawSubController.clearCardsReplacedForAllPlayers(tableData);
    }

    @Override
    protected void handleDisconnectionProtectionTime(DisconnectionProtectionTimeData disconnectionProtectionTimeData) {
        TableData tableData = pokerData.getTableData(disconnectionProtectionTimeData.getIdTable());
        if (tableData != null) {
            // Stores the server's protection end time on the player; handleBidAction and
            // handleGameStatusChanged later reset it to 0.
            PlayerData playerData = tableData.getPlayer(disconnectionProtectionTimeData.getIdPlayer());
            if (playerData != null) {
                playerData.setDisconnectionProtectionTimeUntilInMillis(disconnectionProtectionTimeData.getTimestamp());
            }
        }
    }

    @Override
    protected void handleRabbitHuntingPrize(RabbitHuntingPrizeData rabbitHuntingData) {
        TableData tableData = pokerData.getTableData(rabbitHuntingData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Resolves the prize currency id into its CurrencyData before storing the prize data, so
        // the table can format the prize without another lookup; an unknown currency leaves it
        // null.
        rabbitHuntingData.setPrizeDataCurrency(pokerData.getCurrencyForId(rabbitHuntingData.getCurrencyId()));
        tableData.setRabbitHuntingPrizeData(rabbitHuntingData);
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        // After a new member profile is stored, details are requested again for every open table
        // id, so table data that depends on the member id can be rebuilt from fresh server
        // information.
        pokerData.setMemberProfile(memberProfileMessageData);
        for (Integer id : pokerData.getTableIds()) {
            messageSender.sendMessage(TableDetailsRequest.create(id));
        }
    }

    @Override
    protected void handleMutedPlayersData(MutedPlayersData mutedPlayersData) {
        TableData tableData = pokerData.getTableData(mutedPlayersData.getTableId());
        // The table, its information and its player list must all exist; otherwise the muted list
        // is ignored.
        if (tableData != null &&
                tableData.getTableInformation() != null &&
                tableData.getTableInformation().getPlayers() != null) {
            List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
            for (PlayerData playerData : playerDataList) {
                if (playerData != null) {
                    // Each seated player's flag is set from the list, so players missing from it
                    // become unmuted; empty seats are null and skipped.
                    playerData.setMuted(isPlayerMuted(playerData.getId(), mutedPlayersData.getPlayerIds()));
                }
            }
        }
    }

    private boolean isPlayerMuted(int id, List<Long> mutedIds) {
        // A null list means nobody is muted; ids are compared after unboxing each Long, so id 42
        // with the list [7, 42] returns true.
        if (mutedIds == null) {
            return false;
        }
        for (Long mutedId : mutedIds) {
            if (id == mutedId) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData mutedPlayerJoinsData) {
        // Unlike handleMutedPlayersData this only sets the flag to true for the joining player,
        // leaving everyone else as they were.
        TableData tableData = pokerData.getTableData(mutedPlayerJoinsData.getTableId());
        if (tableData != null &&
                tableData.getTableInformation() != null &&
                tableData.getTableInformation().getPlayers() != null) {
            List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
            for (PlayerData playerData : playerDataList) {
                if (playerData != null && playerData.getId() == mutedPlayerJoinsData.getPlayerId()) {
                    playerData.setMuted(true);
                }
            }
        }
    }

    @Override
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData muteUnmutePlayerResponseData) {
        // Mute and unmute responses share processMuteUnmute and differ only in the flag value
        // written.
        processMuteUnmute(muteUnmutePlayerResponseData, true);
    }

    @Override
    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData muteUnmutePlayerResponseData) {
        processMuteUnmute(muteUnmutePlayerResponseData, false);
    }

    private void processMuteUnmute(MuteUnmutePlayerResponseData muteUnmutePlayerResponseData, boolean isMute) {
        // A response that reports failure changes nothing, so the local flag keeps showing the
        // state the server still holds.
        if (muteUnmutePlayerResponseData.isSuccess()) {
            TableData tableData = pokerData.getTableData(muteUnmutePlayerResponseData.getTableId());
            if (tableData != null &&
                    tableData.getTableInformation() != null &&
                    tableData.getTableInformation().getPlayers() != null) {
                List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
                for (PlayerData playerData : playerDataList) {
                    if (playerData != null && playerData.getId() == muteUnmutePlayerResponseData.getPlayerId()) {
                        playerData.setMuted(isMute);
                    }
                }
            }
        }
    }

    @Override
    protected void handleEmoticonCountData(EmoticonCountData emoticonCountData) {
        TableData tableData = pokerData.getTableData(emoticonCountData.getTableId());
        if (tableData == null) {
            return;
        }
        // Both the count and whether an extra emoticon may be sent come from the server for this
        // table; handleChat also updates the count.
        tableData.setEmoticonCount(emoticonCountData.getCount());
        tableData.setCanSendExtraEmoticon(emoticonCountData.canSendExtraEmoticon());
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData memberProfilePreferencesMessageData) {
        // Stored as sent; handleAskShowCard later reads the auto-muck preference through the
        // member profile, not through this value.
        pokerData.setMemberProfilePreferences(memberProfilePreferencesMessageData);
    }

    @Override
    protected void handleBlindLevel(BlindLevelData blindLevelData) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(blindLevelData.getIdTournament());
        // Blind levels are kept only on summaries that report being a tournament; for any other id
        // or type the message is dropped.
        if (tournamentSummaries == null || !tournamentSummaries.isAnyTournament()) {
            return;
        }
        tournamentSummaries.setBlindLevelData(blindLevelData);
    }

    @Override
    protected void handleLocalLogin(LocalLoginData localLoginData) {
        // The login goes to the HTTP server from the server config, so handleServerConfigData must
        // have run first; the request carries the typed credentials together with client, device,
        // platform version and skin name.
        messageSender.sendRequest(pokerData.getServerConfigData().getServerHttp(), GameTokenApiRequest.getInstance(
                localLoginData.getUsername(),
                localLoginData.getAlias(),
                localLoginData.getPassword(),
                localLoginData.getToken(),
                AndroidUtil.getAndroidClientName(),
                AndroidUtil.getAndroidDeviceName(),
                localLoginData.getAndroidDeviceId(),
                pokerData.getServerConfigData().getPlatformVersion(),
                pokerData.getServerConfigData().getSkinName()));
    }

    @Override
    protected void handleLocalResetPassword(LocalResetPasswordData resetPasswordData) {
        // The reset request carries the e-mail and the skin name, again using the server config
        // data stored earlier.
        messageSender.sendRequest(pokerData.getServerConfigData().getServerHttp(), GetSecurityCodeRequest.getInstance(resetPasswordData.getEmail(), pokerData.getServerConfigData().getSkinName()));
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInfo) {
        // The information is stored in pokerData first even when no local table exists, and only
        // then attached to a matching TableData.
        pokerData.setTableInformation(tableInfo);
        TableData table = pokerData.getTableData(tableInfo.getId());
        if (table == null) {
            return;
        }
        table.setTableInformation(tableInfo);
        // The member id is copied into the turn data so it can tell whether later turns belong to
        // the member; this needs the table to already hold turn data.
        table.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
    }

    @Override
    protected void handleBountyRingAward(BountyRingData bountyRingData) {
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData != null) {
            // The bounty award and collect handlers do the same work: the player's stack is set
            // from the server and the table's ring bounty pot is replaced, and nothing happens for
            // an unknown player.
            PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
            if (playerData != null) {
                playerData.setMoney(bountyRingData.getPlayerMoney());
                tableData.getTableInformation().setRingBounty(bountyRingData.getBountyPot());
            }
        }
    }

    @Override
    protected void handleBountyRingCollect(BountyRingData bountyRingData) {
        // Same update as handleBountyRingAward, kept as a separate override so the two server
        // events stay separate.
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData != null) {
            PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
            if (playerData != null) {
                playerData.setMoney(bountyRingData.getPlayerMoney());
                tableData.getTableInformation().setRingBounty(bountyRingData.getBountyPot());
            }
        }
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The buy-chips time is set before the seat update, so it is in place even when the player
        // list is still null.
        tableData.setBuyChipsTime(data.getSecondsToBuyChips());
        List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
        //Index should be calculated not taken from RANK!
        if (playerDataList != null) {
            // Writes the new player into the seat slot given by its rank, replacing whatever
            // object was there; a missing player list skips this.
            playerDataList.set(data.getPlayerData().getRank(), data.getPlayerData());
        }
        //send only once for my user
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId() && !tableData.isAnyTournament()) {
            AutoRebuyCashGameManager autoRebuyCashGameManager = new AutoRebuyCashGameManager(lobbySettingsPreferenceStorage);
            // ifChoice stays 0 when auto rebuy for cash games is off, while thenChoice is always
            // the saved value; for example with auto rebuy off and a saved then choice of 2 the
            // request carries 0 and 2.
            int ifChoice = 0;
            if (autoRebuyCashGameManager.isRebuyCashGamesOn()) {
                ifChoice = autoRebuyCashGameManager.getRebuySavedIfChoice().getValue();
            }
            int thenChoice = autoRebuyCashGameManager.getRebuySavedThenChoice().getValue();

            messageSender.sendMessage(AutoRebuyRequest.create(tableData.getTableInformation().getId(), ifChoice, thenChoice));
        }

        // The HUD request is sent for every seating on this table, not only for the member, and
        // requestTableHud itself checks whether the HUD is enabled.
        requestTableHud(data.getIdTable());
    }

    @Override
    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        // Details are attached to the summary found by id alone, so they reach the lobby even
        // without an open table; unknown ids are dropped.
        TableSummariesData tableSummariesData = pokerData.getTableSummariesData(mixTableDetailsData.getTableId());
        if (tableSummariesData == null) {
            return;
        }
        tableSummariesData.setMixTableDetailsData(mixTableDetailsData);
    }

    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData mixVariantTableData) {
        TableData tableData = pokerData.getTableData(mixVariantTableData.getTableId());
        // All three parts must exist because the update writes into both the table information and
        // the summary.
        if (tableData != null && tableData.getTableSummariesData() != null && tableData.getTableInformation() != null) {

            // The variant's blind is stored as the table's small blind, while ante, limit, cap and
            // bring-in go into the summary.
            tableData.getTableInformation().setSmallBlind(mixVariantTableData.getBlind());

            TableSummariesData tsd = tableData.getTableSummariesData();
            tsd.setAnte(mixVariantTableData.getAnte());
            tsd.setLimit(mixVariantTableData.getLimit());
            tsd.setCap(mixVariantTableData.getCap());
            tsd.setBringIn(mixVariantTableData.getBringIn());

            tableData.setMixVariantTableData(mixVariantTableData);
            // Card layout is rebuilt from the variant now being played, so a mixed table switching
            // games deals with the right card configuration.
            tableData.setCardConfig(pokerData.getCardSortType(),
                    pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                    mixVariantTableData.getCurrentVariant());
        }
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData data) {
        final PlayerData playerData = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        // A status update without a status value is ignored, including its chip count.
        if (playerData != null && data.getPlayerStatus() != null) {
            playerData.setStatus(data.getPlayerStatus().getValue());
            playerData.setMoney(data.getChips());
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            pokerData.getTableSummariesData(TableType.RING, data.getIdTable());
            return;
        }
        // Vacates the seat by setting the slot to null instead of removing it, so the remaining
        // players keep their index; only the first matching slot is cleared.
        List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
        if (playerDataList != null) {
            for (int i = 0; i < playerDataList.size(); i++) {
                PlayerData playerData = playerDataList.get(i);
                if (playerData != null && playerData.getId() == data.getPlayerData().getId()) {
                    playerDataList.set(i, null);
                    break;
                }
            }
        }
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        PlayerData playerData = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        if (playerData != null) {
            // The stack is always replaced, but the cap amount only when the server sends a
            // positive value, so a 0 keeps the previous cap.
            playerData.setMoney(data.getChips());
            if (data.getCapMoney() > 0) {
                playerData.setCapMoney(data.getCapMoney());
            }
        }
    }

    @Override
    protected void handleSkipNextHand(SkipNextHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            // After a skip-next-hand notice the table is told to show the big blind option again.
            tableData.showBigBlind();
        }
    }

    @Override
    protected void handleWinnerByStrongestHand(WinnerData data) {
        // The three ways of winning are handled the same: only the winner's stack is updated.
        handleWinner(data);
    }

    @Override
    protected void handleWinnerBySplit(WinnerData data) {
        handleWinner(data);
    }

    @Override
    protected void handleWinnerByFold(WinnerData data) {
        handleWinner(data);
    }

    private void handleWinner(WinnerData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(data.getIdPlayer());
            if (player != null) {
                // The server's balance replaces the stack directly rather than adding the pot to
                // it.
                player.setMoney(data.getBalance());
            }
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData != null) {
            // All cards of every player are faded first, then each winner's pass below unfades the
            // cards that make up that winner's hand.
            fadeAllCards(tableData.getTableInformation().getPlayers());
            for (PlayerHandResultData playerHandResultData : data.getWinnersResult()) {
                PlayerData playerData = tableData.getPlayer(playerHandResultData.getIdPlayer());
                // The winner may be absent from the table, in which case only the board cards are
                // matched against the winning hand.
                fadeNonWinningCards(tableData.getTableInformation().getPublicCards(),
                        tableData.getTableInformation().getCommunityCardsR2T1(),
                        tableData.getTableInformation().getCommunityCardsR2T2(),
                        playerData,
                        playerHandResultData,
                        data.isR2TSerie2());
            }
        }
    }

    private void fadeAllCards(List<PlayerData> playerDataList) {
        // Both the regular hole cards and the run-it-twice draw cards are faded; players with no
        // hole cards are skipped along with their draw list.
        if (playerDataList != null) {
            for (PlayerData playerData : playerDataList) {
                if (playerData != null && playerData.getCardDatas() != null) {
                    for (CardData cardData : playerData.getCardDatas()) {
                        if (cardData != null) {
                            cardData.setFaded(true);
                        }
                    }
                    if (playerData.getDrawR2TCardList() != null) {
                        for (CardData cardData : playerData.getDrawR2TCardList()) {
                            if (cardData != null) {
                                cardData.setFaded(true);
                            }
                        }
                    }
                }
            }
        }
    }

    private void fadeNonWinningCards(List<CardData> publicCardDatas,
                                     List<CardData> cardsFirstSeries,
                                     List<CardData> cardsSecondSeries,
                                     PlayerData winningPlayer,
                                     PlayerHandResultData playerWinningHand,
                                     boolean shouldDoubleRunItTwice) {
        // The winning set is the tie-breaker cards followed by the hand cards; it is matched
        // against the shared board, both run-it-twice boards and the winner's own cards.
        if (playerWinningHand.getCardDataList() != null) {
            List<CardData> finalCardListWinner = new ArrayList<>();
            if (playerWinningHand.getBreakersCardList() != null) {
                finalCardListWinner.addAll(playerWinningHand.getBreakersCardList());
            }
            if (playerWinningHand.getCardDataList() != null) {
                finalCardListWinner.addAll(playerWinningHand.getCardDataList());
            }
            selectWinningCards(publicCardDatas, finalCardListWinner);
            selectWinningCards(cardsFirstSeries, finalCardListWinner);
            selectWinningCards(cardsSecondSeries, finalCardListWinner);
            if (winningPlayer != null) {
                selectWinningCards(winningPlayer.getCardDatas(), finalCardListWinner);
                // The winner's run-it-twice draw cards are matched only when the result belongs to
                // the second run, taken from isR2TSerie2 on the pot data.
                if (shouldDoubleRunItTwice) {
                    if (winningPlayer.getDrawR2TCardList() != null) {
                        selectWinningCards(winningPlayer.getDrawR2TCardList(), finalCardListWinner);
                    }
                }
            }
        }
    }

    private void selectWinningCards(List<CardData> publicCardDatas, List<CardData> finalCardListWinner) {
        // Every non-null card in the list is first faded and then unfaded if a winning card has
        // the same number and suit; for example a board of A spades and K diamonds with A spades
        // in the winning set leaves only the K faded.
        if (publicCardDatas != null) {
            for (CardData cardData : publicCardDatas) {
                if (cardData == null) {
                    continue;
                }
                cardData.setFaded(true);
                for (CardData cardDataWinner : finalCardListWinner) {
                    if (cardDataWinner.getNumber() == cardData.getNumber() &&
                            cardDataWinner.getSuit() == cardData.getSuit()) {
                        cardData.setFaded(false);
                    }
                }
            }
        }
    }

    @Override
    protected void handleCommunityCards(CommunityCardsData communityCardsData) {
        TableData tableData = pokerData.getTableData(communityCardsData.getIdTable());
        if (tableData == null) {
            return;
        }
        // markNewCards must run before the setters below, because it compares the incoming lists
        // with the ones still held by the table information.
        markNewCards(communityCardsData.getCardsShared(), tableData.getTableInformation().getPublicCards());
        markNewCards(communityCardsData.getCardsFirstSeries(), tableData.getTableInformation().getCommunityCardsR2T1());
        markNewCards(communityCardsData.getCardsSecondSeries(), tableData.getTableInformation().getCommunityCardsR2T2());
        tableData.getTableInformation().setPublicCards(communityCardsData.getCardsShared());
        tableData.getTableInformation().setCommunityCardsR2T1(communityCardsData.getCardsFirstSeries());
        tableData.getTableInformation().setCommunityCardsR2T2(communityCardsData.getCardsSecondSeries());
    }

    // cards beyond the ones already on the table are marked as new so they get animated
    private void markNewCards(List<CardData> newCards, List<CardData> currentCards) {
        if (newCards != null) {
            for (int i = 0; i < newCards.size(); i++) {
                // Only indexes past the current list's length are marked; with 3 cards on the
                // table and 4 incoming only index 3 is marked, and a null current list marks them
                // all.
                if (currentCards == null || i >= currentCards.size()) {
                    newCards.get(i).setAlreadyAnimated(false);
                    newCards.get(i).setNewCard(true);
                }
            }
        }
    }

    @Override
    protected void handleMoveToPotMoney(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData != null) {
            // The pot breakdown is replaced, then each seated player's bet for the round is added
            // to the running total and reset; a total of 100 with a bet of 40 becomes 140 with a
            // bet of 0.
            tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
            List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
            if (playerDataList != null) {
                for (PlayerData playerData : playerDataList) {
                    if (playerData != null) {
                        playerData.setMoneyBidTotal(playerData.getMoneyBidTotal() + playerData.getMoneyBid());
                        playerData.setMoneyBid(0);
                    }
                }
            }
        }
    }

    @Override
    protected void handleSplitPot(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData == null) {
            return;
        }
        // A split only replaces the pot breakdown; player bets are left as they are.
        tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
    }

    @Override
    protected void handleReturnBackMoney(ReturnBackMoneyData returnBackMoneyData) {
        PlayerData player = pokerData.getPlayer(returnBackMoneyData.getIdTable(), returnBackMoneyData.getIdPlayer());
        if (player == null) {
            return;
        }
        // The stack comes from the server and the returned amount is taken back off the total bet;
        // a total of 140 with 40 returned becomes 100.
        player.setMoney(returnBackMoneyData.getPlayerBalance());
        player.setMoneyBidTotal(player.getMoneyBidTotal() - returnBackMoneyData.getReturnedMoney());
    }

    @Override
    protected void handleCardDiscard(CardDiscardData cardDiscardData) {
        PlayerData player = pokerData.getPlayer(cardDiscardData.getIdTable(), cardDiscardData.getIdPlayer());
        if (player == null) {
            return;
        }
        // Discarding clears both the hole cards and the run-it-twice draw cards, so neither is
        // drawn for the player afterwards.
        player.setCardDatas(null);
        player.setDrawR2TCardList(null);
    }

    @Override
    protected void handleRevealCard(RevealCardData revealCardData) {
        PlayerData player = pokerData.getPlayer(revealCardData.getIdTable(), revealCardData.getIdPlayer());
        if (player == null) {
            return;
        }
        // Revealed cards replace both lists with the server's values, which may be null for a list
        // the server omits.
        player.setCardDatas(revealCardData.getCardDataList());
        player.setDrawR2TCardList(revealCardData.getDrawR2TCardList());
    }

    @Override
    protected void handleEmotikenPackages(List<EmotikenPackageData> emotikenPackages) {
        pokerData.setEmotikenPackages(emotikenPackages);
    }

    @Override
    protected void handleRabbitHunting(RabbitHuntingData rabbitHuntingData) {
        TableData tableData = pokerData.getTableData(rabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        // Rabbit hunting is switched on by this message and off by both the started and the
        // hide-button messages below.
        tableData.setRabbitHuntingActive(true);
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData startedRabbitHuntingData) {
        TableData tableData = pokerData.getTableData(startedRabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setRabbitHuntingActive(false);
    }

    @Override
    protected void handleHideRabbitHunting(HideRabbitHuntingButtonData hideRabbitHuntingButtonData) {
        TableData tableData = pokerData.getTableData(hideRabbitHuntingButtonData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setRabbitHuntingActive(false);
    }

    @Override
    protected void handleChargedRabbitHunting(ChargedRabbitHuntingData chargedRabbitHuntingData) {
        // Charges of zero or less are ignored, so no balance entry is rebuilt for them.
        if (chargedRabbitHuntingData.getAmount() <= 0) {
            return;
        }
        switch (chargedRabbitHuntingData.getChargeType()) {
            case Emotikens: {
                // The emotiken balance is rebuilt as a new entry with the old type and the charge
                // subtracted, for example 300 minus 20 giving 280, and it is tagged with the
                // charge's currency id.
                PlayerBalanceData emotikenBalance = pokerData.getEmotikenBalance();
                PlayerBalanceData newBalance = new PlayerBalanceData();
                newBalance.setCurrency(chargedRabbitHuntingData.getCurrencyId());
                newBalance.setType(emotikenBalance.getType());
                newBalance.setValue(emotikenBalance.getValue() - chargedRabbitHuntingData.getAmount());
                pokerData.addBalance(newBalance);
                break;
            }
            // Big-blind and currency charges share the cash branch: the cash balance of the
            // charged currency drops by the amount, for example 500 minus 25 giving 475; it
            // expects that balance entry to exist.
            case BigBlind:
            case Currency: {
                PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(chargedRabbitHuntingData.getCurrencyId());
                PlayerBalanceData newBalance = new PlayerBalanceData();
                newBalance.setCurrency(chargedRabbitHuntingData.getCurrencyId());
                newBalance.setType(cashCurrencyBalance.getType());
                newBalance.setValue(cashCurrencyBalance.getValue() - chargedRabbitHuntingData.getAmount());
                pokerData.addBalance(newBalance);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void handleFreeRabbitHunting(FreeRabbitHuntingData freeRabbitHuntingData) {
        TableData tableData = pokerData.getTableData(freeRabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        // The server's count of free rabbit hunt requests replaces the stored one.
        tableData.setNumberOfFreeRabbitHuntRequests(freeRabbitHuntingData.getNumberOfFreeRequests());
    }

    @Override
    protected void handleHandForHand(HandForHandData handForHandData) {
        TableData tableData = pokerData.getTableData(handForHandData.getTableId());
        if (tableData == null) {
            return;
        }
        // Stores whether hand-for-hand play is active on this table.
        tableData.setHandForHandEnabled(handForHandData.isHandForHandEnabled());
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        // The pre-action is read from the turn data stored for the previous turn, before this
        // message replaces it, because that is where the member's chosen pre-action lives.
        PlayerTurnChangeData.PreActionStatus preActionStatus = tableData.getPlayerTurnChangeData().getPreActionStatus();
        PlayerData myPlayer = tableData.getPlayer(pokerData.getMemberProfile().getId());
        if (myPlayer != null) {
            // Call-any follows any raise, so its tracked amount is moved up to the new highest
            // bet.
            if (preActionStatus == PlayerTurnChangeData.PreActionStatus.CALL_ANY) {
                data.setPreActionMoneyBalance(data.getTheHighestBet());
            } else if (data.getTheHighestBet() > tableData.getPlayerTurnChangeData().getPreActionMoneyBalance()) {
                // the bet went up since the pre-action was chosen
                if (preActionStatus == PlayerTurnChangeData.PreActionStatus.CHECK_FOLD
                        || preActionStatus == PlayerTurnChangeData.PreActionStatus.FOLD) {
                    // A check-fold or fold pre-action turns into a plain fold once the bet went
                    // up; for example a check-fold chosen at 0 with a new highest bet of 10
                    // becomes fold.
                    preActionStatus = PlayerTurnChangeData.PreActionStatus.FOLD;
                } else if (preActionStatus != PlayerTurnChangeData.PreActionStatus.RAISE_ANY || playerCantRaise(data)) {
                    preActionStatus = PlayerTurnChangeData.PreActionStatus.NOT_SET;
                }
                data.setPreActionMoneyBalance(0);
            } else {
                // With no increase the tracked amount is carried over into the incoming turn data,
                // since that object replaces the stored one below.
                data.setPreActionMoneyBalance(tableData.getPlayerTurnChangeData().getPreActionMoneyBalance());
            }
        }
        // Clears any raise amount from the previous turn before the new player's turn is recorded.
        tableData.setRaiseBet(0);
        tableData.getTableInformation().setCurrentPlayerTurn(data.getIdPlayer());
        PlayerData turnPlayer = tableData.getPlayer(data.getIdPlayer());
        if (turnPlayer != null) {
            long remainingTimeSec = data.getRemainingTimeSec();
            long fullTimeSec = data.getFullTimeSec();
            // The turn start is moved back by the time already used, so the timer matches the
            // server; with 30 seconds in total and 12 remaining the start is now minus 18000 ms. A
            // negative remaining time or a zero total starts the timer now.
            if (remainingTimeSec >= 0 && fullTimeSec > 0) {
                // shift the start back by the time already spent on this turn
                turnPlayer.setPlayerTurnStarted(System.currentTimeMillis() - (fullTimeSec - remainingTimeSec) * MILLISECONDS_IN_SECOND);
            } else {
                turnPlayer.setPlayerTurnStarted(System.currentTimeMillis());
            }
        }
        // The incoming data becomes the stored turn data, and the kept pre-action and member id
        // are copied onto it so isMyTurn and later turns can use them.
        tableData.setPlayerTurnChangeData(data);
        tableData.getPlayerTurnChangeData().setPreActionStatus(preActionStatus);
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
        // When the turn belongs to someone else the pre-action stays stored and nothing is sent,
        // so it can run on the member's own turn.
        if (!tableData.getPlayerTurnChangeData().isMyTurn()) {
            return;
        }
        boolean waitingForAllInConfirmation = false;
        switch (preActionStatus) {
            case FOLD:
                // Sends the fold, marks the member as folded at once and sets the turn's player id
                // to -1, so the stored turn no longer names the member.
                messageSender.sendMessage(BidRequest.createFold(tableData.getPlayerTurnChangeData().getIdTable(),
                        tableData.getTableInformation().getHandNumber()));
                if (myPlayer != null) {
                    myPlayer.setHasFold(true);
                }
                tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                break;
            case CHECK_FOLD:
                // Check-fold checks when no more money is needed, that is when the highest bet is
                // not above the member's current bet; otherwise it folds.
                if (myPlayer != null
                        && tableData.getPlayerTurnChangeData().getTheHighestBet() <= myPlayer.getMoneyBid()) {
                    // When the member's bet is exactly twice the summary's blind, the pre-action
                    // is cleared without sending anything, leaving the decision to the member.
                    if (myPlayer.getMoneyBid() == tableData.getTableSummariesData().getBlind() * 2L) {
                        tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
                        tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
                        break;
                    }
                    // The check is sent as a bid of the minimum bet the server offered for this
                    // turn.
                    messageSender.sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(),
                            tableData.getTableInformation().getHandNumber(), data.getMinimumBet()));
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
                }
                messageSender.sendMessage(BidRequest.createFold(tableData.getPlayerTurnChangeData().getIdTable(),
                        tableData.getTableInformation().getHandNumber()));
                if (myPlayer != null) {
                    myPlayer.setHasFold(true);
                }
                tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                break;
            case CHECK:
            case CALL:
            case CALL_ANY:
                if (myPlayer != null) {
                    // The member can cover the bet when balance plus what is already in reaches
                    // the highest bet; for example 30 plus 10 against 50 cannot, so the bid
                    // becomes the maximum raise, which puts the whole stack in.
                    boolean canCoverBet = data.getPlayerBalance() + data.getPlayerAlreadyBet() >= data.getTheHighestBet();
                    long bet = canCoverBet ? data.getMinimumBet() : data.getMaximumRaise();
                    // With all-in confirmation turned on, an automatic call that would put the
                    // member all in is held back; nothing is sent and the pre-action is kept for
                    // the confirmation.
                    if (tableSettingsPreferenceStorage.getAllInConfirmation() && !canCoverBet) {
                        waitingForAllInConfirmation = true;
                    }
                    if (!waitingForAllInConfirmation) {
                        messageSender.sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(),
                                tableData.getTableInformation().getHandNumber(), bet));
                        tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    }
                }
                break;
            case RAISE_ANY:
            case ALL_IN:
                if (myPlayer != null) {
                    long bet;
                    // All-in bids the maximum raise; raise-any bids the minimum raise unless the
                    // member lacks the money for a full bet or can only go all in, in which case
                    // it also bids the maximum.
                    if (preActionStatus == PlayerTurnChangeData.PreActionStatus.ALL_IN) {
                        bet = data.getMaximumRaise();
                    } else if (!playerHasNoEnoughMoneyForHand(data) && !PokerUtil.playerCanOnlyAllIn(tableData, data)) {
                        bet = data.getMinimumRaise();
                    } else {
                        bet = data.getMaximumRaise();
                    }
                    messageSender.sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(),
                            tableData.getTableInformation().getHandNumber(), bet));
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                }
                break;
            default:
                break;
        }
        // The pre-action and its amount are used once and cleared after being carried out, except
        // while an all-in confirmation is pending.
        if (!waitingForAllInConfirmation) {
            tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
            tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
        }
    }

    private boolean playerCantRaise(PlayerTurnChangeData data) {
        // The server offers no raise when both the minimum and the maximum raise are 0.
        return data.getMinimumRaise() == 0 && data.getMaximumRaise() == 0;
    }

    private boolean playerHasNoEnoughMoneyForHand(PlayerTurnChangeData data) {
        // A negative minimum bet is read as the member not having enough money for the bet, which
        // moves raise-any to the maximum raise.
        return data.getMinimumBet() < 0;
    }

    @Override
    protected void handleSendCardHidden(SendCardHiddenData sendCardHiddenData) {
        PlayerData player = pokerData.getPlayer(sendCardHiddenData.getIdTable(), sendCardHiddenData.getIdPlayer());
        if (player == null) {
            return;
        }
        // The full card list is used when present, otherwise the partial list; the run-it-twice
        // list is always replaced, including with null.
        player.setCardDatas(sendCardHiddenData.getAllCardsList() == null ? sendCardHiddenData.getCardsList() : sendCardHiddenData.getAllCardsList());
        player.setDrawR2TCardList(sendCardHiddenData.getCardsR2TList());
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {
        // Replaced-cards state for draw games lives in the triple-draw sub-controller, which
        // changes the same pokerData.
        tripleDrawSubController.handleReplaceCardsOver(replaceCardsOverData);
    }

    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData) {
        tripleDrawSubController.handlePlayerCardReplaceTurnChange(playerReplaceCardsTurnChangeData);
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData playerPrivateData) {
        TableData tableData = pokerData.getTableData(playerPrivateData.getTableId());
        if (tableData == null) {
            return;
        }
        // Only the straddle flag is taken from the private player data.
        tableData.setStraddleOn(playerPrivateData.isStraddleOn());
    }

    @Override
    protected void handleCasinosInfoData(List<CasinoInfoData> casinosInfoData) {
        pokerData.setCasinosInfoData(casinosInfoData);
    }

    @Override
    protected void askPlayerReBuyData(AskPlayerRebuyData askPlayerRebuyData) {
        TableData tableData = pokerData.getTableData(askPlayerRebuyData.getIdTable());
        if (tableData == null || askPlayerRebuyData.getPlayerIdList() == null) {
            return;
        }
        boolean isMeAsked = false;
        // Player ids arrive as Long and are compared against the member id after unboxing; the
        // search stops at the first match.
        for (Long playerId : askPlayerRebuyData.getPlayerIdList()) {
            if (playerId == pokerData.getMemberProfile().getId()) {
                isMeAsked = true;
                break;
            }
        }
        PlayerData myData = tableData.getMyData();
        boolean doubleRebuySent = false;
        boolean rebuySent = false;
        // Automatic rebuys are tried only when the member was asked, is seated and the table
        // belongs to a tournament; the cast assumes tournament summaries there.
        if (isMeAsked && myData != null && tableData.isAnyTournament()) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            int tournamentId = tournamentSummaries.getId();
            int idTable = askPlayerRebuyData.getIdTable();
            // A double rebuy is tried first; it needs the stored preference, a tournament that
            // allows it and a cash balance the tournament rules accept.
            if (lobbySettingsPreferenceStorage.getAutoDoubleReBuyTournament()
                    && TournamentUtil.isDoubleReBuyEnabled(tournamentSummaries)) {
                PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
                if (cashCurrencyBalance != null && TournamentUtil.isAbleToTakeDoubleReBuy(tournamentSummaries,
                        cashCurrencyBalance.getValue(), myData.getMoney())) {
                    messageSender.sendMessage(BuyChipsRequest.doubleRebuy(tournamentId, idTable));
                    doubleRebuySent = true;
                }
            }
            // A single rebuy is tried only if no double rebuy went out, using its own preference
            // and the tournament's rebuy rule for the member's stack.
            if (lobbySettingsPreferenceStorage.getAutoReBuyTournament() && !doubleRebuySent
                    && TournamentUtil.canRebuy(tournamentSummaries, myData.getMoney(), myData)) {
                messageSender.sendMessage(BuyChipsRequest.rebuy(tournamentId, idTable));
                rebuySent = true;
            }
        }
        // no automatic rebuy, so the player has to be asked
        if (!doubleRebuySent && !rebuySent) {
            // The ask data is stored whenever no automatic request was sent, which also covers the
            // case where the member was not in the list.
            tableData.setPlayerRebuyData(askPlayerRebuyData);
        }
    }

    @Override
    protected void handleLocalResetPlayerRebuyData() {
        TableData tableData = pokerData.getActiveTable();
        if (tableData != null) {
            // Clears the stored rebuy prompt on the active table only; other open tables keep
            // theirs.
            tableData.setPlayerRebuyData(null);
        }
    }

    @Override
    protected void handleDealer(DealerData dealerData) {
        TableData tableData = pokerData.getTableData(dealerData.getIdTable());
        if (tableData == null) {
            return;
        }
        // Stores the dealer data on the table as sent.
        tableData.setDealerData(dealerData);
    }

    @Override
    protected void handleBidAction(PlayerBidData data, PlayerBidData.Type type) {
        PlayerData player = pokerData.getPlayer(data.getTableId(), data.getPlayerId());
        TableData table = pokerData.getTableData(data.getTableId());
        if (player == null || table == null) {
            return;
        }
        // Any bid from a player ends that player's disconnection protection, since the player is
        // acting again.
        player.setDisconnectionProtectionTimeUntilInMillis(0);
        // A fold only marks the player as folded and leaves stack, bet and cap as they were.
        if (type == PlayerBidData.Type.FOLD) {
            player.setHasFold(true);
            return;
        }
        player.setMoney(data.getPlayerBalance());
        player.setMoneyBid(data.getMoneyBet());
        player.setCapMoney(data.getCapMoney());
        // When the member posts the big blind, the table is told through userPressedBigBlind.
        if (type == PlayerBidData.Type.BIG_BLIND && data.getPlayerId() == pokerData.getMemberProfile().getId()) {
            table.userPressedBigBlind();
        }
    }

    @Override
    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
        // The multiplier goes both onto the spin and go summary, when one is known, and onto every
        // open table of that tournament together with the possible multipliers.
        List<TableData> tableDataList = pokerData.getTablesByTournamentId(data.getTournamentId());
        TournamentSummaries tournamentSummaries = pokerData.getSpinNGoSummaries(data.getTournamentId());
        if (tournamentSummaries != null) {
            tournamentSummaries.setSpinNGoMultiplier(data.getMultiplier());
        }
        for (TableData tableData : tableDataList) {
            tableData.setSpinNGoMultiplier(data.getMultiplier());
            tableData.setPossibleMultipliers(data.getPossibleMultipliers());
        }
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData table = pokerData.getTableData(data.getIdTable());
        if (table != null) {
            // A game status change also clears any stored pre-action and its amount, so a choice
            // made earlier cannot fire after the status has changed.
            table.getTableInformation().setStatus(data.getGameStatus().getValue());
            if (table.getPlayerTurnChangeData() != null) {
                table.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
                table.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
            }
            if (data.getAllCardsList() != null) {
                for (int i = 0; i < data.getAllCardsList().size(); i++) {
                    // Only the last entries, as many as the new card list holds, are marked as not
                    // yet animated; with 4 cards in total and 1 new card only index 3 is marked.
                    if (i >= data.getAllCardsList().size() - data.getCardsList().size()) {
                        data.getAllCardsList().get(i).setAlreadyAnimated(false);
                    }
                }
                table.getTableInformation().setPublicCards(data.getAllCardsList());
            }
            PlayerData player = table.getMyData();
            // The member's disconnection protection ends on a status change, as it does when the
            // member bids.
            if (player != null) {
                player.setDisconnectionProtectionTimeUntilInMillis(0);
            }
        }

    }

    @Override
    protected void handleHandStart(HandStartData data) {
        TableData table = pokerData.getTableData(data.getIdTable());
        if (table == null) {
            return;
        }
        // After the hand start is parsed the add-on prompt is cleared, hand history is requested,
        // replaced-card marks are removed and HUD stats are asked for again.
        table.parseHandStartData(data);
        table.setAddOnData(null);
        messageSender.sendMessage(HandHistoryRequest.create());
        tripleDrawSubController.clearCardsReplacedForAllPlayers(table);
        requestTableHud(data.getIdTable());
    }

    @Override
    protected void handleSettings(SettingsData settingsData) {
        // Settings stored here feed later handlers, such as the card layout flag in createTable,
        // the HUD switch in requestTableHud and the rakeback flag in handleGiftUnlocked.
        pokerData.setSettings(settingsData);
    }

    @Override
    protected void handleCacheCustomization(CustomizedSettingsData customizedSettingsData) {
        pokerData.setCustomizedSettingsData(customizedSettingsData);
    }

    @Override
    protected void handleServerConfigData(ServerConfigData serverConfigData) {
        // Must arrive before any HTTP request, since login, password reset, TRB and casino calls
        // read the server address from this data.
        pokerData.setServerConfigData(serverConfigData);
    }

    @Override
    protected void handleConnectResponse(int serverVersion) {
        // On connect the client subscribes to live lobby updates, asks for emotiken packages and
        // loads TRB insights and themes; the TRB calls need the credentials token to be set.
        messageSender.sendMessage(LiveLobbyRequest.subscribe());
        messageSender.sendMessage(GetEmotikenPackagesRequest.create());
        messageSender.sendRequest(pokerData.getServerConfigData().getServerHttp(), TrbInsightsRequest.getInstance(pokerCredentials.getCredentials().getToken()));
        requestTrbThemes();
    }

    @Override
    protected void handleChat(ChatData chat) {
        // A table id of 0 marks a lobby chat message, which is stored; for table chat only the
        // emoticon count is taken from the message.
        if (chat.getTableId() == 0) {
            pokerData.addLobbyChatMessage(chat);
        } else {
            TableData tableData = pokerData.getTableData(chat.getTableId());
            if (tableData != null) {
                tableData.setEmoticonCount(chat.getEmoticonCount());
            }
        }
    }

    @Override
    protected void handleCurrenciesInfo(List<CurrencyData> currencies) {
        // The saved currency id from preferences selects the default; -1 matches the first
        // currency in the list.
        int currencyId = globalPreferenceStorage.getCurrency();
        pokerData.setCurrencies(currencies);
        for (CurrencyData currency : currencies) {
            if (currency.getId() == currencyId || currencyId == -1) {
                pokerData.setDefaultCurrency(currency);
                requestTables(TableType.RING, currencyId, false);
                requestFiltersForCurrency(currencyId);
                globalPreferenceStorage.setCurrency(currency.getId());
                return;
            }
        }

        // When the saved id is not in the list, the first currency becomes the default and is
        // saved; an empty list makes get(0) throw IndexOutOfBoundsException.
        CurrencyData currency = currencies.get(0);
        pokerData.setDefaultCurrency(currency);
        requestTables(TableType.RING, currency.getId(), false);
        requestFiltersForCurrency(currency.getId());
        globalPreferenceStorage.setCurrency(currency.getId());
    }

    private void requestTableHud(int tableId) {
        // HUD stats are requested only while the settings enable the HUD; this needs the settings
        // to be loaded.
        if (pokerData.getSettings().isHudEnabled()) {
            messageSender.sendMessage(GetTableHudStatsRequest.create(tableId));
        }
    }

    private void requestTables(TableType tableType, int currencyId, boolean showPrivateTables) {
        // A null table type asks for all tables rather than sending a request with no type.
        if (tableType == null) {
            messageSender.sendMessage(GetTablesRequest.create(TableType.ALL, currencyId, showPrivateTables));
        } else {
            messageSender.sendMessage(GetTablesRequest.create(tableType, currencyId, showPrivateTables));
        }
    }

    private void requestFiltersForCurrency(int currencyId) {
        messageSender.sendMessage(GetTableFiltersRequest.create(currencyId));
    }

    @Override
    protected void handleTicketsResponse(List<Ticket> tickets) {
        pokerData.setTickets(tickets);
    }

    @Override
    protected void handleGetShopTicketsResponse(List<Ticket> tickets) {
        // An empty list is ignored, since the currency key comes from the first ticket; the list
        // is stored under that currency as a whole.
        if (tickets.isEmpty()) {
            return;
        }
        int currencyId = tickets.get(0).getCurrencyId();
        pokerData.setTicketsForCurrency(currencyId, tickets);
    }

    @Override
    protected void handleCurrencyPackages(List<CurrencyPackage> currencyPackages) {
        // Like the shop tickets, packages are stored under the currency of the first entry, and an
        // empty list changes nothing.
        if (currencyPackages.isEmpty()) {
            return;
        }

        int currencyId = currencyPackages.get(0).getCurrencyId();
        pokerData.setCurrencyPackagesForCurrency(currencyId, currencyPackages);
    }

    @Override
    protected void handleBuyTicket(BuyTicketData buyTicketData) {
        // The ticket id is narrowed to int for the lookup; only the quantity of a known ticket is
        // updated.
        Ticket ticketData = pokerData.getTicketForId((int) buyTicketData.getTicketId());
        if (ticketData != null) {
            ticketData.setQuantity(buyTicketData.getQuantity());
        }
    }

    @Override
    protected void handleTimeBankSettingsUpdated(final TimeBankUpdatedSettingsData data) {
        TableData table = pokerData.getTableData(data.getIdTable());
        // Time bank updates are applied only for the member's own id, so another player's setting
        // cannot overwrite the member's.
        if (table != null && data.getIdPlayer() == pokerData.getMemberProfile()
                .getId()) {
            table.setTimeBankSetting(data.getTimeBankSetting());
        }
    }

    @Override
    protected void handleTimeBankResponse(final TimeBankGetSettingsData data) {
        TableData table = pokerData.getTableData(data.getIdTable());
        // Same member check as the update handler; this is the reply to the request sent when a
        // ring table becomes active.
        if (table != null && data.getIdPlayer() == pokerData.getMemberProfile()
                .getId()) {
            table.setTimeBankSetting(data.getTimeBankSetting());
        }
    }

    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData data) {
        // Only assignments for the member are handled.
        if (data.getIdPlayer() == pokerData.getMemberProfile()
                .getId()) {
            TableSummariesData tableSummariesData = pokerData.getAnyTournamentSummaries(data.getIdTournament());
            if (tableSummariesData != null) {
                // When the tournament is known, a table for the new id is created, then the
                // tournament view, the join and a READY status are sent, and a notification is
                // raised for the table.
                createTable(data.getIdTable(),
                        tableSummariesData,
                        pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                        pokerData.getCardSortType());
                messageSender.sendMessage(MTTViewRequest.create(data.getIdTournament(), 1));
                messageSender.sendMessage(JoinTableRequest.create(data.getIdTable()));
                messageSender.sendMessage(ChangePlayerStatusRequest.create(data.getIdTable(), PlayerStatus.READY.getValue()));
                NotificationController.getInstance().createPlayerTurnChangeNotification(data.getIdTable(),
                        tableSummariesData.getType(),
                        tableSummariesData.getName(),
                        pokerData.getSettings().isTileLobbyEnabled()
                                               );
            } else {
                PokerLog.d("handleMTTTableAssigned","tableSummariesData is null tourney id: " + data.getIdTournament());
            }
            // The old table is left after the new one is set up, and this happens even when the
            // tournament summaries were missing.
            if (data.getIdTableOld() > 0) {
                leaveTable(data.getIdTableOld());
            }
        }
    }

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {
        // Online player statistics are stored as sent.
        pokerData.setStatsPlayerOnlineData(statsPlayerOnlineData);
    }

    @Override
    protected void handlePotDonation(PotDonationData data) {
        // Pot donation and Rock player events are handled by the Rock sub-controller.
        rockSubController.handlePotDonation(data);
    }

    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        rockSubController.handleRockPlayer(data);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tablesSummaries) {
        // The summaries are stored first; play-now defaults are built only when no play-now
        // filters are set yet and the first entry is of the PLAY_NOW type.
        pokerData.setTableSummaries(tablesSummaries);
        if (!pokerData.getPlayNowFilters().isSet() && !tablesSummaries.isEmpty() && tablesSummaries.get(0).getType() == TableType.PLAY_NOW.getValue()) {
            // init play now filters with the lowest variant and, within it, the lowest buyIn
            BuyIn buyIn = null;
            RingSummariesData first = (RingSummariesData) tablesSummaries.get(0);
            // The first summary gives the starting values, including the ids that the BuyIn,
            // GameType and NumberOfPlayer objects keep after the loop.
            long max = first.calculateDefaultBuyIn();
            buyIn = new BuyIn(first.getId(),
                    max,
                    pokerData.getDefaultCurrency(),
                    first.getBlind(),
                    first.calculateBigBlind(),
                    first.getPlayerCount());

            // GameType(Variant, HiLo)
            GameType gameType = new GameType(first.getId(), first.getVariant(), first.isHiLo());

            // NumberOfPlayer
            NumberOfPlayer playerNumber = new NumberOfPlayer(first.getId(), first.getMaxPlayers());
            try {
                // Keeps the entry with the lowest variant and, within it, the lowest default
                // buy-in; with (variant 2, 100), (1, 500), (1, 200), (2, 50) the result is variant
                // 1 at 200, because entries with a higher variant are skipped.
                for (S ts : tablesSummaries) {
                    RingSummariesData rsd = (RingSummariesData) ts;
                    long buyInValue = rsd.calculateDefaultBuyIn();
                    if (gameType.getVariant() < rsd.getVariant()) {
                        continue;
                    } else if (gameType.getVariant() == rsd.getVariant() &&
                            buyIn.getBuyIn() <= buyInValue) {
                        continue;
                    }
                    gameType.setVariant(rsd.getVariant());
                    gameType.setHiLo(rsd.isHiLo());
                    // When an entry wins, the buy-in, both blinds, the seated player count and the
                    // table size are copied together, so the defaults describe one real table.
                    buyIn.setBuyIn(buyInValue);
                    buyIn.setBlindLow(rsd.getBlind());
                    buyIn.setBlindHigh(rsd.calculateBigBlind());
                    buyIn.setPlayers(rsd.getPlayerCount());
                    playerNumber.setNumberOfPlayer(rsd.getMaxPlayers());
                }
            } catch (ClassCastException e) {
                // A summary that is not a RingSummariesData fails the cast inside the loop and is
                // reported as IllegalArgumentException with the list converted to JSON.
                throw new IllegalArgumentException("Something went wrong with table summaries: " + JsonUtil.toJsonSafe(tablesSummaries));
            }

            PlayNowFilters playNowFilters = new PlayNowFilters();
            playNowFilters.setGameType(gameType);
            playNowFilters.setBuyIn(buyIn);
            playNowFilters.setNumberOfPlayer(playerNumber);
            pokerData.setPlayNowFilters(playNowFilters);
        }
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        // Applying the update is left to pokerData.
        pokerData.updateTournamentSummary(tournamentSummaries);
    }

    @Override
    protected void handleTournamentOpen(TournamentSummaries tournamentSummaries) {
        // The summary is added to pokerData only if it is unknown, then a table is created with
        // the tournament id as table id and the tournament view is requested.
        TableSummariesData tsd = pokerData.getAnyTournamentSummaries(tournamentSummaries.getId());
        if (tsd == null) {
            List<TournamentSummaries> newTournamentSummariesList = new ArrayList<>();
            newTournamentSummariesList.add(tournamentSummaries);
            pokerData.setTableSummaries(newTournamentSummariesList);
        }
        createTable(tournamentSummaries.getId(),
                tournamentSummaries,
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                pokerData.getCardSortType());
        messageSender.sendMessage(MTTViewRequest.create(tournamentSummaries.getId(), 1));
    }

    @Override
    protected void handleTournamentTableOpen(LocalOpenTournamentTableData localOpenTournamentTableData) {
        TournamentDetailsTableData tournamentTableData = localOpenTournamentTableData.getTournamentDetailsTableData();
        // Like handleTournamentOpen, but the table gets the chosen table's own id while it shares
        // the tournament's summaries.
        TableSummariesData tsd = pokerData.getAnyTournamentSummaries(tournamentTableData.getTournamentSummaries().getId());
        if (tsd == null) {
            List<TournamentSummaries> newTournamentSummariesList = new ArrayList<>();
            newTournamentSummariesList.add(tournamentTableData.getTournamentSummaries());
            pokerData.setTableSummaries(newTournamentSummariesList);
        }
        createTable(tournamentTableData.getTableId(),
                tournamentTableData.getTournamentSummaries(),
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                pokerData.getCardSortType());
        messageSender.sendMessage(MTTViewRequest.create(tournamentTableData.getTournamentSummaries().getId(), 1));
    }

    @Override
    protected void handleTableOpen(TableSummariesData<?> tableSummariesData) {
        // The summary is added only when no summary of that type and id is known, and the table is
        // created without becoming active.
        TableType type = TableType.getByValue(tableSummariesData.getType());
        TableSummariesData tsd = pokerData.getTableSummariesData(type, tableSummariesData.getId());
        if (tsd == null) {
            List<TableSummariesData<?>> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(tableSummariesData);
            pokerData.setTableSummaries(tableSummariesDataList);
        }
        createTable(tableSummariesData.getId(),
                tableSummariesData,
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                pokerData.getCardSortType());
        requestTableHud(tableSummariesData.getId());
    }

    @Override
    protected void handleAskShowCard(AskShowCardData askShowCardData) {
        TableData table = pokerData.getTableData(askShowCardData.getTableId());
        if (table != null && table.getTableInformation() != null) {
            // Auto-muck comes from the member's preferences; with it on, a hide-cards request is
            // sent at once and the show-card prompt is turned off, otherwise the prompt is shown
            // with the server's answer time.
            MemberProfilePreferencesMessageData preferences = pokerData.getMemberProfile().getPreferencesMessageData();
            boolean isAutoMuckOn = preferences != null && preferences.isAutoMuck();
            if (isAutoMuckOn) {
                messageSender.sendMessage(ShowCardsRequest.hideCards(table.getTableInformation().getId(), table.getTableInformation().getHandNumber()));
            }
            table.getPlayerTurnChangeData().setShowCard(!isAutoMuckOn, askShowCardData.getSecondsToAnswer());
        }
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        final TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(tournamentInformationData.getIdTournament());
        if (tournamentSummaries != null) {
            // always update this values
            tournamentSummaries.setNbPlayerRegistered(tournamentInformationData.getNbPlayerRegistered());
            tournamentSummaries.setNbRebuyUsed(tournamentInformationData.getNbRebuyUsed());
            tournamentSummaries.setNbAddonUsed(tournamentInformationData.getNbAddonUsed());
            tournamentSummaries.setImRegistered(false);
            tournamentSummaries.setTotalPrizePool(tournamentInformationData.getTotalPrizePool());
            // The first information for a tournament is stored as a whole; later ones replace the
            // player list when it holds every registered player and otherwise merge it.
            if (tournamentSummaries.getTournamentInformationData() == null) {
                tournamentSummaries.setTournamentInformationData(tournamentInformationData);
            } else {
                if (tournamentInformationData.getPlayerDataList() != null
                        && tournamentInformationData.getPlayerDataList().size() == tournamentSummaries.getNbPlayerRegistered()) {
                    tournamentSummaries.getTournamentInformationData().setPlayerDataList(tournamentInformationData.getPlayerDataList());
                } else if (tournamentInformationData.getPlayerDataList() != null) {
                    updateTournamentPlayers(tournamentSummaries,
                            tournamentInformationData,
                            pokerData.getSettings().getBountySpellDescriptions());
                }
                updateOtherTournamentInformation(tournamentSummaries, tournamentInformationData);
            }
        }
        final List<TableData> tableDataList = pokerData.getTablesByTournamentId(tournamentInformationData.getIdTournament());
        final List<TournamentInformationData.Player> playerList = tournamentInformationData.getPlayerDataList();
        // Without a player list the handler ends here, which leaves imRegistered false.
        if (tournamentInformationData.getPlayerDataList() == null) {
            return;
        }
        for (TournamentInformationData.Player player : playerList) {
            if (player.getIdPlayer() == pokerData.getMemberProfile().getId() && tournamentSummaries != null) {
                tournamentSummaries.setImRegistered(true);
            }
        }
        for (TableData tableData : tableDataList) {
            // When the summaries are unknown, the tables only get the battleships board
            // information.
            if (tournamentSummaries == null) {
                // without summaries only the battleships board can be updated
                tableData.setBattleShipsBoardInfoData(tournamentInformationData.getBattleShipsBoardInfo());
                continue;
            }
            tableData.setBattleShipsBoardInfoData(tournamentInformationData.getBattleShipsBoardInfo());
            // Every open table of the tournament gets the summaries again and a card layout for
            // the tournament's variant.
            tableData.setTableSummariesData(tournamentSummaries);
            tableData.setCardConfig(pokerData.getCardSortType(),
                    pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                    tournamentSummaries.getVariant());
            for (TournamentInformationData.Player player : playerList) {
                // When the member is placed at a table that is not open locally, that table is
                // created from the tournament's summaries so the following player update has
                // somewhere to land.
                if (player.getIdPlayer() == pokerData.getMemberProfile().getId() &&
                        tournamentSummaries != null &&
                        player.getIdTable() > 0 &&
                        pokerData.getTableData(player.getIdTable()) == null) {
                    createTable(player.getIdTable(),
                            tableData.getTableSummariesData(),
                            pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                            pokerData.getCardSortType());
                }
                TableData playerTableData = pokerData.getTableData(player.getIdTable());
                if (playerTableData != null) {
                    // Per-player tournament values such as rebuys, bounties, battleships tokens
                    // and spells are copied onto the seated PlayerData of the table where that
                    // player sits.
                    PlayerData playerData = playerTableData.getPlayer(player.getIdPlayer());
                    if (playerData != null) {
                        playerData.setNbRebuy(player.getNbRebuy());
                        playerData.setCelebrity(player.isCelebrity());
                        playerData.setBounty(player.getBounty());
                        playerData.setBountyEarned(player.getBountyEarned());
                        playerData.setBattleShipsToken(player.getBattleShipsToken());
                        playerData.setPlayerSpells(player.getPlayerSpells(),
                                pokerData.getSettings().getBountySpellDescriptions(),
                                tournamentSummaries != null ? tournamentSummaries.getNoSpellZoneData() : null);
                    }
                }
            }
        }
        pokerData.leaveTable(tournamentInformationData.getIdTournament());
    }

    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData) {
        // Level status is stored per currency, and only for the member.
        if (playerLevelStatusData.getPlayerId() == pokerData.getMemberProfile().getId()) {
            pokerData.savePlayerLevelStatusForCurrency(playerLevelStatusData.getCurrencyId(), playerLevelStatusData);
        }
    }

    private void updateOtherTournamentInformation(TournamentSummaries tournamentSummaries,
            TournamentInformationData tournamentInformationData) {
        final TournamentInformationData ti = tournamentSummaries.getTournamentInformationData();
        // Counters and the tournament id are copied into the stored information; the prize list is
        // replaced only when the new one is not empty.
        if (ti != null) {
            ti.setNbAddonUsed(tournamentInformationData.getNbAddonUsed());
            ti.setNbPlayerRegistered(tournamentInformationData.getNbPlayerRegistered());
            ti.setTotalPrizePool(tournamentInformationData.getTotalPrizePool());
            ti.setIdTournament(tournamentInformationData.getIdTournament());
            if (tournamentInformationData.getPrizesDataList() != null &&
                    !tournamentInformationData.getPrizesDataList().isEmpty()) {
                ti.setPrizesDataList(tournamentInformationData.getPrizesDataList());
            }
        }
    }

    private void updateTournamentPlayers(TournamentSummaries tournamentSummaries,
            TournamentInformationData tournamentInformationData,
            List<BountySpellDescriptionModel> bountySpellDescriptionModels) {
        final TournamentInformationData ti = tournamentSummaries.getTournamentInformationData();
        if (ti == null) {
            return;
        }

        // New players are collected first and appended after the loop, so the list being scanned
        // is not changed while it is iterated.
        final List<TournamentInformationData.Player> newPlayersList = new ArrayList<>();
        for (TournamentInformationData.Player playerData : tournamentInformationData.getPlayerDataList()) {
            boolean isNewPlayer = true;
            for (TournamentInformationData.Player playerDataExisting : ti.getPlayerDataList()) {
                // A match by player id updates the stored entry in place, including chips, prize,
                // final position, table, name and spells.
                if (playerDataExisting.getIdPlayer() == playerData.getIdPlayer()) {
                    playerDataExisting.setNbChips(playerData.getNbChips());
                    playerDataExisting.setEndingPrice(playerData.getEndingPrice());
                    playerDataExisting.setPositionEnded(playerData.getPositionEnded());
                    playerDataExisting.setIdTable(playerData.getIdTable());
                    playerDataExisting.setIdPlayer(playerData.getIdPlayer());
                    playerDataExisting.setName(playerData.getName());
                    playerDataExisting.setPlayerSpells(playerData.getPlayerSpells(),
                            bountySpellDescriptionModels,
                            tournamentSummaries.getNoSpellZoneData());
                    isNewPlayer = false;
                }
            }
            if (isNewPlayer) {
                newPlayersList.add(playerData);
            }
        }
        ti.getPlayerDataList().addAll(newPlayersList);
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        RingSummariesData rsd;
        // Removals delete the summary and stop; a new table is added to the summaries; otherwise
        // the existing ring summary is updated.
        if (liveLobbyRingData.isRemoved()) {
            pokerData.removeTableSummary(liveLobbyRingData.getIdTable(), TableType.RING);
            return;
        } else if (liveLobbyRingData.isNewTable()) {
            rsd = liveLobbyRingData.getRingSummariesData();
            List<TableSummariesData<?>> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(rsd);
            pokerData.setTableSummaries(tableSummariesDataList);
        } else {
            rsd = pokerData.getRingSummaries(liveLobbyRingData.getIdTable());
        }
        if (rsd != null) {
            // Lobby statistics are written into the summary, and an open table with the same id
            // gets the summary and a card layout for its variant.
            rsd.setPlayerCount(liveLobbyRingData.getNumberOfPlayers());
            rsd.setAveragePot(liveLobbyRingData.getAveragePot());
            rsd.setPlayerFlop(liveLobbyRingData.getPlayerFlop());
            rsd.setHandPerHour(liveLobbyRingData.getHandPerHour());
            rsd.setWaitingList(liveLobbyRingData.getNumberOfPlayersInWaitingList());
            TableData table = pokerData.getTableData(liveLobbyRingData.getIdTable());
            if (table != null) {
                table.setTableSummariesData(rsd);
                table.setCardConfig(pokerData.getCardSortType(),
                        pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                        rsd.getVariant());
            }
        }
    }

    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
        final RingSummariesData tableSummariesData = pokerData.getRingSummaries(playerWaitingData.getTableId());
        if (tableSummariesData != null) {
            // Waiting-list names are changed only for the member; a null list is replaced by a new
            // one, the name is added once, and it is removed when the member stops waiting.
            if (playerWaitingData.getPlayerId() == pokerData.getMemberProfile().getId()) {
                List<String> waitingList = tableSummariesData.getWaitingListName();
                if (waitingList == null) {
                    waitingList = new ArrayList<>();
                }
                if (playerWaitingData.isPlayerWaiting() && !waitingList.contains(pokerData.getMemberProfile().getUsername())) {
                    waitingList.add(pokerData.getMemberProfile().getUsername());
                    // The member's wait-list state in pokerData is kept in step with the summary's
                    // name list.
                    pokerData.addMeToWaitList(tableSummariesData.getId());
                } else if (!playerWaitingData.isPlayerWaiting()) {
                    waitingList.remove(pokerData.getMemberProfile().getUsername());
                    pokerData.removeMeFromWaitList(tableSummariesData.getId());
                }
                tableSummariesData.setWaitingListName(waitingList);
            }
            TableData tableData = pokerData.getTableData(playerWaitingData.getTableId());
            if (tableData != null) {
                // An open table gets the updated summary and a card layout for its variant.
                tableData.setTableSummariesData(tableSummariesData);
                tableData.setCardConfig(pokerData.getCardSortType(),
                        pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                        tableSummariesData.getVariant());
            }
        }
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> list) {
        // Gifts and RAF bonuses are stored as sent.
        pokerData.setGifts(list);
    }

    @Override
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> list) {
        pokerData.setRAFBonuses(list);
    }

    @Override
    protected void handleChangeActiveTable(LocalDataTableId id) {
        // Used for local requests, unlike handleSwitchTable, which checks that the table exists
        // first.
        changeActiveTable(id.getTableId());
    }

    @Override
    protected void handleJoinPlayNowTable() {
        PlayNowFilters filters = pokerData.getPlayNowFilters();
        List<? extends TableSummariesData> list = pokerData.getTableSummariesDataList(TableType.PLAY_NOW);
        RingSummariesData playNowTable = null;
        // The first PLAY_NOW summary that matches the filters on table size, default buy-in,
        // variant, small blind and big blind is picked; this needs the play-now filters to be set.
        for (TableSummariesData s : list) {
            RingSummariesData ring = (RingSummariesData) s;
            if (ring.getMaxPlayers() != filters.getNumberOfPlayer().getNumberOfPlayer()) {
                continue;
            } else if (ring.calculateDefaultBuyIn() != filters.getBuyIn().getBuyIn()) {
                continue;
            } else if (ring.getVariant() != filters.getGameType().getVariant()) {
                continue;
            } else if (ring.getBlind() != filters.getBuyIn().getBlindLow()) {
                continue;
            } else if (ring.calculateBigBlind() != filters.getBuyIn().getBlindHigh()) {
                continue;
            }
            playNowTable = ring;
            break;
        }
        if (playNowTable != null) {
            PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency().getId());
            long dollarBalance = pokerData.getCashDollarBalance(pokerData.getDefaultCurrency().getId());
            // The join is sent only when the buy-in is below cash plus dollar balance; a buy-in of
            // 100 with 60 cash and 50 dollars joins, but a buy-in of exactly 110 does not.
            if (playNowTable.calculateDefaultBuyIn() < cashCurrencyBalance.getValue() + dollarBalance) {
                messageSender.sendMessage(JoinPlayNowTableRequest.create(playNowTable.getId()));
            }
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
        int tableId = localLeaveTableData.getTableId();
        // A table id of 0 means the active table.
        TableData tableData = tableId == 0 ? pokerData.getActiveTable() : pokerData.getTableData(tableId);
        if (tableData != null) {
            // Leaving a hand replay table clears the stored replay data, whether or not the table
            // is then left.
            if (tableData.isHandReplay()) {
                pokerData.setHandReplayData(null);
            }

            // A table is left only when the member is not seated or the leave is forced; the
            // server is told only for ring and play-now tables, and the local table is removed in
            // both cases.
            if (tableData.getMyData() == null || localLeaveTableData.isForce()) {
                if (tableData.isRingOrPlayNow()) {
                    messageSender.sendMessage(LeaveTableRequest.create(tableData.getTableInformation().getId()));
                }
                leaveTable(tableData.getTableInformation().getId());
            }
        }
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
        if (ringSummariesData == null) {
            return;
        }
        List<String> waitingList = liveLobbySelectedData.getWaitingListName();
        // The waiting list is replaced from the message; if the member is in it, the member is
        // added to the wait-list set, and nothing here removes the member.
        ringSummariesData.setWaitingListName(waitingList);
        if (waitingList != null && WaitListUtil.isPlayerInList(pokerData.getMemberProfile().getUsername(), waitingList)) {
            pokerData.addMeToWaitList(ringSummariesData.getId());
        }

        boolean isPlayerOnTheTable = false;
        if (liveLobbySelectedData.getPlayers() != null) {
            for (PlayerData playerData : liveLobbySelectedData.getPlayers()) {
                if (playerData.getPlayerId() == pokerData.getMemberProfile().getId()) {
                    isPlayerOnTheTable = true;
                    break;
                }
            }
        }
        // The sitting flag is true only when one of the listed players has the member's id.
        ringSummariesData.setImSitOnTheTable(isPlayerOnTheTable);
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        TournamentSummaries tournamentSummaries;
        if (data.isNewTournament()) {
            tournamentSummaries = data.getTournamentSummaries();
            List<TableSummariesData<?>> tournaments = new ArrayList<>();
            tournaments.add(tournamentSummaries);
            pokerData.setTableSummaries(tournaments);
        } else {
            tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        }
        if (tournamentSummaries != null) {
            // refresh registered list when update
            data.setNumberOfPlayersChanged(data.getNbPlayersRegistered() != tournamentSummaries.getNbPlayerRegistered());
            data.setStatusHasChanged(data.getStatus() != tournamentSummaries.getStatus2());
            data.setTotalPrizePoolChanged(data.getTotalPrizePool() != tournamentSummaries.getTotalPrizePool());
            final long now = System.currentTimeMillis();
            // Countdowns are turned into absolute timestamps using one now value, so all of them
            // share the same reference time.
            setTimeSensitiveFields(tournamentSummaries, data, now);
            // The stored blind level object is updated in place. Summaries reaching here must
            // already hold one. Blind is the small blind; the level comes with the summary and BLIND_LEVEL.
            BlindLevelData blindLevelData = tournamentSummaries.getBlindLevelData();
            blindLevelData.setAnteAmount(data.getAnte());
            blindLevelData.setSmallBlindAmount(data.getBlind());
            tournamentSummaries.setBlindLevelData(blindLevelData);
            tournamentSummaries.setStatus2(data.getStatus());
            tournamentSummaries.setNbPlayerRegistered(data.getNbPlayersRegistered());
            tournamentSummaries.setTotalPrizePool(data.getTotalPrizePool());
            tournamentSummaries.setNbPlayersActive(data.getNbPlayersActive());
            tournamentSummaries.setNextAnte(data.getNextAnte());
            tournamentSummaries.setNextBlind(data.getNextBlind());
            tournamentSummaries.setFallGuysNextLevelStartsWith(data.getFallGuysNextLevelStartsWith());
            tournamentSummaries.setFallGuysCurrentLevel(data.getFallGuysCurrentLevel());
            tournamentSummaries.setFallGuysTotalLevels(data.getFallGuysTotalLevels());
            tournamentSummaries.setTournamentDateTimeEnded(data.getTournamentDateTimeEnded());
            tournamentSummaries.setStartIn(data.getStartIn());
            tournamentSummaries.setRegistrationsStartIn(data.getRegistrationsStartIn());
            tournamentSummaries.setRegistrationEndIn(data.getRegistrationEndIn());
            tournamentSummaries.setBlindIncreaseIn(data.getBlindIncreaseIn());
            tournamentSummaries.setBreakIn(data.getBreakIn());
            tournamentSummaries.setBreakEndIn(data.getBreakEndIn());
            tournamentSummaries.setEndedSince(data.getEndedSince());
            tournamentSummaries.setReBuyEndIn(data.getRebuyEndIn());

            List<TableData> tourneyTables = pokerData.getTablesByTournamentId(data.getIdTournament());
            // Every open table of the tournament gets the updated summary and a card layout for
            // its variant.
            for (TableData table : tourneyTables) {
                table.setTableSummariesData(tournamentSummaries);
                table.setCardConfig(pokerData.getCardSortType(),
                        pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                        tournamentSummaries.getVariant());
            }
        }
    }

    /**
     * Set reference time for each tournament
     */
    private void setTimeSensitiveFields(TournamentSummaries tournamentSummaries,
            LiveLobbyTournamentData liveLobbyTournamentData,
            long now) {
        // Each offset in seconds becomes now plus offset times 1000; with startIn 90 the start is
        // now plus 90000 ms, and endedSince is subtracted instead, since it counts time already
        // past. The add-on time comes from the summary carried in the message.
        tournamentSummaries.setDateStarting(DateUtil.dateToString(new Date(now + liveLobbyTournamentData.getStartIn() * MILLISECONDS_IN_SECOND)));
        tournamentSummaries.setStartTimestamp(now + liveLobbyTournamentData.getStartIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setRegistrationsStartTimestamp(now + liveLobbyTournamentData.getRegistrationsStartIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setRegistrationEndTimestamp(now + liveLobbyTournamentData.getRegistrationEndIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setBlindIncreaseTimestamp(now + liveLobbyTournamentData.getBlindIncreaseIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setBreakTimestamp(now + liveLobbyTournamentData.getBreakIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setBreakEndTimestamp(now + liveLobbyTournamentData.getBreakEndIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setEndedTimestamp(now - liveLobbyTournamentData.getEndedSince() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setReBuyEndTimestamp(now + liveLobbyTournamentData.getRebuyEndIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setAddonTimestamp(now + liveLobbyTournamentData.getTournamentSummaries().getAddonBreakIn() * MILLISECONDS_IN_SECOND);
        tournamentSummaries.setNextRotationTimestamp(now + liveLobbyTournamentData.getNextRotationIn() * MILLISECONDS_IN_SECOND);
    }

    @Override
    protected void handleGameStart(GameStartData data) {
        // The start time is stored only on a known tournament summary.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(data.getTournamentId());
        if (tournamentSummaries == null) {
            return;
        }
        tournamentSummaries.setGameStartTimestamp(data.getGameStartTimestamp());
    }

    @Override
    protected void handleInfoTournament(InfoTournamentData infoTournamentData) {
        int idTournament = infoTournamentData.getTournamentId();
        // A tournament id above 0 marks a replay of a tournament hand; it is written onto the
        // active replay table and its currency is flagged as a tournament currency.
        if (idTournament > 0) {
            // hand replay of tournament otherwise id is 0
            TableData tableData = pokerData.getActiveTable();
            if (tableData != null && tableData.isHandReplay()) {
                tableData.getTableInformation().setIdTournament(idTournament);
                tableData.getCurrencyData().setTournament(tableData.isAnyTournament() || tableData.isHandReplayOfTournament());
            }
        }
    }

    @Override
    protected void handleHandReplayStatusChanged(HandReplayIsPlayingResponse handReplayIsPlayingResponse) {
        TableData tableData = pokerData.getTableData(handReplayIsPlayingResponse.getTableId());
        if (tableData != null) {
            // The replay table's playing flag follows the server; once the whole hand has played,
            // the replay events return to the start for the next play.
            tableData.setHandReplayIsPlaying(handReplayIsPlayingResponse.isPlaying());
        }

        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null && handReplayData.hasPlayedWholeHand()) {
            handReplayData.resetEventsPosition();
        }
    }

    @Override
    protected void handleHandReplayStop(LocalHandReplayStopData localHandReplayStopData) {
        // Stopping rebuilds the replay table from pokerData and makes it active, then moves the
        // replay events back to the start.
        TableData table = HandReplayTableDataCreator.createTable(pokerData,
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                pokerData.getCardSortType());
        if (table != null) {
            // here tableInformation is set
            pokerData.setActiveTableId(table.getTableInformation().getId());
        }
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            handReplayData.resetEventsPosition();
        }

    }

    @Override
    protected void handleHandReplayData(HandReplayData handReplayData) {
        // A replay with a non-zero error is ignored.
        if (handReplayData.getError() != 0) {
            return;
        }
        // The replay data is stored before the creator is given pokerData, then the new table
        // becomes active and its events start from the beginning.
        pokerData.setHandReplayData(handReplayData);
        TableData table = HandReplayTableDataCreator.createTable(pokerData,
                pokerData.getSettings().shouldHoldemCardsBeNextToEachOther(),
                pokerData.getCardSortType());
        if (table != null) {
            // here tableInformation is set
            pokerData.setActiveTableId(table.getTableInformation().getId());
            handReplayData.resetEventsPosition();
        }
    }

    @Override
    protected void handleSetAccountReferral(AccountSetReferralData accountSetReferralData) {
        if (accountSetReferralData.getValue() == -100) {
            pokerData.leaveFromClub();
        }
    }

    @Override
    protected void handleInfoPlayer(InfoPlayerData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        PlayerData playerData = data.getPlayerData();
        // The player is placed only when the message's table id matches the table's summary id;
        // the seat is chosen by the player's rank, as in handlePlayerTakeSeat.
        if (tableData == null
                || playerData == null
                || tableData.getTableSummariesData() == null
                || data.getTableId() != tableData.getTableSummariesData().getId()) {
            return;
        }
        List<PlayerData> playerList = tableData.getTableInformation().getPlayers();
        if (playerList != null) {
            playerList.set(playerData.getRank(), playerData);
        }
    }

    @Override
    protected void handleError(ErrorData errorData) {
        // A server disconnect drops all data held by pokerData.
        if (ErrorType.getByValue(errorData.getErrorCode()) == ErrorType.DISCONNECTED_BY_SERVER) {
            pokerData.dropData();
        }
    }

    @Override
    protected void handleAppUpdate(AppUpdateData appUpdateData) {
        // App update data is stored as sent.
        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleThemes(List<PokerTheme> data) {
        pokerData.setThemes(data);
    }

    @Override
    protected void handleCountries(List<Country> data) {
        pokerData.setCountries(data);
    }

    @Override
    protected void handleCasinoCategories(List<CasinoCategory> data) {
        pokerData.setCasinoCategories(data);
        // One games request is sent per category, with the default item limit and the session
        // token.
        for (CasinoCategory category : data) {
            messageSender.sendRequest(pokerData.getServerConfigData().getServerHttp(), CasinoCategoriesAndGamesRequest.getInstance(pokerCredentials.getCredentials().getToken(), category.getId(), CasinoCategoriesAndGamesRequest.DEFAULT_ITEMS_LIMIT));
        }
    }

    @Override
    protected void handleCasinoCategoriesAndGames(List<CasinoCategoryAndGames> data) {
        // Categories with their games are stored as sent, and the launched game's code is stored
        // for the casino screen.
        pokerData.setCasinoCategoriesAndGames(data);
    }

    @Override
    protected void handleCasinoLaunchUrl(CasinoLaunchUrlResponse data) {
        pokerData.setOpenedCasinoGameCode(data.getGameCode());
    }

    @Override
    protected void handleReinstall(ReinstallData reinstallData) {
        // The app-update slot in pokerData is reused to carry the reinstall force flag and URL,
        // together with a fixed version code.
        AppUpdateData appUpdateData = new AppUpdateData();
        appUpdateData.setAppVersion(20502379);
        appUpdateData.setForce(reinstallData.isForce());
        appUpdateData.setUrl(reinstallData.getUrl());
        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleDealerTipStatus(DealerTipStatusData data) {
        TableData table = pokerData.getTableData(data.getIdTable());
        if (table == null) {
            return;
        }
        // Dealer tip status is stored on the table; the two tip handlers below only update the
        // tipping player's stack.
        table.setDealerTipStatusData(data);
    }

    @Override
    protected void handleTipUpgrade(TipResponseData data) {
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (player == null) {
            return;
        }
        player.setMoney(data.getPlayerBalance());
    }

    @Override
    protected void handleTipChange(TipResponseData data) {
        PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());
        if (player == null) {
            return;
        }
        player.setMoney(data.getPlayerBalance());
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData data) {
        // A null message is ignored; a user-chosen card sort is kept, and only NO_USER_PREFERENCE
        // falls back to the server's sort value.
        if (data == null) {
            return;
        }
        pokerData.setSkinSettingsData(data);
        CardSortType cardSortType = tableSettingsPreferenceStorage.getCardSortType();
        if (cardSortType == CardSortType.NO_USER_PREFERENCE) {
            //Server determine how card are sorted
            cardSortType = CardSortType.getByValue(data.cardSortType);
        }
        pokerData.setCardSortType(cardSortType);
    }

    @Override
    protected void handleSkinColors(SkinColorsData data) {
        // Skin colors are stored as sent.
        pokerData.setSkinColorsData(data);
    }

    @Override
    protected void handleVersionLogs(List<VersionLog> data) {
        // Only logs with a version code up to the build's own are kept; with a build of 50, logs
        // for 48, 50 and 52 keep 48 and 50.
        ArrayList<VersionLog> filteredData = new ArrayList<>();
        for (VersionLog versionLog : data) {
            if (versionLog.getLogVersionCode() <= BuildConfig.VERSION_CODE) {
                filteredData.add(versionLog);
            }
        }
        pokerData.setVersionLogsData(filteredData);
    }

    @Override
    protected void handleEmoticonsInfo(List<EmoticonInfoData> data) {
        List<EmoticonInfoData> textEmoticons = new ArrayList<>();
        List<EmoticonInfoData> gifEmoticons = new ArrayList<>();
        // Emoticons are split into text and GIF lists by isText and stored as two lists.
        for (EmoticonInfoData emoticonInfoData : data) {
            if (emoticonInfoData.isText()) {
                textEmoticons.add(emoticonInfoData);
            } else {
                gifEmoticons.add(emoticonInfoData);
            }
        }
        pokerData.setTextEmoticons(textEmoticons);
        pokerData.setGifEmoticons(gifEmoticons);
    }

    @Override
    protected void handleJackpotsInfo(List<JackpotInfo> data) {
        // The full jackpot list is stored here; update messages below only change the prize pools.
        pokerData.saveJackpotsInfo(data);
    }

    @Override
    protected void handleJackpotsUpdateInfo(List<JackpotInfo> data) {
        // Only the prize pool of jackpots already known is updated; unknown ids are ignored.
        for (JackpotInfo newJackInfo : data) {
            JackpotInfo jackpotInfo = pokerData.getJackpotInfoById(newJackInfo.getId());
            if (jackpotInfo != null) {
                jackpotInfo.setPrizePool(newJackInfo.getPrizePool());
            }
        }
    }

    @Override
    protected void handleAntiBotQuestion(AntiBotQuestionData antiBotQuestionData) {
        // The anti-bot question, the password lock update and the jackpot win are all handed
        // straight to pokerData.
        pokerData.setAntiBotQuestionData(antiBotQuestionData);
    }

    @Override
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData privateTablePasswordData) {
        pokerData.updateSummaryDataIsLocked(privateTablePasswordData);
    }

    @Override
    protected void handleJackpotWon(JackpotWonData data) {
        pokerData.setJackpotWonData(data);
    }

    @Override
    protected void handlePlayerCallTimeStatus(List<PlayerCallTimeData> playerCallTimeDataList) {
        // Call-time data is set per player; entries for tables or players not open locally are
        // skipped.
        for (PlayerCallTimeData data : playerCallTimeDataList) {
            TableData table = pokerData.getTableData(data.getTableId());
            if (table == null) {
                continue;
            }
            PlayerData player = table.getPlayer(data.getPlayerId());
            if (player != null) {
                player.setPlayerCallTimeData(data);
            }
        }
    }

    @Override
    protected void handleTableFilters(TableFiltersData data) {
        // Table filter options and hide/show points are stored as sent.
        pokerData.setTableFiltersData(data);
    }

    @Override
    protected void handleHideShowPoints(List<HideShowPointsData> data) {
        pokerData.setHideShowPoints(data);
    }

    @Override
    protected void handleAskPlayerAddOnData(AskPlayerAddOnData askPlayerAddOnData) {
        TableData tableData = pokerData.getTableData(askPlayerAddOnData.getIdTable());
        // Only add-on prompts for the member on an open table are handled; with auto add-on on,
        // the prompt is cleared and a BuyChipsRequest.rebuy is sent, otherwise the prompt is
        // stored.
        if (tableData != null && askPlayerAddOnData.getPlayerId() == tableData.getMyPlayerId()) {
            boolean canAutoAddOn = lobbySettingsPreferenceStorage.getAutoAddOnTournament();
            if (canAutoAddOn) {
                tableData.setAddOnData(null);
                messageSender.sendMessage(BuyChipsRequest.rebuy(askPlayerAddOnData.getIdTournament(), askPlayerAddOnData.getIdTable()));
            } else {
                tableData.setAddOnData(askPlayerAddOnData);
            }
        }
    }

    @Override
    protected void handleLocalAddOnConsumed(LocalAddOnConsumedData localAddOnConsumedData) {
        TableData tableData = pokerData.getTableData(localAddOnConsumedData.getTableId());
        if (tableData != null) {
            // Clears the stored add-on prompt once the UI has used it.
            tableData.setAddOnData(null);
        }
    }

    @Override
    protected void handleLocalRun2Times(LocalRun2TimesData localRun2TimesData) {
        // A null request throws IllegalStateException.
        if (localRun2TimesData == null) {
            throw new IllegalStateException("Data must not be null");
        }
        Set<Integer> tableIds = pokerData.getTableIds();
        // A global change sends one server request and then writes the state into the summaries of
        // every open table; a local change writes it into the active table's summary and sends a
        // request for that table only.
        if (localRun2TimesData.isGlobalChange()) {
            messageSender.sendMessage(SetRunItTwiceRequest.createRun2TimesRequest(localRun2TimesData.getState()));
            for (int id : tableIds) {
                TableSummariesData tsd = pokerData.getTableData(id).getTableSummariesData();
                if (tsd != null) {
                    tsd.setRun2Times(localRun2TimesData.getState());
                }
            }
        } else {
            TableData tableData = pokerData.getActiveTable();
            if (tableData != null) {
                TableSummariesData tableSummariesData = tableData.getTableSummariesData();
                tableSummariesData.setRun2Times(localRun2TimesData.getState());
                messageSender.sendMessage(SetRunItTwiceRequest.createRun2TimesRequest(tableSummariesData.getId(), localRun2TimesData.getState()));
            }
        }
    }

    @Override
    protected void handleAskQuestion(AskQuestionData askQuestionData) {
        PokerLog.i(TAG,
                "HandleAskQuestion -> tableId: " + askQuestionData.getTableId() + " tourId: " + askQuestionData.getTournamentId() +
                        " isGameCommands: " + askQuestionData.getDisplayMode());
        // A question with neither a table nor a tournament id is stored globally; otherwise the
        // table id is used, or the tournament id as table key, which matches tables created with
        // the tournament id in handleTournamentOpen.
        if (askQuestionData.getTableId() == 0 && askQuestionData.getTournamentId() == 0) {
            pokerData.setAskQuestion(askQuestionData);
            return;
        }

        int id = askQuestionData.getTableId() != 0 ? askQuestionData.getTableId() : askQuestionData.getTournamentId();
        TableData table = pokerData.getTableData(id);
        if (table != null) {
            table.setAskQuestion(askQuestionData);
        }
    }

    @Override
    protected void handleRegistrationToNextSngTournament(PlayAgainTournament playAgainTournament) {
        TableData table = pokerData.getTableData(playAgainTournament.getTableId());
        if (table != null) {
            // The play-again offer is stored on the table until the local consume message clears
            // it.
            table.setPlayAgainTournament(playAgainTournament);
        }
    }

    @Override
    protected void handleLocalConsumePlayAgainTournament(LocalPlayAgainConsumeData playAgainConsumeData) {
        TableData table = pokerData.getTableData(playAgainConsumeData.getTableId());
        if (table != null) {
            table.setPlayAgainTournament(null);
        }
    }

    @Override
    protected void handleNoSpellZone(NoSpellZoneData noSpellZoneData) {
        // Only regular tournament summaries are searched here, not the wider lookup used by
        // getAnyTournamentSummaries.
        TournamentSummaries tournamentSummaries = pokerData.getTournamentSummaries(noSpellZoneData.getIdTournament());
        if (tournamentSummaries != null) {
            tournamentSummaries.setNoSpellZoneData(noSpellZoneData);
        }
    }

    @Override
    protected void handleLocalSpellSeatChangeActivation(LocalSpellSeatChangeData localSpellSeatChangeData) {
        // The local seat-change request passes its in-progress flag to onSeatChangeActivation.
        onSeatChangeActivation(
                                      localSpellSeatChangeData.getTableId(),
                                      localSpellSeatChangeData.isSeatChangeInProgress()
        );
    }

    @Override
    protected void handleInvalidateCasino() {
        // Clearing the game code marks that no casino game is open.
        pokerData.setOpenedCasinoGameCode(null);
    }

    @Override
    protected void handleSpellActivationInfo(SpellActivationInfoData spellActivationInfo) {
        // A rotate-seats spell ends the seat-change state on its table by passing false.
        if (spellActivationInfo.getVariant() == PlayerBountySpells.BountySpellVariant.ROTATE_SEATS) {
            onSeatChangeActivation(spellActivationInfo.getTableId(), false);
        }

    }

    @Override
    protected void handleTableStatistics(TableStatisticsResponse tableStatisticsResponse) {
        // Statistics go to the table named inside the response data; unknown tables are skipped.
        TableData table = pokerData.getTableData(tableStatisticsResponse.getData().getTableId());
        if (table != null) {
            table.setTableStatistics(tableStatisticsResponse.getData().getPlayerStatisticList());
        }
    }

    @Override
    protected void handleTableHudStatistics(TableHudStatistic tableHudStatistic) {
        TableData table = pokerData.getTableData(tableHudStatistic.getTableId());
        if (table != null) {
            // Per-player HUD stats replace the table's list; they are requested by
            // requestTableHud.
            table.setHudStatsPerPlayerList(tableHudStatistic.getHudStatsPerPlayers());
        }
    }

    @Override
    protected void handleMysteryBountyPrizeTableData(MysteryBountyPrizeTableData data) {
        TournamentSummaries tournamentSummaries = pokerData.getTournamentSummaries(data.getIdTournament());
        if (tournamentSummaries != null) {
            // The mystery bounty prize table is stored on the tournament summary when it is known.
            tournamentSummaries.setMysteryBountyPrizeTable(data);
        }
    }

    @Override
    protected void handleTransactions(List<Transaction> data) {
        // Transactions are added to what pokerData already holds, while table sessions below are
        // replaced.
        pokerData.addTransactions(data);
    }

    @Override
    protected void handleTableSessions(List<TableSession> data) {
        pokerData.setTableSessions(data);
    }

    @Override
    protected void handleHandSessions(HandSessionsResponse data) {
        // Hand sessions are stored together with the total row count the server reports.
        pokerData.setHandSessions(data.getHandSessions(), data.getTotalRows());
    }

    @Override
    protected void handleTrbThemeSummary(TrbThemeSummaryResponse data) {
        // Currency objects are resolved for the summary and for each history entry; this only
        // changes the passed response and stores nothing in pokerData.
        CurrencyData currencyData = pokerData.getCurrencyForId(data.getCurrency());
        data.setCurrencyData(currencyData);
        for (RakebackHistory rakebackHistory : data.getRakebackHistoryList()) {
            CurrencyData historyCurrencyData = pokerData.getCurrencyForId(rakebackHistory.getCurrency());
            rakebackHistory.setCurrencyData(historyCurrencyData);
        }
    }

    @Override
    protected void handleTrbInsights(TrbInsightsResponse data) {
        pokerData.setTrbInsights(data);
    }

    @Override
    protected void handleTrbThemes(List<TrbTheme> data) {
        // The flag is true when any theme has unpaid rakeback history, and false for an empty
        // list.
        pokerData.setHasUnclaimedTrbRewards(data.stream().anyMatch(TrbTheme::hasUnpaidRakebackHistory));
    }

    @Override
    protected void handleGiftUnlocked(GiftUnlockedData data) {
        // A gift unlock reloads the TRB themes only when the settings enable true rakeback.
        if (pokerData.getSettings().isUseTrueRakeback()) {
            requestTrbThemes();
        }
    }

    private void requestTrbThemes() {
        // Uses the HTTP server address and the session token, so it needs both the server config
        // and the credentials to be set.
        messageSender.sendRequest(pokerData.getServerConfigData().getServerHttp(),
                TrbThemesRequest.getInstance(pokerCredentials.getCredentials().getToken()));
    }


    private void onSeatChangeActivation(int tableId, boolean state) {
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData != null) {
            // The state flag is passed to the table, which works out its own expiry time; unknown
            // tables are skipped.
            tableData.setSpellSeatChangeExpirationTime(state);
        }

    }

    @Override
    protected void handleOpenCasino(LocalOpenCasinoData openCasinoData) {
        // A consume request clears the pending casino game and casino name; otherwise both are
        // stored until consumed.
        if (openCasinoData.isConsume()) {
            pokerData.setPendingCasinoOpen(null, null);
        } else {
            pokerData.setPendingCasinoOpen(openCasinoData.getGameName(), openCasinoData.getCasinoName());
        }
    }

    @Override
    protected void handleBattleShipsAskToHit(BattleShipsAskToHitData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            // The battleships ask-to-hit data is stored on the table.
            tableData.setMyAskToHitData(data);
        }
    }

    @Override
    protected void handleAllInOrFoldResetResponse(AllInOrFoldResponseData response) {
        boolean isAOfSuccessfullyReset = response.getValue() == 1;

        // when the reset was not confirmed, toggle the locally stored setting
        boolean isAoFEnabled = tableSettingsPreferenceStorage.isTableAoFEnabled(response.getIdTable(), response.getIdPlayer());
        // When the reset was not confirmed, the stored flag is flipped; a stored true becomes
        // false.
        if (!isAOfSuccessfullyReset) {
            tableSettingsPreferenceStorage.putTableAoFEnabled(response.getIdTable(), response.getIdPlayer(), !isAoFEnabled);
        }
    }

    @Override
    protected void handleAutoRebuyCashGamesRequest() {
        AutoRebuyCashGameManager autoRebuyCashGameManager = new AutoRebuyCashGameManager(lobbySettingsPreferenceStorage);

        for (Integer tableId : pokerData.getTableIds()) {
            TableData tableData = pokerData.getTableData(tableId);
            // Auto rebuy settings are sent for every open table where the member is seated;
            // ifChoice is 0 while auto rebuy is off, as in handlePlayerTakeSeat.
            if (tableData != null && tableData.getMyData() != null) {
                int ifChoice = 0;
                if (autoRebuyCashGameManager.isRebuyCashGamesOn()) {
                    ifChoice = autoRebuyCashGameManager.getRebuySavedIfChoice().getValue();
                }
                int thenChoice = autoRebuyCashGameManager.getRebuySavedThenChoice().getValue();
                messageSender.sendMessage(AutoRebuyRequest.create(tableId, ifChoice, thenChoice));
            }
        }

    }

    @Override
    protected void handleLocalAllowReplaceCards(LocalAllowReplaceCardsData allowReplaceCardsData) {
        TableData tableData = pokerData.getActiveTable();
        // The allow-replace flag is set only on the member's own player at the active table.
        if (tableData != null && tableData.getMyData() != null) {
            tableData.getMyData().setShouldAllowReplaceCards(allowReplaceCardsData.isAllowReplace());
        }
    }
}
