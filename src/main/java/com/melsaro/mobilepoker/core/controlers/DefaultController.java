/*
 * Routes inbound events to typed hook methods and sends results out to registered callbacks. There
 * are four entry points. handleLocalRequest takes LocalRequestType events raised inside the app.
 * The two handleAction overloads take server messages keyed by an int code or by ResponseType.
 * handleRetrofitAction takes HTTP responses keyed by RetrofitRequestType. Each one casts or builds
 * the payload and calls one or more protected hooks, which do nothing here until a subclass
 * overrides them. Error codes from several routes go through handleErrorInternal, which may call
 * the logout hook before handleError. Subclasses push results to their listeners with
 * dispatchData, which walks the cursor kept in callbackSet and by default replays each call on the
 * main thread.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAddOnConsumedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAllowReplaceCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDataTableId;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalErrorData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayStopData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenCasinoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTournamentTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayAgainConsumeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalResetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalRun2TimesData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSpellSeatChangeData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInactivityData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TableHudStatistic;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankGetSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankUpdatedSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.response.AntiBotQuestionsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AskQuestionResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayIsPlayingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsData;
import com.melsaro.mobilepoker.communication.server.messages.response.HideShowPointsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotsUpdateInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MysteryBountyPrizeTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerCallTimeResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RAFBonusesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinsInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpellExecutedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableFiltersResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableHudStatisticResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableStatisticsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AllInOrFoldResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAutoHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChargedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DisconnectionProtectionTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonCountData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmoticonUnlockData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EmotikenBuyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExternalAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ExtraEmoticonChargedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.FreeRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameEndData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandForHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HideRabbitHuntingButtonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MuteUnmutePlayerResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayerJoinsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MutedPlayersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainRegistrationResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainTournament;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerAlignmentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerSetRunItTwiceData;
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
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReportBugResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RunningTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivatedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivationInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentCanceledData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesAndGamesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoLaunchUrlResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.CountriesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.Country;
import com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword.ForgotPasswordResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.gamesettings.GameSettingsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSessionsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbThemesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.ThemesResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.Transaction;
import com.melsaro.mobilepoker.communication.server.retrofit.transaction.TransactionResponse;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.util.PokerLog;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DefaultController<T extends Callback> implements ActionController {

    /**
     * Log tag for every PokerLog.d call in this class. It is taken from DefaultController.class
     * itself rather than getClass(), so subclasses log under the base class name.
     */
    private static final String TAG = DefaultController.class.getSimpleName();
    /**
     * Listeners added through addCallback. The set also holds the walk position that iterate
     * advances, so dispatchData relies on the set's own cursor rather than a local iterator.
     * Runnables posted by dispatchData consult the set again through contains when they run.
     */
    private final CallbackSet<T> callbackSet = new CallbackSet<>();
    /**
     * Bound to the main Looper at construction, so the controller can be created on any thread
     * while posted callback calls still run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callback class resolved once per instance from the subclass's declared type argument and
     * returned unchanged by getCallbackClass.
     */
    private final Class<?> mTClass;

    {
        // Callback type taken from the subclass's generic superclass argument
        ParameterizedType genericSuperclass = (ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass());
        // Both casts only succeed when the concrete class extends DefaultController directly with
        // a plain class argument; for example, class Foo extends DefaultController<FooCallback>
        // yields FooCallback. A bare new DefaultController<>() throws ClassCastException during
        // construction, because its generic superclass is Object. A deeper subclass that does not
        // restate the argument fails the same way, as does an argument that is a type variable or
        // a parameterized type.
        mTClass = (Class<?>) genericSuperclass.getActualTypeArguments()[0];
    }

    /**
     * Adds a listener to callbackSet. Every later dispatchData walk reaches it until
     * removeCallback or releaseCallbacks drops it.
     */
    public void addCallback(T callback) {
        callbackSet.add(callback);
    }

    /**
     * Removal also cancels calls that were posted but have not run yet for this callback. The
     * posted runnable checks callbackSet.contains first and only logs if the callback is gone.
     */
    public void removeCallback(T callback) {
        callbackSet.remove(callback);
    }

    /**
     * Empties callbackSet. Every pending posted call is then skipped with a log line, and
     * dispatchData returns false until a callback is added again.
     */
    public void releaseCallbacks() {
        callbackSet.clear();
    }

    /**
     * Shorthand that always runs callbacks on the main thread. It returns the same flag as the
     * two-argument form.
     */
    protected boolean dispatchData(CallbackFunction<T> callbackFunction) {
        return dispatchData(callbackFunction, true);
    }

    // Returns true if at least one callback was registered
    protected boolean dispatchData(CallbackFunction<T> callbackFunction, boolean executeOnMainThread) {
        // Walks callbackSet to its end with iterate, which resets the cursor and returns null once
        // the set is exhausted. With two callbacks A and B: A sets handled and is posted, B is
        // posted, the third iterate resets and returns null, the loop breaks, and the result is
        // true. With no callbacks the first iterate returns null and the result is false. When
        // posting, none of the calls has run yet when this returns.
        boolean handled = false;
        while (true) {
            T callback = iterate();
            // handled flips once, on the first non-null callback. Later callbacks only reach the
            // dispatch below, and a null leaves through the break before any dispatch.
            if (callback != null && !handled) {
                handled = true;
            } else if (callback == null) {
                break;
            }
            if (executeOnMainThread) {
                // Each callback gets its own runnable, queued in walk order on the main Looper.
                // Membership is tested when the runnable executes, not when it is posted, so a
                // callback removed in between is logged instead of called.
                mainHandler.post(() -> {
                    if (callbackSet.contains(callback)) {
                        callbackFunction.callFunction(callback);
                    } else {
                        PokerLog.d(TAG, "Cannot send message, callback has been removed: " + callback);
                    }
                });
            } else {
                // Synchronous path: the call happens on the caller's thread inside the walk, with
                // no membership recheck, and before iterate has reset the cursor.
                callbackFunction.callFunction(callback);
            }
        }
        return handled;
    }

    /**
     * Returns the next callback from the set's cursor. Once the cursor is exhausted it resets it
     * and returns null, and that reset is what lets the next dispatchData start again from the
     * first callback.
     */
    private T iterate() {
        if (callbackSet.hasNext()) {
            return callbackSet.moveToNext();
        }
        callbackSet.resetPosition();
        return null;
    }

    /**
     * Builds ErrorData only when either the message value, narrowed to int, or the error code maps
     * to a known ErrorType. A message with an unknown value but a known code still yields
     * ErrorData.getInstance(data). When both are unknown the result is null; handleAction then
     * drops the message for ERROR and treats it as success for CONNECT_RESPONSE.
     */
    private ErrorData parseErrorMessage(ServerMessageData data) {
        ErrorData errorData = null;
        ErrorType errorType = ErrorType.getByValue((int) data.getValue());
        ErrorType errorCodeType = ErrorType.getByValue(data.getErrorCode());
        if (!(errorType == null && errorCodeType == null)) {
            errorData = ErrorData.getInstance(data);
        }
        return errorData;
    }

    /**
     * Returns the callback class resolved in the instance initializer; it does not change for the
     * life of the instance.
     */
    public Class<?> getCallbackClass() {
        return mTClass;
    }

    /**
     * Dispatches an in-app request by its LocalRequestType, casting dataObject to the class each
     * case expects; a payload of another class throws ClassCastException at that cast. A null
     * payload reaches most hooks as null, but LOCAL_SWITCH_TABLE and LOCAL_ERROR call a getter on
     * it first. Cases without data ignore dataObject entirely. The method returns nothing, so
     * callers cannot learn whether a type was recognised except from the default log line.
     */
    @Override
    public void handleLocalRequest(LocalRequestType type, BaseObject dataObject) {
        switch (type) {
            case LOCAL_LOGIN:
                handleLocalLogin((LocalLoginData) dataObject);
                break;
            case LOCAL_LOGOUT:
                handleLocalLogout();
                break;
            case LOCAL_JOIN_TABLE:
                handleJoinTable((LocalJoinTableData) dataObject);
                break;
            case LOCAL_JOIN_PLAY_NOW_TABLE:
                handleJoinPlayNowTable();
                break;
            case LOCAL_CHANGE_ACTIVE_TABLE:
                handleChangeActiveTable((LocalDataTableId) dataObject);
                break;
            case LOCAL_FETCH_TABLES:
                handleFetchTables((LocalFetchTablesData) dataObject);
                break;
            // Both leave variants fall through to one hook with one payload class. The request
            // type itself is not passed on, so the hook sees only the LocalLeaveTableData.
            case LOCAL_LEAVE_HAND_REPLAY_TABLE:
            case LOCAL_LEAVE_TABLE:
                LocalLeaveTableData localLeaveTableData = (LocalLeaveTableData) dataObject;
                handleLeaveTableLocal(localLeaveTableData);
                break;
            // One request triggers two hooks in a fixed order: the application hook runs before
            // the service hook.
            case LOCAL_KILL_APP:
                handleKillApplication();
                handleKillService();
                break;
            case LOCAL_USER_INTERACTION:
                handleUserInteraction();
                break;
            case LOCAL_OPEN_TABLE_DETAILS:
                LocalOpenTableDetailsData localOpenTableDetailsData = (LocalOpenTableDetailsData) dataObject;
                handleOpenTableDetailsLocal(localOpenTableDetailsData);
                break;
            case LOCAL_USER_JOINED_LEFT_CLUB:
                handleUserInClub((LocalUserIsInClubData) dataObject);
                break;
            case LOCAL_CHANGE_CURRENCY:
                handleDefaultCurrencyChanged((LocalChangeCurrencyData) dataObject);
                break;
            case LOCAL_SEND_EMOTICON_MESSAGE:
                handleSendEmoticonMessage((LocalEmoticonMessageData) dataObject);
                break;
            case LOCAL_CARD_SORT:
                handleLocalCardSort((LocalCardSortData) dataObject);
                break;
            case LOCAL_TRANSFER_MESSAGE:
                handleTransferMessage((LocalTransferData) dataObject);
                break;
            // Only the int table id is unpacked and passed on, not the LocalSwitchTableData
            // object.
            case LOCAL_SWITCH_TABLE:
                handleSwitchTable(((LocalSwitchTableData) dataObject).getTableId());
                break;
            case LOCAL_UPDATE_FILTER_MESSAGE:
                handleFilterUpdate((LocalUpdateFilterData) dataObject);
                break;
            case LOCAL_GET_FILTERS_MESSAGE:
                handleGetFilters((LocalGetFiltersData) dataObject);
                break;
            case LOCAL_SHOW_EMPTY_SEATS_MESSAGE:
                handleShowEmptySeats((LocalShowEmptySeatsData) dataObject);
                break;
            // Recognised but inert: it breaks without calling a hook and without the
            // unhandled-type log that default writes.
            case LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE:
                break;
            case LOCAL_HAND_REPLAY_STOP_MESSAGE:
                handleHandReplayStop((LocalHandReplayStopData) dataObject);
                break;
            case LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE:
                handleOpenBuyChipsDialog((LocalDataTableId) dataObject);
                break;
            case LOCAL_TABLE_SWIPE_STATUS_MESSAGE:
                handleTableSwipeStatus((LocalSwipeToMoveData) dataObject);
                break;
            case LOCAL_SET_TABLE_PASSWORD_MESSAGE:
                handleSetPassword((LocalSetPasswordData) dataObject);
                break;
            case LOCAL_CUSTOMIZE_SKIN_MESSAGE:
                handleCustomizeSkin((LocalCustomizeSkinData) dataObject);
                break;
            case LOCAL_PLAYER_INFO_MESSAGE:
                handlePlayerInfo((LocalPlayerInfoData) dataObject);
                break;
            case LOCAL_PLAYER_SHOW_FOLDED_CARDS:
                handlePlayerShowFoldedCards((LocalPlayerShowFoldedCardsData) dataObject);
                break;
            case LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE:
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) dataObject);
                break;
            case LOCAL_DISCARD_COUNT_MESSAGE:
                handleDiscardCount((LocalDiscardCardCountData) dataObject);
                break;
            case LOCAL_DISCARD_CARDS_MESSAGE:
                handleDiscardCards((LocalDiscardCardsData) dataObject);
                break;
            case LOCAL_CARD_SELECTED:
                handleSelectCard((LocalCardSelectedData) dataObject);
                break;
            case LOCAL_CHECK_IF_USER_IS_LOGGED_IN:
                handleCheckIfUserIsLoggedIn();
                break;
            // Local errors join the same path as server errors. A login or account error code
            // raised locally therefore also calls handleLocalLogout before handleError.
            case LOCAL_ERROR:
                LocalErrorData localErrorData = (LocalErrorData) dataObject;
                handleErrorInternal(localErrorData.getErrorData());
                break;
            case LOCAL_OPEN_TOURNAMENT_TABLE:
                LocalOpenTournamentTableData localOpenTournamentTableData = (LocalOpenTournamentTableData) dataObject;
                handleTournamentTableOpen(localOpenTournamentTableData);
                break;
            case LOCAL_CACHE_CUSTOMIZATION:
                handleCacheCustomization((CustomizedSettingsData) dataObject);
                break;
            case LOCAL_BBS_RING_STATUS:
                handleLocalBBsRingStatus();
                break;
            case LOCAL_BBS_TOURNAMENT_STATUS:
                handleLocalBBsTournamentStatus();
                break;
            case LOCAL_RESET_PLAYER_REBUY_DATA:
                handleLocalResetPlayerRebuyData();
                break;
            case LOCAL_ADD_ON_CONSUMED:
                handleLocalAddOnConsumed((LocalAddOnConsumedData)dataObject);
                break;
            case LOCAL_RUN_2_TIMES_STATE:
                handleLocalRun2Times((LocalRun2TimesData)dataObject);
                break;
            case LOCAL_CONSUME_PLAY_AGAIN_TOURNAMENT:
                handleLocalConsumePlayAgainTournament((LocalPlayAgainConsumeData)dataObject);
                break;
            case LOCAL_RESET_PASSWORD:
                handleLocalResetPassword((LocalResetPasswordData) dataObject);
                break;
            case LOCAL_SPELL_SEAT_CHANGE:
                handleLocalSpellSeatChangeActivation((LocalSpellSeatChangeData)dataObject);
                break;
            case LOCAL_INVALIDATE_CASINO:
                handleInvalidateCasino();
                break;
            case LOCAL_OPEN_CASINO:
                handleOpenCasino((LocalOpenCasinoData) dataObject);
                break;
            case LOCAL_AUTO_REBUY_CASH_GAMES:
                handleAutoRebuyCashGamesRequest();
                break;
            case LOCAL_USER_INACTIVITY_REQUEST:
                handleLocalUserInactivityRequest((LocalUserInactivityData)dataObject);
                break;
            case LOCAL_ALLOW_PLAYER_REPLACE_CARDS:
                handleLocalAllowReplaceCards((LocalAllowReplaceCardsData)dataObject);
                break;
            // Unmatched types are only logged by their numeric value and then dropped.
            default:
                PokerLog.d(TAG, "Local Message not handled: " + type.getValue());
                break;
        }
    }

    /**
     * Dispatches a server message by its numeric ServerMessageResponseType code. Most cases build
     * a typed view with the payload class's static getInstance(data); a few pass a list or object
     * read directly off data. It returns true for every listed code, even when an un-overridden
     * hook does nothing, and false only from default. The result therefore means the code is known
     * here, not that anything acted on it. There is no null guard on data before the switch.
     */
    @Override
    public boolean handleAction(int action, ServerMessageData data) {
        switch (action) {
            case ServerMessageResponseType.APP_READY_TO_USE_RESPONSE:
                handleAppReadyToUse();
                break;
            case ServerMessageResponseType.GAME_START:
                handleGameStart(GameStartData.getInstance(data));
                break;
            case ServerMessageResponseType.GAME_END:
                handleGameEnd(GameEndData.getInstance(data));
                break;
            case ServerMessageResponseType.HAND_START:
                handleHandStart(HandStartData.getInstance(data));
                break;
            case ServerMessageResponseType.HAND_FOR_HAND:
                handleHandForHand(HandForHandData.getInstance(data));
                break;
            case ServerMessageResponseType.DEALER:
                handleDealer(DealerData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TURN_CHANGE:
                handlePlayerTurnChange(PlayerTurnChangeData.getInstance(data));
                break;
            case ServerMessageResponseType.SEND_CARD_HIDDEN:
                handleSendCardHidden(SendCardHiddenData.getInstance(data));
                break;
            case ServerMessageResponseType.STATS_PLAYER_ONLINE_RESPONSE:
                handlePlayerOnline(StatsPlayerOnlineData.getInstance(data));
                break;
            case ServerMessageResponseType.CHAT_RESPONSE:
                handleChat(ChatData.getInstance(data));
                break;
            case ServerMessageResponseType.EMOTICON_COUNT:
                handleEmoticonCountData(EmoticonCountData.getInstance(data));
                break;
            // The package list stored on the message is passed as is, with no getInstance wrapper
            // and no null filter. CURRENCY_PACKAGES_RESPONSE, TICKETS_RESPONSE and INFO follow the
            // same pattern.
            case ServerMessageResponseType.EMOTIKEN_PACKAGES:
                handleEmotikenPackages(data.getEmotikenPackages());
                break;
            case ServerMessageResponseType.EMOTIKEN_BUY_PACKAGE:
                handleEmotikenBuyPackage(EmotikenBuyPackageData.getInstance(data));
                break;
            case ServerMessageResponseType.EMOTICON_UNLOCK:
                handleEmoticonUnlocked(EmoticonUnlockData.getInstance(data));
                break;
            case ServerMessageResponseType.EXTRA_EMOTICON_CHARGED:
                handleExtraEmoticonCharged(ExtraEmoticonChargedData.getInstance(data));
                break;
            case ServerMessageResponseType.BOUNTY_RING_COLLECT:
                handleBountyRingCollect(BountyRingData.getInstance(data));
                break;
            case ServerMessageResponseType.BOUNTY_RING_AWARD:
                handleBountyRingAward(BountyRingData.getInstance(data));
                break;
            case ServerMessageResponseType.RUNNING_TWICE:
                handleRunTwice(RunningTwiceData.getInstance(data));
                break;
            case ServerMessageResponseType.COMMUNITY_CARDS:
                handleCommunityCards(CommunityCardsData.getInstance(data));
                break;
            // The envelope's table id is written onto the nested PotData before the hook runs, so
            // handlePotResultResponse can read the table from the PotData alone. The PotData
            // object itself is changed, not copied.
            case ServerMessageResponseType.POT_RESULT:
                PotData potData = data.getPotData();
                potData.setTableId(data.getIdTable());
                handlePotResultResponse(potData);
                break;
            case ServerMessageResponseType.REVEAL_CARD:
                handleRevealCard(RevealCardData.getInstance(data));
                break;
            // Builds the same HandStrengthData as HAND_STRENGTH but calls
            // handleSecondHandStrengthData, so the two cases differ only in which hook runs.
            case ServerMessageResponseType.SECOND_HAND_STRENGTH:
                handleSecondHandStrengthData(HandStrengthData.getInstance(data));
                break;
            case ServerMessageResponseType.RABBIT_HUNTING_PRIZE:
                handleRabbitHuntingPrize(RabbitHuntingPrizeData.getInstance(data));
                break;
            // Three winner codes share the WinnerData payload class and use three separate hooks,
            // so the kind of win is expressed by the hook chosen, not by the case.
            case ServerMessageResponseType.WINNER_BY_FOLD:
                handleWinnerByFold(WinnerData.getInstance(data));
                break;
            case ServerMessageResponseType.WINNER_BY_STRONGEST_HAND:
                handleWinnerByStrongestHand(WinnerData.getInstance(data));
                break;
            case ServerMessageResponseType.WINNER_BY_SPLIT:
                handleWinnerBySplit(WinnerData.getInstance(data));
                break;
            case ServerMessageResponseType.INFO_TOURNAMENT:
                handleInfoTournament(InfoTournamentData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_BALANCE:
                handlePlayerBalance(PlayerBalanceData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_BUY_CHIPS:
                handlePlayerBuyChipsHand(PlayerBuyChipsData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TAKE_SEAT:
                handlePlayerTakeSeat(PlayerTakeSeatData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_ALIGNMENT_RESPONSE:
                handlePlayerAlignment(PlayerAlignmentData.getInstance(data));
                break;
            case ServerMessageResponseType.ACTIVATE_SPELL_REQUEST:
                handleActivatedSpellRequest(SpellActivatedData.getInstance(data));
                break;
            // TIME_BANK_STATUS and TIME_BANK_USING both build TimeBankStatusData and differ only
            // in the hook they reach.
            case ServerMessageResponseType.TIME_BANK_STATUS:
                handleTimeBankStatus(TimeBankStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.TIME_BANK_USING:
                handleTimeBankUsing(TimeBankStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.BLIND_LEVEL:
                handleBlindLevel(BlindLevelData.getInstance(data));
                break;
            case ServerMessageResponseType.TOURNAMENT_END_RESULT:
                handleTournamentEndResult(TournamentEndResultData.getInstance(data));
                break;
            case ServerMessageResponseType.GAME_PAUSE:
                handleGamePause(GamePauseData.getInstance(data));
                break;
            case ServerMessageResponseType.HAND_STRENGTH:
                handleHandStrengthData(HandStrengthData.getInstance(data));
                break;
            case ServerMessageResponseType.MOVE_TO_POT:
                handleMoveToPotMoney(MoveToPotData.getInstance(data));
                break;
            case ServerMessageResponseType.RETURN_BACK_MONEY:
                handleReturnBackMoney(ReturnBackMoneyData.getInstance(data));
                break;
            // Eleven codes, the ten BID_ cases plus FOLD, share handleBidAction. The second
            // argument is fixed by the case label: BID_ANTE gives Type.ANTE, BID_CALL gives
            // Type.CALL and FOLD gives Type.FOLD.
            case ServerMessageResponseType.BID_ANTE:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.ANTE);
                break;
            case ServerMessageResponseType.BID_SMALL_BLIND:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.SMALL_BLIND);
                break;
            case ServerMessageResponseType.BID_BIG_BLIND:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.BIG_BLIND);
                break;
            case ServerMessageResponseType.BID_CHECK:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.CHECK);
                break;
            case ServerMessageResponseType.BID_BET:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.BET);
                break;
            case ServerMessageResponseType.BID_STRADDLE:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.STRADDLE);
                break;
            case ServerMessageResponseType.BID_CALL:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.CALL);
                break;
            case ServerMessageResponseType.BID_RAISE:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.RAISE);
                break;
            case ServerMessageResponseType.BID_ALL_IN:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.ALL_IN);
                break;
            case ServerMessageResponseType.FOLD:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.FOLD);
                break;
            // BID_ROCK reaches handleBidAction with Type.ROCK, while the separate ROCK_PLAYER code
            // below goes to handleRockPlayer with RockPlayerData.
            case ServerMessageResponseType.BID_ROCK:
                handleBidAction(PlayerBidData.getInstance(data), PlayerBidData.Type.ROCK);
                break;
            case ServerMessageResponseType.JACKPOT_WON:
                handleJackpotWon(JackpotWonData.getInstance(data));
                break;
            case ServerMessageResponseType.TIME_BANK_UPDATE_SETTINGS_RESPONSE:
                handleTimeBankSettingsUpdated(TimeBankUpdatedSettingsData.getInstance(data));
                break;
            case ServerMessageResponseType.TIME_BANK_GET_SETTINGS_RESPONSE:
                handleTimeBankResponse(TimeBankGetSettingsData.getInstance(data));
                break;
            case ServerMessageResponseType.PRIVATE_TABLE_PASSWORD:
                handlePrivateTablePasswordResponse(PrivateTablePasswordData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_PRIVATE_DATA:
                handlePlayerPrivateData(PlayerPrivateData.getInstance(data));
                break;
            case ServerMessageResponseType.ROCK_PLAYER:
                handleRockPlayer(RockPlayerData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_STATUS:
                handlePlayerStatus(PlayerStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_LEAVE:
                handlePlayerLeave(PlayerLeaveData.getInstance(data));
                break;
            case ServerMessageResponseType.POT_DONATION:
                handlePotDonation(PotDonationData.getInstance(data));
                break;
            case ServerMessageResponseType.SPIN_N_GO_MULTIPLIER:
                handleSpinNGoMultiplier(SpinNGoMultiplierData.getInstance(data));
                break;
            // This hook and askPlayerReBuyData lack the handle prefix used elsewhere; overrides
            // must use these exact names.
            case ServerMessageResponseType.ASK_PLAYER_RE_ENTRY:
                askPlayerReEntryData(AskPlayerReEntryData.getInstance(data));
                break;
            case ServerMessageResponseType.DISCONNECTION_PROTECTION_TIME:
                handleDisconnectionProtectionTime(DisconnectionProtectionTimeData.getInstance(data));
                break;
            case ServerMessageResponseType.BATTLE_SHIPS_ASK_PLAYER_TO_HIT:
                handleBattleShipsAskToHit(BattleShipsAskToHitData.getInstance(data));
                break;
            case ServerMessageResponseType.BATTLE_SHIPS_HIT_RESPONSE:
                handleBattleShipsHitResponse(BattleShipsHitData.getInstance(data));
                break;
            case ServerMessageResponseType.BATTLE_SHIPS_AUTO_HIT:
                handleBattleShipsAutoHit(BattleShipsAutoHitData.getInstance(data));
                break;
            case ServerMessageResponseType.SKIP_NEXT_HAND:
                handleSkipNextHand(SkipNextHandData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_SHOW_CARD:
                handleAskShowCard(AskShowCardData.getInstance(data));
                break;
            case ServerMessageResponseType.EXTERNAL_ALIGNMENT:
                handleExternalAlignment(ExternalAlignmentData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_REGISTER_TO_NEXT_SNG_TOURNAMENT:
                handleRegistrationToNextSngTournament(PlayAgainTournament.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_SET_RUN_IT_TWICE:
                handleSetRunItTwice(PlayerSetRunItTwiceData.getInstance(data));
                break;
            case ServerMessageResponseType.REPLACE_CARDS_PERIOD_OVER:
                handleReplaceCardsOver(ReplaceCardsOverData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_TURN_CARDS_RETURN_CHANGE:
                handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData.getInstance(data));
                break;
            case ServerMessageResponseType.CARD_DISCARD:
                handleCardDiscard(CardDiscardData.getInstance(data));
                break;
            case ServerMessageResponseType.CASINO_AUTH_TOKEN_RESPONSE:
                handleCasinoAuthToken(CasinoData.getInstance(data));
                break;
            case ServerMessageResponseType.PLAYER_WAITING:
                handlePlayerWaitingData(PlayerWaitingData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_REBUY:
                askPlayerReBuyData(AskPlayerRebuyData.getInstance(data));
                break;
            case ServerMessageResponseType.ASK_PLAYER_ADD_ON:
                handleAskPlayerAddOnData(AskPlayerAddOnData.getInstance(data));
                break;
            case ServerMessageResponseType.TIP_UPGRADE_RESPONSE:
                handleTipUpgrade(TipResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.TIP_CHANGE_RESPONSE:
                handleTipChange(TipResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.SELF_EXCLUDE_RESPONSE:
                handleSelfExclude(SelfExcludeData.getInstance(data));
                break;
            case ServerMessageResponseType.TRANSFER_MONEY_RESPONSE:
                handleTransferMoneyResponse(TransferMoneyData.getInstance(data));
                break;
            case ServerMessageResponseType.REQUEST_WITHDRAWAL_RESPONSE:
                handleRequestWithdrawalResponse(RequestWithdrawalResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.INFO_TABLE:
                handleInfoTable(InfoTableData.getInstance(data));
                break;
            case ServerMessageResponseType.TOURNAMENT_CANCELED:
                handleTournamentCanceled(TournamentCanceledData.getInstance(data));
                break;
            case ServerMessageResponseType.REGISTER_TO_NEXT_SNG_TOURNAMENT_RESPONSE:
                handleRegistrationToNextTournamentResponse(PlayAgainRegistrationResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.INFO_PLAYER:
                handleInfoPlayer(InfoPlayerData.getInstance(data));
                break;
            case ServerMessageResponseType.INFO_CURRENCY:
                handleInfoCurrency(InfoCurrencyData.getInstance(data));
                break;
            case ServerMessageResponseType.OFFER_RABBIT_HUNTING:
                handleRabbitHunting(RabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.STARTED_RABBIT_HUNTING:
                handleStartedRabbitHunting(StartedRabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.HIDE_RABBIT_HUNTING_BUTTON:
                handleHideRabbitHunting(HideRabbitHuntingButtonData.getInstance(data));
                break;
            case ServerMessageResponseType.CHARGED_RABBIT_HUNTING:
                handleChargedRabbitHunting(ChargedRabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.FREE_RABBIT_HUNTING:
                handleFreeRabbitHunting(FreeRabbitHuntingData.getInstance(data));
                break;
            case ServerMessageResponseType.END_OF_HAND:
                handleEndOfHand(EndOfHandData.getInstance(data));
                break;
            // Built with MoveToPotData like MOVE_TO_POT, but routed to handleSplitPot instead of
            // handleMoveToPotMoney.
            case ServerMessageResponseType.POT_SPLIT:
                handleSplitPot(MoveToPotData.getInstance(data));
                break;
            case ServerMessageResponseType.MTT_TABLE_ASSIGNED:
                handleMTTTableAssignedData(MTTTableAssignedData.getInstance(data));
                break;
            case ServerMessageResponseType.SEVENTY_TWO_INFO_RESPONSE:
                handleSeventyTwoInfo(SeventyTwoInfoData.getInstance(data));
                break;
            case ServerMessageResponseType.ALL_IN_OR_FOLD_RESET_TO_DEFAULT:
                handleAllInOrFoldResetResponse(AllInOrFoldResponseData.getInstance(data));
                break;
            // Mute and unmute replies share MuteUnmutePlayerResponseData and are told apart only
            // by which hook runs.
            case ServerMessageResponseType.MUTE_PLAYER_RESPONSE:
                handleMutePlayerResponse(MuteUnmutePlayerResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.UNMUTE_PLAYER_RESPONSE:
                handleUnmutePlayerResponse(MuteUnmutePlayerResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.MUTED_PLAYERS:
                handleMutedPlayersData(MutedPlayersData.getInstance(data));
                break;
            case ServerMessageResponseType.MUTED_PLAYER_JOINS:
                handleMutedPlayerJoinsData(MutedPlayerJoinsData.getInstance(data));
                break;
            case ServerMessageResponseType.CURRENCY_PACKAGES_RESPONSE:
                handleCurrencyPackages(data.getCurrencyPackages());
                break;
            case ServerMessageResponseType.BUY_CURRENCY_PACKAGE_RESPONSE:
                handleBuyCurrencyPackage(BuyCurrencyPackageData.getInstance(data));
                break;
            case ServerMessageResponseType.TICKETS_RESPONSE:
                handleGetShopTicketsResponse(data.getTickets());
                break;
            case ServerMessageResponseType.BUY_TICKET_RESPONSE:
                handleBuyTicket(BuyTicketData.getInstance(data));
                break;
            case ServerMessageResponseType.REPORT_BUG_RESPONSE:
                handleReportBugResponse(ReportBugResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.DEPOSIT_INITIATE_RESPONSE:
                handleDepositResponse(DepositInitiateResponseData.getInstance(data));
                break;
            case ServerMessageResponseType.SPELL_ACTIVATION_INFO:
                handleSpellActivationInfo(SpellActivationInfoData.getInstance(data));
                break;
            case ServerMessageResponseType.SPELL_REJECTED_BY_IMMUNITY:
                handleSpellRejectedByImmunity();
                break;
            case ServerMessageResponseType.SPELL_WAITING_FOR_TABLES:
                handleSpellWaitingForTables();
                break;
            case ServerMessageResponseType.NO_SPELL_ZONE:
                handleNoSpellZone(NoSpellZoneData.getInstance(data));
                break;
            case ServerMessageResponseType.REINSTALL:
                handleReinstall(ReinstallData.getInstance(data));
                break;
            case ServerMessageResponseType.ACCOUNT_SET_REFERRAL_RESPONSE:
                handleSetAccountReferral(AccountSetReferralData.getInstance(data));
                break;
            case ServerMessageResponseType.MESSAGE_INFO:
                handleMessageInfoResponse(MessageInfoData.getInstance(data));
                break;
            case ServerMessageResponseType.GAME_STATUS_CHANGED:
                handleGameStatusChanged(GameStatusChangedData.getInstance(data));
                break;
            // INFO passes the TableInformationData object already held on the message instead of
            // building one with getInstance.
            case ServerMessageResponseType.INFO:
                handleTableInfo(data.getTableInformation());
                break;
            case ServerMessageResponseType.SPELL_EXECUTED_HAND_HISTORY:
                handleSpellExecutedHandHistory();
                break;
            case ServerMessageResponseType.DEALER_TIP_STATUS:
                handleDealerTipStatus(DealerTipStatusData.getInstance(data));
                break;
            case ServerMessageResponseType.ACCOUNT_SUBMIT_GOV_ID_RESPONSE:
                handleSubmitGovId(GovIdData.getInstance(data));
                break;
            case ServerMessageResponseType.ACCOUNT_PASSWORD_CHANGE_RESPONSE:
                // Password change result is reported through the error flow
                int passwordResultCode = data.getValue() == 1L
                        ? ErrorType.CHANGE_PASSWORD_SUCCESS.getValue()
                        : ErrorType.CHANGE_PASSWORD_FAIL.getValue();
                // Only the error code is set on this new ErrorData. When getValue() is 1 it
                // carries the code of CHANGE_PASSWORD_SUCCESS; any other value, such as 0 or 2,
                // carries CHANGE_PASSWORD_FAIL. Neither code is in handleErrorInternal's logout
                // list, so both results, success included, end in handleError alone.
                ErrorData passwordErrorData = new ErrorData();
                passwordErrorData.setErrorCode(passwordResultCode);
                handleErrorInternal(passwordErrorData);
                break;
            // If neither the value nor the error code is a known ErrorType, parseErrorMessage
            // returns null and the message is dropped without any hook call, yet the method still
            // returns true.
            case ServerMessageResponseType.ERROR:
                ErrorData errorData = parseErrorMessage(data);
                if (errorData != null) {
                    handleErrorInternal(errorData);
                }
                break;
            // Connect response. If neither the value nor the error code is a known ErrorType, the
            // connection is treated as successful and the player id is passed on. Otherwise the
            // login/account error branch in handleErrorInternal may log the user out first.
            // errorData is declared under case ERROR and stays in scope for the whole switch; it is
            // assigned here before use, so moving or deleting case ERROR stops this case from
            // compiling.
            case ServerMessageResponseType.CONNECT_RESPONSE:
                // Both branches fall through to return true, so a rejected connect is still
                // reported as handled.
                errorData = parseErrorMessage(data);
                if (errorData == null) {
                    handleConnectResponse(data.getIdPlayer());
                } else {
                    handleErrorInternal(errorData);
                }
                break;
            // Unknown codes log the message's type text and return false, the only path in this
            // overload that does.
            default:
                PokerLog.d(TAG, "Server message not handled: " + data.getMsgTypeLog());
                return false;
        }
        return true;
    }

    /**
     * Dispatches a decoded server response by ResponseType. Each case casts dataObject to its
     * response class and usually unwraps getData() or a similar getter before calling a hook.
     * Nulls inside a response are checked only in the VERSION_LOGS, CASINOS_INFO, GATEWAYS_INFO
     * and EMOTICONS_INFO cases. As in the int overload, true means the type is listed here, not
     * that a hook did anything.
     */
    @Override
    public boolean handleAction(ResponseType responseType, BaseObject dataObject) {
        // This guard runs before any cast, so a null response never reaches a hook. The int
        // overload and handleRetrofitAction have no such guard.
        if (dataObject == null) {
            PokerLog.d(TAG, "Data was null for response: " + responseType.getValue());
            return false;
        }

        switch (responseType) {
            // One profile response feeds two hooks in order: handleMemberProfile gets the whole
            // profile, then handleMemberPreferences gets the preferences nested in it.
            // MEMBER_PREFERENCE below reaches only the second hook.
            case MEMBER_PROFILE:
                MemberProfileResponse profileResponse = (MemberProfileResponse) dataObject;
                handleMemberProfile(profileResponse.getData());
                handleMemberPreferences(profileResponse.getData().getPreferencesMessageData());
                break;
            case MEMBER_PREFERENCE:
                MemberProfilePreferencesResponse preferencesResponse = (MemberProfilePreferencesResponse) dataObject;
                MemberProfilePreferencesMessageData preferencesData = preferencesResponse.getData();
                handleMemberPreferences(preferencesData);
                break;
            case SETTINGS:
                handleSettings(((SettingsResponse) dataObject).getSettingsData());
                break;
            case SERVER_CONFIG:
                handleServerConfigData(((ServerConfigResponse) dataObject).getData());
                break;
            // Four list types, TABLES, TOURNAMENTS, SPIN_N_GO and SIT_N_GO, share the generic
            // handleTableSummaries. The ResponseType is not passed on, so an override can tell the
            // four apart only from the list elements.
            case TABLES:
                handleTableSummaries(((TableSummariesResponse) dataObject).getData());
                break;
            case TOURNAMENTS:
                handleTableSummaries(((TournamentsSummariesResponse) dataObject).getData());
                break;
            case SPIN_N_GO:
                handleTableSummaries(((SpinNGoSummariesResponse) dataObject).getData());
                break;
            case SIT_N_GO:
                handleTableSummaries(((SitNGoSummariesResponse) dataObject).getData());
                break;
            case TABLE_OPEN:
                handleTableOpen(((TableOpenResponse) dataObject).getData());
                break;
            case TOURNAMENT_OPEN:
                handleTournamentOpen(((TournamentOpenResponse) dataObject).getData());
                break;
            case AVATAR_UPLOAD_RESPONSE:
                handleAvatarUpload(((AvatarUploadResponse) dataObject).getData());
                break;
            case GIFTS:
                handleGiftsData(((GiftResponse) dataObject).getData());
                break;
            case TRANSACTIONS_HISTORY:
                handleTransactionHistory(((TransactionsHistoryResponse) dataObject).getData());
                break;
            case RAF_BONUSES:
                handleRAFBonusesData(((RAFBonusesResponse) dataObject).getData());
                break;
            case LIVE_LOBBY_TOURNAMENT:
                handleLiveLobbyTournament(((LiveLobbyTournamentResponse) dataObject).getData());
                break;
            case LIVE_LOBBY_SELECTED:
                handleLiveLobbySelected(((LiveLobbySelectedResponse) dataObject).getData());
                break;
            case CURRENCIES_INFO:
                handleCurrenciesInfo(((CurrenciesInfoResponse) dataObject).getCurrenciesInfoList());
                break;
            case BLIND_INFORMATION:
                handleBlindInformation(((BlindInformationResponse) dataObject).getBlindInformationData());
                break;
            case TICKETS:
                handleTicketsResponse(((TicketsResponse) dataObject).getTickets());
                break;
            case APP_UPDATE:
                handleAppUpdate(((AppUpdateResponse) dataObject).getData());
                break;
            case LIVE_LOBBY_RING:
                handleLiveLobbyRing(((LiveLobbyRingResponse) dataObject).getData());
                break;
            case HAND_REPLAY_DATA:
                handleHandReplayData(((HandReplayResponse) dataObject).getData());
                break;
            // The whole HandReplayIsPlayingResponse is passed, rather than an unwrapped getData()
            // as in HAND_REPLAY_DATA above.
            case HAND_REPLAY_PLAY_PAUSE:
                handleHandReplayStatusChanged((HandReplayIsPlayingResponse) dataObject);
                break;
            case TOURNAMENT_INFORMATION:
                TournamentInformationResponse tableInformationResponse = (TournamentInformationResponse) dataObject;
                handleTournamentInformationData(tableInformationResponse.getData());
                break;
            case HAND_HISTORY:
                HandHistoryResponse handHistoryResponse = (HandHistoryResponse) dataObject;
                handleHandHistoryData(handHistoryResponse.getData());
                break;
            // Unwraps two levels, getData() and then getTournamentSummaries(), so the hook
            // receives TournamentSummaries, the same type handleTournamentOpen takes.
            case TOURNAMENT_SUMMARY_UPDATED:
                TournamentSummaryUpdatedResponse summaryUpdatedResponse = (TournamentSummaryUpdatedResponse) dataObject;
                handleTournamentSummaryUpdated(summaryUpdatedResponse.getData().getTournamentSummaries());
                break;
            case PLAYER_LEVEL_STATUS:
                handlePlayerLevelStatus(((PlayerLevelStatusResponse) dataObject).getPlayerLevelStatusData());
                break;
            case GIFT_UNLOCKED:
                handleGiftUnlocked(((GiftUnlockedResponse) dataObject).getGiftData());
                break;
            case MIX_TABLE_VARIANT_UPDATE:
                handleMixTableVariantUpdate(((MixVariantTableResponse) dataObject).getData());
                break;
            case MIX_TABLE_DETAILS:
                handleMixTableDetails(((MixTableDetailsResponse) dataObject).getData());
                break;
            case VERSION_LOGS:
                // The payload may be missing; pass an empty list instead of null
                List<VersionLog> data = ((VersionLogsData) dataObject).getData();
                handleVersionLogs(data == null? new ArrayList<>() : data);
                break;
            // A null casino list skips the hook, but an empty list is still forwarded.
            case CASINOS_INFO:
                CasinosInfoResponse casinosInfoResponse = (CasinosInfoResponse) dataObject;
                if (casinosInfoResponse.getCasinoInfoList() != null) {
                    handleCasinosInfoData(casinosInfoResponse.getCasinoInfoList());
                }
                break;
            // Deposit and withdraw gateways are each checked along their own null chain and
            // forwarded independently, deposit first. For one response both hooks, one, or neither
            // may run, and true is returned in every case.
            case GATEWAYS_INFO:
                GatewaysInfoResponse gatewaysInfoResponse = (GatewaysInfoResponse) dataObject;
                if (gatewaysInfoResponse.getGatewaysInfoData() != null &&
                        gatewaysInfoResponse.getGatewaysInfoData().getDepositResponse() != null &&
                        gatewaysInfoResponse.getGatewaysInfoData().getDepositResponse().getDepositGateways() != null) {
                    handleDepositGateways(gatewaysInfoResponse.getGatewaysInfoData().getDepositResponse().getDepositGateways());
                }
                if (gatewaysInfoResponse.getGatewaysInfoData() != null &&
                        gatewaysInfoResponse.getGatewaysInfoData().getWithdrawResponse() != null &&
                        gatewaysInfoResponse.getGatewaysInfoData().getWithdrawResponse().getWithdrawGateways() != null) {
                    handleWithdrawGateways(gatewaysInfoResponse.getGatewaysInfoData().getWithdrawResponse().getWithdrawGateways());
                }
                break;
            // The skins info object is dereferenced without a null check; GAME_SETTINGS in
            // handleRetrofitAction uses the same chain.
            case SKINS_INFO:
                handleSkinSettings(((SkinsInfoResponse) dataObject).getSkinsInfoData().getSkinSettingsData());
                break;
            case SKIN_COLORS:
                handleSkinColors(((SkinColorsResponse) dataObject).getSkinColorsData());
                break;
            case EMOTICONS_INFO:
                EmoticonsInfoResponse emoticonsInfoResponse = (EmoticonsInfoResponse) dataObject;
                if (emoticonsInfoResponse.getEmoticonInfoList() != null) {
                    handleEmoticonsInfo(emoticonsInfoResponse.getEmoticonInfoList());
                }
                break;
            case JACKPOTS_INFO:
                handleJackpotsInfo(((JackpotsInfoResponse) dataObject).getJackpotInfo());
                break;
            case JACKPOTS_UPDATE_INFO:
                handleJackpotsUpdateInfo(((JackpotsUpdateInfoResponse) dataObject).getJackpotsUpdateInfo());
                break;
            case ANTI_BOT_QUESTION:
                handleAntiBotQuestion(((AntiBotQuestionsResponse) dataObject).getData());
                break;
            case PLAYER_CALL_TIME_STATUS:
                handlePlayerCallTimeStatus(((PlayerCallTimeResponse) dataObject).getData());
                break;
            case HIDE_SHOW_POINTS:
                handleHideShowPoints(((HideShowPointsResponse) dataObject).getData());
                break;
            case ASK_QUESTION:
                handleAskQuestion(((AskQuestionResponse) dataObject).getData());
                break;
            case TABLE_FILTERS:
                handleTableFilters(((TableFiltersResponse) dataObject).getData());
                break;
            case SPELL_EXECUTED:
                handleSpellExecuted(((SpellExecutedResponse) dataObject).getData());
                break;
            case MYSTERY_BOUNTY_PRIZE_TABLE:
                handleMysteryBountyPrizeTableData(((MysteryBountyPrizeTableResponse) dataObject).getData());
                break;
            // Like HAND_REPLAY_PLAY_PAUSE, the cast response object itself is the hook argument.
            case TABLE_STATISTICS:
                handleTableStatistics((TableStatisticsResponse) dataObject);
                break;
            case TABLE_HUD_STATISTICS:
                handleTableHudStatistics(((TableHudStatisticResponse)dataObject).getTableHudStatistic());
                break;
            // Unlisted types log their value and return false.
            default:
                PokerLog.d(TAG, "Message not handled: " + responseType.getValue());
                return false;
        }
        return true;
    }

    /**
     * Dispatches HTTP responses by RetrofitRequestType. Each case casts dataObject to its response
     * class, so a payload of another class throws ClassCastException. Unlisted types reach a
     * default that neither logs nor reports anything, and the method has no return value.
     */
    @Override
    public void handleRetrofitAction(RetrofitRequestType retrofitRequestType, Object dataObject) {
        switch (retrofitRequestType) {
            case GET_SECURITY_CODE:
                handleGetSecurityCodeResponse((ForgotPasswordResponse) dataObject);
                break;
            case RESET_PASSWORD_WITH_SECURITY_CODE:
                handleResetPasswordWithSecurityCodeResponse((ForgotPasswordResponse) dataObject);
                break;
            case GAME_TOKEN:
                handleGameToken((GameTokenApiResponse) dataObject);
                break;
            // One settings response fans out to up to five hooks in this order: settings, skin
            // settings, emoticons, casinos and currencies. Emoticons and casinos are skipped when
            // their list is null. The settings, skin and currency calls run without a check, so
            // handleCurrenciesInfo can receive null from here.
            case GAME_SETTINGS:
                GameSettingsResponse gameSettingsResponse = (GameSettingsResponse) dataObject;
                handleSettings(gameSettingsResponse.getSettingsData());
                handleSkinSettings(gameSettingsResponse.getSkinsInfoData().getSkinSettingsData());
                if (gameSettingsResponse.getEmoticonInfoDataList() != null) {
                    handleEmoticonsInfo(gameSettingsResponse.getEmoticonInfoDataList());
                }
                if (gameSettingsResponse.getCasinoInfoList() != null) {
                    handleCasinosInfoData(gameSettingsResponse.getCasinoInfoList());
                }
                handleCurrenciesInfo(gameSettingsResponse.getCurrenciesInfoList());
                break;
            case THEMES:
                handleThemes(((ThemesResponse) dataObject).getData());
                break;
            case COUNTRIES:
                handleCountries(((CountriesResponse) dataObject).getCountryList());
                break;
            // An empty transaction list is not forwarded; only a non-empty one reaches
            // handleTransactions.
            case TRANSACTIONS:
                final List<Transaction> transactionList = ((TransactionResponse) dataObject).getTransactionList();
                if (!transactionList.isEmpty()) {
                    handleTransactions(transactionList);
                }
                break;
            case TABLE_SESSIONS:
                final List<TableSession> tableSessions = ((TableSessionsResponse)dataObject).getTableSessions();
                handleTableSessions(tableSessions);
                break;
            case HAND_SESSIONS:
                final HandSessionsResponse handSessionsResponse = (HandSessionsResponse)dataObject;
                handleHandSessions(handSessionsResponse);
                break;
            case TRB_THEMES:
                final List<TrbTheme>  trbThemes = ((TrbThemesResponse) dataObject).getTrbThemeList();
                handleTrbThemes(trbThemes);
                break;
            case TRB_THEME_SUMMARY:
                final TrbThemeSummaryResponse trbThemeSummaryResponse = (TrbThemeSummaryResponse)dataObject;
                handleTrbThemeSummary(trbThemeSummaryResponse);
                break;
            case TRB_INSIGHTS:
                final TrbInsightsResponse trbInsightsResponse = (TrbInsightsResponse)dataObject;
                handleTrbInsights(trbInsightsResponse);
                break;
            case CASINO_CATEGORIES:
                handleCasinoCategories(((CasinoCategoriesResponse) dataObject).getCasinoCategoryList());
                break;
            case CASINO_CATEGORIES_AND_GAMES:
                handleCasinoCategoriesAndGames(((CasinoCategoriesAndGamesResponse) dataObject).getCasinoCategoryAndGamesList());
                break;
            case CASINO_LAUNCH_URL:
                handleCasinoLaunchUrl((CasinoLaunchUrlResponse) dataObject);
                break;
            // Silent default with no log line, unlike the other three dispatchers.
            default:
                break;
        }
    }

    /**
     * Single entry for error handling, reached from LOCAL_ERROR, ACCOUNT_PASSWORD_CHANGE_RESPONSE,
     * ERROR and CONNECT_RESPONSE. Only getErrorCode() is looked up in ErrorType here; the message
     * value that parseErrorMessage also checked plays no part. Each path calls handleError exactly
     * once.
     */
    private void handleErrorInternal(ErrorData errorData) {
        ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());
        // An unknown code skips the switch, so it never triggers the logout hook.
        if (errorType == null) {
            handleError(errorData);
        } else {
            switch (errorType) {
                // These thirteen codes call handleLocalLogout before handleError. The error hook
                // therefore runs after whatever state change the logout hook made.
                case LOGIN_USER_NOT_FOUND:
                case LOGIN_WRONG_PASSWORD:
                case LOGIN_EMAIL_NOT_CONFIRMED:
                case LOGIN_ACCOUNT_LOCKED:
                case LOGIN_BLACK_LIST:
                case LOGIN_SELF_EXCLUSION:
                case LOGIN_RESTRICTED_ACCOUNT:
                case LOGIN_BLOCKED_COUNTRY:
                case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
                case ACCOUNT_NOT_VERIFIED:
                case CONNECTION_FROM_ANOTHER_DEVICE:
                case LOGIN_SKIN_MISMATCH:
                case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                    handleLocalLogout();
                    handleError(errorData);
                    break;
                // Known codes outside that list, including both password change results, only
                // reach handleError.
                default:
                    handleError(errorData);
                    break;
            }
        }
    }

    /**
     * Hook for LOCAL_CHECK_IF_USER_IS_LOGGED_IN. It gets no payload and returns nothing to
     * handleLocalRequest.
     */
    protected void handleCheckIfUserIsLoggedIn() {
    }

    /**
     * Receives the theme list of a TRB_THEMES HTTP response exactly as getTrbThemeList returned
     * it, with no null or empty filter.
     */
    protected void handleTrbThemes(final List<TrbTheme>  trbThemeList) {
    }

    /**
     * Receives the whole TRB_INSIGHTS response object rather than an unwrapped field.
     */
    protected void handleTrbInsights(TrbInsightsResponse trbInsightsResponse) {}

    /**
     * Receives the whole TRB_THEME_SUMMARY response object, as handleTrbInsights does for
     * insights.
     */
    protected void handleTrbThemeSummary(TrbThemeSummaryResponse trbThemeSummaryResponse) {
    }

    /**
     * Reached from TABLE_HUD_STATISTICS with the value of getTableHudStatistic, which is not
     * checked for null.
     */
    protected void handleTableHudStatistics(TableHudStatistic tableHudStatistic){
    }

    /**
     * Reached from the MESSAGE_INFO server code with a payload built by
     * MessageInfoData.getInstance.
     */
    protected void handleMessageInfoResponse(MessageInfoData messageInfoData) {
    }

    /**
     * LOCAL_TRANSFER_MESSAGE hook. It is separate from handleTransferMoneyResponse, which serves
     * the server's TRANSFER_MONEY_RESPONSE.
     */
    protected void handleTransferMessage(LocalTransferData data) {
    }

    /**
     * Runs first for MEMBER_PROFILE, before handleMemberPreferences receives the preferences
     * nested in the same data.
     */
    protected void handleMemberProfile(MemberProfileMessageData data) {
    }

    protected void handleDealerTipStatus(DealerTipStatusData dealerTipStatusData) {
    }

    /**
     * Has two sources: the preferences inside a MEMBER_PROFILE response and a standalone
     * MEMBER_PREFERENCE response. An override sees both in the same way.
     */
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
    }

    /**
     * AVATAR_UPLOAD_RESPONSE hook with the unwrapped getData() of the upload response.
     */
    protected void handleAvatarUpload(AvatarUploadData data) {
    }

    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
    }

    /**
     * LOCAL_LOGIN hook; receives the LocalLoginData as cast, null included.
     */
    protected void handleLocalLogin(LocalLoginData data) {
    }

    /**
     * Called for LOCAL_LOGOUT and also by handleErrorInternal for the thirteen login and account
     * error codes, where handleError follows it. No argument tells an override which of the two
     * situations it is in.
     */
    protected void handleLocalLogout() {
    }

    protected void handleJoinTable(LocalJoinTableData data) {
    }

    /**
     * LOCAL_JOIN_PLAY_NOW_TABLE hook; the request payload is ignored.
     */
    protected void handleJoinPlayNowTable() {
    }

    protected void handleChangeActiveTable(LocalDataTableId data) {
    }

    /**
     * Gets only the int id unpacked from LocalSwitchTableData in handleLocalRequest.
     */
    protected void handleSwitchTable(int tableId) {
    }

    /**
     * LOCAL_INVALIDATE_CASINO hook; the request payload is ignored.
     */
    protected void handleInvalidateCasino() {
    }

    protected void handleOpenCasino(LocalOpenCasinoData data) {
    }

    /**
     * Called only when parseErrorMessage found no known ErrorType in a CONNECT_RESPONSE. Receives
     * the player id read from the message.
     */
    protected void handleConnectResponse(int idPlayer) {
    }

    /**
     * GAME_START hook; GAME_END goes to handleGameEnd.
     */
    protected void handleGameStart(GameStartData data) {
    }

    protected void handleHandForHand(HandForHandData data) {
    }

    protected void handleDealer(DealerData data) {
    }

    /**
     * PLAYER_TURN_CHANGE hook. It is separate from handlePlayerCardReplaceTurnChange, which serves
     * PLAYER_TURN_CARDS_RETURN_CHANGE.
     */
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
    }

    protected void handleSendCardHidden(SendCardHiddenData data) {
    }

    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
    }

    /**
     * PLAYER_BALANCE hook with data built by PlayerBalanceData.getInstance.
     */
    protected void handlePlayerBalance(PlayerBalanceData data) {
    }

    protected void handlePlayerAlignment(PlayerAlignmentData data) {
    }

    /**
     * CHAT_RESPONSE hook with ChatData built from the message.
     */
    protected void handleChat(ChatData data) {
    }

    protected void handleEmoticonCountData(EmoticonCountData data) {
    }

    /**
     * Receives getEmotikenPackages() straight from the message, without a getInstance wrapper or
     * null filter.
     */
    protected void handleEmotikenPackages(List<EmotikenPackageData> data) {

    }

    /**
     * EMOTIKEN_BUY_PACKAGE hook; the package list itself arrives separately through
     * handleEmotikenPackages.
     */
    protected void handleEmotikenBuyPackage(EmotikenBuyPackageData data) {

    }

    protected void handleEmoticonUnlocked(EmoticonUnlockData data) {

    }

    protected void handleExtraEmoticonCharged(ExtraEmoticonChargedData data) {

    }

    /**
     * Fed by EMOTICONS_INFO and by GAME_SETTINGS. Both callers skip a null list, so this class
     * never passes null here.
     */
    protected void handleEmoticonsInfo(List<EmoticonInfoData> emoticonInfoList) {
    }

    /**
     * Fed by CURRENCIES_INFO and as the last step of GAME_SETTINGS; neither caller checks for
     * null.
     */
    protected void handleCurrenciesInfo(List<CurrencyData> data) {
    }

    protected void handleBlindInformation(BlindInformationData blindInformationData) {
    }

    /**
     * LOCAL_CHANGE_CURRENCY hook; the server's INFO_CURRENCY goes to handleInfoCurrency instead.
     */
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
    }

    /**
     * Server-message TICKETS_RESPONSE hook with the list from data.getTickets().
     * handleTicketsResponse below serves the separate TICKETS response type.
     */
    protected void handleGetShopTicketsResponse(List<Ticket> tickets) {
    }

    /**
     * TICKETS ResponseType hook with getTickets() of the cast TicketsResponse, not checked for
     * null.
     */
    protected void handleTicketsResponse(List<Ticket> tickets) {
    }

    /**
     * Serves OFFER_RABBIT_HUNTING. The STARTED, CHARGED, FREE, HIDE_RABBIT_HUNTING_BUTTON and
     * RABBIT_HUNTING_PRIZE codes each have their own hook.
     */
    protected void handleRabbitHunting(RabbitHuntingData rabbitHuntingData) {
    }

    protected void handleStartedRabbitHunting(StartedRabbitHuntingData startedRabbitHuntingData){
    }

    protected void handleRabbitHuntingPrize(RabbitHuntingPrizeData rabbitHuntingPrizeData) {
    }

    protected void handleInfoTable(InfoTableData infoTableData) {
    }

    /**
     * LOCAL_DISCARD_COUNT_MESSAGE hook. LOCAL_DISCARD_CARDS_MESSAGE goes to handleDiscardCards,
     * and the server's CARD_DISCARD goes to handleCardDiscard.
     */
    protected void handleDiscardCount(LocalDiscardCardCountData data) {
    }

    protected void handleInfoCurrency(InfoCurrencyData infoCurrencyData) {
    }

    /**
     * MUTE_PLAYER_RESPONSE hook; the unmute reply below uses the same data class.
     */
    protected void handleMutePlayerResponse(MuteUnmutePlayerResponseData muteUnmutePlayerResponseData) {
    }

    protected void handleUnmutePlayerResponse(MuteUnmutePlayerResponseData muteUnmutePlayerResponseData) {
    }

    /**
     * MUTED_PLAYERS hook; MUTED_PLAYER_JOINS goes to handleMutedPlayerJoinsData.
     */
    protected void handleMutedPlayersData(MutedPlayersData mutedPlayersData) {
    }

    protected void handleMutedPlayerJoinsData(MutedPlayerJoinsData mutedPlayerJoinsData) {
    }

    protected void handleCardDiscard(CardDiscardData data) {
    }

    /**
     * INFO_PLAYER hook. INFO_TABLE, INFO_CURRENCY and INFO_TOURNAMENT have separate hooks, and the
     * bare INFO code goes to handleTableInfo.
     */
    protected void handleInfoPlayer(InfoPlayerData infoPlayerData) {
    }

    protected void handleTournamentCanceled(TournamentCanceledData tournamentCanceledData) {
    }

    protected void handleSelectCard(LocalCardSelectedData data) {
    }

    /**
     * PLAYER_LEAVE from the server; the local leave request goes to handleLeaveTableLocal.
     */
    protected void handlePlayerLeave(PlayerLeaveData data) {
    }

    protected void handlePlayerStatus(PlayerStatusData data){}

    protected void handleRegistrationToNextTournamentResponse(PlayAgainRegistrationResponseData playAgainRegistrationResponseData) {
    }

    protected void handleCasinoAuthToken(CasinoData casinoData) {
    }

    protected void handleReinstall(ReinstallData reinstallData) {
    }

    /**
     * BOUNTY_RING_AWARD hook. BOUNTY_RING_COLLECT builds the same BountyRingData for
     * handleBountyRingCollect.
     */
    protected void handleBountyRingAward(BountyRingData bountyRingData) {
    }

    protected void handleBountyRingCollect(BountyRingData bountyRingData) {
    }

    /**
     * HAND_STRENGTH hook. SECOND_HAND_STRENGTH brings the same data class to
     * handleSecondHandStrengthData.
     */
    protected void handleHandStrengthData(HandStrengthData data) {
    }

    protected void handleSecondHandStrengthData(HandStrengthData data) {
    }

    /**
     * REPLACE_CARDS_PERIOD_OVER hook with ReplaceCardsOverData built from the message.
     */
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData){
    }

    protected void handleReportBugResponse(ReportBugResponseData reportBugResponseData) {
    }

    protected void handleChargedRabbitHunting(ChargedRabbitHuntingData data) {
    }

    /**
     * PLAYER_BUY_CHIPS hook; the local buy-chips dialog request goes to handleOpenBuyChipsDialog.
     */
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
    }

    /**
     * TIME_BANK_STATUS hook. TIME_BANK_USING brings the same TimeBankStatusData to
     * handleTimeBankUsing.
     */
    protected void handleTimeBankStatus(TimeBankStatusData data) {
    }

    protected void handleFreeRabbitHunting(FreeRabbitHuntingData data) {
    }

    protected void handleTimeBankUsing(TimeBankStatusData data) {
    }

    /**
     * Single hook for all eleven bid and fold codes. bidType comes from the case label in
     * handleAction; for example, BID_STRADDLE gives Type.STRADDLE and FOLD gives Type.FOLD.
     */
    protected void handleBidAction(PlayerBidData data, PlayerBidData.Type bidType) {
    }

    protected void handleTournamentEndResult(TournamentEndResultData data) {
    }

    /**
     * BLIND_LEVEL hook; the BLIND_INFORMATION response goes to handleBlindInformation with a
     * different data class.
     */
    protected void handleBlindLevel(BlindLevelData blindLevelData) {
    }

    /**
     * MOVE_TO_POT hook; POT_SPLIT uses the same MoveToPotData but calls handleSplitPot.
     */
    protected void handleMoveToPotMoney(MoveToPotData moveToPotData) {
    }

    protected void handleReturnBackMoney(ReturnBackMoneyData returnBackMoneyData) {
    }

    protected void handleGamePause(GamePauseData gamePauseData) {
    }

    /**
     * Generic over the summary element type and shared by the TABLES, TOURNAMENTS, SPIN_N_GO and
     * SIT_N_GO responses; the response type is not passed along.
     */
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
    }

    protected void handleMixTableVariantUpdate(MixVariantTableData mixVariantTableData) {
    }

    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {
    }

    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData data) {
    }

    protected void handleShowEmptySeats(LocalShowEmptySeatsData data) {
    }

    /**
     * MTT_TABLE_ASSIGNED hook with MTTTableAssignedData built from the message.
     */
    protected void handleMTTTableAssignedData(MTTTableAssignedData mttTableAssignedData) {
    }

    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData data) {
    }

    /**
     * TABLE_OPEN hook with the getData() of TableOpenResponse, typed only as
     * TableSummariesData<?>.
     */
    protected void handleTableOpen(TableSummariesData<?> data) {
    }

    /**
     * TOURNAMENT_OPEN hook. TOURNAMENT_SUMMARY_UPDATED delivers the same TournamentSummaries type
     * to handleTournamentSummaryUpdated.
     */
    protected void handleTournamentOpen(TournamentSummaries data) {
    }

    /**
     * ASK_PLAYER_RE_ENTRY hook.
     */
    protected void askPlayerReEntryData(AskPlayerReEntryData data) {
    }

    /**
     * WINNER_BY_STRONGEST_HAND hook; the fold and split variants below take the same WinnerData.
     */
    protected void handleWinnerByStrongestHand(WinnerData data) {
    }

    protected void handleWinnerBySplit(WinnerData data) {
    }

    protected void handleWinnerByFold(WinnerData data) {
    }

    /**
     * POT_RESULT hook. The PotData arrives with the envelope's table id already set by
     * handleAction.
     */
    protected void handlePotResultResponse(PotData data) {
    }

    protected void handleCommunityCards(CommunityCardsData data) {
    }

    /**
     * RUNNING_TWICE hook. PLAYER_SET_RUN_IT_TWICE has its own hook, and LOCAL_RUN_2_TIMES_STATE
     * goes to handleLocalRun2Times.
     */
    protected void handleRunTwice(RunningTwiceData data) {
    }

    protected void handleSetRunItTwice(PlayerSetRunItTwiceData data) {
    }

    protected void handleRevealCard(RevealCardData data) {
    }

    protected void handleUserInClub(LocalUserIsInClubData data) {
    }

    protected void handleLocalCardSort(LocalCardSortData data) {
    }

    /**
     * LOCAL_GET_FILTERS_MESSAGE hook; the server's TABLE_FILTERS response goes to
     * handleTableFilters.
     */
    protected void handleGetFilters(LocalGetFiltersData data) {

    }

    protected void handleInfoTournament(InfoTournamentData data) {
    }

    protected void handleRockPlayer(RockPlayerData data) {
    }

    protected void handlePotDonation(PotDonationData data) {
    }

    /**
     * INFO hook. It takes the TableInformationData object read from the message rather than one
     * built by getInstance.
     */
    protected void handleTableInfo(TableInformationData data) {

    }

    protected void handleGameEnd(GameEndData data) {
    }

    protected void handleHandStart(HandStartData data) {
    }

    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
    }

    protected void handleFetchTables(LocalFetchTablesData data) {
    }

    /**
     * TABLE_SESSIONS list exactly as returned by getTableSessions, with no filtering.
     */
    protected void handleTableSessions(List<TableSession> tableSessions) {
    }

    /**
     * HAND_SESSIONS hook; receives the whole response object.
     */
    protected void handleHandSessions(HandSessionsResponse handSessionsResponse) {
    }

    /**
     * Only called with a non-empty list from the TRANSACTIONS HTTP response. TRANSACTIONS_HISTORY
     * goes to handleTransactionHistory.
     */
    protected void handleTransactions(List<Transaction> transactions) {
    }

    protected void handlePlayerPrivateData(PlayerPrivateData data) {
    }

    /**
     * PRIVATE_TABLE_PASSWORD server hook; the local request to set a password goes to
     * handleSetPassword.
     */
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData data) {
    }

    protected void handleTimeBankSettingsUpdated(TimeBankUpdatedSettingsData data) {
    }

    protected void handleTimeBankResponse(TimeBankGetSettingsData data) {
    }

    /**
     * LOCAL_SET_TABLE_PASSWORD_MESSAGE hook.
     */
    protected void handleSetPassword(LocalSetPasswordData data) {
    }

    protected void handleAllInOrFoldResetResponse(AllInOrFoldResponseData data) {
    }

    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
    }

    protected void handlePlayerInfo(LocalPlayerInfoData data) {
    }

    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData data) {
    }

    /**
     * GIFTS hook. The parameter type is ArrayList, which an override must match exactly to
     * override rather than overload.
     */
    protected void handleGiftsData(ArrayList<GiftData> giftsData) {
    }

    /**
     * RAF_BONUSES hook; like handleGiftsData, it declares ArrayList, which an override must
     * repeat.
     */
    protected void handleRAFBonusesData(ArrayList<RAFBonusData> rafBonusesData) {
    }

    /**
     * TRANSACTIONS_HISTORY response hook with TransactionsHistoryData elements.
     */
    protected void handleTransactionHistory(List<TransactionsHistoryData> data) {
    }

    protected void handleDiscardCards(LocalDiscardCardsData data) {
    }

    protected void handleTournamentInformationData(TournamentInformationData tournamentInformation) {
    }

    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
    }

    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {
    }

    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
    }

    protected void handleAskPlayerAddOnData(AskPlayerAddOnData data) {
    }

    protected void handleAskShowCard(AskShowCardData data) {
    }

    protected void handleSkipNextHand(SkipNextHandData data) {
    }

    /**
     * HAND_REPLAY_DATA hook with the unwrapped replay data.
     */
    protected void handleHandReplayData(HandReplayData handReplayData) {
    }

    /**
     * HAND_REPLAY_PLAY_PAUSE hook with the whole response. The local play/pause request has no
     * hook at all.
     */
    protected void handleHandReplayStatusChanged(HandReplayIsPlayingResponse response) {
    }

    /**
     * LOCAL_HAND_REPLAY_STOP_MESSAGE hook.
     */
    protected void handleHandReplayStop(LocalHandReplayStopData data) {
    }

    protected void handleFilterUpdate(LocalUpdateFilterData data) {
    }

    protected void handleOpenBuyChipsDialog(LocalDataTableId data) {
    }

    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
    }

    /**
     * APP_READY_TO_USE_RESPONSE hook; it receives nothing from the message.
     */
    protected void handleAppReadyToUse() {
    }

    protected void handleBattleShipsAskToHit(BattleShipsAskToHitData battleShipsAskToHitData){ }

    protected void handleBattleShipsHitResponse(BattleShipsHitData data) {}

    protected void handleBattleShipsAutoHit(BattleShipsAutoHitData battleShipsAutoHitData){ }

    protected void handlePlayerWaitingData(PlayerWaitingData data) {
    }

    /**
     * ASK_PLAYER_REBUY hook, named like askPlayerReEntryData.
     */
    protected void askPlayerReBuyData(AskPlayerRebuyData data) {
    }

    protected void handleTipUpgrade(TipResponseData data) {
    }

    protected void handleTipChange(TipResponseData data) {
    }

    protected void handleSelfExclude(SelfExcludeData data) {
    }

    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {
    }

    /**
     * Fed by the SETTINGS response and called first in the GAME_SETTINGS fan-out.
     */
    protected void handleSettings(SettingsData settingsData) {
    }

    /**
     * SERVER_CONFIG hook with the getData() of ServerConfigResponse.
     */
    protected void handleServerConfigData(ServerConfigData serverConfigData) {
    }

    /**
     * GAME_TOKEN HTTP response, passed whole.
     */
    protected void handleGameToken(GameTokenApiResponse gameTokenApiResponse) {
    }

    /**
     * GET_SECURITY_CODE hook. RESET_PASSWORD_WITH_SECURITY_CODE sends the same
     * ForgotPasswordResponse type to handleResetPasswordWithSecurityCodeResponse.
     */
    protected void handleGetSecurityCodeResponse(ForgotPasswordResponse forgotPasswordResponse) {
    }

    /**
     * THEMES hook with the getData() list of ThemesResponse.
     */
    protected void handleThemes(List<PokerTheme> themes) {
    }

    protected void handleCountries(List<Country> data) {
    }

    /**
     * CASINO_CATEGORIES list; CASINO_CATEGORIES_AND_GAMES and CASINO_LAUNCH_URL have their own
     * hooks.
     */
    protected void handleCasinoCategories(List<CasinoCategory> casinoCategoryList) {
    }

    protected void handleCasinoCategoriesAndGames(List<CasinoCategoryAndGames> casinoCategoriesAndGames) {
    }

    protected void handleCasinoLaunchUrl(CasinoLaunchUrlResponse casinoLaunchUrlResponse) {
    }

    /**
     * Fed by CASINOS_INFO and GAME_SETTINGS; both skip a null list.
     */
    protected void handleCasinosInfoData(List<CasinoInfoData> casinosInfoList) {
    }

    protected void handleResetPasswordWithSecurityCodeResponse(ForgotPasswordResponse forgotPasswordResponse) {
    }

    /**
     * LOCAL_USER_INTERACTION hook; the request payload is ignored.
     */
    protected void handleUserInteraction() {
    }

    /**
     * Second step of LOCAL_KILL_APP, called after handleKillApplication returns.
     */
    protected void handleKillService() {
    }

    /**
     * First step of LOCAL_KILL_APP. If an override throws, handleKillService is not reached.
     */
    protected void handleKillApplication() {
    }

    /**
     * Serves LOCAL_LEAVE_TABLE and LOCAL_LEAVE_HAND_REPLAY_TABLE alike.
     */
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
    }

    protected void handleExternalAlignment(ExternalAlignmentData externalAlignmentData) {
    }

    protected void handleSeventyTwoInfo(SeventyTwoInfoData seventyTwoInfoData) {
    }

    protected void handleSpellWaitingForTables() {
    }

    protected void handleSpellExecutedHandHistory() {
    }

    protected void handleLocalAddOnConsumed(LocalAddOnConsumedData data) {
    }

    /**
     * LOCAL_RESET_PLAYER_REBUY_DATA hook with no payload.
     */
    protected void handleLocalResetPlayerRebuyData() {
    }

    protected void handleLocalConsumePlayAgainTournament(LocalPlayAgainConsumeData data) {
    }

    protected void handleLocalBBsRingStatus() {
    }

    protected void handleLocalBBsTournamentStatus() {
    }

    protected void handleLocalResetPassword(LocalResetPasswordData data) {
    }

    protected void handleLocalRun2Times(LocalRun2TimesData data) {
    }

    /**
     * LOCAL_OPEN_TOURNAMENT_TABLE hook; the server's TOURNAMENT_OPEN goes to handleTournamentOpen.
     */
    protected void handleTournamentTableOpen(LocalOpenTournamentTableData data) {
    }

    /**
     * LOCAL_CACHE_CUSTOMIZATION hook; its payload is CustomizedSettingsData, cast from the request
     * object.
     */
    protected void handleCacheCustomization(CustomizedSettingsData data) {
    }

    protected void handleSetAccountReferral(AccountSetReferralData accountSetReferralData) {
    }

    protected void handleSubmitGovId(GovIdData data) {
    }

    protected void handleJackpotWon(JackpotWonData data) {
    }

    /**
     * TOURNAMENT_SUMMARY_UPDATED hook, after two levels of unwrapping in handleAction.
     */
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {
    }

    protected void handleAppUpdate(AppUpdateData data) {
    }

    protected void handleHandHistoryData(HandHistoryData data) {
    }

    protected void handlePlayerLevelStatus(PlayerLevelStatusData data) {
    }

    protected void handleGiftUnlocked(GiftUnlockedData data){
    }

    /**
     * VERSION_LOGS hook. It never receives null from this class, because a null payload list is
     * replaced by a new empty ArrayList.
     */
    protected void handleVersionLogs(List<VersionLog> data) {
    }

    /**
     * LOCAL_SPELL_SEAT_CHANGE hook.
     */
    protected void handleLocalSpellSeatChangeActivation(LocalSpellSeatChangeData data) { }

    /**
     * End point of every error path. handleErrorInternal calls it once per error, after
     * handleLocalLogout for the thirteen login and account codes. ERROR messages with no known
     * value or code never get here.
     */
    protected void handleError(ErrorData errorData) {
    }

    /**
     * GAME_STATUS_CHANGED hook with data built by GameStatusChangedData.getInstance.
     */
    protected void handleGameStatusChanged(GameStatusChangedData data){ }

    protected void handleAntiBotQuestion(AntiBotQuestionData data) { }

    /**
     * PLAYER_CALL_TIME_STATUS list of PlayerCallTimeData, passed unchecked.
     */
    protected void handlePlayerCallTimeStatus(List<PlayerCallTimeData>  data) { }

    protected void handleHideShowPoints(List<HideShowPointsData> data) { }

    protected void handleAskQuestion(AskQuestionData data) { }

    protected void handleTableFilters(TableFiltersData data) { }

    protected void handleSpellActivationInfo(SpellActivationInfoData data) { }

    protected void handleNoSpellZone(NoSpellZoneData data) { }

    /**
     * PLAYER_TURN_CARDS_RETURN_CHANGE hook, separate from the ordinary handlePlayerTurnChange.
     */
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData data) { }

    /**
     * SPELL_REJECTED_BY_IMMUNITY hook; it receives nothing from the message.
     */
    protected void handleSpellRejectedByImmunity() { }

    /**
     * SPELL_EXECUTED response hook; the SPELL_EXECUTED_HAND_HISTORY server code goes to
     * handleSpellExecutedHandHistory instead.
     */
    protected void handleSpellExecuted(SpellExecutedData data) { }

    /**
     * ACTIVATE_SPELL_REQUEST hook. SPELL_ACTIVATION_INFO, SPELL_WAITING_FOR_TABLES and
     * NO_SPELL_ZONE each reach their own hook.
     */
    protected void handleActivatedSpellRequest(SpellActivatedData data){ }

    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData buyCurrencyPackageData) { }

    /**
     * Receives getCurrencyPackages() straight off the message, unchecked; the purchase reply goes
     * to handleBuyCurrencyPackage.
     */
    protected void handleCurrencyPackages(List<CurrencyPackage> currencyPackages) { }

    protected void handleBuyTicket(BuyTicketData data) { };

    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData) { };

    protected void handleTransferMoneyResponse(TransferMoneyData transferMoneyData) { };

    protected void handleDepositResponse(DepositInitiateResponseData depositInitiateResponseData) { };

    /**
     * Called only with a non-null deposit gateway list. It may run in the same GATEWAYS_INFO
     * response as handleWithdrawGateways, and always before it.
     */
    protected void handleDepositGateways(List<PaymentGatewayData> paymentGatewayDataList) { };

    /**
     * Called only with a non-null withdraw gateway list; it runs after the deposit hook when both
     * are present.
     */
    protected void handleWithdrawGateways(List<PaymentGatewayData> paymentGatewayDataList) { };

    protected void handleMysteryBountyPrizeTableData(MysteryBountyPrizeTableData mysteryBountyPrizeTableData) { };

    /**
     * Gets the whole TableStatisticsResponse rather than its data.
     */
    protected void handleTableStatistics(TableStatisticsResponse tableStatisticsResponse) { };

    protected void handleHideRabbitHunting(HideRabbitHuntingButtonData hideRabbitHuntingButtonData) { };

    protected void handleEndOfHand(EndOfHandData endOfHandData) { };

    protected void handleDisconnectionProtectionTime(DisconnectionProtectionTimeData disconnectionProtectionTimeData) { }

    /**
     * POT_SPLIT hook, sharing MoveToPotData with handleMoveToPotMoney.
     */
    protected void handleSplitPot(MoveToPotData splitPotData) { }

    protected void handleRegistrationToNextSngTournament(PlayAgainTournament playAgainTournament) { }

    protected void handleSkinColors(SkinColorsData skinColorsData) { }

    /**
     * Fed by SKINS_INFO and by GAME_SETTINGS, where it is second in the fan-out. Neither caller
     * checks the skins info object for null.
     */
    protected void handleSkinSettings(SkinSettingsData skinSettingsData) { }

    /**
     * JACKPOTS_INFO list. JACKPOTS_UPDATE_INFO passes a list of the same JackpotInfo type to
     * handleJackpotsUpdateInfo.
     */
    protected void handleJackpotsInfo(List<JackpotInfo> jackpotInfoList) { }

    protected void handleJackpotsUpdateInfo(List<JackpotInfo> jackpotInfoList) { }

    /**
     * LOCAL_AUTO_REBUY_CASH_GAMES hook; the request payload is ignored.
     */
    protected void handleAutoRebuyCashGamesRequest() { }

    protected void handleLocalUserInactivityRequest(LocalUserInactivityData data) { }

    /**
     * LOCAL_ALLOW_PLAYER_REPLACE_CARDS hook. The server's REPLACE_CARDS_PERIOD_OVER and
     * PLAYER_TURN_CARDS_RETURN_CHANGE codes have their own hooks.
     */
    protected void handleLocalAllowReplaceCards( LocalAllowReplaceCardsData data){}
}
