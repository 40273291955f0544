/*
 * Describes a spell activation reply for a tournament table, decoded from a generic
 * ServerMessageData by getInstance. The factory copies the message type and ids directly and turns
 * two numeric slots into enum values through the PlayerBountySpells lookups. Callers therefore
 * read a typed variant and error code instead of raw numbers.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class SpellActivationInfoData implements Serializable
{
    private int                           type;
    private int                           tournamentId;
    private int                           tableId;
    private PlayerBountySpells.BountySpellVariant   variant;
    private PlayerBountySpells.BountySpellErrorCode error;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getTournamentId()
    {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId)
    {
        this.tournamentId = tournamentId;
    }

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public PlayerBountySpells.BountySpellVariant getVariant()
    {
        return variant;
    }

    public void setVariant(PlayerBountySpells.BountySpellVariant variant)
    {
        this.variant = variant;
    }

    public PlayerBountySpells.BountySpellErrorCode getError()
    {
        return error;
    }

    public void setError(PlayerBountySpells.BountySpellErrorCode error)
    {
        this.error = error;
    }

    /**
     * value selects the spell variant and value2 the error code. Each long is narrowed to int
     * before its getByValue lookup, so only its low 32 bits take part. type keeps the raw int
     * message type from getMsgType.
     */
    public static SpellActivationInfoData getInstance(ServerMessageData data)
    {
        SpellActivationInfoData spellInfoData = new SpellActivationInfoData();
        spellInfoData.setType(data.getMsgType());
        spellInfoData.setTournamentId(data.getIdTournament());
        spellInfoData.setTableId(data.getIdTable());
        spellInfoData.setVariant(PlayerBountySpells.BountySpellVariant.getByValue((int) data.getValue()));
        spellInfoData.setError(PlayerBountySpells.BountySpellErrorCode.getByValue((int) data.getValue2()));
        return spellInfoData;
    }
}
