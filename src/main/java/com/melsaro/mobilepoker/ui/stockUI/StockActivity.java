/*
 * The base activity for the app's poker screens. onCreate builds the views, the toolbar and the UI
 * controllers, and onStart starts or binds the game service. When the service connects,
 * onGameServiceConnected checks the login and the data, sets up the controllers, shows the
 * connection state, handles an app update and joins any table taken from a notification. Screens,
 * the service and dialogs reach the game through the sendLocalMessage, sendMessage and
 * sendRetrofitMessage methods, which go through one GameServiceConnection. Dialogs, activity
 * starts and sounds go through shared helpers. Dialog and activity requests made while a drawer is
 * closing wait until onDrawerClosed runs them.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GovIdData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.GameService;
import com.melsaro.mobilepoker.core.controlers.AutoConsumeCallback;
import com.melsaro.mobilepoker.core.controlers.ErrorCallback;
import com.melsaro.mobilepoker.core.controlers.KillAppCallback;
import com.melsaro.mobilepoker.core.controlers.LogoutCallback;
import com.melsaro.mobilepoker.core.controlers.MessageInfoCallback;
import com.melsaro.mobilepoker.core.controlers.OpenScreenCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.installers.AppUpdateCallback;
import com.melsaro.mobilepoker.installers.AppUpdateManager;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.theme.ui.anim.AnimationLocation;
import com.melsaro.mobilepoker.theme.ui.anim.NullThemeAnimationViewController;
import com.melsaro.mobilepoker.theme.ui.anim.ThemeAnimationViewController;
import com.melsaro.mobilepoker.ui.common.ErrorViewController;
import com.melsaro.mobilepoker.ui.common.NullErrorViewController;
import com.melsaro.mobilepoker.ui.common.NullSectionPagerUIController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.dialogs.AskQuestionDialog;
import com.melsaro.mobilepoker.ui.dialogs.MessageInfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.UserInactivityDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerManager;
import com.melsaro.mobilepoker.ui.drawer.NullDrawerManager;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.ConfirmExitDialog;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.mediaplayer.NullMediaPlayerController;
import com.melsaro.mobilepoker.ui.recentTableBar.NullRecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableDialog;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AlertDialogFactory;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.List;

/**
 * Subclasses supply the layout and the theme type through abstract methods, and switch features on
 * or off through the overridable should... and has... hooks. Controller fields start as Null...
 * instances and are swapped for real ones in createControllers or onStart, so members call them
 * without null checks.
 */
