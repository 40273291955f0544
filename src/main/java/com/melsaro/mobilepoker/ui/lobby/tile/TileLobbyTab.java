/*
 * Fixed ids 1 to 5 for the tile lobby tabs, independent of their pager positions.
 */
package com.melsaro.mobilepoker.ui.lobby.tile;

public enum TileLobbyTab {
    HOME(1),
    POKER(2),
    DEPOSIT(3),
    CASINO(4),
    ACCOUNT(5);

    private final int id;

    TileLobbyTab(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
