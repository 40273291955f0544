/*
 * Holds three immutable lobby flags. The filter adapter reads the privacy flag and the
 * private-tables-in-main-lobby flag to decide whether the privacy section is listed: it appears
 * only when the first is true and the second is false.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

public class LobbyFilterSettings {
    private final boolean showPrivacy;
    private final boolean showPrivateTablesInMainLobby;
    private final boolean isTileLobby;

    public LobbyFilterSettings(boolean showPrivacy, boolean showPrivateTablesInMainLobby, boolean isTileLobby) {
        this.showPrivacy = showPrivacy;
        this.showPrivateTablesInMainLobby = showPrivateTablesInMainLobby;
        this.isTileLobby = isTileLobby;
    }

    public boolean isShowPrivacy() {
        return showPrivacy;
    }

    public boolean isShowPrivateTablesInMainLobby() {
        return showPrivateTablesInMainLobby;
    }

    public boolean isTileLobby() {
        return isTileLobby;
    }
}
