/*
 * Shows a single poker table. The fragment is bound to one table id, which it reads from its
 * arguments. It builds a set of view controllers that fit the screen orientation and forwards the
 * game's table events to them. Nearly every callback first compares the event's table id with its
 * own and returns on a mismatch, so an event that carries another table's data leaves this page
 * unchanged. onGameServiceConnected and tableInformation rebuild the controllers from the current
 * TableData, while the other callbacks update only the controllers that an event touches. The
 * fragment also plays sounds, shows dialogs and toasts, and sends server and local requests for
 * chat, stats, table switching and play-again.
 */
package com.melsaro.mobilepoker.ui.table;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeActiveTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalConsumePlayAgainTournamentRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetPlayerTableStatsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayAgainTournament;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivatedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivationInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.controlers.AllInOrFoldCallback;
import com.melsaro.mobilepoker.core.controlers.AntiBotCallback;
import com.melsaro.mobilepoker.core.controlers.AskQuestionCallback;
import com.melsaro.mobilepoker.core.controlers.CardSortCallback;
import com.melsaro.mobilepoker.core.controlers.ChatMessageCallback;
import com.melsaro.mobilepoker.core.controlers.DealerBountyCallback;
import com.melsaro.mobilepoker.core.controlers.DisconnectionProtectionCallback;
import com.melsaro.mobilepoker.core.controlers.HandForHandCallback;
import com.melsaro.mobilepoker.core.controlers.JackpotCallback;
import com.melsaro.mobilepoker.core.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.core.controlers.MuteEmoticonsCallback;
import com.melsaro.mobilepoker.core.controlers.OpenBuyChipsDialogCallback;
import com.melsaro.mobilepoker.core.controlers.PlayAgainTournamentCallback;
import com.melsaro.mobilepoker.core.controlers.PlayerCallTimeCallback;
import com.melsaro.mobilepoker.core.controlers.PlayerInfoCallback;
import com.melsaro.mobilepoker.core.controlers.PreferencesCallback;
import com.melsaro.mobilepoker.core.controlers.RabbitHuntingCallback;
import com.melsaro.mobilepoker.core.controlers.SeventyTwoInfoCallback;
import com.melsaro.mobilepoker.core.controlers.ShowEmptySeatsCallback;
import com.melsaro.mobilepoker.core.controlers.SpellControllerCallback;
import com.melsaro.mobilepoker.core.controlers.StraddleCallback;
import com.melsaro.mobilepoker.core.controlers.TableHudVpipPercentageCallback;
import com.melsaro.mobilepoker.core.controlers.TimeBankCallback;
import com.melsaro.mobilepoker.core.controlers.TripleDrawTableCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.dialogs.HandForHandDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.mediaplayer.EmoticonMediaGifController;
import com.melsaro.mobilepoker.ui.mediaplayer.NullEmoticonMediaGifController;
import com.melsaro.mobilepoker.ui.recentTableBar.NullRecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCardsCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableDataCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableGameCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TablePlayerStatusCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableRebuyCallback;
import com.melsaro.mobilepoker.ui.table.controllers.AnalyticsController;
import com.melsaro.mobilepoker.ui.table.controllers.AntiBotViewController;
import com.melsaro.mobilepoker.ui.table.controllers.AoFViewController;
import com.melsaro.mobilepoker.ui.table.controllers.BuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.ChatTableController;
import com.melsaro.mobilepoker.ui.table.controllers.GameCommandsYesNoQuestionController;
import com.melsaro.mobilepoker.ui.table.controllers.GameControlsController;
import com.melsaro.mobilepoker.ui.table.controllers.HandIdViewController;
import com.melsaro.mobilepoker.ui.table.controllers.HandStrengthController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;
import com.melsaro.mobilepoker.ui.table.controllers.NullAnalyticsController;
import com.melsaro.mobilepoker.ui.table.controllers.NullAntiBotViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullAoFViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullChatTableController;
import com.melsaro.mobilepoker.ui.table.controllers.NullGameCommandsYesNoQuestionController;
import com.melsaro.mobilepoker.ui.table.controllers.NullGameControlsController;
import com.melsaro.mobilepoker.ui.table.controllers.NullHandIdViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullHandStrengthController;
import com.melsaro.mobilepoker.ui.table.controllers.NullPlayerInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullRabbitHuntingViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullRingTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullRun2TimesViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullSitOutViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullStraddleViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTableCasinoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTimeBankViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTournamentTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PlayerInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitGameControlsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RabbitHuntingViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RegularPortraitBuyChipsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RingTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.Run2TimesViewController;
import com.melsaro.mobilepoker.ui.table.controllers.SitOutViewController;
import com.melsaro.mobilepoker.ui.table.controllers.StraddleViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableCasinoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TimeBankViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TournamentTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.PlayerVpip;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.BattleShipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpellExecutedInfoDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.PlayAgainTournamentDialog;
import com.melsaro.mobilepoker.ui.table.waitlist.NullWaitListUITableController;
import com.melsaro.mobilepoker.ui.table.waitlist.WaitListUITableController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receives table, player, chat, spell and tournament events through the implemented callback
 * interfaces and turns each one into calls on its controller fields. The fields are shared state:
 * createControllersView assigns them, and every callback reads them afterwards. The only guard in
 * most callbacks is the table id check against the tableId field, so that field has to be set
 * before any event can change the screen.
 */
