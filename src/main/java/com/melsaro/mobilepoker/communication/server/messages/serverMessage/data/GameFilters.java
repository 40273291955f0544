/*
 * Holds the lobby game-variant lists for hold'em, Omaha and other games as read from JSON.
 * getServerVariants regroups them into a map keyed by the Variant header ids.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameFilters {
    @JsonProperty("HoldemFilter")
    private List<GameVariant> holdemVariants;
    @JsonProperty("OmahaFilter")
    private List<GameVariant> omahaVariants;
    @JsonProperty("OtherGameFilter")
    private List<GameVariant> otherGameFilter;

    public List<GameVariant> getHoldemVariants() {
        // Creates and stores the list on first access, so additions through the returned list
        // persist and getServerVariants never puts null into its map; the other two getters work
        // the same way.
        if (holdemVariants == null) {
            holdemVariants = new ArrayList<GameVariant>();
        }
        return holdemVariants;
    }

    public void setHoldemVariants(List<GameVariant> holdemVariants) {
        this.holdemVariants = holdemVariants;
    }

    public List<GameVariant> getOmahaVariants() {
        if (omahaVariants == null) {
            omahaVariants = new ArrayList<GameVariant>();
        }
        return omahaVariants;
    }

    public void setOmahaVariants(List<GameVariant> omahaVariants) {
        this.omahaVariants = omahaVariants;
    }

    public List<GameVariant> getOtherGameFilter() {
        if (otherGameFilter == null) {
            otherGameFilter = new ArrayList<GameVariant>();
        }
        return otherGameFilter;
    }

    public void setOtherGameFilter(List<GameVariant> otherGameFilter) {
        this.otherGameFilter = otherGameFilter;
    }

    /**
     * Builds a new HashMap on each call whose values are the same list objects held in the fields,
     * so changing a list taken from the map changes this object; if two header ids were equal, the
     * later put would replace the earlier list.
     */
    public Map<Integer, List<GameVariant>> getServerVariants() {
        Map<Integer, List<GameVariant>> serverVariants = new HashMap<>();
        serverVariants.put(Variant.FILTER_HOLDEM_HEADER.getVariant(), getHoldemVariants());
        serverVariants.put(Variant.FILTER_OMAHA_HEADER.getVariant(), getOmahaVariants());
        serverVariants.put(Variant.FILTER_OTHER_GAMES_HEADER.getVariant(), getOtherGameFilter());
        return serverVariants;
    }
}
