/*
 * Reads a Spin & Go multiplier message. getInstance takes the tournament id and the chosen
 * multiplier directly. It builds the list of candidate multipliers through multipliersOf, which
 * converts each Long in Values to an int.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * SM 65: the prize multiplier (Value) of a Spin & Go and the multipliers it was drawn from (Values).
 */
public class SpinNGoMultiplierData implements Serializable {

    private int tournamentId;
    private int multiplier;
    private ArrayList<Integer> possibleMultipliers;

    public int getTournamentId() {
        return tournamentId;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public ArrayList<Integer> getPossibleMultipliers() {
        return possibleMultipliers;
    }

    /**
     * Returns a new list every time, and an empty one when Values is null. So
     * getPossibleMultipliers never returns null for an object built by getInstance.
     */
    private static ArrayList<Integer> multipliersOf(ServerMessageData data) {
        ArrayList<Integer> multipliers = new ArrayList<>();
        if (data.getValues() != null) {
            for (Long value : data.getValues()) {
                // intValue keeps only the low 32 bits of each entry. A null entry in Values throws
                // a NullPointerException here.
                multipliers.add(value.intValue());
            }
        }
        return multipliers;
    }

    public static SpinNGoMultiplierData getInstance(ServerMessageData data) {
        SpinNGoMultiplierData spinNGoMultiplierData = new SpinNGoMultiplierData();
        spinNGoMultiplierData.tournamentId = data.getIdTournament();
        spinNGoMultiplierData.multiplier = (int) data.getValue();
        spinNGoMultiplierData.possibleMultipliers = multipliersOf(data);
        return spinNGoMultiplierData;
    }
}