public abstract class StockActivity extends AppCompatActivity
    implements GameServiceConnection.GameServiceConnectionListener, UIMessageSender, KillAppCallback, StockInterface, ErrorCallback,
    MessageInfoCallback, OpenScreenCallback, AppUpdateCallback, AutoConsumeCallback, LogoutCallback,
    RecentTableBarCallback, PokerMediaPlayer, DrawerHandler, PagerHandler, DrawerManager.DrawerStateChangedListener {

  /**
   * Extra key under which startPokerActivityInternal stores a caller's bundle in the launch
   * intent; getPokerIntentBundle reads it back in the started activity.
   */
  public static final String START_ACTIVITY_BUNDLE = "START_ACTIVITY_BUNDLE";
  private static final String TAG = StockActivity.class.getSimpleName();
  /**
   * Saved-state key holding the name of the drawer actor that was open when onSaveInstanceState
   * ran.
   */
  private static final String DRAWER_ACTOR = "DRAWER_ACTOR";
  private final ScreenOrientationController screenOrientationController = new ScreenOrientationController();
  private final InstallNewAppUIController installNewAppUIController = new InstallNewAppUIController();
  protected DrawerManager drawerManager = new NullDrawerManager();
  protected MediaPlayerController mediaPlayerController = new NullMediaPlayerController();
  protected MediaPlayerController backgroundMediaPlayerController = new NullMediaPlayerController();
  /**
   * Stays null when the layout has no R.id.pager view, so the page helpers check it before use.
   */
  protected ViewPager2 viewPager;
  private LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage;
  private TableSettingsPreferenceStorage tableSettingsStorage;
  private GameServiceConnection gameServiceConnection;
  private ThemeManager themeManager;
  private SectionPagerUIController sectionPagerUIController = new NullSectionPagerUIController();
  private ErrorViewController errorViewController = new NullErrorViewController();
  private ImmersiveModeController immersiveModeController = new NullImmersiveModeController();
  private ThemeAnimationViewController themeAnimationController = new NullThemeAnimationViewController();
  private LogoutUIController logoutUIController = new NullLogoutUIController();
  private RecentBarViewController recentBarViewController = new NullRecentBarViewController();
  /**
   * Non-null only when a subclass's getSectionPagerAdapter returns an adapter; createControllers
   * builds a real SectionPagerUIController only in that case.
   */
  private SectionPagerAdapter sectionPagerAdapter = null;
  /**
   * Filled in by onRestoreInstanceState and passed to drawerManager.restoreState in
   * initControllers; Bundle.getString gives null when no drawer name was saved.
   */
  private String currentlyOpenedDrawerName = "";
  /**
   * Both flags are read in onGameServiceConnected to decide whether to send the user back to
   * LauncherActivity; disableLoginCheck and disableAppRestart clear them.
   */
  private boolean checkIfLoggedIn = true;
  private boolean shouldRestartApp = true; // default to true
  private boolean playSounds = true;
  private AppUpdateManager appUpdateManager;
  /**
   * Holds work that startPokerActivity and showPokerDialog post while a drawer is closing;
   * onDrawerClosed executes it.
   */
  private final PendingActionController pendingActionController = new PendingActionController();
  /**
   * The table id and type form a pending join request taken from a notification intent. The values
   * 0 and NO_TABLE_TYPE mean nothing is pending.
   */
  private int tableId = 0;
  private int tableType = TableType.NO_TABLE_TYPE.getValue();
  /**
   * Set again on each service connection and passed to LeaveTableDialog; it stays false until the
   * first connection.
   */
  private boolean isCantobyte;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    PokerLog.d(TAG, "Creating new activity: " + this);
    // The immersive mode controller is built and initialized before super.onCreate, unlike the
    // other controllers, which are built after the content view is set.
    immersiveModeController = StockViewController.Factory.create(new ImmersiveModeController(), StockActivity.this);
    immersiveModeController.init(shouldEnableImmersiveMode());

    super.onCreate(savedInstanceState);
    PokerLog.d(TAG, "OnCreate super called: " + this);

    // The storages must exist before createControllers, which reads the sound and music volumes
    // from tableSettingsStorage.
    tableSettingsStorage = new TableSettingsPreferenceStorage(this);
    lobbySettingsPreferenceStorage = new LobbySettingsPreferenceStorage(this);
    ScreenOrientation screenOrientation = screenOrientationController.getScreenOrientation(this);
    PokerLog.d(TAG, "Orientation: " + screenOrientation.toString());
    PokerLog.d(TAG, "Set content view started: " + this);
    setContentView(getLayout(screenOrientation));
    PokerLog.d(TAG, "Set content view done: " + this);
    // This must run before createControllers, because it sets sectionPagerAdapter, which
    // createControllers checks.
    initActivityViews(screenOrientation, savedInstanceState);
    setBackground(screenOrientation);
    // With THEME_WITH_ACTION_BAR, the layout must contain poker_toolbar and the subclass must
    // override getPokerTitle, or setToolbar throws.
    setToolbar(getThemeType());
    createControllers(screenOrientation);

    // When a subclass opts out of binding, gameServiceConnection stays null, so every send method
    // does nothing and onStart and onStop skip the connection.
    if (shouldBindToService()) {
      gameServiceConnection = new GameServiceConnection(this);
    }
    PokerLog.d(TAG, "OnCreate done: " + this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    cacheNewIntentData(intent);
  }

  /**
   * The ids are kept only when both extras are valid. For example, an id of 12 with NO_TABLE_TYPE
   * is ignored. The join itself waits for handleDelayedNewIntent, which runs once the service has
   * connected.
   */
  private void cacheNewIntentData(Intent intent) {
    if (intent != null && intent.getExtras() != null) {
      int newTableId = intent.getIntExtra(NotificationController.NOTIFICATION_TABLE_ID, 0);
      int newTableType = intent.getIntExtra(NotificationController.NOTIFICATION_TABLE_TYPE, TableType.NO_TABLE_TYPE.getValue());

      if (newTableId != 0 && newTableType != TableType.NO_TABLE_TYPE.getValue()) {
        tableId = newTableId;
        tableType = newTableType;
        // Set the intent to null so we can prevent using it again if we launch new activity
        setIntent(null);
      }
    }
  }

  /**
   * Sends the cached join request and then resets both fields, so a later reconnect does not join
   * the same table again.
   */
  private void handleDelayedNewIntent() {
    if (tableId != 0 && tableType != TableType.NO_TABLE_TYPE.getValue()) {
      sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.getByValue(tableType)));
      tableId = 0;
      tableType = TableType.NO_TABLE_TYPE.getValue();
    }
  }

  private void setToolbar(ThemeType themeType) {
    if (themeType == ThemeType.THEME_WITH_ACTION_BAR) {
      MaterialToolbar toolbar = getRootView().findViewById(R.id.poker_toolbar);
      if (toolbar == null) {
        throw new IllegalStateException("Must implement toolbar!");
      }

      toolbar.setNavigationIcon(R.drawable.baseline_keyboard_arrow_left_white_36);
      toolbar.setBackground(null);
      toolbar.setTitle(getPokerTitle());
      toolbar.setTitleTextColor(getResources().getColor(R.color.activeText));
      toolbar.setTitleCentered(shouldCenterToolbarTitle());
      setSupportActionBar(toolbar);
    }
  }

  /**
   * Does nothing when there is no support action bar, as happens with a theme type other than
   * THEME_WITH_ACTION_BAR.
   */
  protected void setPokerTitle(String titleString) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(titleString);
    }
  }

  /**
   * The default throws, so only subclasses whose theme uses the action bar need to override it.
   */
  protected String getPokerTitle() {
    throw new IllegalStateException("Must implement toolbar title!");
  }

  @Override
  protected void onResume() {
    super.onResume();
    PokerLog.d(TAG, "OnResume started: " + this);
    immersiveModeController.onResume();
    PokerLog.d(TAG, "OnResume done: " + this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    PokerLog.d(TAG, "OnStart called: " + this);
    // When the service is not running, it is started first and then bound. The connection is
    // stopped in each onStop, so it is re-established on every start.
    if (shouldBindToService() && isGameServiceRunning()) {
      gameServiceConnection.startConnection(this, this);
    } else if (shouldBindToService() && !isGameServiceRunning()) {
      startGameService();
      gameServiceConnection.startConnection(this, this);
    }

    // The background player is resumed if onStop only paused it. If onStop released it, it counts
    // as not created and is rebuilt here with the stored music volume.
    if (backgroundMediaPlayerController.isCreated()) {
      if (backgroundMediaPlayerController.isPaused()) {
        backgroundMediaPlayerController.continuePlaying();
      }
    } else {
      backgroundMediaPlayerController = StockViewController.Factory.create(new MediaPlayerController(), this);
      backgroundMediaPlayerController.setVolume(tableSettingsStorage.getBackgroundMusicVolume());
    }

    // The effects player is rebuilt only after onStop released it, and it gets the stored sounds
    // volume again.
    if (!mediaPlayerController.isCreated()) {
      mediaPlayerController = StockViewController.Factory.create(new MediaPlayerController(), this);
      mediaPlayerController.setVolume(tableSettingsStorage.getSoundsVolume());
    }

    PokerLog.d(TAG, "OnStart done: " + this);
  }

  @Override
  protected void onStop() {
    PokerLog.d(TAG, "OnStop started: " + this);
    super.onStop();
    if (gameServiceConnection != null) {
      gameServiceConnection.stopConnection(this);
    }

    // Pausing keeps the background track so onStart can continue it. Otherwise both players are
    // released, and onStart recreates them.
    if (shouldPauseMedialPlayerOnStop()) {
      backgroundMediaPlayerController.pause();
    } else {
      backgroundMediaPlayerController.release();
      mediaPlayerController.release();
    }

    if (appUpdateManager != null) {
      appUpdateManager.onStop(this);
    }
    installNewAppUIController.onStop(this);
    PokerLog.d(TAG, "OnStop done: " + this);
  }

  /**
   * Hook that decides whether onStop pauses the background music or releases both players; the
   * default is to release.
   */
  protected boolean shouldPauseMedialPlayerOnStop() {
    return false;
  }

  @Override
  public void updateRecentBar(List<RecentTableUIData> recentTablesList) {
    recentBarViewController.updateData(recentTablesList);
  }

  @Override
  public void onLogout() {
    logoutUIController.logout();
  }

  public TableSettingsPreferenceStorage getTableSettingsStorage() {
    return tableSettingsStorage;
  }

  public LobbySettingsPreferenceStorage getLobbySettingsPreferenceStorage() {
    return lobbySettingsPreferenceStorage;
  }

  public ScreenOrientation getScreenOrientation() {
    return screenOrientationController.getScreenOrientation(this);
  }

  @Override
  public void sendLocalMessage(LocalMessageRequest message) {
    // Messages are dropped without notice when there is no connection, that is, when binding is
    // off or after onDestroy.
    if (gameServiceConnection != null) {
      gameServiceConnection.sendLocalMessage(message);
    }
  }

  @Override
  public void sendMessage(MessageRequest message) {
    if (gameServiceConnection != null) {
      gameServiceConnection.sendTextMessage(message);
    }
  }

  @Override
  public void sendRetrofitMessage(RetrofitMessageRequest<?, ?> message) {
    if (gameServiceConnection != null) {
      gameServiceConnection.sendRetrofitMessage(message);
    }
  }

  /**
   * Wraps the error type's code and the text in ErrorData, then sends it to the service as a local
   * error request.
   */
  public void sendError(ErrorType error, String errorText) {
    ErrorData errorData = new ErrorData();
    errorData.setErrorCode(error.getValue());
    errorData.setErrorText(errorText);

    LocalMessageRequest message = LocalErrorRequest.create(errorData);
    sendLocalMessage(message);
  }

  // region Dialogs and Fragments
  @Override
  public void onBroadcastMessage(MessageInfoData data) {
    // A message that comes while another shows takes its place: the dialog kept under the tag
    // would drop it unseen.
    MessageInfoDialog shown = findFragmentByTag(MessageInfoDialog.class, null);
    // dismissNow removes the old dialog at once, so the tag lookup in showPokerDialogInternal no
    // longer finds an added dialog and shows the new one.
    if (shown != null && shown.isAdded()) {
      shown.dismissNow();
    }
    showPokerDialog(MessageInfoDialog.class, MessageInfoDialog.makeBundle(data));
  }

  @Override
  public boolean onServerAskQuestion(AskQuestionData data) {
    // Questions are shown as non-cancelable dialogs. For GAME_COMMANDS the method returns false
    // and shows nothing, leaving the question to the caller.
    if (data.getDisplayMode() != AskQuestionData.DisplayMode.GAME_COMMANDS) {
      showPokerDialog(AskQuestionDialog.class, AskQuestionDialog.makeBundle(data), false);
      return true;
    }

    return false;
  }

  @Override
  public void onSubmitGovId(GovIdData data) {
    // A failed submission shows nothing here; only success shows a toast.
    if (data.isSuccess()) {
      PokerToast.showToast(this, getString(R.string.governmend_id_sent), Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each touch or key interaction is reported to the service; onUserInactivityTimeout is the
    // matching callback that shows UserInactivityDialog.
    sendLocalMessage(LocalUserInteractionRequest.create());
  }
  // endregion Dialogs and Fragments

  protected void setBackground(ScreenOrientation screenOrientation) {
    Drawable drawable;
    // Any landscape variant uses the landscape background; every other orientation uses the
    // portrait one.
    if (screenOrientation.isAnyLandscape()) {
      drawable = getResources().getDrawable(R.drawable.lobby_landscape_bg, getTheme());
    } else {
      drawable = getResources().getDrawable(R.drawable.lobby_portrait_bg, getTheme());
    }

    getRootView().setBackground(drawable);
  }

  @Override
  public final void onGameServiceConnected(PokerData data, PokerConnection pokerConnection) {
    isCantobyte = getResources().isCantobyte(data.getSettings().isCantobyteLogin());

    // A user who is neither logged in nor logging in is logged out and sent to LauncherActivity,
    // unless disableLoginCheck was called.
    if (checkIfLoggedIn && !pokerConnection.isUserLoggedIn() && !pokerConnection.isUserLoggingIn()) {
      logoutUIController.logout();
      startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
      return;
    }

    // When the service holds no data, the app restarts from LauncherActivity, unless
    // disableLoginCheck or disableAppRestart cleared shouldRestartApp.
    if (!data.hasData() && shouldRestartApp) {
      startPokerActivity(PokerActivityCreator.create(this, LauncherActivity.class));
      return;
    }

    if (pokerConnection.isUserLoggedIn()) {
      onLoggedIn(data.getSettings().isTileLobbyEnabled());
    }

    // Controllers are set up again on every connection, which also reapplies the drawer state
    // restored from saved state.
    initControllers(screenOrientationController.getScreenOrientation(this), data, pokerConnection);
    // The error view learns the connection state each time: CONNECTION_RETRIEVED_UI when the
    // connection is alive, otherwise CONNECTION_LOST_UI.
    ErrorType errorType = (pokerConnection.isConnectionAlive() ? ErrorType.CONNECTION_RETRIEVED_UI : ErrorType.CONNECTION_LOST_UI);
    error(errorType, null, data.getSettings().getFeatureBannerList(), data.getSettings().getEmailTemplates());
    onGameServiceConnected(data);
    themeAnimationController.updateData(getAnimationLocation());
    // A new AppUpdateManager is made on each connection. If the update is already downloaded, the
    // install dialog shows when the install controller allows it; otherwise the install resumes
    // from the server's URL.
    appUpdateManager = new AppUpdateManager(this, this, data.getAppUpdateData().isForce());
    if (appUpdateManager.isAppDownloaded(this)) {
      if (installNewAppUIController.shouldShowDialog()) {
        showInstallDialog(data.getAppUpdateData().isForce());
      }
    } else {
      appUpdateManager.resumeInstall(this, data.getAppUpdateData().getUrl());
    }

    recentBarViewController.updateData(data.getRecentTablesList());
    handleDelayedNewIntent();
  }

  /**
   * Hook passed to the error view on every error, telling it whether to show connection errors;
   * the default is true.
   */
  protected boolean shouldShowConnectionErrors() {
    return true;
  }

  /**
   * Subclass hook, called after the controllers are set up and before the animation, update and
   * recent-bar steps.
   */
  protected void onGameServiceConnected(@NonNull PokerData data) {
  }

  @Override
  public void onGameServiceDisconnected() {
    // Do nothing
  }

  @Override
  public void openTable() {
    startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
  }

  @Override
  public void showLeaveDialog() {
    // Passes the isCantobyte value from the latest connection; it is false before the first
    // connection.
    showPokerDialog(LeaveTableDialog.class, LeaveTableDialog.makeBundle(isCantobyte));
  }

  @Override
  public void closeTable() {
    // override if needed
  }

  @Override
  public void switchToTable(int tableID) {
    sendLocalMessage(LocalSwitchTableRequest.create(tableID));
  }

  @Override
  public void onError(ErrorData data, List<FeatureBanner> featureBanner, String emailTemplate) {
    error(ErrorType.getByValue(data.getErrorCode()), data, featureBanner, emailTemplate);
  }

  @Override
  public void openPasswordDialog(int tableId, int tableType, int seatPosition) {
    showPokerDialog(JoinTablePasswordDialog.class, JoinTablePasswordDialog.makeBundle(tableId, tableType, seatPosition));
  }

  @Override
  public void openTournamentDetails(int tid, TableType tableType) {
    startPokerActivity(PokerActivityCreator.create(this, TournamentDetailsActivity.class,
        TournamentDetailsActivity.makeBundle(tableType, tid)));
  }

  @Override
  protected void onDestroy() {
    // Swapping in NullDrawerManager and clearing the connection makes later calls, such as
    // onBackPressed or a send method, reach placeholders or do nothing.
    super.onDestroy();

    if (gameServiceConnection != null) {
      gameServiceConnection.onDestroy();
    }
    drawerManager.destroy();
    drawerManager = new NullDrawerManager();
    gameServiceConnection = null;

    backgroundMediaPlayerController.release();
    mediaPlayerController.release();
    themeAnimationController.cancelAnimation();
  }

  @Override
  public void onKillApplication() {
    // finishAffinity closes this activity and every activity below it in the task that shares its
    // affinity.
    finishAffinity();
  }

  @Override
  public void error(ErrorType errorType, ErrorData errorData, List<FeatureBanner> featureBanner, String emailTemplate) {
    // A new FeatureBannerHandler, with its own preference storage, is built on every call and
    // handed to the error view together with shouldShowConnectionErrors.
    FeatureBannerHandler handler = new FeatureBannerHandler(featureBanner, emailTemplate, new FeatureBannerPreferenceStorage(this));
    errorViewController.onError(errorType, errorData, shouldShowConnectionErrors(), handler);
  }

  // region Control functionality
  protected boolean shouldEnableImmersiveMode() {
    return true;
  }

  /**
   * Prevent the activity from verifying logged in
   */
  protected final void disableLoginCheck() {
    checkIfLoggedIn = false;
    shouldRestartApp = false;
    this.installNewAppUIController.enableDialog();
  }

  /**
   * Prevent the activity from restarting if GameServiceConnection returns no data;
   */
  protected final void disableAppRestart() {
    shouldRestartApp = false;
  }

  /**
   * Disable playing of sounds from {@link #playSound} methods
   */
  protected final void disableSounds() {
    playSounds = false;
  }
  // endregion Control functionality

  // region Layout
  protected abstract int getLayout(ScreenOrientation screenOrientation);

  protected abstract ThemeType getThemeType();

  /**
   * Passed to themeAnimationController.updateData on each connection; the default is null.
   */
  protected AnimationLocation getAnimationLocation() {
    return null;
  }

  protected boolean hasRecentBar(ScreenOrientation screenOrientation) {
    return false;
  }

  // Activity initialization
  protected void initActivityViews(final ScreenOrientation screenOrientation, Bundle savedState) {
    // Set up a ViewPager and a PagerAdapter to page between fragments.
    viewPager = findViewById(R.id.pager);
    sectionPagerAdapter = getSectionPagerAdapter();
    installNewAppUIController.initViews(savedState);
  }

  public View getRootView() {
    // The content frame that holds the inflated layout; setBackground and setToolbar work on it.
    return findViewById(android.R.id.content);
  }

  protected SectionPagerAdapter getSectionPagerAdapter() {
    return null;
  }
  // endregion Layout

  // region Controllers
  private void createControllers(ScreenOrientation screenOrientation) {
    // The error, animation, logout and media controllers are always created. The drawer, pager and
    // recent-bar controllers are created only when their hooks or the adapter allow it; otherwise
    // they keep their Null... instances.
    errorViewController = StockViewController.Factory.create(new ErrorViewController(), this);
    if (shouldEnableDrawer()) {
      drawerManager = StockViewController.Factory.create(new DrawerManager(), this);
    }

    if (sectionPagerAdapter != null) {
      sectionPagerUIController = StockViewController.Factory.create(new SectionPagerUIController(), this);
    }

    themeAnimationController = StockViewController.Factory.create(new ThemeAnimationViewController(), this);
    logoutUIController = StockViewController.Factory.create(new LogoutUIController(), this);
    if (hasRecentBar(screenOrientation)) {
      recentBarViewController = StockViewController.Factory.create(new RecentBarViewController(), this);
    }

    // Both players are created here, so the first onStart finds them created and does not rebuild
    // them.
    mediaPlayerController = StockViewController.Factory.create(new MediaPlayerController(), this);
    backgroundMediaPlayerController = StockViewController.Factory.create(new MediaPlayerController(), this);
    // Makes the hardware volume keys adjust the music stream while this activity is in front.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // set the volume from storage
    mediaPlayerController.setVolume(tableSettingsStorage.getSoundsVolume());
    backgroundMediaPlayerController.setVolume(tableSettingsStorage.getBackgroundMusicVolume());
  }

  @Override
  public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
    // The left actor uses the orientation passed in, while the right actor reads the current
    // orientation again. restoreState then reopens the saved drawer, if any; the saved name may be
    // empty or null.
    drawerManager.init(getDefaultDrawerActor(screenOrientation),
        getDefaultDrawerActorRight(screenOrientationController.getScreenOrientation(this)));
    drawerManager.restoreState(currentlyOpenedDrawerName, screenOrientation);
    sectionPagerUIController.init(null, sectionPagerAdapter, getSectionPagerAdapterBundle(pokerData));
  }
  // endregion Controllers

  protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
    // Subclasses can add their own keys. The base only stores the swipe flag from
    // shouldEnablePagerSwipe under KEY_ENABLE_SWIPE.
    Bundle bundle = new Bundle();
    bundle.putBoolean(SectionPagerUIController.KEY_ENABLE_SWIPE, shouldEnablePagerSwipe());
    return bundle;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    DrawerActor actor = drawerManager.getCurrentlyOpened();
    // A name is saved only when a drawer is open. When none is open, onRestoreInstanceState reads
    // null for this key.
    if (actor != null) {
      outState.putString(DRAWER_ACTOR, actor.name());
    }
    installNewAppUIController.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    currentlyOpenedDrawerName = savedInstanceState.getString(DRAWER_ACTOR);
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer. Otherwise it shows ConfirmExitDialog when the subclass
    // asks for it, and only then falls back to the default back behaviour.
    if (drawerManager.isDrawerOpen()) {
      drawerManager.closeDrawer();
    } else {
      if (shouldShowExitDialog()) {
        showPokerDialog(ConfirmExitDialog.class);
      } else {
        super.onBackPressed();
      }
    }
  }

  protected boolean shouldShowExitDialog() {
    return false;
  }

  // region Sounds
  @Override
  public void playSound(String resourceName) {
    // A resource id of 0 means there is no raw fallback, so only the theme sound can play.
    playSound(resourceName, 0, false, false, false);
  }

  @Override
  public void playSound(String resourceName, int resourceId) {
    playSound(resourceName, resourceId, false, false, false);
  }

  @Override
  public void playSound(String resourceName, int resourceId, boolean loop) {
    playSound(resourceName, resourceId, false, false, loop);
  }

  @Override
  public void playBackgroundMusic(String resourceName, int resourceId) {
    // Uses the background player with savedLastSong set, which the plain effect overloads never
    // do.
    playSound(resourceName, resourceId, true, true, false);
  }

  @Override
  public void playSound(String resourceName, int resourceId, boolean loop, boolean background, boolean savedLastSong) {
    // Nothing plays after disableSounds. The theme's sound path is tried first. The raw resource
    // is used only when the theme has no path or playing from it failed, and only when the id is
    // not 0. For example, with no theme sound for CLICK_SOUND and the id R.raw.click, the click
    // comes from the raw resource.
    if (playSounds) {
      MediaPlayerController mediaPlayer = background ? backgroundMediaPlayerController : mediaPlayerController;
      String themePath = getResources().getThemeSoundPath(resourceName);
      boolean success = themePath != null && mediaPlayer.playSoundFromPath(themePath, loop);

      if (!success && resourceId != 0) {
        mediaPlayer.setSongFromRaw(resourceId, loop, savedLastSong);
      }
    }
  }

  @Override
  public void setBackgroundMusicVolume(int volume) {
    backgroundMediaPlayerController.setVolume(volume);
  }

  @Override
  public void setSoundsVolume(int volume) {
    mediaPlayerController.setVolume(volume);
  }

  // endregion Sounds

  // region Pagers
  protected int getPageId() {
    // Returns -1 when there is no pager or adapter; isPageIdValid treats -1 as invalid.
    if (viewPager != null && sectionPagerAdapter != null) {
      return sectionPagerUIController.getPageId(viewPager.getCurrentItem());
    } else {
      return -1;
    }
  }

  protected int getPagePosition(int pageId) {
    if (viewPager != null && sectionPagerAdapter != null) {
      return sectionPagerUIController.getPagePosition(pageId);
    }
    return -1;
  }

  @Override
  public void setActivePage(int pageId, int activePageId) {
    setActivePage(pageId);
    StockFragment fragment = (StockFragment) getSupportFragmentManager().findFragmentByTag("f" + sectionPagerUIController.getPagePosition(pageId));
    if (fragment != null) {
      fragment.setActivePageId(activePageId);
    }
  }

  @Override
  public void setActivePage(int pageId) {
    // Nothing happens when the page is already shown. The switch is instant, with no smooth
    // scroll.
    if (pageId != getPageId() && viewPager != null) {
      viewPager.setCurrentItem(getPagePosition(pageId), false);
    }
  }

  protected boolean isPageIdValid(int newPageId) {
    return newPageId != -1;
  }

  protected boolean shouldEnablePagerSwipe() {
    return true;
  }
  // endregion Pagers

  protected boolean shouldEnableDrawer() {
    return false;
  }

  protected DrawerActor getDefaultDrawerActor(ScreenOrientation screenOrientation) {
    return null;
  }

  protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation screenOrientation) {
    return null;
  }

  @Override
  public void openDrawer(DrawerActor actor) {
    drawerManager.openDrawer(actor);
  }

  @Override
  public boolean closeDrawer() {
    // When this returns true, startPokerActivity and showPokerDialog defer their work to
    // pendingActionController until onDrawerClosed runs it.
    return drawerManager.closeDrawer();
  }

  // Pending Actions region
  public void startPokerActivity(PokerActivityCreationData pokerActivityCreationData) {
    if (closeDrawer()) {
      pendingActionController.postAction(() -> startPokerActivityInternal(pokerActivityCreationData));
    } else {
      startPokerActivityInternal(pokerActivityCreationData);
    }
  }

  private void startPokerActivityInternal(PokerActivityCreationData pokerActivityCreationData) {
    // The intent is launched as built. When the caller gave a bundle, it is attached as one extra
    // under START_ACTIVITY_BUNDLE.
    Intent intent = pokerActivityCreationData.intent;
    if (pokerActivityCreationData.bundle != null) {
      intent.putExtra(START_ACTIVITY_BUNDLE, pokerActivityCreationData.bundle);
    }

    startActivity(intent);
  }

  protected final Bundle getPokerIntentBundle() {
    // Returns null when there is no intent, as happens after cacheNewIntentData cleared it, or
    // when no bundle was attached.
    if (getIntent() == null) {
      return null;
    }

    return getIntent().getBundleExtra(START_ACTIVITY_BUNDLE);
  }

  /**
   * Lets a screen drop the start bundle, so a later read of the intent does not act on it again.
   */
  protected final void removeIntentBundle() {
    if (getIntent() != null) {
      getIntent().removeExtra(START_ACTIVITY_BUNDLE);
    }
  }

  // region Dialogs

  public <T extends StockDialogFragment> void showPokerDialog(Class<T> dialogFragmentClass) {
    // These overloads use a cancelable dialog and the class's simple name as the tag.
    showPokerDialog(dialogFragmentClass, null, true, null);
  }

  public <T extends StockDialogFragment> void showPokerDialog(Class<T> dialogFragmentClass, Bundle bundle) {
    showPokerDialog(dialogFragmentClass, bundle, true, null);
  }

  public <T extends StockDialogFragment> void showPokerDialog(Class<T> dialogFragmentClass, Bundle bundle, boolean isCancelable) {
    if (closeDrawer()) {
      pendingActionController.postAction(() -> showPokerDialogInternal(dialogFragmentClass, bundle, isCancelable, null));
    } else {
      showPokerDialogInternal(dialogFragmentClass, bundle, isCancelable, null);
    }
  }

  /**
   * Shows a PokerDialog
   *
   * @param <T>                  class that extends StockDialogFragment
   * @param dialogFragmentClass  dialogFragment class
   * @param bundle               bundle to be sent to the dialog
   * @param isCancelable         makes the dialog cancelable
   * @param fragmentTag optional. When provided it is handled as a tag for the fragment, otherwise uses the dialogFragmentClass.getSimple();
   */
  public <T extends StockDialogFragment> void showPokerDialog(Class<T> dialogFragmentClass, Bundle bundle, boolean isCancelable, @Nullable String fragmentTag) {
    if (closeDrawer()) {
      pendingActionController.postAction(() -> showPokerDialogInternal(dialogFragmentClass, bundle, isCancelable, fragmentTag));
    } else {
      showPokerDialogInternal(dialogFragmentClass, bundle, isCancelable, fragmentTag);
    }
  }

  /**
   * Finds a fragment by a tag.
   *
   * @param <T>                 class that extends StockDialogFragment
   * @param dialogFragmentClass dialogFragment class
   * @param fragmentTag         if this param is provided, it is handled as a tag for the fragment, otherwise uses the dialogFragmentClass.getSimple();
   * @return T
   */
  public <T extends StockDialogFragment> T findFragmentByTag(Class<T> dialogFragmentClass, @Nullable String fragmentTag) {
    // The cast is unchecked, so the type the caller asks for must match the fragment stored under
    // the tag. A null or empty tag falls back to the class's simple name.
    return (T) getSupportFragmentManager().findFragmentByTag(fragmentTag == null || fragmentTag.isEmpty() ? dialogFragmentClass.getSimpleName() : fragmentTag);
  }

  public void showPokerErrorDialog(String errorMessage) {
    // Shown at once under the GENERAL_ERROR tag, without waiting for a drawer to close.
    new AlertDialogFragment.Builder()
        .setTitle(getString(R.string.error))
        .setPositiveBtnString(android.R.string.ok)
        .setMessage(errorMessage)
        .build()
        .showDialog(getSupportFragmentManager(), AlertDialogFactory.GENERAL_ERROR);
  }

  private <T extends StockDialogFragment> void showPokerDialogInternal(Class<T> dialogFragmentClass, Bundle bundle, boolean isCancelable,
                                                                       @Nullable String fragmentTag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // An existing dialog is reused by tag. If it is already added, nothing changes and the new
    // bundle and cancel flag are ignored, so a second call with different data keeps the first
    // content on screen.
    String tag = (fragmentTag == null || fragmentTag.isEmpty()) ? dialogFragmentClass.getSimpleName() : fragmentTag;

    StockDialogFragment dialog = (StockDialogFragment) fragmentManager.findFragmentByTag(tag);
    if (dialog == null) {
      try {
        // newInstance needs a public no-argument constructor. If it fails, the error is rethrown
        // as IllegalStateException.
        dialog = dialogFragmentClass.newInstance();
      } catch (IllegalAccessException | java.lang.InstantiationException e) {
        throw new IllegalStateException("Class does not exist!");
      }
    }

    if (!dialog.isAdded()) {
      dialog.setArguments(bundle);
      dialog.setCancelable(isCancelable);
      // showNow commits at once, so a lookup right after this call finds the dialog as added.
      dialog.showNow(fragmentManager, tag);
    }
  }

  public <T extends StockDialogFragment> void dismissPokerDialog(Class<T> dialogFragmentClass) {
    // Looks only under the class's simple name; dialogs shown with a custom tag need the
    // two-argument overload.
    StockDialogFragment dialog = (StockDialogFragment) getSupportFragmentManager().findFragmentByTag(dialogFragmentClass.getSimpleName());
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Dismiss a dialog fragment
   *
   * @param <T>                 class that extends StockDialogFragment
   * @param dialogFragmentClass dialogFragment class
   * @param tag                 the tag to be dismissed, when null or empty, the simpleName will be used
   */
  public <T extends StockDialogFragment> void dismissPokerDialog(Class<T> dialogFragmentClass, String tag) {
    // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the simple
    // name.
    String finalTag = TextUtils.isEmpty(tag) ? dialogFragmentClass.getSimpleName() : tag;
    StockDialogFragment dialog = (StockDialogFragment) getSupportFragmentManager().findFragmentByTag(finalTag);
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  protected boolean showNoNetworkDialogIfNeeded() {
    // Returns true when the no-network dialog was shown, so the caller can stop what it was about
    // to do.
    if (!AndroidUtil.isNetworkAvailable(this)) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      AlertDialogFactory.showDialog(this, AlertDialogFactory.NO_NETWORK_TAG, fragmentManager);
      return true;
    }
    return false;
  }

  protected void showAuthenticatingDialog() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // cancelAuthenticatingDialog dismisses this dialog by the same AUTHENTICATING type.
    AlertDialogFragment.createIndeterminate(fragmentManager, this.getResources().getString(R.string.authenticating),
        AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
  }

  protected void cancelAuthenticatingDialog() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    AlertDialogFragment.cancelIndeterminate(fragmentManager, AlertDialogFragment.IndeterminateDialogType.AUTHENTICATING);
  }

  // endregion Dialogs

  @Override
  public ThemeManager getResources() {
    // Overrides Activity's getResources, so every resource lookup in this activity goes through
    // the ThemeManager. The previous instance is passed in on each call, and the result replaces
    // the cached field.
    themeManager = ThemeManager.getThemeManager(getApplicationContext(), themeManager);
    return themeManager;
  }

  protected void showInstallDialog(boolean isForce) {
    // Reads the downloaded file's path and URI from appUpdateManager, which is only set once the
    // service has connected. Nothing is shown while the activity is finishing.
    if (!isFinishing()) {
      String filePath = appUpdateManager.getFilePathForDownloadedFile(this);
      Uri fileUri = appUpdateManager.getUriForDownloadedFile(this);
      installNewAppUIController.showInstallFinishedDialog(this, filePath, fileUri, isForce);
    }
  }

  @Override
  public void onDownloadComplete(boolean isForce) {
    showInstallDialog(isForce);
  }


  @Override
  public void onDrawerClosed() {
    // Runs the activity start or dialog that was posted while the drawer was closing.
    pendingActionController.execute();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu item plays the click sound. Home goes through onBackPressed, so the drawer and
    // exit-dialog rules apply.
    playSound(MediaPlayerController.CLICK_SOUND, R.raw.click);
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  protected void restartGameService() {
    // Order: the old connection is stopped and destroyed, the service is stopped and started
    // again, and only then is a fresh connection bound.
    if (gameServiceConnection != null) {
      gameServiceConnection.stopConnection(this);
      gameServiceConnection.onDestroy();
    }
    GameService.stop(getApplicationContext());
    startGameService();
    gameServiceConnection = new GameServiceConnection(this);
    gameServiceConnection.startConnection(this, this);
  }

  protected void startGameService() {
    GameService.start(getApplicationContext());
  }

  protected boolean isGameServiceRunning() {
    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    // Scans the running services for FlavorGameService by class name; the Integer.MAX_VALUE limit
    // makes the scan cover every entry the system returns.
    for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (FlavorGameService.class.getName().equals(runningServiceInfo.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Hook read in onCreate, onStart and onGameServiceConnected's callers; when false, no connection
   * is made and no messages are sent.
   */
  protected boolean shouldBindToService() {
    return true;
  }

  /**
   * Called from onGameServiceConnected only when the user is logged in, with the tile-lobby
   * setting from the service data.
   */
  protected void onLoggedIn(boolean isTileLobbyEnabled) {
    // Do nothing
  }

  @Override
  public void onNoEnoughMoneyForTournamentAddOn() {
    PokerToast.showToast(this, getString(R.string.auto_add_on_error_not_enough_funds), Toast.LENGTH_SHORT);
  }

  protected boolean shouldCenterToolbarTitle() {
    return false;
  }

  @Override
  public void onUserInactivityTimeout() {
    showPokerDialog(UserInactivityDialog.class);
  }

  public boolean isCantobyte() {
    return isCantobyte;
  }

  /**
   * Holds the intent to launch and an optional bundle, which startPokerActivityInternal attaches
   * under START_ACTIVITY_BUNDLE.
   */
  public static class PokerActivityCreationData {
    final Intent intent;
    final Bundle bundle;

    public PokerActivityCreationData(Intent intent, Bundle bundle) {
      this.intent = intent;
      this.bundle = bundle;
    }
  }
}