public class PokerTableFragment extends StockFragment implements TableGameCallback, TablePlayerStatusCallback, TableRebuyCallback,
        TableCardsCallback, PreferencesCallback, ShowEmptySeatsCallback, PlayerInfoCallback, HandForHandCallback, OpenBuyChipsDialogCallback,
        TableDataCallback, TripleDrawTableCallback, AntiBotCallback, MixTableDetailsCallback, DealerBountyCallback, RabbitHuntingCallback,
        StraddleCallback, ChatMessageCallback, MuteEmoticonsCallback, CardSortCallback, JackpotCallback, PlayerCallTimeCallback,
        TimeBankCallback, DisconnectionProtectionCallback, PlayAgainTournamentCallback, SpellControllerCallback, SeventyTwoInfoCallback,
        RecentTableBarCallback, AskQuestionCallback, AllInOrFoldCallback, TableHudVpipPercentageCallback {

    private static final String TAG = "PokerTableFragment";

    /**
     * The key is prefixed with the class's simple name so it cannot clash with other entries in
     * the same arguments Bundle. createWithBundle writes it and createControllersView reads it
     * back.
     */
    private static final String ARG_TABLE_ID = PokerTableFragment.class.getSimpleName() + ".ARG_TABLE_ID";

    /**
     * Holds 0 until createControllersView reads the real id from the arguments. Every table filter
     * below compares against this value, so an event that arrives before then is handled only if
     * its table id is 0.
     */
    private int tableId = 0;
    /** The tournament of this table, as its information names it; -1 at a ring table. */
    private int tournamentId = -1;

    /**
     * Every controller field starts as its Null-prefixed counterpart. A call that reaches the
     * fragment before createControllersView assigns the real controller therefore goes to that
     * object instead of throwing a NullPointerException. Controllers that only one orientation
     * creates keep that initial object for the fragment's whole life in the other orientation.
     */
    private BuyChipsViewController buyChipsController = new NullBuyChipsViewController();
    private HandIdViewController handIdController = new NullHandIdViewController();

    private HandStrengthController handStrengthController = new NullHandStrengthController();

    /**
     * Besides table updates, this controller takes part in instance-state saving and restoring,
     * through onSaveInstanceState and onViewCreated below.
     */
    private WaitListUITableController waitListUITableController = new NullWaitListUITableController();

    private PlayerInfoViewController playerInfoUIController = new NullPlayerInfoViewController();


    private GameControlsController gameControlsViewController = new NullGameControlsController();

    private TableViewController tableViewController = new NullTableViewController();

    private SitOutViewController sitOutController = new NullSitOutViewController();

    private RabbitHuntingViewController rabbitHuntingViewController = new NullRabbitHuntingViewController();

    private StraddleViewController straddleViewController = new NullStraddleViewController();

    private TimeBankViewController timeBankViewController = new NullTimeBankViewController();

    private AnalyticsController analyticsController = new NullAnalyticsController();

    private EmoticonMediaGifController emoticonMediaGifController = new NullEmoticonMediaGifController();

    /**
     * Assigned only in landscape. In portrait, the updateRecentBar and onGameServiceConnected
     * calls reach the initial object.
     */
    private RecentBarViewController recentBarViewController = new NullRecentBarViewController();

    private Run2TimesViewController run2TimesViewController  = new NullRun2TimesViewController();

    private ChatTableController chatTableController = new NullChatTableController();

    private AntiBotViewController antiBotUIController = new NullAntiBotViewController();

    private GameCommandsYesNoQuestionController gameCommandsYesNoQuestionController = new NullGameCommandsYesNoQuestionController();

    private TableCasinoViewController tableCasinoViewController = new NullTableCasinoViewController();

    /**
     * The ring and tournament info controllers, like the casino controller above, are replaced
     * only in landscape. tableInformation and tournamentInfo call them in both orientations.
     */
    private RingTableInfoViewController ringTableInfoViewController = new NullRingTableInfoViewController();

    private TournamentTableInfoViewController tournamentTableInfoViewController = new NullTournamentTableInfoViewController();

    private AoFViewController aoFViewController = new NullAoFViewController();

    /**
     * Builds the fragment with the table id stored in its arguments. createControllersView reads
     * those arguments unconditionally, so a fragment made any other way must still carry an
     * ARG_TABLE_ID argument.
     */
    public static PokerTableFragment createWithBundle(int tableId) {
        PokerTableFragment tableFragment = new PokerTableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TABLE_ID, tableId);
        tableFragment.setArguments(bundle);
        return tableFragment;
    }

    /**
     * Chooses the layout by orientation. Only the regular portrait and regular landscape
     * orientations are supported; any other value throws IllegalArgumentException, so adding a new
     * orientation requires a case here.
     */
    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        switch (screenOrientation) {
            case REGULAR_PORTRAIT:
                return R.layout.portrait_table_layout;
            case REGULAR_LANDSCAPE:
                return R.layout.landscape_table_layout;
            default:
                throw new IllegalArgumentException("What orientation is this?");
        }
    }

    /**
     * Reads the table id and then replaces the initial controller objects with real ones. Each
     * controller is built through the same factory from the activity, this fragment and the root
     * view, and the factory's result is stored in the field. Controllers shared by both
     * orientations are created first. Game controls, the table view and buy-chips then get an
     * orientation-specific class.
     */
    @Override
    protected void createControllersView(ScreenOrientation screenOrientation, View rootView) {
        super.createControllersView(screenOrientation, rootView);

        Bundle arguments = getArguments();
        // getArguments() must return the Bundle set by createWithBundle. The id read here is the
        // value that all later table filters use.
        tableId = arguments.getInt(ARG_TABLE_ID);

        antiBotUIController = StockViewController.Factory.create(new AntiBotViewController(), getStockActivity(), this, rootView);
        gameCommandsYesNoQuestionController = StockViewController.Factory.create(new GameCommandsYesNoQuestionController(), getStockActivity(), this, rootView);
        emoticonMediaGifController = StockViewController.Factory.create(new EmoticonMediaGifController(), getStockActivity(), this, rootView);
        waitListUITableController = StockViewController.Factory.create(new WaitListUITableController(), getStockActivity(), this, rootView);
        handStrengthController = StockViewController.Factory.create(new HandStrengthController(), getStockActivity(), this, rootView);
        playerInfoUIController = StockViewController.Factory.create(new PlayerInfoViewController(), getStockActivity(), this, rootView);
        rabbitHuntingViewController = StockViewController.Factory.create(new RabbitHuntingViewController(), getStockActivity(), this, rootView);
        straddleViewController = StockViewController.Factory.create(new StraddleViewController(), getStockActivity(), this, rootView);
        timeBankViewController = StockViewController.Factory.create(new TimeBankViewController(), getStockActivity(), this, rootView);
        handIdController = StockViewController.Factory.create(new HandIdViewController(), getStockActivity(), this, rootView);
        sitOutController = StockViewController.Factory.create(new SitOutViewController(), getStockActivity(), this, rootView);
        analyticsController = StockViewController.Factory.create(new AnalyticsController(), getStockActivity(), this, rootView);
        run2TimesViewController = StockViewController.Factory.create(new Run2TimesViewController(), getStockActivity(), this, rootView);
        chatTableController = StockViewController.Factory.create(new ChatTableController(), getStockActivity(), this, rootView);
        aoFViewController = StockViewController.Factory.create(new AoFViewController(), getStockActivity(), this, rootView);

        // Landscape additionally creates the recent bar, casino, ring info and tournament info
        // controllers, and wires the navigation buttons. The portrait branch creates only the
        // three orientation-specific controllers. Neither branch runs for another orientation, but
        // getLayout has already thrown for those.
        if (screenOrientation.isRegularLandscape()) {
            gameControlsViewController = StockViewController.Factory.create(new LandscapeGameControlsViewController(), getStockActivity(), this, rootView);
            tableViewController = StockViewController.Factory.create(new LandscapeTableViewController(), getStockActivity(), this, rootView);
            buyChipsController = StockViewController.Factory.create(new LandscapeBuyChipsViewController(), getStockActivity(), this, rootView);

            recentBarViewController = StockViewController.Factory.create(new RecentBarViewController(), getStockActivity(), this, rootView);

            tableCasinoViewController = StockViewController.Factory.create(new TableCasinoViewController(), getStockActivity(), this, rootView);
            ringTableInfoViewController = StockViewController.Factory.create(new RingTableInfoViewController(), getStockActivity(), this, rootView);
            tournamentTableInfoViewController = StockViewController.Factory.create(new TournamentTableInfoViewController(), getStockActivity(), this, rootView);

            initFragmentLandscapeViews(rootView);
        } else if (screenOrientation.isRegularPortrait()) {
            gameControlsViewController = StockViewController.Factory.create(new PortraitGameControlsViewController(), getStockActivity(), this, rootView);
            tableViewController = StockViewController.Factory.create(new PortraitTableViewController(), getStockActivity(), this, rootView);
            buyChipsController = StockViewController.Factory.create(new RegularPortraitBuyChipsViewController(), getStockActivity(), this, rootView);
        }
    }

    /**
     * Wires the three landscape navigation buttons. Leaving goes through the activity's back
     * handling, and the settings icon opens the drawer's landscape table settings. The views must
     * exist in the landscape layout, because findViewById results are used without null checks.
     */
    private void initFragmentLandscapeViews(View rootView) {
        rootView.findViewById(R.id.leave_table_button).setOnClickListener(v -> getStockActivity().onBackPressed());
        ImageView openSettings = (ImageView) rootView.findViewById(R.id.navigation_open_settings);
        openSettings.setOnClickListener(v -> getStockActivity().openDrawer(DrawerActor.TABLE_LANDSCAPE_SETTINGS));
        ImageView homeButton = (ImageView) rootView.findViewById(R.id.navigation_home_button);

        // The home button finishes the activity first and then sends a local request to change the
        // active table, which is created without a table id.
        homeButton.setOnClickListener(v -> {
            getStockActivity().finish();
            getStockActivity().sendLocalMessage(LocalChangeActiveTableRequest.create());
        });
    }

    /**
     * Releases the emoticon media controller each time the fragment pauses, so an emoticon that is
     * still playing does not keep its player past onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        emoticonMediaGifController.release();
    }

    /**
     * Hands the saved state to the wait-list controller after the base view setup. On a first
     * creation, savedInstanceState is null and is passed through as is.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        waitListUITableController.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Lets the wait-list controller add its own entries to the same Bundle that onViewCreated
     * later hands back to it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        waitListUITableController.onSaveInstanceState(outState);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        // This page's own table: a page made while no table is active (the one left was) still
        // gets its controllers before its table's state reaches them. With no such table, none of
        // the controllers below is initialised and they keep their defaults.
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null) {
            return;
        }
        // From here on, each controller is initialised from global settings and from this table's
        // data. The emoticon volume comes from the activity's table settings storage rather than
        // from SettingsData. The table view gets the one-chip flag and the fast, normal and hyper
        // play times. The anti-bot controller is seeded with any question already held in
        // pokerData.
        SettingsData settingsData = pokerData.getSettings();
        emoticonMediaGifController.setVolume(getStockActivity().getTableSettingsStorage().getSoundsVolume());
        gameControlsViewController.init(settingsData);
        tableViewController.init(settingsData.showOneChip(), settingsData.getTimeToPlayFast(),
                settingsData.getTimeToPlayNormal(), settingsData.getTimeToPlayHyper());
        tableCasinoViewController.init(settingsData.isTileLobbyEnabled(), settingsData.isCasinoEnabled(), pokerData.isCasinoRunning());
        antiBotUIController.updateData(pokerData.getAntiBotQuestionData());
        aoFViewController.init(tableData);
    }

    /**
     * Rebuilds the screen from stored data once the game service connects, and returns early when
     * pokerData holds no data for this table. It records the tournament id, pushes player notes,
     * looks up the player's balances, and then runs the full tableInformation refresh with values
     * gathered from pokerData.
     */
    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData == null) {
            return;
        }
        // This is the only place tournamentId is set. It stays -1 until a connection finds this
        // table's data, and onPlayAgainSuccessfullyRegistered compares against it.
        tournamentId = tableData.getTableInformation().getIdTournament();

        // The notes call passes this table's own id, so it gets past onNotesUpdated's filter and
        // reaches the table view.
        onNotesUpdated(pokerData.getMemberProfilePreferences().getPlayerNotes(),pokerData.getMemberProfilePreferences().getPlayerColors(),
                tableData.getTableSummariesData().isAnonymous(), tableData.getTableInformation().getId());

        // Both balances are looked up by the id of the table's currency. myData may be null when
        // the profile's id is not among the table's players. tableInformation accepts that and
        // skips the cashier check in that case.
        PlayerBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId());
        long cashDollarBalance = pokerData.getCashDollarBalance(tableData.getCurrencyData().getId());
        PlayerData myData = tableData.getPlayer(pokerData.getMemberProfile().getId());

        waitListUITableController.updateData(tableData, pokerData.getMemberProfile().getUsername());

        tableViewController.setTableInfoVisibility(pokerData.getSettings().shouldShowTableInfo(), tableData.getVariant().isAnyCapGame());
        // anyThemeEnabled is true as soon as one theme in pokerData reports isEnabled, and false
        // for an empty theme list.
        tableInformation(tableData, myData, cashCurrencyBalance, cashDollarBalance,
                pokerData.getSettings(), pokerData.getMemberProfile(), pokerData.getServerConfigData().getServerHttp(),
                pokerData.getCustomizedSettingsData(), pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled));
        // The call-time status is refreshed after tableInformation, so the table view already
        // holds this table's data when the statuses are drawn.
        tableViewController.playersCallTimeStatusChanged(tableData);

        // Fills the recent-table bar from pokerData's list. In portrait, this call reaches the
        // recent bar's initial object.
        recentBarViewController.updateData(pokerData.getRecentTablesList());
    }


    /**
     * On disconnect, the jackpot display state is reset and the anti-bot timer is cancelled, so
     * neither keeps running while the service is gone.
     */
    @Override
    public void onGameServiceDisconnected() {
        super.onGameServiceDisconnected();
        tableViewController.jackpotResetState();
        antiBotUIController.cancelTimer();
    }

    /**
     * Starts a new hand on screen. The table view is updated first, then buy-chips visibility, the
     * hand id, the straddle icon and the analytics log. Both the new hand number and the table's
     * previous hand number go to the hand id controller.
     */
    @Override
    public void handStart(TableData tableData, int handNumber) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.handStart(tableData);
        buyChipsController.setVisibility(tableData);
        final int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
        handIdController.populateData(handNumber, previousHandNumber, tableData.isAnyTournament());
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());
        analyticsController.logHandStart(getStockActivity().getScreenOrientation(), tableData.getTableInformation().getId());

        // At every hand start on this table, asks the server for this table's player stats.
        sendMessage(GetPlayerTableStatsRequest.create(tableData.getTableInformation().getId()));
    }

    @Override
    public void gameStatusChanged(TableData tableData, CustomizedSettingsData customizedSettingsData, GameStatusChangedData data) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.gameStatusChanged(tableData, data);
        gameControlsViewController.setupControls(tableData, customizedSettingsData);
    }

    /**
     * Marks the fold on the table view, plays the fold sound for any player's fold at this table,
     * and rechecks whether the buy-chips control should show.
     */
    @Override
    public void fold(TableData tableData, int playerId) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.playerFold(playerId, tableData);
        getStockActivity().playSound("fold.wav", R.raw.fold);
        buyChipsController.setVisibility(tableData);
    }

    @Override
    public void bid(TableData tableData, PlayerBidData playerBidData, PlayerBidData.Type type) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.playerBidAction(tableData, playerBidData, type);
    }

    @Override
    public void rockPlayer(TableData tableData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.rockPlayer(tableData);
    }

    @Override
    public void bountyAwarded(TableData tableData, BountyRingData bountyRingData, String serverHttp) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.bountyAwarded(tableData, bountyRingData, tableData.getCardConfig(), serverHttp);
    }

    @Override
    public void bountyCollected(TableData tableData, BountyRingData bountyRingData, String serverHttp) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.bountyCollected(tableData, bountyRingData, tableData.getCardConfig(), serverHttp);
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.updateTableInfoData(tableData);
        tableViewController.announceChangingVariant(tableData);
    }

    /**
     * Filters on the table id argument rather than on a TableData, then passes only the new
     * discard count to the game controls.
     */
    @Override
    public void discardCardCountChanged(int count, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        gameControlsViewController.discardCardCountChanged(count);
    }

    /**
     * Asks the table view to discard the selected cards for this hand; replaceNone is passed
     * through unchanged.
     */
    @Override
    public void discardSelectedCards(int tableId, int handNumber, boolean replaceNone) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.discardSelectedCards(tableId, handNumber, replaceNone);
    }

    @Override
    public void playerReplacedCards(PlayerData playerData, TableData tableData, String serverHttp) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.onPlayerReplacedCards(playerData, tableData, tableData.getCardConfig(), serverHttp);
    }

    /**
     * Changes the model before redrawing. The chosen card of the player's own data is flagged for
     * discard, and then the table view redraws from that data. cardNumber must be a valid index
     * into that player's card list, and getMyData() must return non-null.
     */
    @Override
    public void selectCard(TableData tableData, int cardNumber, boolean selected, String serverHttp) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        PlayerData playerData = tableData.getMyData();
        playerData.getCardDatas().get(cardNumber).setSelectedForDiscard(selected);
        tableViewController.onSelectCard(playerData, tableData, tableData.getCardConfig(), serverHttp);
    }

    /**
     * This is one of the few callbacks without a table filter. The dealer position is set on the
     * table view for any table's event.
     */
    @Override
    public void playerDealer(int playerId) {
        tableViewController.setDealer(playerId);
    }

    /**
     * Starts the turn timer only when the table has summaries and the player whose turn it is can
     * be found. The timer gets the game speed, the moment that player's turn started, and whether
     * the player is this user. The table view and the game controls are then updated in every
     * case.
     */
    @Override
    public void playerTurnChange(TableData tableData, CustomizedSettingsData customizedSettingsData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        if (tableData.getTableSummariesData() != null) {
            PlayerData playerData = tableData.getPlayer(tableData.getTableInformation().getCurrentPlayerTurn());
            if (playerData != null) {
                tableViewController.startUpdatePlayerTime(tableData.getTableInformation().getCurrentPlayerTurn(),
                        tableData.getTableSummariesData().getGameSpeed(),
                        playerData.getPlayerTurnStarted(),
                        tableData.isMe(tableData.getTableInformation().getCurrentPlayerTurn()));
            }
        }
        tableViewController.playerTurnChange(tableData, tableData.getPlayerTurnChangeData());
        gameControlsViewController.setupControls(tableData, customizedSettingsData);
        // The your-turn sound plays only when turn-change data exists and marks the turn as this
        // player's.
        if (tableData.getPlayerTurnChangeData() != null && tableData.getPlayerTurnChangeData().isMyTurn()) {
            getStockActivity().playSound("yourturn.wav", R.raw.yourturn);
        }
    }

    /**
     * Filters on the table id argument and forwards the hidden cards, including the separate draw
     * list used for run-it-twice, to the table view.
     */
    @Override
    public void sendCardHidden(List<CardData> cardDatas, List<CardData> drawR2TCardList, int tableId, int playerId, CardConfig cardConfig, boolean isMe) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.sendCardHidden(cardDatas, drawR2TCardList, playerId, cardConfig, isMe);
    }

    @Override
    public void revealCard(RevealCardData revealCardData, CardConfig cardConfig, boolean isMe) {
        if (revealCardData.getIdTable() != tableId) {
            return;
        }
        // The reveal sound plays only for the own player's cards. The drawer is closed
        // after any reveal on this table.
        if (isMe) {
            getStockActivity().playSound(null, R.raw.player_reveal_cards_sound);
        }
        tableViewController.revealCard(revealCardData, cardConfig, isMe);
        getStockActivity().closeDrawer();
    }

    @Override
    public void cardDiscard(CardDiscardData cardDiscardData) {
        if (cardDiscardData.getIdTable() != tableId) {
            return;
        }
        tableViewController.cardDiscard(cardDiscardData);
    }

    /**
     * The filter reads the table id from the returned-money data, not from tableData, before the
     * table view shows the money going back.
     */
    @Override
    public void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData) {
        if (returnBackMoneyData.getIdTable() != tableId) {
            return;
        }
        tableViewController.returnBackMoney(tableData, returnBackMoneyData);
    }

    /**
     * The pot animations for moving chips to the pot and for splitting it go straight to the table
     * view once the table id matches.
     */
    @Override
    public void moveToPot(TableData data) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.moveToPot(data);
    }

    @Override
    public void splitPot(TableData data) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.splitPot(data);
    }

    @Override
    public void communityCards(CommunityCardsData communityCardsData) {
        if (communityCardsData.getIdTable() != tableId) {
            return;
        }
        tableViewController.communityCards(communityCardsData);
    }

    /**
     * Re-sorts the given player's cards on the table view, using this table's card configuration.
     */
    @Override
    public void sortCards(TableData data, PlayerData playerData) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.sortCards(data, playerData, data.getCardConfig());
    }

    /**
     * Shows any win on the table. The buy-chips check and the win sound run only when the winner's
     * id equals this player's own id, so another player's win stays silent.
     */
    @Override
    public void onGameWon(TableData tableData, WinnerData winnerData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.onPlayerWon(tableData, winnerData);
        if (tableData.getMyPlayerId() == winnerData.getIdPlayer()) {
            buyChipsController.setVisibility(tableData);
            getStockActivity().playSound("when_you_win_pot.wav", R.raw.when_you_win_pot);
        }
    }

    /**
     * After a purchase is shown on the table, buy-chips visibility is rechecked because the
     * player's stack has changed.
     */
    @Override
    public void playerBuyChips(TableData data, PlayerBuyChipsData playerBuyChipsData) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.playerBuyChips(data, playerBuyChipsData);
        buyChipsController.setVisibility(data);
    }

    /**
     * A departure updates the table view first. Then the sit-out state, the time-bank icon, the
     * buy-chips controller, chat visibility and the all-in-or-fold visibility are refreshed from
     * the same table data and own player data.
     */
    @Override
    public void playerLeave(TableData data, PlayerData myPlayerData, int playerId, boolean isMyPlayerSeated, SettingsData settingsData,
                            String serverHttp) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.playerLeave(data, playerId, isMyPlayerSeated, data.getCardConfig(), serverHttp);
        // The sit-out controller also receives a login flag from settings, in both this method and
        // playerStatus.
        sitOutController.updateState(data, myPlayerData, settingsData.isCantobyteLogin());
        timeBankViewController.updateIconState(tableId, myPlayerData, data.getTimeBankSetting());
        buyChipsController.onPlayerLeave(data, myPlayerData, playerId);
        chatTableController.setVisibility(data, myPlayerData, settingsData);
        aoFViewController.updateVisibility(data);
    }

    /**
     * Mirrors playerLeave for status changes, except that the buy-chips and all-in-or-fold
     * controllers are not touched here.
     */
    @Override
    public void playerStatus(TableData data, PlayerData myPlayerData, PlayerStatusData playerStatusData, PlayerData changedPlayer,
                             SettingsData settingsData, String serverHttp) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.playerStatus(data, playerStatusData, changedPlayer, data.getCardConfig(), serverHttp);
        sitOutController.updateState(data, myPlayerData, settingsData.isCantobyteLogin());
        timeBankViewController.updateIconState(tableId, myPlayerData, data.getTimeBankSetting());
        chatTableController.setVisibility(data, myPlayerData, settingsData);
    }

    /**
     * Handles a player taking a seat. The buy-chips controller runs before the table view, and
     * receives the balance, the dollar balance and the seconds allowed to buy chips. The
     * all-in-or-fold controller then gets the table data through requestServerChange.
     * tableInformation also calls this method for a player still at the cashier step.
     */
    @Override
    public void playerTakeSeat(TableData data, PlayerData playerData, PlayerBalanceData playerBalanceData, long dollarBalance, boolean buyChips,
                               int secondsToBuyChips, String serverHttp) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        buyChipsController.onPlayerTakeSeat(data, playerData, playerBalanceData, dollarBalance, secondsToBuyChips);
        tableViewController.playerTakeSeat(data, playerData, buyChips, data.getCardConfig(), serverHttp);
        aoFViewController.requestServerChange(data);

        // Time-bank state is read from the table's current data rather than from the playerData
        // argument.
        timeBankViewController.updateIconState(tableId, data.getMyData(), data.getTimeBankSetting());
    }

    /**
     * Updates only the time-bank icon. The table id, own player data and setting come from the
     * event rather than from stored table data.
     */
    @Override
    public void updateTimeBank(int tableId, PlayerData myPlayerData, TimeBankSetting timeBankSetting) {
        if (tableId != this.tableId) {
            return;
        }
        timeBankViewController.updateIconState(tableId, myPlayerData, timeBankSetting);
    }

    /**
     * Performs the full refresh of this table's screen. Nearly every controller is brought up to
     * date from tableData in one pass: wait list, spin-and-go spinner, add-on, pending question,
     * table view, run-it-twice, info panels, hand id, sit-out, hand strength, game controls,
     * rabbit hunting, straddle, play-again, hand-for-hand, chat and all-in-or-fold.
     * onGameServiceConnected and onShowEmptySeatsChanged both route through here.
     */
    @Override
    public void tableInformation(TableData tableData, PlayerData myPlayerData, PlayerBalanceData playerBalanceData,
                                 long cashDollarBalance, SettingsData settingsData, MemberProfileMessageData memberProfileMessageData,
                                 String serverHttp, CustomizedSettingsData customizedSettingsData, boolean anyThemeEnabled) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        // The wait list is refreshed only at ring or play-now tables.
        if (tableData.isRingOrPlayNow()) {
            waitListUITableController.updateWaitList(tableData);
        }
        // This may show the spin-and-go spinner. It shows it at most once per multiplier value,
        // because the helper clears the multiplier afterwards.
        showSpinNGoDialogIfNeeded(tableData);
        // An add-on is handled only at a tournament table that currently has pending add-on data.
        if (tableData.isAnyTournament() && tableData.getAskPlayerAddOnData() != null) {
            buyChipsController.handleAddOn(tableData);
        }
        // The table's stored question is passed on even when it is absent. onServerAskQuestion, by
        // contrast, forwards only game-command questions.
        gameCommandsYesNoQuestionController.onAskQuestion(tableData.getAskQuestion());
        tableViewController.tableInformation(tableData, tableData.getCardConfig(), serverHttp);
        buyChipsController.setButtonListener(tableData.getTableInformation().getId());
        // Run-it-twice state, its enabled flag and its always-on flag all come from the table
        // summaries, so getTableSummariesData() must be non-null here.
        run2TimesViewController.updateState(tableData.getTableSummariesData().getTableRun2TimesState(),
                tableData.getTableSummariesData().isEnabledR2T(),
                tableData.getTableSummariesData().isR2TAlwaysON());
        // A new banner handler is built on every refresh from the settings' banner list and email
        // templates, backed by preference storage on the fragment's context.
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(settingsData.getFeatureBannerList(),
                                                                             settingsData.getEmailTemplates(),
                                                                             new FeatureBannerPreferenceStorage(getContext()));
        buyChipsController.setVisibility(tableData);
        ringTableInfoViewController.update(tableData, featureBannerHandler);
        tournamentTableInfoViewController.updateData(tableData);
        // The hand id is refreshed only when the table has currency data. Otherwise, the
        // controller keeps whatever hand numbers it last showed.
        if (tableData.getCurrencyData() != null) {
            final int handNumber = tableData.getTableInformation().getHandNumber();
            final int previousHandNumber = tableData.getTableInformation().getPreviousHandNumber();
            final boolean anyTournament = tableData.isAnyTournament();
            handIdController.populateData(handNumber, previousHandNumber, anyTournament);
        }

        sitOutController.updateState(tableData, myPlayerData, settingsData.isCantobyteLogin());

        // Reset comes first, so strengths left over from an earlier state are cleared before both
        // the first and second hand strengths are applied again.
        handStrengthController.reset();
        handStrengthController.cardsChanged(tableData.getHandStrengthData(), tableData.getVariant());
        handStrengthController.secondCardsChanged(tableData.getSecondHandStrengthData(), tableData.getVariant());

        gameControlsViewController.setupControls(tableData, customizedSettingsData);
        rabbitHuntingViewController.handleRabbitHunting(tableData);
        straddleViewController.updateIconVisibility(tableData.shouldShowStraddleCommands());
        straddleViewController.updateIconState(tableData);
        // A seated player whose status is CASHIER still has to buy in. The take-seat path is
        // replayed with buyChips true and the table's buy-chips time, so the refresh restores the
        // same buy-chips handling as when the seat was taken.
        if (myPlayerData != null && PlayerStatus.getByValue(myPlayerData.getStatus()) == PlayerStatus.CASHIER) {
            playerTakeSeat(tableData, myPlayerData, playerBalanceData, cashDollarBalance, true, tableData.getBuyChipsTime(), serverHttp);
        }

        // These two steps can show dialogs. Play-again shows its dialog only at tournament tables
        // that have play-again data, and hand-for-hand shows or dismisses its dialog from the
        // table's flag.
        handlePlayAgainTournament(tableData, playerBalanceData);
        handleHandForHand(tableData.isHandForHandEnabled());
        chatTableController.setVisibility(tableData, myPlayerData, settingsData);
        aoFViewController.updateVisibility(tableData);
    }

    /**
     * Refreshes only the straddle icon state. tableInformation also updates the straddle icon's
     * visibility, but this callback does not.
     */
    @Override
    public void onStraddleStatusChanged(TableData tableData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        straddleViewController.updateIconState(tableData);
    }

    @Override
    public void updateTableInfoData(TableData data) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.updateTableInfoData(data);
    }

    /**
     * Ends the hand on screen. The hand-end sound plays, hand strength is cleared, and the table
     * view, controls, buy-chips, hand id and rabbit-hunting state are updated. The hand id uses
     * the table's stored hand numbers rather than the handNumber argument.
     */
    @Override
    public void handEnd(TableData data, CustomizedSettingsData customizedSettingsData, int handNumber) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        getStockActivity().playSound("handend.mp3");
        handStrengthController.reset();
        tableViewController.handEnd(data);
        gameControlsViewController.setupControls(data, customizedSettingsData);
        buyChipsController.setVisibility(data);
        final int tableHandNumber = data.getTableInformation().getHandNumber();
        final int previousHandNumber = data.getTableInformation().getPreviousHandNumber();
        final boolean anyTournament = data.isAnyTournament();
        handIdController.populateData(tableHandNumber, previousHandNumber, anyTournament);
        rabbitHuntingViewController.resetState();
    }

    /**
     * Passes a rebuy prompt to the buy-chips controller with the balance and dollar balance
     * supplied by the event.
     */
    @Override
    public void askPlayerReBuy(TableData data, PlayerBalanceData playerBalanceData, long dollarBalance) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        buyChipsController.askPlayerReBuy(data, playerBalanceData, dollarBalance);
    }

    @Override
    public void askPlayerAddOn(TableData data) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }

        buyChipsController.handleAddOn(data);
    }

    /**
     * When a player waiting for this table gets seated, sends a local request to switch to this
     * table id.
     */
    @Override
    public void onWaitingPlayerSeated(int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        sendLocalMessage(LocalSwitchTableRequest.create(tableId));
    }

    /**
     * Shows the re-entry dialog through this fragment's child fragment manager, so the dialog
     * belongs to this page.
     */
    @Override
    public void askPlayerReEntry(TournamentSummaries tournamentSummaries, int tableId, CurrencyData currencyData) {
        if (tableId != this.tableId) {
            return;
        }
        TournamentReEntryDialog.show(getChildFragmentManager(), tournamentSummaries, currencyData);
    }

    @Override
    public void potResult(TableData data, PotData potData) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.displayWinner(data, potData, data.getCardConfig());
    }

    /**
     * Pauses the table view until the given time, passing false for both of its flags. The
     * buy-chips controller also receives the pause time and the child fragment manager.
     */
    @Override
    public void gamePause(long gamePauseUntil, int tableId) {
        if (tableId != this.tableId) {
            return;
        }

        tableViewController.gamePause(gamePauseUntil, tableId, false, false);

        buyChipsController.gamePause(getChildFragmentManager(), gamePauseUntil);
    }

    /**
     * A request to show cards needs no view change of its own; the game controls are rebuilt from
     * the current table data.
     */
    @Override
    public void askShowCard(TableData data, CustomizedSettingsData customizedSettingsData) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        gameControlsViewController.setupControls(data, customizedSettingsData);
    }

    /**
     * The first and second hand strengths filter on the table id inside the strength data. Each
     * updates only its own slot, unlike tableInformation, which resets both.
     */
    @Override
    public void handStrengthChanged(HandStrengthData handStrengthData, Variant variant) {
        if (handStrengthData.getTableId() != tableId) {
            return;
        }

        handStrengthController.cardsChanged(handStrengthData, variant);
    }

    @Override
    public void secondHandStrengthChanged(HandStrengthData handStrengthData, Variant variant) {
        if (handStrengthData.getTableId() != tableId) {
            return;
        }

        handStrengthController.secondCardsChanged(handStrengthData, variant);
    }

    /**
     * Shows the dealer tip image and dismisses any open dealer tip dialog.
     */
    @Override
    public void dealerTipStatus(DealerTipStatusData dealerTipStatusData) {
        if (dealerTipStatusData.getIdTable() != tableId) {
            return;
        }
        tableViewController.dealerTipStatus(dealerTipStatusData.getImageUrl());
        getStockActivity().dismissPokerDialog(DealerTipDialog.class);
    }

    @Override
    public void updatePlayerMoneyOnTheTable(TableData data, int playerId, long moneyOnTheTable) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.updatePlayerMoneyOnTheTable(data, playerId, moneyOnTheTable);
    }

    @Override
    public void offerRabbitHunting(TableData data) {
        if (data.getTableInformation().getId() != tableId) {
            return;
        }
        rabbitHuntingViewController.handleRabbitHunting(data);
    }

    @Override
    public void rabbitHuntingStarted(PlayerData playerData, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        rabbitHuntingViewController.announceRabbitHuntingRequest(playerData);
    }

    @Override
    public void hideRabbitHuntingButton(int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        rabbitHuntingViewController.resetState();
    }

    /**
     * Ring summaries are matched by their own id against this table id before they reach the
     * wait-list controller.
     */
    @Override
    public void onRingSummaryChanged(RingSummariesData ringSummariesData) {
        if (ringSummariesData.getId() != tableId) {
            return;
        }
        waitListUITableController.onRingSummaryChanged(ringSummariesData);
    }

    /**
     * The notes and colour maps are passed as given, together with the anonymity flag, so the
     * table view can apply them to the seated players.
     */
    @Override
    public void onNotesUpdated(LinkedHashMap<Integer, String> playerNotes, LinkedHashMap<Integer, String> playerColors, boolean isAnonymous, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.updatePlayerNotes(playerNotes, playerColors, isAnonymous);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData data, CurrencyData currencyData) {
    }

    @Override
    public void onR2TimesChanged(Run2TimesState state, boolean enabledR2T, boolean always, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        run2TimesViewController.updateState(state, enabledR2T, always);
    }

    /**
     * The parameter is named tId here. The filter and the table view both receive that value,
     * which is equal to this table's id once the filter has passed.
     */
    @Override
    public void onPlayersHudVpipPercentagesUpdated(HashMap<Integer, PlayerVpip> playerVpip, int tId) {
        if (tId != tableId) {
            return;
        }
        tableViewController.updatePlayersHudVpipPercentages(playerVpip, tId);
    }

    /**
     * Forwards every detail of the tapped player, including the note, its colour id and the dollar
     * amount on the table, to the player info controller.
     */
    @Override
    public void onPlayerInfo(boolean isMyPlayer, String avatarServerUrl, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData,
                             int tableId, long cashDollarOnTable) {
        if (tableId != this.tableId) {
            return;
        }
        playerInfoUIController.handleShowPlayerInfo(isMyPlayer, avatarServerUrl, playerData, note, noteColorId, currencyData, tableId, cashDollarOnTable);
    }

    @Override
    public void onPlayerMuteUnmute(PlayerData playerData, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.muteUnmute(playerData);
    }

    @Override
    public void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards, boolean isMe, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.showHidePlayerFoldedCards(playerData, cardConfig, showCards, isMe);
    }

    /**
     * The jackpot win is shown with the event's currency data for formatting.
     */
    @Override
    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId) {
        if (tableId != this.tableId) {
            return;
        }
        tableViewController.onJackpotWon(jackpotWonData, currencyData, tableId);
    }

    /**
     * Runs the full tableInformation refresh when the empty-seat preference changes. Own player
     * data is taken from the table, and the member profile argument is null.
     */
    @Override
    public void onShowEmptySeatsChanged(TableData tableData, PlayerBalanceData playerBalanceData, long cashDollarBalance, SettingsData settingsData,
                                        String serverHttp, CustomizedSettingsData customizedSettingsData, boolean anyThemeEnabled) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }

        tableInformation(tableData, tableData.getMyData(), playerBalanceData, cashDollarBalance, settingsData, null,
                serverHttp, customizedSettingsData, anyThemeEnabled);
    }

    /**
     * Opens the buy-chips dialog with the balances carried by the event.
     */
    @Override
    public void openBuyChipsDialog(TableData tableData, PlayerBalanceData playerBalanceData, long cashDollarBalance) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        buyChipsController.buyChips(tableData, playerBalanceData, cashDollarBalance);
    }

    /**
     * No table filter. Any open battle-ships dialog is dismissed before the tournament end dialog
     * is shown with the result, the currency and the bounty flag.
     */
    @Override
    public void playerDroppedOutOfTournament(TournamentEndResultData data, CurrencyData currencyData, boolean isBounty) {
        getStockActivity().dismissPokerDialog(BattleShipsDialog.class);
        getStockActivity().showPokerDialog(TournamentEndDialog.class, TournamentEndDialog.makeBundle(data,
                currencyData,
                isBounty));
    }

    /**
     * A lighter refresh than tableInformation. Only the table view and the two info panels are
     * updated, with a banner handler built from the banner list and templates passed in.
     */
    @Override
    public void tournamentInfo(TableData tableData, int myPlayerId, String serverHttp,
                               List<FeatureBanner> featureBannerList, String emailTemplates) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }
        tableViewController.tableInformation(tableData, tableData.getCardConfig(), serverHttp);
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerList, emailTemplates,
                                                                             new FeatureBannerPreferenceStorage(getContext()));
        ringTableInfoViewController.update(tableData, featureBannerHandler);
        tournamentTableInfoViewController.updateData(tableData);
    }

    /**
     * Maps the chat error to a toast message. For example, MUST_WAIT with secondsBetweenMessages
     * of 10 formats the must-wait string with 10.
     */
    @Override
    public void cannotSendMessage(int tableId, ChatError chatError, int secondsBetweenMessages) {
        if (tableId != this.tableId) {
            return;
        }

        final String message;

        switch (chatError) {
            case MUST_WAIT:
                message = getString(R.string.emoticon_error_must_wait, secondsBetweenMessages);
                break;
            case MAX_REACHED:
                message = getString(R.string.emoticon_error_maximum_reached);
                break;
            case MAX_REACHED_AND_NO_MONEY:
                message = getString(R.string.emoticon_error_not_enough_funds);
                break;
            default:
                // Any ChatError outside these three cases ends in a thrown
                // IncompatibleClassChangeError rather than a toast, so a new error value needs its
                // own case here.
                throw new IncompatibleClassChangeError();
        }

        PokerToast.showToast(requireContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Sends an emoticon chat request to the server, but only for this table's id.
     */
    @Override
    public void sendChatMessage(int id, int emoticonId) {
        if (id != tableId) return;

        sendMessage(ChatRequest.create(id, emoticonId));
    }

    /**
     * Chooses between three paths. Without emoticon info, the message is shown as chat unless chat
     * is disabled. A text emoticon plays as a bubble unless bubbles are disabled. Any other
     * emoticon plays as a gif unless gifs are disabled. Each kind is muted by its own mute flag or
     * by the table's overall mute setting.
     */
    @Override
    public void chatMessage(ChatData chatData) {
        if (chatData.getTableId() != tableId) {
            return;
        }

        final EmoticonInfoData emoticonInfoData = chatData.getEmoticonInfo();

        if (emoticonInfoData == null) {
            if (!MuteChatController.isDisableChat()) {
                tableViewController.chatMessageArrived(chatData);
            }
        } else if (emoticonInfoData.isText()) {
            if (!MuteChatController.isDisableBubble()) {
                playEmoticon(chatData, false, MuteChatController.isMuteBubble() || getStockActivity().getTableSettingsStorage().getMuteStatus());
            }
        } else {
            if (!MuteChatController.isDisableGif()) {
                playEmoticon(chatData, true, MuteChatController.isMuteGif() || getStockActivity().getTableSettingsStorage().getMuteStatus());
            }
        }
    }

    /**
     * Does nothing, not even show the chat text, when the table view has no image view for this
     * message. Text bubbles go to chatMessageArrived before playback starts. The playback
     * callback's onPlay also calls it, and onStop hides the emoticon for the same chat data.
     */
    private void playEmoticon(ChatData chatData, boolean isGif, boolean mute) {
        final ImageView emoticonImage = tableViewController.getEmoticonImageView(chatData);

        if (emoticonImage == null) {
            return;
        }

        if (!isGif) {
            tableViewController.chatMessageArrived(chatData);
        }

       emoticonMediaGifController.playEmoticon(getContext(), emoticonImage, chatData, mute,
                                               new EmoticonMediaGifController.Callback() {
            @Override
            public void onPlay() {
                tableViewController.chatMessageArrived(chatData);
            }

            @Override
            public void onStop() {
                tableViewController.hideEmoticon(chatData);
            }

        }, isGif);
    }

    @Override
    public void onPlayersCallTimeStatusChanged(TableData tableData) {
        if (tableData.getTableInformation().getId() != tableId) {
            return;
        }

        tableViewController.playersCallTimeStatusChanged(tableData);
    }

    /**
     * Starts the time-bank countdown for the player, passing timeBankDurationMillis for both time
     * arguments of the table view call.
     */
    @Override
    public void onTimeBankStart(int tableId, int playerId, long timeBankDurationMillis, boolean isMe) {
        if (tableId != this.tableId) {
            return;
        }

        tableViewController.startPlayerBankTime(playerId, timeBankDurationMillis, timeBankDurationMillis, isMe);
    }

    /**
     * Passes the remaining disconnection-protection time for the player to the table view.
     */
    @Override
    public void onDisconnectionProtection(int tableId, int playerId, long disconnectionProtectionLeftMillis) {
        if (tableId != this.tableId) {
            return;
        }

        tableViewController.onDisconnectionProtection(playerId, disconnectionProtectionLeftMillis);
    }

    /**
     * Shows the play-again dialog, passing false as the third argument, and then sends a local
     * request that consumes the play-again offer for this table. handlePlayAgainTournament reaches
     * this method too.
     */
    @Override
    public void onPlayAgainTournament(int tableId, String title, long tournamentTemplateId, String playerBalance) {
        if (tableId != this.tableId) {
            return;
        }
        getStockActivity().showPokerDialog(PlayAgainTournamentDialog.class,
                                           PlayAgainTournamentDialog.makeBundle(title, tournamentTemplateId, playerBalance),
                                           false);
        sendLocalMessage(LocalConsumePlayAgainTournamentRequest.create(tableId));
    }

    /**
     * Filters on tournamentId instead of the table id, so at a ring table, where the field is -1,
     * this matches only an event carrying -1.
     */
    @Override
    public void onPlayAgainSuccessfullyRegistered(TableType tableType, int tournamentId) {
        if (tournamentId != this.tournamentId) {
            return;
        }

        // Order matters: the dialog is dismissed and the activity finished before the details for
        // this tournament id and table type are opened.
        getStockActivity().dismissPokerDialog(PlayAgainTournamentDialog.class);
        getStockActivity().finish();
        sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
    }

    /**
     * No filter. Any failed play-again registration shows the failure toast and closes the
     * play-again dialog.
     */
    @Override
    public void onPlayAgainRegistrationFailed() {
        PokerToast.showToast(requireContext(), getString(R.string.play_again_registration_failed_toast_message), Toast.LENGTH_SHORT);
        getStockActivity().dismissPokerDialog(PlayAgainTournamentDialog.class);
    }

    /**
     * Hand-for-hand changes are not filtered by table; the dialog is shown or dismissed directly.
     */
    @Override
    public void onHandForHandChanged(boolean enabled) {
        handleHandForHand(enabled);
    }

    /**
     * Shows the executed spell's info dialog for any table's event.
     */
    @Override
    public void onSpellExecuted(SpellExecutedData data) {
        getStockActivity().showPokerDialog(SpellExecutedInfoDialog.class, SpellExecutedInfoDialog.makeBundle(data));
    }

    /**
     * The toast combines the activated-spell text with the name string of the spell's variant.
     */
    @Override
    public void onSpellActivation(SpellActivatedData data) {
        if (data.getTableId() != tableId) {
            return;
        }

        PokerToast.showToast(requireContext(), getString(R.string.activated_spell, getString(data.getVariant().getName())), Toast.LENGTH_LONG);
    }

    /**
     * Maps each known rejection reason to its message resource. Reasons without a mapping show no
     * toast.
     */
    @Override
    public void onSpellRejected(SpellActivationInfoData data) {
        if (data.getTableId() != tableId) {
            return;
        }

        final int rejectionMessage;

        switch (data.getError()) {
            case REJECTED_BUY_NUMBER_OF_ACTIVE_PLAYERS:
                rejectionMessage = R.string.spell_rejected_by_number_of_active_players;
                break;
            case REJECTED_SAME_SPELL_TYPE_ALREADY_ACTIVATED:
                rejectionMessage = R.string.spell_rejected_same_already_activated;
                break;
            case REJECTED_OTHER_PLAYER_ACTIVATED_ROB_A_PLAYER:
                rejectionMessage = R.string.spell_rejected_other_player_activated_rob_a_player;
                break;
            case REJECTED_OTHER_PLAYER_ACTIVATED_SUDDEN_DEATH:
                rejectionMessage = R.string.spell_rejected_other_player_activated_sudden_death;
                break;
            case REJECTED_OTHER_PLAYER_REQUESTED_FIRST:
                rejectionMessage = R.string.spell_rejected_other_player_requested_first;
                break;
            case REJECTED_BY_IMMUNITY_SPELL:
                rejectionMessage = R.string.spell_rejected_by_immunity;
                break;
            default:
                // -1 serves as the "no message" value; the check below skips the toast for it.
                rejectionMessage = -1;
                break;
        }

        if (rejectionMessage != -1) {
            PokerToast.showToast(requireContext(), getString(rejectionMessage), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void noSpellZoneActivated(int tableId) {
        if (tableId != this.tableId) {
            return;
        }

        PokerToast.showToast(requireContext(), getString(R.string.no_spell_zone_info_message), Toast.LENGTH_SHORT);
    }

    /**
     * Passes the seat-change timestamp for the player to the table view.
     */
    @Override
    public void onSeatChangeUpdate(int playerId, long timestamp, int tableId) {
        if (tableId != this.tableId) {
            return;
        }

        tableViewController.onSeatChangeUpdate(playerId, timestamp);
    }

    @Override
    public void onSeventyTwoInfo(SeventyTwoInfoData data) {
        if (data.getTableId() != tableId) {
            return;
        }

        tableViewController.onSeventyTwoInfo(data);
    }

    /**
     * Not filtered by table. The recent bar shows the whole list it is given.
     */
    @Override
    public void updateRecentBar(List<RecentTableUIData> data) {
        recentBarViewController.updateData(data);
    }

    /**
     * Matches the question by its own table id before handing it to the anti-bot controller.
     */
    @Override
    public void displayAntiBotQuestion(AntiBotQuestionData data) {
        if (data.getTableId() != tableId) {
            return;
        }

        antiBotUIController.updateData(data);
    }

    /**
     * Only questions for this table that use the game-commands display mode reach the yes/no
     * controller. Other display modes are dropped here.
     */
    @Override
    public void onServerAskQuestion(AskQuestionData data) {
        if (data.getTableId() != tableId || data.getDisplayMode() != AskQuestionData.DisplayMode.GAME_COMMANDS) {
            return;
        }

        gameCommandsYesNoQuestionController.onAskQuestion(data);
    }

    /**
     * Opens the battle-ships dialog without arguments, passing false as the third argument.
     * playerDroppedOutOfTournament dismisses it again.
     */
    @Override
    public void onBattleShipAskToHit(int tableId) {
        if (tableId != this.tableId) {
            return;
        }

        getStockActivity().showPokerDialog(BattleShipsDialog.class, null, false);
    }

    /**
     * Passes the all-in-or-fold state for the given player and table to its controller.
     */
    @Override
    public void onAllInOrFoldUpdateRequest(boolean isEnabled, int tableId, int playerId) {
        if (tableId != this.tableId) {
            return;
        }

        aoFViewController.update(isEnabled, tableId, playerId);
    }

    /**
     * True shows the hand-for-hand dialog and false dismisses it, so repeated calls with the same
     * value keep the same dialog state.
     */
    private void handleHandForHand(boolean isEnabled) {
        if (isEnabled) {
            getStockActivity().showPokerDialog(HandForHandDialog.class, null, false);
        } else {
            getStockActivity().dismissPokerDialog(HandForHandDialog.class);
        }
    }

    /**
     * Offers play-again from stored table data. This happens only at tournament tables with
     * pending play-again data. Both the formatted balance and the buy-in title come from the
     * table's currency, and the offer then goes through onPlayAgainTournament with this table's
     * id.
     */
    private void handlePlayAgainTournament(TableData tableData, PlayerBalanceData playerBalanceData) {
        final PlayAgainTournament playAgainTournament = tableData.getPlayAgainTournament();
        if (playAgainTournament == null || !tableData.isAnyTournament()) {
            return;
        }

        // At a tournament table, the summaries are assumed to be TournamentSummaries; any other
        // summaries type would fail this cast. playerBalanceData must also be non-null a few steps
        // below.
        final TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
        final CurrencyData currencyData = tableData.getCurrencyData();

        final String moneyOnTheTable = currencyData.getUserFriendlyValue(playerBalanceData.getValue());
        // The entry fee is cast to int before the buy-in title is built with the tournament's
        // house fee percentage.
        final String buyInTitle = TournamentUtil.getBuyInTitle(currencyData,
                                                               (int) playAgainTournament.getEntryFee(),
                                                               tournamentSummaries.getHouseFeePercentage());

        onPlayAgainTournament(
            tableData.getTableInformation().getId(), buyInTitle, playAgainTournament.getTemplateId(), moneyOnTheTable
        );
    }

    /**
     * Shows the spinner only at spin-and-go tables whose multiplier is not -1. For example, with a
     * multiplier of 5, the dialog gets 5 and the possible multipliers. The field then becomes -1,
     * so the next refresh returns at the second check.
     */
    private void showSpinNGoDialogIfNeeded(TableData tableData) {
        if (tableData.getTableSummariesData().getType() != TableType.SPIN_N_GO.getValue()) {
            return;
        }

        if (tableData.getSpinNGoMultiplier() == -1) {
            return;
        }
        getStockActivity().showPokerDialog(SpinAndGoSpinnerDialog.class,
                SpinAndGoSpinnerDialog.makeBundle(tableData.getSpinNGoMultiplier(),
                        tableData.getPossibleMultipliers()));
        // -1 marks the spinner as already shown
        tableData.setSpinNGoMultiplier(-1);
    }
}
