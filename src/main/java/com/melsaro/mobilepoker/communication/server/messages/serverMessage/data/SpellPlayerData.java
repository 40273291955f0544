/*
 * Describes one player's part in a spell execution, as read from JSON. It holds the id, name,
 * avatar and chip count, whether the spell affected or involved them, whether they used immunity,
 * and their spell holdings. It is a plain bean with no logic, and SpellExecutedData uses it both
 * for the initiator and for each affected player.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;

import java.io.Serializable;

public class SpellPlayerData implements Serializable
{
    /**
     * Each field carries its own JSON key, so the mapping does not depend on accessor names such
     * as hasUsedImmunity, which fits neither the get nor the is pattern.
     */
    @JsonProperty("IdPlayer")
    private int              playerId;
    @JsonProperty("Affected")
    private boolean          isAffected;
    @JsonProperty("InvolvedInSpellExecution")
    private boolean          isInvolvedInSpellExecution;
    @JsonProperty("UsedImmunity")
    private boolean          hasUsedImmunity;
    @JsonProperty("Name")
    private String           name;
    @JsonProperty("Chips")
    private long             chips;
    @JsonProperty("AvatarURL")
    private String           avatar;
    @JsonProperty("PlayerSpells")
    private PlayerBountySpells playerSpells;

    public int getPlayerId()
    {
        return playerId;
    }

    public void setPlayerId(int playerId)
    {
        this.playerId = playerId;
    }

    public boolean isAffected()
    {
        return isAffected;
    }

    /**
     * The boolean fields keep their is or has prefix while the setters drop it: setAffected writes
     * isAffected and setInvolvedInSpellExecution writes isInvolvedInSpellExecution.
     */
    public void setAffected(boolean affected)
    {
        isAffected = affected;
    }

    public boolean isInvolvedInSpellExecution()
    {
        return isInvolvedInSpellExecution;
    }

    public void setInvolvedInSpellExecution(boolean involvedInSpellExecution)
    {
        isInvolvedInSpellExecution = involvedInSpellExecution;
    }

    public boolean hasUsedImmunity()
    {
        return hasUsedImmunity;
    }

    public void setHasUsedImmunity(boolean hasUsedImmunity)
    {
        this.hasUsedImmunity = hasUsedImmunity;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getChips()
    {
        return chips;
    }

    public void setChips(long chips)
    {
        this.chips = chips;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public PlayerBountySpells getPlayerSpells()
    {
        return playerSpells;
    }

    public void setPlayerSpells(PlayerBountySpells playerSpells)
    {
        this.playerSpells = playerSpells;
    }
}
