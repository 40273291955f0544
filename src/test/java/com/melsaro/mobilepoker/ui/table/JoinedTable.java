package com.melsaro.mobilepoker.ui.table;

import static com.melsaro.mobilepoker.ui.StandInServerApp.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.core.GameService;
import com.melsaro.mobilepoker.core.ServiceSocketController;
import com.melsaro.mobilepoker.core.controlers.OpenScreenCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;

import gameserver.GameServer;

/**
 * The app as it gets to a table: the game service, bound the way Android binds it, logs in to the
 * stand-in game server as the login screen does; then a table is opened as the program opens one
 * (a lobby row tap, or the server seating the player at a tournament table), and when
 * OpenScreenController asks for the table screen, PokerTableActivity is started.
 */
public final class JoinedTable implements AutoCloseable {

    static final int RING_TABLE_ID = 101;
    /** The stand-in's heads-up ring table that two house players fill. */
    static final int FULL_TABLE_ID = 104;
    /** The stand-in's ring table with call time. */
    static final int CALL_TIME_TABLE_ID = 112;
    /** The stand-in's all-in-or-fold ring table, in euros (big blind €1.00). */
    static final int ALL_IN_OR_FOLD_TABLE_ID = 103;
    /** The stand-in's ring table where two house players deal hands among themselves (big blind $0.50). */
    static final int HOUSE_PLAYS_TABLE_ID = 102;
    /** The stand-in's five-card draw ring table. */
    static final int DRAW_TABLE_ID = 115;
    /** The ring table's currency (US dollars, in cents). */
    static final int RING_CURRENCY = 1;
    static final int HOUSE_PLAYER_ID = 9001;
    static final int MY_ID = 1001;
    static final int TOURNAMENT_ID = 401;
    static final int TOURNAMENT_TABLE_ID = 4011;

    private final GameServer server;
    public final FlavorGameService service;
    public final PokerData data;
    private final OpenedScreens screens = new OpenedScreens();
    ActivityController<PokerTableActivity> screen;
    /** The table whose screen is open. */
    int tableId = RING_TABLE_ID;

    public JoinedTable() throws Exception {
        server = GameServer.start(StandInServerApp.sharedHttpPort(), 0);
        StandInServerApp.useServer(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(app, FlavorGameService.class);
        service = Robolectric.buildService(FlavorGameService.class, serviceIntent).create().get();
        StandInServerApp.serve(app, service, serviceIntent);
        data = service.getPokerData();

        await("server config", () -> server.baseUrl().equals(data.getServerConfigData().getServerHttp()));
        service.sendLocalMessage(LocalLoginRequest.create(StandInServerApp.USER, StandInServerApp.PASSWORD, AndroidUtil.getAndroidDeviceId(app)));
        await("logged in with the ring tables", () -> service.getPokerConnection().isUserLoggedIn()
                && data.hasData() && data.getRingSummaries(RING_TABLE_ID) != null);
        service.setCallback(screens);
    }

    /** A ring-row tap in the lobby. */
    public JoinedTable openRingTable() throws Exception {
        return openRingTable(RING_TABLE_ID);
    }

    JoinedTable openRingTable(int tableId) throws Exception {
        service.sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
        return openScreen(tableId);
    }

    /**
     * The tournament list as the lobby fetches it, then the server's frames when a tournament seats
     * the player: MTT_TABLE_ASSIGNED and the table's INFO.
     */
    JoinedTable openTournamentTable() throws Exception {
        return openTournamentTable(TableType.TOURNAMENT, TOURNAMENT_ID, TOURNAMENT_TABLE_ID);
    }

    JoinedTable openTournamentTable(TableType type, int tournamentId, int tableId) throws Exception {
        service.sendLocalMessage(LocalFetchTablesRequest.create(type));
        await("tournament list", () -> data.getAnyTournamentSummaries(tournamentId) != null);
        receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":56,\"IdPlayer\":" + MY_ID
                + ",\"IdTournament\":" + tournamentId + ",\"IdTable\":0,\"Value\":" + tableId + "}]}");
        receive("{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":0,\"IdTable\":" + tableId + ",\"Info\":{"
                + "\"Id\":" + tableId + ",\"HandNumber\":0,\"IdTournament\":" + tournamentId + ",\"Status\":1,"
                + "\"SmallBlind\":10,\"Ante\":0,\"CurrentPlayerTurn\":0,\"PublicCards\":[],\"PotsDetails\":[],\"Players\":["
                + player(MY_ID, "demo", 0) + "," + player(HOUSE_PLAYER_ID, "House", 1) + "]}}]}");
        return openScreen(tableId);
    }

