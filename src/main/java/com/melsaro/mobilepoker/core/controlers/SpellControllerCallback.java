/*
 * Receives the spell events that SpellController dispatches: no-spell-zone notices by table id,
 * rejected activations, executed spells that passed its variant check, activations, and
 * seat-change updates for the active table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivatedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivationInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;

public interface SpellControllerCallback extends Callback {
    void noSpellZoneActivated(int tableId);

    void onSpellRejected(SpellActivationInfoData spellInfo);

    void onSpellExecuted(SpellExecutedData spellExecutedData);

    void onSpellActivation(SpellActivatedData spellActivatedData);

    void onSeatChangeUpdate(int myPlayerId, long expirationTime, int tableId);
}
