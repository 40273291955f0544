/*
 * Turns the server's blind-level records into immutable rows for the tournament structure list.
 * Each row holds its list position, period, blind, ante, the shared level duration, variant and a
 * flag for the current level. create builds one row per record, in input order. equals and
 * hashCode ignore the list position and the current-level flag, so two rows that differ only in
 * those compare equal.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BlindUIData extends RecyclerData {

    private final int period;
    private final long blind;
    private final long ante;
    private final int blindIncreaseInMinutes;
    private final int variant;
    private final boolean currentLevel;

    /**
     * blindLevel and startIn are not stored; they are used only to work out currentLevel.
     */
    private BlindUIData(int layoutPosition, int period, long blind, long ante, int blindIncreaseInMinutes, long blindLevel, boolean startIn, int variant) {
        super(layoutPosition);
        this.period = period;
        this.blind = blind;
        this.ante = ante;
        this.blindIncreaseInMinutes = blindIncreaseInMinutes;
        // A level is highlighted only when its period, 0-based, is the tournament's 1-based blind
        // level and startIn is true. Before the start (level 0), no row is current.
        this.currentLevel = period + 1 == blindLevel && startIn;
        this.variant = variant;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Each record's index becomes
     * its layout position, and every row gets the same duration, level and startIn. Example: three
     * records, blindLevel 2 and startIn true give the record with period 1 currentLevel true.
     */
    public static List<BlindUIData> create(List<BlindData> blinds, int blindIncreaseInMinutes, long blindLevel, boolean startIn) {
        if (blinds == null) {
            return null;
        }
        List<BlindUIData> uiData = new ArrayList<>();
        for (int i = 0; i < blinds.size(); i++) {
            BlindData data = blinds.get(i);
            uiData.add(new BlindUIData(i, data.getPeriod(), data.getBlind(), data.getAnte(), blindIncreaseInMinutes, blindLevel, startIn, data.getVariant()));
        }
        return uiData;
    }

    public int getPeriod() {
        return period;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public int getBlindIncreaseInMinutes() {
        return blindIncreaseInMinutes;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * Rows compare equal when period, blind, ante, duration and variant match. The fragment's
     * indexOf lookups rely on this to find a blind row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BlindUIData that = (BlindUIData) o;
        return period == that.period
                && blind == that.blind
                && ante == that.ante
                && blindIncreaseInMinutes == that.blindIncreaseInMinutes
                && variant == that.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(period, blind, ante, blindIncreaseInMinutes, variant);
    }

    public boolean isCurrentLevel() {
        return currentLevel;
    }
}
