/*
 * Turns a spell-activation message into a table id and a bounty spell variant. The numeric Value
 * is resolved to its variant once, in getInstance, so getVariant never returns the raw number.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 703: a bounty spell (Value) was activated at a table.
 */
public class SpellActivatedData implements Serializable {

    private int tableId;
    private PlayerBountySpells.BountySpellVariant variant;

    public int getTableId() {
        return tableId;
    }

    public PlayerBountySpells.BountySpellVariant getVariant() {
        return variant;
    }

    public static SpellActivatedData getInstance(ServerMessageData data) {
        SpellActivatedData spellActivatedData = new SpellActivatedData();
        spellActivatedData.tableId = data.getIdTable();
        // Value is narrowed to int before the lookup. What getByValue gives back for a code it
        // does not know is decided in PlayerBountySpells, not here.
        spellActivatedData.variant = PlayerBountySpells.BountySpellVariant.getByValue((int) data.getValue());
        return spellActivatedData;
    }
}
