/*
 * Entry screen that either hands off to the Compose MainActivity or runs the classic launch
 * sequence. In the classic sequence it reads a web-login token and alias from the intent, handles
 * the notification permission, starts the game service and shows a launcher view. Once the service
 * is connected, it either starts login at once or requests settings, themes and countries first.
 * startLogin updates settings, checks downloaded themes, then opens LoginActivity or sends a web
 * login request. onLoggedIn opens the tile or standard lobby.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.app_compose.compose.appmain.MainActivity;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.countries.CountriesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.gamesettings.GameSettingsRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.ThemesApiRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.AppIsReadyCallback;
import com.melsaro.mobilepoker.core.controlers.AppReadyToLaunchCallback;
import com.melsaro.mobilepoker.core.controlers.ErrorCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.XmlConfigParser;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.stockUI.NullWaitForServerController;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.stockUI.WaitForServerController;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.io.File;
import java.util.List;

public class LauncherActivity extends StockActivity implements ErrorCallback, AppReadyToLaunchCallback, AppIsReadyCallback {

    /**
     * Starts as the Null variant so that onStop and restartGameService always have an object to
     * call. On the Compose path no real controller is ever built.
     */
    private WaitForServerController waitForServerController = new NullWaitForServerController();

    /**
     * Set only by createNoNetworkDialog. It is checked before showing so two dialogs do not stack,
     * and it is dismissed once the network or the app data becomes available.
     */
    private AlertDialog networkDialog;

    /**
     * A non-empty token selects web login in startLogin, and the alias goes with it in the
     * request.
     */
    private String loginToken;
    private String loginAlias;
    private ILauncherViewController launcherViewController;

    /**
     * Chooses both the layout and the launcher view controller. It is assigned before
     * super.onCreate so that getLayout already has the value if the base class asks for the layout
     * during creation.
     */
    private boolean isCantobyte;
    /**
     * Set by startLogin and onLoggedIn so that the next activity is started only once, however
     * many times startLogin is reached.
     */
    private boolean appStarted;

    /**
     * Also decides shouldBindToService, so without the permission the activity neither starts nor
     * binds to the game service.
     */
    private boolean notificationPermissionWasGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Without Compose enabled, run the classic launcher flow
        if (!new XmlConfigParser().isComposeEnabled(getResources())) {

            isCantobyte = getResources().isCantobyte(false);

            disableLoginCheck();
            disableAppRestart();

            appStarted = false;

            // The wait controller is created and initialised here, but its waiting only begins in
            // restartGameService.
            waitForServerController = StockViewController.Factory.create(new WaitForServerController(), this);
            waitForServerController.init();

            Bundle extras = getPokerIntentBundle();
            if (extras != null) {
                loginToken = extras.getString("token");
                loginAlias = extras.getString("alias");
            }

            // From Android 13 notifications need a runtime permission. Below that the flag is set
            // directly. The handler is given restartGameService as its callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //request for notification permission
                NotificationPermissionHandler notificationPermissionHandler = new NotificationPermissionHandler(this, this::restartGameService);
                if (notificationPermissionHandler.isGranted()) {
                    notificationPermissionWasGranted = true;
                } else {
                    notificationPermissionHandler.requestPermission();
                }
            } else {
                notificationPermissionWasGranted = true;
            }
            // The service is started only with the permission and only when it is not already
            // running.
            if (notificationPermissionWasGranted  && !isGameServiceRunning()) {
                startGameService();
            }
            super.onCreate(savedInstanceState);

            // Picked with the same flag as getLayout, so the controller matches the layout that
            // was used.
            if (isCantobyte) {
                launcherViewController = StockViewController.Factory.create(new CantobyteLauncherViewController(), this);
            } else {
                launcherViewController = StockViewController.Factory.create(new LauncherViewController(), this);
            }
        } else {
            // Compose path: none of the launcher fields are set up. This activity only forwards to
            // MainActivity and then finishes.
            super.onCreate(savedInstanceState);

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void restartGameService() {
        super.restartGameService();
        waitForServerController.stop();
        waitForServerController.start(() -> {
            if (networkDialog == null || !networkDialog.isShowing()) {
                waitForServerController.showError(this);
            }
        });
    }

    @Override
    protected boolean shouldShowConnectionErrors() {
        return false;
    }

    @Override
    protected boolean shouldBindToService() {
        return notificationPermissionWasGranted;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start, so returning to the activity without a network shows the dialog
        // again unless it is already showing.
        if (!AndroidUtil.isNetworkAvailable(this) && (networkDialog == null || !networkDialog.isShowing())) {
            createNoNetworkDialog().show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the server wait while the activity is not visible.
        waitForServerController.stop();
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); //hide only navigation bar
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        // not used at all
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        if (AndroidUtil.isNetworkAvailable(this) && networkDialog != null) {
            networkDialog.dismiss();
        }

        // If the app was launched and not for the first time, we can start the login procedure
        if (pokerData.isAppReadyToLaunch()) {
            startLogin(pokerData.getSettings(), pokerData.getThemes());
        } else {
            // else we need to make the requests and wait for onServerDataFetched to callback
            if (!TextUtils.isEmpty(pokerData.getServerConfigData().getServerHttp())) {
                requestSettings(pokerData.getServerConfigData().getSkinName());
            }
        }
    }

    @Override
    public void onServerDataFetched(ServerConfigData serverConfigData) {
        requestSettings(serverConfigData.getSkinName());
    }

    @Override
    public void onAppReadyToLaunch(SettingsData settingsData, List<PokerTheme> themes) {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        startLogin(settingsData, themes);
    }

    @Override
    protected void onLoggedIn(boolean isTileLobby) {
        appStarted = true;
        if (isTileLobby) {
            startPokerActivity(PokerActivityCreator.create(this, TileLobbyActivity.class));
        } else {
            startPokerActivity(PokerActivityCreator.create(this, LobbyActivity.class));
        }
    }

    @Override
    public void onAppReady(boolean isTileLobby, String authToken, List<String> casinoNames) {
        onLoggedIn(isTileLobby);
    }

    @Override
    public void error(ErrorType type, ErrorData errorData, List<FeatureBanner> banners, String emailTemplates) {
        if (type == ErrorType.UNKNOWN) {
            createUnknownErrorDialog();
        } else {
            super.error(type, errorData, banners, emailTemplates);
            if (type == ErrorType.NETWORK_AVAILABLE) {
                if (networkDialog != null) {
                    networkDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        if (isCantobyte) {
            return R.layout.cantobyte_launcher_activity;
        }
        return R.layout.launcher_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_NO_ACTION_BAR;
    }

    /**
     * Sends three requests for the skin: game settings with a fixed version string, themes, and
     * countries.
     */
    private void requestSettings(String skinName) {
        sendRetrofitMessage(GameSettingsRequest.getInstance(skinName, "2.5.2.378"));
        sendRetrofitMessage(ThemesApiRequest.getInstance(skinName));
        sendRetrofitMessage(CountriesRequest.getInstance());
    }

    private void startLogin(SettingsData settingsData, List<PokerTheme> themes) {
        // The progress display, the logo preference and the default language are updated on every
        // call, because these steps come before the appStarted check.
        launcherViewController.finishLoading();

        // remember whether the launcher logo should be shown
        setShowLauncherLogo(settingsData.showLauncherLogo());

        handleDefaultLanguage(settingsData.getDefaultLanguage());

        // if we already started then we don't need to start activity again
        if (appStarted) {
            return;
        }

        // Set before the web-only check, so even when that dialog is shown a later call returns
        // early and never starts login.
        appStarted = true;

        waitForServerController.stop();

        // With no token from the intent, the app cannot log in when the settings allow only web
        // site login. The dialog shown then ends the app.
        boolean webLogin = !TextUtils.isEmpty(loginToken);
        if (!webLogin && settingsData.onlyWebSiteLoginEnabled()) {
            createOnlyWebSiteLoginSupportedDialog();
            return;
        }

        // The button colour cache is filled from the settings before any later screen starts.
        getResources().initCache(settingsData.getButtonColors());

        String currentThemeName = getResources().getThemeId();
        // For each theme from the server, the current theme falls back to the default when the
        // server has disabled it. Any theme that fails its checksum is deleted from <base
        // path><themes folder>/<theme name>, and the current theme is reset first when it is that
        // theme.
        for (PokerTheme theme : themes) {
            if (theme.getName().equals(currentThemeName) && !theme.isEnabled()) {
                getResources().resetToDefaultTheme();
            }

            // drop downloaded themes whose checksum no longer matches
            if (!getResources().checkChecksum(theme.getName())) {
                if (theme.getName().equals(currentThemeName)) {
                    getResources().resetToDefaultTheme();
                }

                FileManager fileManager = new FileManager();
                String themeDir = PokerDownloadManger.FolderType.THEMES.getFolderName() + File.separator + theme.getName();
                fileManager.deleteFolder(fileManager.getBasePath(this) + themeDir);
            }
        }

        // The bundle is built in both cases but used only for the LoginActivity path.
        Bundle newActivityBundle = LoginActivity.makeBundle(getIntent(), getResources().isCantobyte(settingsData.isCantobyteLogin()));

        if (!webLogin) {
            startPokerActivity(PokerActivityCreator.create(this, LoginActivity.class, newActivityBundle));
        } else {
            // The web login sends the alias, the token and the device id as a local message
            // instead of opening LoginActivity.
            sendLocalMessage(LocalLoginRequest.createWebLogin(loginAlias, loginToken, AndroidUtil.getAndroidDeviceId(this)));
        }
    }

    /**
     * The server default is stored only when no language code is saved yet, so an existing choice
     * is kept.
     */
    private void handleDefaultLanguage(String defaultLanguage) {
        if (TextUtils.isEmpty(LanguageController.Preferences.getLanguageCode(this))) {
            LanguageController.Preferences.saveLanguageCode(this, defaultLanguage);
        }
    }

    /**
     * LauncherViewController reads this key from the same preference file, using false when it is
     * missing.
     */
    private void setShowLauncherLogo(Boolean showLauncherLogo) {
        SharedPreferences sharedPreferences = getSharedPreferences(ILauncherViewController.PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(ILauncherViewController.LAUNCHER_LOGO, showLauncherLogo).apply();
    }

    private AlertDialog createNoNetworkDialog() {
        // Kept in the field so that other methods can check and dismiss it. The OK button closes
        // the dialog and asks for the app to be killed.
        networkDialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.no_network_dialog_message))
                .setTitle(getResources().getString(R.string.no_network_title))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    sendLocalMessage(LocalKillAppRequest.create());
                }).setCancelable(false).create();
        return networkDialog;
    }

    private void createOnlyWebSiteLoginSupportedDialog() {
        // Not cancelable, and OK ends the app, so this dialog ends the launch.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.only_web_site_login_supported))
                .setTitle(getResources().getString(R.string.only_web_site_login_supported))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    sendLocalMessage(LocalKillAppRequest.create());
                }).setCancelable(false).create().show();
    }

    private void createUnknownErrorDialog() {
        // Has no title. OK asks for the app to be killed.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.something_went_wrong))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    sendLocalMessage(LocalKillAppRequest.create());
                }).setCancelable(false).create().show();
    }
}
