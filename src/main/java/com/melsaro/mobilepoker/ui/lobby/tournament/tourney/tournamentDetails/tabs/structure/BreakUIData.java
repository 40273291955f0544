/*
 * Models the secondary rows placed between blind levels: ordinary, add-on and synchronized breaks,
 * plus markers for the end of late registration, re-entry or the rebuy period. The Type's id is
 * passed to the superclass constructor, and the is* methods let the binder pick a label.
 * syncBreakEvery matters only for synchronized breaks. equals and hashCode use only
 * durationMinutes, so two zero-length markers of different types compare equal.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferSecondaryItemData;

import java.util.Objects;

public class BreakUIData extends RecyclerDifferSecondaryItemData {

    private final int durationMinutes;
    private final Type type;
    private final int syncBreakEvery;

    private BreakUIData(int durationMinutes, int syncBreakEvery, Type type) {
        super(type.getId());
        this.durationMinutes = durationMinutes;
        this.syncBreakEvery = syncBreakEvery;
        this.type = type;
    }

    public static BreakUIData create(int durationMinutes, int syncBreakEvery, Type type) {
        return new BreakUIData(durationMinutes, syncBreakEvery, type);
    }

    /**
     * Sets syncBreakEvery to 0; the fragment uses it for every type except SynchronizedBreak.
     */
    public static BreakUIData create(int durationMinutes, Type type) {
        return new BreakUIData(durationMinutes, 0, type);
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public int getSyncBreakEvery() {
        return syncBreakEvery;
    }

    public boolean isAddOnBreak() {
        return type == Type.AddOnBreak;
    }

    public boolean isBreak() {
        return type == Type.Break;
    }

    public boolean isLateRegistration() {
        return type == Type.RegistrationEnd;
    }

    public boolean isReEntryAndLateRegistration() {
        return type == Type.ReEntryAndRegistrationEnd;
    }

    public boolean isSynchronizedBreak() {
        return type == Type.SynchronizedBreak;
    }

    public boolean isRebuy() {
        return type == Type.ReBuyPeriod;
    }

    /**
     * Type and syncBreakEvery are left out, so a rebuy marker and a registration-end marker, both
     * created with duration 0, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BreakUIData that = (BreakUIData) o;
        return durationMinutes == that.durationMinutes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(durationMinutes);
    }

    /**
     * Each constant's id, from 0 to 5, is what the constructor passes to the superclass.
     */
    public enum Type {
        Break(0),
        AddOnBreak(1),
        RegistrationEnd(2),
        SynchronizedBreak(3),
        ReBuyPeriod(4),
        ReEntryAndRegistrationEnd(5);

        private final int id;

        Type(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
