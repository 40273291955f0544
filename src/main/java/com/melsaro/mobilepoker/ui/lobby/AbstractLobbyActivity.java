/*
 * Shared base for the lobby screens. initControllers builds the view controllers that match the
 * orientation, onGameServiceConnected fills them from PokerData, and the callback interfaces then
 * keep them current as updates arrive. On connect it also requests chat history when none is
 * cached and works through the theme list. It then shows either the forced password change or the
 * popup and welcome dialogs. Until initControllers runs, the controller fields hold the Null
 * controller classes, so early update calls do nothing.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetLobbyChatHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.controlers.GlobalChatCallback;
import com.melsaro.mobilepoker.core.controlers.PlayerOnlineCallback;
import com.melsaro.mobilepoker.core.controlers.ThemedCurrencyCallback;
import com.melsaro.mobilepoker.core.controlers.TournamentRegistrationPopupCallback;
import com.melsaro.mobilepoker.core.controlers.WaitListCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.ui.CurrencyThemeDialog;
import com.melsaro.mobilepoker.theme.ui.NewThemeDialog;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.ui.changePassword.ForceChangePasswordUIController;
import com.melsaro.mobilepoker.ui.chat.GlobalChatPreviewViewController;
import com.melsaro.mobilepoker.ui.chat.NullGlobalChatPreviewViewController;
import com.melsaro.mobilepoker.ui.common.dialog.InfoDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerDataCallback;
import com.melsaro.mobilepoker.ui.lobby.controllers.LandscapeLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.LobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.NullLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.lobby.controllers.PortraitLobbySettingsViewController;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;
import java.util.Objects;

public abstract class AbstractLobbyActivity extends StockActivity implements ThemedCurrencyCallback,
        GlobalChatCallback, DrawerDataCallback, PlayerOnlineCallback, WaitListCallback, TournamentRegistrationPopupCallback {
    /**
     * Replaced in initControllers with the landscape or portrait controller; updates made before
     * that go to the Null controller and are dropped.
     */
    private LobbySettingsViewController lobbySettingsViewController = new NullLobbySettingsViewController();
    protected GlobalChatPreviewViewController globalChatPreviewViewController = new NullGlobalChatPreviewViewController();
    private final ForceChangePasswordUIController forceChangePasswordUIController = new ForceChangePasswordUIController();

    /**
     * Assigned only in initControllers and null before it; it is built there so the chat preview
     * can be given it during init.
     */
    protected FeatureBannerHandler bannerHandler;

    @Override
    protected void onStart() {
        super.onStart();
        playBackgroundMusic("lobby.mp3", R.raw.lobby_music);
    }

    @Override
    protected boolean shouldEnableDrawer() {
        return true;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Every drawer and navigation view is filled from cached data first, so the lobby shows
        // current values before any dialogs open.
        updateSettingsController(pokerData);
        globalChatPreviewViewController.updateData(pokerData.getLobbyChatMessages());

        // History is requested only when nothing is cached, so reconnecting while messages are
        // held sends no request.
        if (pokerData.getLobbyChatMessages() == null || pokerData.getLobbyChatMessages().isEmpty()) {
            sendMessage(GetLobbyChatHistoryRequest.create());
        }

        // Themes are matched against the default currency's id; see handleThemes for the per-theme
        // steps.
        handleThemes(pokerData.getThemes(), pokerData.getDefaultCurrency().getId(), pokerData.getSettings().isTileLobbyEnabled());

        // A forced password change takes precedence, and neither the popup nor the welcome message
        // is shown on this connect.
        if(pokerData.getMemberProfile().isForceChangePassword()){
            forceChangePasswordUIController.forceChangePassword(this, pokerData.getSettings());
        } else {
            showPopup(pokerData.getSettings());
            showWelcomeMessage(pokerData.getSettings());
        }
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);
        // Both controllers are built through the factory, which binds each one to this activity.
        globalChatPreviewViewController = StockViewController.Factory.create(new GlobalChatPreviewViewController(), this);

        // The choice matches getDefaultDrawerActor, which picks the landscape or portrait settings
        // drawer by the same test.
        if (orientation.isAnyLandscape()) {
            lobbySettingsViewController = StockViewController.Factory.create(new LandscapeLobbySettingsViewController(), this);
        } else {
            lobbySettingsViewController = StockViewController.Factory.create(new PortraitLobbySettingsViewController(), this);
        }
        // Points are shown or hidden according to the default currency, the same rule
        // updateSettingsController applies to the balance.
        lobbySettingsViewController.showPoints(pokerData.shouldShowPointsForCurrency(pokerData.getDefaultCurrency().getId()));
        // The banner handler takes the server's banner list and email templates and keeps
        // per-device state in preference storage.
        bannerHandler = new FeatureBannerHandler(
                pokerData.getSettings().getFeatureBannerList(),
                pokerData.getSettings().getEmailTemplates(),
                new FeatureBannerPreferenceStorage(this)
        );
        // Must follow the handler's construction, because the chat preview is initialised with it.
        globalChatPreviewViewController.init(pokerData.getSettings().isLobbyChatEnabled(), bannerHandler);
    }

    @Override
    protected DrawerActor getDefaultDrawerActor(ScreenOrientation orientation) {
        // Picks the settings drawer that belongs to the controller chosen in initControllers.
        if (orientation.isAnyLandscape()) {
            return DrawerActor.LOBBY_LANDSCAPE_SETTINGS;
        }

        return DrawerActor.LOBBY_PORTRAIT_SETTINGS;
    }

    @Override
    protected boolean shouldShowExitDialog() {
        return true;
    }

    @Override
    protected boolean shouldPauseMedialPlayerOnStop() {
        return true;
    }

    @Override
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation orientation) {
        return DrawerActor.FILTERS;
    }

    @Override
    protected AnimationLocation getAnimationLocation() {
        return AnimationLocation.LOBBY;
    }

    @Override
    public void onChangeThemeForCurrency(PokerTheme theme, boolean isTileLobbyEnabled) {
        // Shares the path used during the theme pass, so the currency theme dialog appears only
        // when the theme differs from the active one.
        handleThemeForSelectedCurrency(theme, isTileLobbyEnabled);
    }

    @Override
    public void onChatMessage(List<ChatData> messageList) {
        globalChatPreviewViewController.updateData(messageList);
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfileMessageData, String serverHttp,
                                    boolean withdrawalRequireVerification, boolean shouldShowVerifiedStatus) {
        lobbySettingsViewController.updateMemberProfile(serverHttp, memberProfileMessageData,
                withdrawalRequireVerification, shouldShowVerifiedStatus);
    }

    @Override
    public void updateOnlinePlayers(StatsPlayerOnlineData statsPlayerOnlineData, int numOfTables, SettingsData settingsData) {
        // The table count is passed through as the caller gives it, whereas
        // updateSettingsController counts ring tables with at least two players itself.
        lobbySettingsViewController.updateNavigationStats(statsPlayerOnlineData,
                numOfTables,
                settingsData.getEnableTablesCount(),
                settingsData.getEnableRingCount(),
                settingsData.getEnableTournamentCount(),
                settingsData.getEnableIdlePlayersCount(),
                settingsData.getEnableOnlinePlayersCount());
    }

    @Override
    public void updatePlayerBalance(List<PlayerBalanceData> playerBalanceDataList,
                                    CurrencyData defaultCurrencyData,
                                    CurrencyData virtualCurrencyData,
                                    boolean shouldShowPoints) {
        lobbySettingsViewController
                .updateBalance(playerBalanceDataList, defaultCurrencyData, virtualCurrencyData, shouldShowPoints);
    }

    @Override
    public void updateDrawerItems(MemberProfileMessageData memberProfile, SettingsData settings,
                                  TableData settingsTable, int selectedCurrencyId, boolean anyThemeEnabled) {
        // Builds the same drawer settings as updateSettingsController, but from values supplied by
        // the caller rather than from PokerData.
        lobbySettingsViewController.updateDrawerData(
                DrawerSettings.makeSettings(memberProfile, settings,
                        getLobbySettingsPreferenceStorage(), getTableSettingsStorage(),
                        null, selectedCurrencyId, anyThemeEnabled)
                );
    }

    @Override
    public void updateTrbUnclaimedRewards(boolean hasUnclaimedRewards) {
        lobbySettingsViewController.updateTrbUnclaimedRewards(hasUnclaimedRewards);
    }

    @Override
    public void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp) {
        lobbySettingsViewController.updateAvatar(avatarUploadData, serverHttp);
    }

    @Override
    public void updatePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData, boolean isRakebackEnabled,
                                        List<RakebackLevelStructure> rakebackLevelStructures) {
        lobbySettingsViewController.updateMemberRakebackLevel(playerLevelStatusData, isRakebackEnabled, rakebackLevelStructures);
    }

    @Override
    public void onWaitingPlayerSeated(int tableId) {
        // Sends a ring-table join for the seat just offered, then opens the table screen.
        sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
        startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
    }

    @Override
    public void showTournamentRegistrationPopup(SettingsData settingsData) {
        showPokerDialog(PopupDialog.class, PopupDialog.makeBundle(settingsData));
    }

    /**
     * Three conditions must hold: the popup flag is set, the expiration (milliseconds since the
     * epoch) is still ahead of now, and the title is not empty. With an expiration of now + 5000
     * it shows; with now − 1 it does not.
     */
    private void showPopup(SettingsData settings) {
        if (settings.isShowPopup() && System.currentTimeMillis() < settings.getPopupExpiration() && !TextUtils.isEmpty(settings.getPopupTitle())) {
            // An id of 0 marks a general popup. Its flag is cleared before showing, so a later
            // connect with the same settings object does not show it again. Any other id starts
            // fetches of the tournament, sit-n-go and spin-n-go lists, leaving the flag set and
            // the popup for showTournamentRegistrationPopup.
            if (settings.getPopupIdTournament() == 0) {
                settings.setShowPopup(false);
                showPokerDialog(PopupDialog.class, PopupDialog.makeBundle(settings));
            } else {
                sendLocalMessage(LocalFetchTablesRequest.create(TableType.TOURNAMENT));
                sendLocalMessage(LocalFetchTablesRequest.create(TableType.SIT_N_GO));
                sendLocalMessage(LocalFetchTablesRequest.create(TableType.SPIN_N_GO));
            }
        }
    }

    /**
     * Shows the welcome text when the flag is set and the text is not empty.
     */
    private void showWelcomeMessage(SettingsData settings) {
        final String message = settings.getWelcome();

        if (settings.isShowWelcomeMessage() && !TextUtils.isEmpty(message)) {
            showPokerDialog(InfoDialog.class, InfoDialog.makeBundle(message));
        }

        // The flag is cleared even when nothing was shown, so a later connect with the same
        // settings object never shows the welcome text.
        settings.setShowWelcomeMessage(false);
    }

    /**
     * Three steps run for each theme. A disabled theme has its promoted mark cleared, so it can be
     * announced again once it is re-enabled. An enabled, promoted theme not yet marked opens
     * NewThemeDialog once and is then marked. A theme for the selected currency is checked against
     * the active theme; if several themes share that currency, each one is checked.
     */
    private void handleThemes(List<PokerTheme> themes, int selectedCurrencyId, boolean isTileLobbyEnabled) {
        for (PokerTheme theme : themes) {
            if (!theme.isEnabled()) {
                getResources().themePromoted(theme.getName(), false);
            }

            if (theme.isPromoted() && theme.isEnabled() && !getResources().themeAlreadyPromoted(theme.getName())) {
                showPokerDialog(NewThemeDialog.class, NewThemeDialog.makeBundle(theme));
                getResources().themePromoted(theme.getName(), true);
            }

            if (theme.getCurrencyId() == selectedCurrencyId) {
                handleThemeForSelectedCurrency(theme, isTileLobbyEnabled);
            }
        }
    }

    private void handleThemeForSelectedCurrency(PokerTheme theme, boolean isTileLobbyEnabled) {
        // The active theme id is compared with the theme's name; the currency theme dialog opens
        // only when they differ, so a theme already in use causes no prompt.
        if (!Objects.equals(getResources().getThemeId(), theme.getName())) {
            showPokerDialog(CurrencyThemeDialog.class, CurrencyThemeDialog.makeBundle(theme, isTileLobbyEnabled), false);
        }
    }

    /**
     * Pushes every cached value into the settings controller in one pass: drawer, reward flag,
     * profile, balance, rakeback level and navigation stats.
     */
    private void updateSettingsController(PokerData data) {
        final CurrencyData currency = data.getDefaultCurrency();

        lobbySettingsViewController.updateDrawerData(
                DrawerSettings.makeSettings(data.getMemberProfile(), data.getSettings(), getLobbySettingsPreferenceStorage(),
                        getTableSettingsStorage(), null,
                        data.getDefaultCurrency().getId(), data.getThemes().stream().anyMatch(PokerTheme::isEnabled))

        );
        lobbySettingsViewController.updateTrbUnclaimedRewards(data.hasUnclaimedTrbRewards());

        boolean withdrawalRequireVerification = data.getSettings().isWithdrawalRequireVerification();
        boolean shouldShowVerifiedStatus = data.getSettings().shouldShowVerifiedStatus();

        lobbySettingsViewController.updateMemberProfile(data.getServerConfigData().getServerHttp(),
                data.getMemberProfile(), withdrawalRequireVerification, shouldShowVerifiedStatus);
        lobbySettingsViewController
                .updateBalance(data.getPlayerBalanceList(), currency, data.getVirtualCurrency(), data.shouldShowPointsForCurrency(currency.getId()));
        lobbySettingsViewController.updateMemberRakebackLevel(data.getPlayerLevelStatusForCurrency(currency.getId()),
                data.getSettings().isRakebackEnabled(), data.getRakebackLevelStructures());
        lobbySettingsViewController.updateNavigationStats(
                data.getPlayerOnline(),
                PokerUtil.getNumOfTablesWithAtLeastTwoPlayers(data.getTableSummariesDataList(TableType.RING)),
                data.getSettings().getEnableTablesCount(),
                data.getSettings().getEnableRingCount(),
                data.getSettings().getEnableTournamentCount(),
                data.getSettings().getEnableIdlePlayersCount(),
                data.getSettings().getEnableOnlinePlayersCount());
    }
}
