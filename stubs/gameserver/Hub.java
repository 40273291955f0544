package gameserver;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Part of the stand-in game server: what a table needs from the connection side.
 */
interface Hub {

    /** The single thread every state change runs on. */
    ScheduledExecutorService loop();

    /** Sends a frame to every logged-in connection of the account. */
    void toAccount(String frame);

    /** Sends the account's balances in the currency to every logged-in connection. */
    void sendBalances(int currency);

    /** A table's seats changed; lobby subscribers hear about it. */
    void tableChanged(RingTable table);

    /** A tournament's registrations, status or blinds changed; the account and lobby subscribers hear about it. */
    void tournamentChanged(Tournament tournament);
}
