/*
 * Holds the result of an executed spell as read from JSON: the spell, the player who cast it, the
 * players it touched, and chip, value and text details. The spell is kept as the raw int from the
 * Spell key and is turned into a BountySpellVariant only when read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpellExecutedData implements Serializable
{
    @JsonProperty("Spell")
    private int variant;
    @JsonProperty("InitiatorPlayer")
    private SpellPlayerData initiatorPlayer;
    @JsonProperty("AffectedPlayers")
    private List<SpellPlayerData> affectedPlayers;
    @JsonProperty("Chips")
    private long chips;
    @JsonProperty("Value")
    private long value;
    @JsonProperty("Text")
    private String text;

    /**
     * Converts on every call through getByValue, so the stored int is the source of truth and
     * setVariant takes a number, not the enum.
     */
    public PlayerBountySpells.BountySpellVariant getVariant()
    {
        return PlayerBountySpells.BountySpellVariant.getByValue(variant);
    }

    public void setVariant(int variant)
    {
        this.variant = variant;
    }

    public SpellPlayerData getInitiatorPlayer()
    {
        return initiatorPlayer;
    }

    public void setInitiatorPlayer(SpellPlayerData initiatorPlayer)
    {
        this.initiatorPlayer = initiatorPlayer;
    }

    /**
     * Returns a new empty list when none was set, so callers can loop without a null check. Items
     * added to that empty list are not kept by this object.
     */
    public List<SpellPlayerData> getAffectedPlayers()
    {
        return affectedPlayers == null ? new ArrayList<>() : affectedPlayers;
    }

    public void setAffectedPlayers(List<SpellPlayerData> affectedPlayers)
    {
        this.affectedPlayers = affectedPlayers;
    }

    public long getChips()
    {
        return chips;
    }

    public void setChips(long chips)
    {
        this.chips = chips;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
