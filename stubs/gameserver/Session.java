package gameserver;

import org.java_websocket.WebSocket;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Part of the stand-in game server: one client WebSocket connection and what it has asked for.
 */
final class Session {

    final WebSocket conn;
    boolean loggedIn;
    /** The GameToken this connection logged in with. */
    String token;
    boolean liveLobby;
    /** The server's own prompts were sent (once the lobby opened). */
    boolean prompted;
    int selectedTable;
    final Set<Integer> tables = new LinkedHashSet<>();

    Session(WebSocket conn) {
        this.conn = conn;
    }

    void send(String frame) {
        if (conn.isOpen()) {
            conn.send(frame);
        }
    }
}
