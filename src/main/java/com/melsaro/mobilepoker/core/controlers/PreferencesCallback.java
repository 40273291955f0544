/*
 * Receives player notes and colors with the table's anonymity flag, and run-it-twice state changes
 * with the table's enabled and always-on flags.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;

import java.util.LinkedHashMap;

public interface PreferencesCallback extends Callback {

    void onNotesUpdated(LinkedHashMap<Integer, String> playerNotes, LinkedHashMap<Integer, String> playerColors, boolean anonymousPlayers, int tableId);

    void onR2TimesChanged(Run2TimesState state, boolean enabled, boolean alwaysOn, int tableId);
}
