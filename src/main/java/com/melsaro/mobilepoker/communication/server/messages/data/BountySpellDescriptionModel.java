/*
 * Holds the descriptions of one bounty spell variant. The variant is kept as the raw Variant int
 * and turned into PlayerBountySpells.BountySpellVariant only when read.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BountySpellDescriptionModel implements Serializable {

    @JsonProperty(value = "Descriptions")
    private List<SpellDescription> spellDescriptionList;
    @JsonProperty(value = "Variant")
    private int spellVariant;

    public List<SpellDescription> getSpellDescriptionList() {
        // When the key was absent, each call returns a new empty list that is not stored, so items
        // added to it are lost.
        return spellDescriptionList == null ? new ArrayList<>() : spellDescriptionList;
    }

    public PlayerBountySpells.BountySpellVariant getSpellVariant() {
        // Converts the code on every call. What an unlisted code maps to is decided by
        // BountySpellVariant.getByValue.
        return PlayerBountySpells.BountySpellVariant.getByValue(spellVariant);
    }
}