    /**
     * The registration the tournament's dialog sends, for the scheduled tournament that starts at
     * once (gameserver.tournamentStartSeconds 0): the stand-in seats the account with five house players.
     */
    JoinedTable openStartedTournamentTable() throws Exception {
        service.sendLocalMessage(LocalFetchTablesRequest.create(TableType.TOURNAMENT));
        await("tournament list", () -> data.getAnyTournamentSummaries(TOURNAMENT_ID) != null);
        service.sendMessage(TournamentRegistrationRequest.register(TOURNAMENT_ID));
        return openScreen(TOURNAMENT_TABLE_ID);
    }

    private static String player(int id, String name, int seat) {
        return "{\"Id\":" + id + ",\"PlayerId\":" + id + ",\"Name\":\"" + name + "\",\"Avatar\":\"\",\"Money\":5000,"
                + "\"Rank\":" + seat + ",\"Status\":1,\"HasFold\":false,\"MoneyBid\":0,\"MoneyBidTotal\":0,\"IsDealer\":false,\"Cards\":[]}";
    }

    private JoinedTable openScreen(int tableId) throws Exception {
        this.tableId = tableId;
        await("table screen asked for", () -> screens.tableOpened);
        await("table information", () -> {
            TableData table = data.getTableData(tableId);
            return table != null && table.getTableInformation() != null && table.getTableInformation().getId() == tableId
                    && data.getActiveTableId() == tableId;
        });
        // From here the table screen, bound to the service, answers OpenScreenController itself.
        service.removeCallback(screens);
        Application app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(PokerTableActivity.class, PokerActivityCreator.getIntent(app, PokerTableActivity.class)).setup();
        await("table page", () -> shownTable() != null);
        return this;
    }

    public PokerTableActivity activity() {
        return screen.get();
    }

    PokerTableFragment shownTable() {
        return StandInServerApp.shownFragment(activity().getSupportFragmentManager(), PokerTableFragment.class);
    }

    /** A frame as WebSocketClient hands it on: decoded, then handled on the service's own thread. */
    void receive(String frame) throws Exception {
        Object socket = read(GameService.class, "serviceSocketController", service);
        MessageHandler handler = read(ServiceSocketController.class, "messageHandler", socket);
        ExecutorService thread = read(ServiceSocketController.class, "backExecutor", socket);
        MessageResponse response = JsonUtil.fromJson(frame, MessageResponse.class);
        ResponseType type = response.getMessageType(frame);
        thread.submit(() -> handler.handleMessage(response, type)).get();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Class<?> owner, String name, Object target) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    TableData ring() {
        return data.getTableData(tableId);
    }

    /** The account's chips on ring tables, as the server's balance messages give them. */
    long onTables() {
        for (PlayerBalanceData balance : data.getPlayerBalanceList()) {
            if (balance.getType() == AccountType.CASH_ON_TABLE.getValue() && balance.getCurrency() == RING_CURRENCY) {
                return balance.getValue();
            }
        }
        return 0;
    }

    /** A tap on a free seat, then the buy-in the buy-chips dialog offers. */
    public void takeSeatAndBuyChips() throws Exception {
        seat(-11).performClick();
        BuyChipsDialog buyChips = shownDialog(BuyChipsDialog.class);
        buyChips.getDialog().findViewById(R.id.buy_chips_dialog_buy).performClick();
        await("chips on the table", () -> ring().getMyData() != null && ring().getMyData().getMoney() > 0);
    }

