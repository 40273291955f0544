/*
 * Drives PokerConnectionController by hand, with a real PokerConnectionImpl and a listener that
 * records each callback as one string, so every assertion compares the exact calls in order. The
 * setup signs in: the game token yields a connect, and a RECONNECTED error code then yields the
 * login with the stored token, skin and platform version. Each test then feeds error codes through
 * handleError. It moves the main looper's clock forward with idleFor, which is how the 45 s timer
 * is reached or outrun.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.login.GameTokenApiResponse;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerConnectionImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The connection rules of PokerConnectionController: the game token opens the socket, a lost
 * connection reconnects to the same server and a RECONNECTED within 45 s logs in again with the
 * same token; otherwise the 45 s timer ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PokerConnectionControllerTest {

    /**
     * No socket is opened, because the recording listener only turns the connect call into a
     * string; this address appears only in the compared strings.
     */
    private static final String SERVER_URL = "ws://127.0.0.1:1/ws";

    private final PokerConnectionImpl pokerConnection = new PokerConnectionImpl();
    private final RecordingListener listener = new RecordingListener();
    private PokerConnectionController controller;

    @Before
    public void logIn() throws Exception {
        // JUnit makes a new instance for each test, so each test starts with a fresh connection,
        // listener and controller.
        controller = new PokerConnectionController(pokerConnection, listener);
        // These values come back in the recorded strings: the ping interval as 1000 in connect,
        // and the skin and the 3 in login.
        pokerConnection.setSkinName("WinPokerLive");
        pokerConnection.setPingInterval(1000);
        pokerConnection.setPlatformVersion(3);

        controller.handleGameToken(gameToken("{\"token\":\"tok-1\",\"url\":\"" + SERVER_URL + "\"}"));
        assertEquals(List.of("connect " + SERVER_URL + " 1000 true"), listener.calls);
        // A token alone leaves the user logging in, not yet logged in.
        assertTrue(pokerConnection.isUserLoggingIn());

        // RECONNECTED arrives as an error code; in this state it completes the login with tok-1,
        // the token read from the JSON.
        controller.handleError(error(ErrorType.RECONNECTED));
        assertTrue(pokerConnection.isUserLoggedIn());
        assertEquals("login tok-1 WinPokerLive 3", listener.last());
        // Cleared so that each test sees only the calls it causes.
        listener.calls.clear();
    }

    @Test
    public void lostConnectionReconnectsAndLogsInAgainWithinTheWindow() {
        controller.handleError(error(ErrorType.CONNECTION_LOST));
        // The loss is reported first, then the same URL and ping interval are connected to again,
        // with false as the last argument.
        assertEquals(List.of("error " + ErrorType.CONNECTION_LOST_UI.getValue(), "connect " + SERVER_URL + " 1000 false"),
                listener.calls);

        // idleFor moves the main looper's clock 30 s and runs what falls due; 30 s is still inside
        // the 45 s window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.handleError(error(ErrorType.RECONNECTED));
        assertEquals("login tok-1 WinPokerLive 3", listener.last());

        // The timer was stopped by RECONNECTED, so the end of the 45 s window changes nothing.
        listener.calls.clear();
        // This reaches 60 s after the loss, past the 45 s point where the timer would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(listener.calls.isEmpty());
        assertTrue(pokerConnection.isUserLoggedIn());
    }

    @Test
    public void noReconnectWithin45SecondsOfTheFirstLossEndsTheSession() {
        controller.handleError(error(ErrorType.CONNECTION_LOST));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A second loss does not restart the window.
        controller.handleError(error(ErrorType.SOCKET_EXCEPTION));
        listener.calls.clear();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertEquals(List.of("error " + ErrorType.DISCONNECTED_BY_SERVER_UI.getValue()), listener.calls);
        assertFalse(pokerConnection.isUserLoggedIn());
        // Logging out also drops the token.
        assertNull(pokerConnection.getCredentials().getToken());

        // Logged out, so a regained network fetches the remote config but opens no socket.
        listener.calls.clear();
        controller.handleError(error(ErrorType.NETWORK_AVAILABLE));
        assertEquals(List.of("fetchRemoteConfig"), listener.calls);
    }

    @Test
    public void regainedNetworkRefetchesConfigAndReconnectsALoggedInUser() {
        controller.handleError(error(ErrorType.NETWORK_AVAILABLE));

        assertEquals(List.of("fetchRemoteConfig", "connect " + SERVER_URL + " 1000 false"), listener.calls);
    }

    @Test
    public void serverCloseLogsOutAtOnce() {
        controller.handleError(error(ErrorType.DISCONNECTED_BY_SERVER));

        assertEquals(List.of("error " + ErrorType.DISCONNECTED_BY_SERVER_UI.getValue()), listener.calls);
        assertFalse(pokerConnection.isUserLoggedIn());
    }

    @Test
    public void refusedGameTokenReportsTheServersCodeAndOpensNoSocket() throws Exception {
        // The capitalised Code and Message fields become the error's code and text, recorded as
        // "error 11 wrong password".
        controller.handleGameToken(gameToken("{\"Code\":11,\"Message\":\"wrong password\"}"));

        assertEquals(List.of("error 11 wrong password"), listener.calls);
        assertFalse(pokerConnection.isUserLoggedIn());
        assertFalse(pokerConnection.isUserLoggingIn());
    }

    /**
     * Only the code is set, so the text is null and the recorded string is "error" plus the code.
     */
    private static ErrorData error(ErrorType type) {
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(type.getValue());
        return errorData;
    }

    /** Built the way the Retrofit Jackson converter builds it from the HTTP body. */
    private static GameTokenApiResponse gameToken(String json) throws Exception {
        return new ObjectMapper().readValue(json, GameTokenApiResponse.class);
    }

    private static class RecordingListener implements PokerConnectionChangeListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void createWebSocketClientAndConnect(String url, int pingInterval, boolean isReconnect) {
            calls.add("connect " + url + " " + pingInterval + " " + isReconnect);
        }

        @Override
        public void onUserLoggedIn(String token, String skinName, int platformVersion) {
            calls.add("login " + token + " " + skinName + " " + platformVersion);
        }

        @Override
        public void fetchRemoteConfig() {
            calls.add("fetchRemoteConfig");
        }

        @Override
        public void onError(ErrorData errorData) {
            // A null text adds an empty string, and trim removes the trailing space it leaves, so
            // a bare code records as "error" and that code.
            calls.add(("error " + errorData.getErrorCode() + " " + (errorData.getErrorText() == null ? "" : errorData.getErrorText())).trim());
        }

        String last() {
            // Throws IndexOutOfBoundsException when nothing has been recorded.
            return calls.get(calls.size() - 1);
        }
    }
}
