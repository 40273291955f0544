/*
 * Activates a bounty spell at a table. The spell variant goes in "Value" and the table in
 * "IdTable"; for the rotate-seats spell, a chosen player id also goes in "Value2". Both factories
 * use the SPELL_ACTIVATION request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;

public class SpellActivationRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Value")
    private int spellVariant;

    /**
     * Set only by the four-argument constructor; otherwise it stays 0.
     */
    @JsonProperty("Value2")
    private int selectedPlayerId;

    public SpellActivationRequest(int requestName, int spell, int tableId) {
        super(requestName);
        this.tableId = tableId;
        this.spellVariant = spell;
    }

    public SpellActivationRequest(int requestName, int spell, int tableId, int selectedPlayerId) {
        // Delegates to the three-argument constructor first, so the table and spell are set the
        // same way, then adds the selected player.
        this(requestName, spell, tableId);
        this.selectedPlayerId = selectedPlayerId;
    }

    /**
     * Any variant may be passed here, including ROTATE_SEATS. In that case no player is selected
     * and Value2 stays 0.
     */
    public static MessageRequest createSpell(PlayerBountySpells.BountySpellVariant spell, int tableId) {
        return new SpellActivationRequest(RequestType.SPELL_ACTIVATION.getValue(),
                spell.getValue(),
                tableId);
    }

    /**
     * Fixes the variant to ROTATE_SEATS and forwards the selected player id.
     */
    public static MessageRequest createRotateSeatsSpell(int tableId, int selectedPlayerId) {
        return new SpellActivationRequest(RequestType.SPELL_ACTIVATION.getValue(),
                PlayerBountySpells.BountySpellVariant.ROTATE_SEATS.getValue(),
                tableId,
                selectedPlayerId);
    }
}
