/*
 * Holds one spell's variant and status as raw server codes and turns them into enums only when
 * they are read. If the JSON omits them, the defaults make the spell NO_SPELL with status
 * NO_ACTIVATED.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class PlayerSpell implements Serializable {

    @JsonProperty("SpellVariant")
    private int spellVariant = PlayerBountySpells.BountySpellVariant.NO_SPELL.getValue();
    @JsonProperty("Status")
    private int status = PlayerBountySpells.SpellStatus.NO_ACTIVATED.getValue();
    @JsonProperty("UseSpellAgainst")
    private List<Integer> useSpellAgainst;

    public PlayerBountySpells.BountySpellVariant getSpellVariant() {
        return PlayerBountySpells.BountySpellVariant.getByValue(spellVariant);
    }

    public boolean isHiddenSpell() {
        return this.spellVariant == PlayerBountySpells.BountySpellVariant.HIDDEN_SPELL.getValue();
    }

    /**
     * True for every code except NO_SPELL (-1) and UNKNOWN (100), HIDDEN_SPELL included. An
     * unrecognized code such as 42 also counts as a spell, even though getSpellVariant returns
     * UNKNOWN for it.
     */
    public boolean hasSpell() {
        return spellVariant != PlayerBountySpells.BountySpellVariant.NO_SPELL.getValue() &&
                spellVariant != PlayerBountySpells.BountySpellVariant.UNKNOWN.getValue();
    }

    public PlayerBountySpells.SpellStatus getStatus() {
        return PlayerBountySpells.SpellStatus.getByValue(status);
    }

    public List<Integer> getUseSpellAgainst() {
        return useSpellAgainst;
    }
}