    /** The table page, once its game controls offer the player his turn. */
    public View awaitMyTurn() throws InterruptedException {
        View page = shownTable().requireView();
        View checkCall = page.findViewById(R.id.game_commands_check_call);
        await("my turn", checkCall::isShown);
        return page;
    }

    /** Folds at the table page; the fold dialog asks first only when a check is free. */
    void fold(View page) {
        page.findViewById(R.id.game_commands_fold).performClick();
        idle();
        FoldDialog fold = (FoldDialog) activity().getSupportFragmentManager().findFragmentByTag(FoldDialog.class.getSimpleName());
        if (fold != null) {
            fold.getDialog().findViewById(R.id.foldDialogFoldBtn).performClick();
        }
    }

    /** Through the start host, from the lobby: Private games, Oak, Take a seat, a free seat the user sees, Buy chips. */
    public static void seatAtOak(HostDevice device) {
        openBuyInAtOak(device);
        device.tap("Buy chips");
    }

    /** Through the start host, from the lobby: Private games, Oak, Take a seat, a free seat the user sees; its buy-in. */
    public static void openBuyInAtOak(HostDevice device) {
        device.tap(device.getApp().getString(R.string.private_game_tab_label));
        device.runUntil("Oak in the lobby", () -> device.screenTexts().contains("Oak"));
        device.tap("Oak");
        device.runUntil("Oak's details", () -> device.screenTexts().contains("TAKE A SEAT"));
        device.tap("Take a seat");
        device.runUntil("Oak's free seat", () -> device.getForeground() instanceof PokerTableActivity
                && freeSeatShown(device.getForeground().getWindow().getDecorView()) != null);
        device.tap(freeSeatShown(device.getForeground().getWindow().getDecorView()));
        device.runUntil("the buy-in", () -> device.screenTexts().contains("BUY CHIPS"));
    }

    /** A free seat the user sees: the tap area of a shown seat (those of the layout that the table's size leaves out are hidden). */
    static View freeSeatShown(View view) {
        if (view instanceof PlayerView) {
            return view.isShown() ? findSeat(view, -11) : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View seat = freeSeatShown(((ViewGroup) view).getChildAt(i));
            if (seat != null) {
                return seat;
            }
        }
        return null;
    }

    /** The tap area of the seat that shows the given player (-11: an empty seat). */
    View seat(int playerId) {
        View found = findSeat(shownTable().getView(), playerId);
        assertNotNull("seat of " + playerId, found);
        return found;
    }

    /** The tap area of the seat that shows the given player (-11: an empty seat) in a table page, or null. */
    public static View findSeat(View view, int playerId) {
        if (view.getTag() instanceof PlayerView && ((PlayerView) view.getTag()).getPlayerId() == playerId
                && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findSeat(group.getChildAt(i), playerId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown under its class name, after the posted work has run. */
    <T extends DialogFragment> T shownDialog(Class<T> type) throws Exception {
        // Lets the dialog bind to the service and get its data first.
        idle();
        return StandInServerApp.showing(activity().getSupportFragmentManager(), type);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // The activity has unbound; the service ends as Android ends an unbound service.
        service.onDestroy();
        server.close();
        System.clearProperty(StandInServerApp.REMOTE_CONFIG_KEY);
    }

    /** The screen side of OpenScreenController, as StockActivity answers it while the lobby is shown. */
    private final class OpenedScreens implements OpenScreenCallback {
        volatile boolean tableOpened;

        @Override
        public void openTable() {
            tableOpened = true;
        }

        @Override
        public void switchToTable(int tableId) {
            service.sendLocalMessage(LocalSwitchTableRequest.create(tableId));
        }

        @Override
        public void closeTable() {
        }

        @Override
        public void showLeaveDialog() {
        }

        @Override
        public void openTournamentDetails(int tournamentId, TableType tableType) {
        }

        @Override
        public void openPasswordDialog(int registrationPassReason, int privateTableDataId, int tableId) {
        }

        @Override
        public void onError(ErrorData data, List<FeatureBanner> featureBannerList, String email) {
        }
    }
}
