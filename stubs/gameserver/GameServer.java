package gameserver;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the poker game server, which can't be had here. It listens on 127.0.0.1 only: HTTP
 * (the JDK's com.sun.net.httpserver) on the port of the system property gameserver.port (default
 * 8700) and the WebSocket (Java-WebSocket) on gameserver.wsPort (default the HTTP port + 1); the
 * GameToken answer gives the WebSocket URL. It answers both clients from in-memory state: one
 * account (user "demo", password "demo1234") with balances in USD and EUR, a second account "guest"
 * that money can be transferred to, three hold'em ring
 * tables each with a house player, a sit&amp;go, a spin&amp;go and a tournament taking registrations.
 * Read at each login: gameserver.tileLobby=true turns the skin's tile lobby and the casino on, and
 * gameserver.withdrawalRequireVerification gives Settings.WithdrawalRequireVerification (default False);
 * gameserver.biometrics=true turns on the fingerprint login.
 * gameserver.blindLevelSeconds sets the length of a tournament's blind level and
 * gameserver.tournamentStartSeconds the scheduled tournament's start; gameserver.broadcast,
 * gameserver.question, gameserver.governmentId, gameserver.externalAlignment, gameserver.antiBot and
 * gameserver.appUpdateUrl send the server's own prompts (see the README).
 * Start: java -cp CLASSPATH gameserver.GameServer
 */
public final class GameServer implements AutoCloseable {

    public static final String PORT_PROPERTY = "gameserver.port";
    public static final String WS_PORT_PROPERTY = "gameserver.wsPort";
    public static final int DEFAULT_PORT = 8700;

    private final ScheduledExecutorService loop;
    private final HttpApi http;
    private final WsApi ws;

    private GameServer(int httpPort, int wsPort) throws IOException, InterruptedException {
        World world = new World();
        loop = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "gameserver-loop");
            thread.setDaemon(true);
            return thread;
        });
        ws = new WsApi(world, loop, wsPort);
        ws.setDaemon(true);
        ws.start();
        ws.started.await();
        http = new HttpApi(world, ws, httpPort, ws::getPort);
        http.start();
        world.baseUrl = baseUrl();
    }

    /** Starts both servers; a port of 0 takes a free one. */
    public static GameServer start(int httpPort, int wsPort) throws IOException, InterruptedException {
        return new GameServer(httpPort, wsPort);
    }

    /** The HTTP base URL (with the trailing slash Retrofit needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    public int wsPort() {
        return ws.getPort();
    }

    @Override
    public void close() throws InterruptedException {
        http.stop();
        ws.stop(1000);
        loop.shutdownNow();
        loop.awaitTermination(5, TimeUnit.SECONDS);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        int wsPort = Integer.getInteger(WS_PORT_PROPERTY, port + 1);
        GameServer server = start(port, wsPort);
        System.out.println("gameserver: HTTP " + server.baseUrl() + ", WebSocket ws://127.0.0.1:" + server.wsPort()
                + "/ws, account " + World.USERNAME + " / " + World.PASSWORD);
        Thread.currentThread().join();
    }
}
