/*
 * Immutable snapshot of one player's VPIP percentage, status and id, taken from a
 * HudStatsPerPlayer; the list factory indexes these snapshots by player id for lookup.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.HudStatsPerPlayer;

import java.util.HashMap;
import java.util.List;

public class PlayerVpip {

    private final int vpipPercentage;
    private final int playerId;
    private final HudStatsPerPlayer.VpipStatus vpipStatus;

    private PlayerVpip(int vpipPercentage, int playerId, HudStatsPerPlayer.VpipStatus vpipStatus) {
        this.vpipPercentage = vpipPercentage;
        this.playerId = playerId;
        this.vpipStatus = vpipStatus;
    }

    /**
     * A null HUD entry yields null instead of an instance.
     */
    public static PlayerVpip create(HudStatsPerPlayer hud) {
        if (hud == null) {
            return null;
        }
        return new PlayerVpip(hud.getVpipPercentage(), hud.getPlayerId(), hud.getVpipStatus());
    }

    /**
     * Keyed by player id, so when two entries share an id the later one in the list replaces the
     * earlier; the list itself must not be null.
     */
    public static HashMap<Integer, PlayerVpip> create(List<HudStatsPerPlayer> data) {
        final HashMap<Integer, PlayerVpip> playerVpipList = new HashMap<>();
        for (HudStatsPerPlayer hud : data) {
            playerVpipList.put(hud.getPlayerId(), create(hud));
        }
        return playerVpipList;
    }

    public int getVpipPercentage() {
        return vpipPercentage;
    }

    public HudStatsPerPlayer.VpipStatus getVpipStatus() {
        return vpipStatus;
    }

    public int getPlayerId() {
        return playerId;
    }

}
