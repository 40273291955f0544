package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.core.controlers.OpenScreenCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * A ring table as the app gets to it: the game service, bound the way Android binds it, logs in
 * to the stand-in game server and joins table "Oak" as a lobby row tap does (LocalJoinTableRequest);
 * when OpenScreenController asks for the table screen, PokerTableActivity is started.
 */
final class JoinedTable implements AutoCloseable {

    static final int TABLE_ID = 101;
    private static final String REMOTE_CONFIG_KEY = FirebaseRemoteConfig.PROPERTY_PREFIX + "remoteConfig_release";

    private final GameServer server;
    final FlavorGameService service;
    final ActivityController<PokerTableActivity> screen;

    JoinedTable() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        server = GameServer.start(0, 0);
        System.setProperty(REMOTE_CONFIG_KEY, "{\"Response\":\"RemoteConfig\",\"RemoteConfig\":{\"ServerConfigResponse\":"
                + "{\"ServerConfig\":{\"serverHttp\":\"" + server.baseUrl() + "\",\"skinName\":\"WinPokerLive\"}}}}");
        Application app = RuntimeEnvironment.getApplication();
        Intent serviceIntent = new Intent(app, FlavorGameService.class);
        service = Robolectric.buildService(FlavorGameService.class, serviceIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlavorGameService.class), service.onBind(serviceIntent));

        PokerData data = service.getPokerData();
        await("server config", () -> server.baseUrl().equals(data.getServerConfigData().getServerHttp()));
        service.sendLocalMessage(LocalLoginRequest.create("demo", "demo1234", AndroidUtil.getAndroidDeviceId(app)));
        await("logged in with the ring tables", () -> service.getPokerConnection().isUserLoggedIn()
                && data.hasData() && data.getRingSummaries(TABLE_ID) != null);

        OpenedScreens screens = new OpenedScreens();
        service.setCallback(screens);
        service.sendLocalMessage(LocalJoinTableRequest.create(TABLE_ID, TableType.RING));
        await("table screen asked for", () -> screens.tableOpened);
        await("table information", () -> {
            TableData table = data.getTableData(TABLE_ID);
            return table != null && table.getTableInformation() != null && table.getTableInformation().getId() == TABLE_ID;
        });
        service.removeCallback(screens);

        screen = Robolectric.buildActivity(PokerTableActivity.class,
                PokerActivityCreator.getIntent(app, PokerTableActivity.class)).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("waiting for " + what, condition.getAsBoolean());
    }

    @Override
    public void close() throws Exception {
        screen.pause().stop().destroy();
        // The activity has unbound; the service ends as Android ends an unbound service.
        service.onDestroy();
        server.close();
        System.clearProperty(REMOTE_CONFIG_KEY);
    }

    /** The screen side of OpenScreenController, as a lobby screen bound to the service has it. */
    private static final class OpenedScreens implements OpenScreenCallback {
        volatile boolean tableOpened;

        @Override
        public void openTable() {
            tableOpened = true;
        }

        @Override
        public void closeTable() {
        }

        @Override
        public void switchToTable(int tableId) {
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
        public void onError(ErrorData data, java.util.List<FeatureBanner> featureBannerList, String email) {
        }
    }
}
