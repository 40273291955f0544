/*
 * Per-player row data for a spell result list, built from server SpellPlayerData. The static
 * create walks the players, works out each one's chip amount as it was before the spell took
 * effect, formats it through CurrencyData, and stores it with the player's flags, name, avatar and
 * spells plus one avatar server URL shared by all rows. The player id becomes the recycler id.
 */
package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellPlayerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpellPlayerUIData extends RecyclerData {
    private final boolean isAffected;
    private final boolean isInvolvedInSpellExecution;
    private final boolean hasUsedImmunity;
    private final String name;
    private final long chips;
    private final String avatar;
    private final PlayerBountySpells playerSpells;
    /**
     * Already formatted display text, not a number; it is built once in create and never
     * recomputed.
     */
    private final String playerAmount;
    private final String avatarServerUrl;

    /**
     * Every value is read from SpellPlayerData once here; later changes to the source's primitive
     * fields are not seen by the row.
     */
    private SpellPlayerUIData(SpellPlayerData spellPlayerData, String playerAmount, String avatarServerUrl) {
        super(spellPlayerData.getPlayerId());
        this.isAffected = spellPlayerData.isAffected();
        this.isInvolvedInSpellExecution = spellPlayerData.isInvolvedInSpellExecution();
        this.hasUsedImmunity = spellPlayerData.hasUsedImmunity();
        this.name = spellPlayerData.getName();
        this.chips = spellPlayerData.getChips();
        this.avatar = spellPlayerData.getAvatar();
        this.playerSpells = spellPlayerData.getPlayerSpells();
        this.playerAmount = playerAmount;
        this.avatarServerUrl = avatarServerUrl;
    }

    /**
     * A null player list gives null, not an empty list, while an empty list gives an empty list.
     * The same currency, bonus, tournament values and avatar URL apply to every player.
     */
    public static List<SpellPlayerUIData> create(List<SpellPlayerData> spellPlayerDatas,
                                                 CurrencyData currencyData,
                                                 long affectedBonus,
                                                 long tournamentChips,
                                                 boolean isTournamentChips,
                                                 String avatarServerUrl) {
        if (spellPlayerDatas == null)
            return null;

        List<SpellPlayerUIData> list = new ArrayList<>();
        for (SpellPlayerData spellPlayerData : spellPlayerDatas) {
            list.add(new SpellPlayerUIData(
                            spellPlayerData,
                            calculatePlayerAmount(spellPlayerData, currencyData, affectedBonus, tournamentChips, isTournamentChips),
                            avatarServerUrl
                    )
            );
        }
        return list;
    }

    /**
     * Undoes the spell only for players it hit without immunity: chips 800 and affectedBonus 200
     * give 1000, while an immune or unaffected player stays at 800. The result is formatted by
     * CurrencyData, with the tournament arguments passed along unchanged.
     */
    private static String calculatePlayerAmount(SpellPlayerData spellPlayerData,
                                                CurrencyData currencyData,
                                                long affectedBonus,
                                                long tournamentChips,
                                                boolean isTournamentChips) {

        long playerPreSpellsAmount = spellPlayerData.getChips();
        if (spellPlayerData.isAffected()) {
            // Immune players keep their current chips, the same value assigned above.
            if (spellPlayerData.hasUsedImmunity()) {
                playerPreSpellsAmount = spellPlayerData.getChips();
            } else {
                playerPreSpellsAmount = spellPlayerData.getChips() + affectedBonus; // restore player amount without the spell effect
            }
        }

        return currencyData.getUserFriendlyValueWitRespectToTournament(playerPreSpellsAmount, tournamentChips, isTournamentChips);
    }

    public boolean isAffected() {
        return isAffected;
    }

    public boolean isInvolvedInSpellExecution() {
        return isInvolvedInSpellExecution;
    }

    public boolean hasUsedImmunity() {
        return hasUsedImmunity;
    }

    public String getName() {
        return name;
    }

    public long getChips() {
        return chips;
    }

    public String getAvatar() {
        return avatar;
    }

    public PlayerBountySpells getPlayerSpells() {
        return playerSpells;
    }

    public String getPlayerAmount() {
        return playerAmount;
    }

    public String getAvatarServerUrl() {
        return avatarServerUrl;
    }

    /**
     * equals and hashCode leave out playerAmount, avatarServerUrl and the recycler id, so two rows
     * that differ only in those count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpellPlayerUIData that = (SpellPlayerUIData) o;
        return isAffected == that.isAffected &&
                isInvolvedInSpellExecution == that.isInvolvedInSpellExecution &&
                hasUsedImmunity == that.hasUsedImmunity &&
                chips == that.chips &&
                Objects.equals(name, that.name) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(playerSpells, that.playerSpells);
    }

    @Override
    public int hashCode() {

        return Objects.hash(isAffected, isInvolvedInSpellExecution, hasUsedImmunity, name, chips, avatar, playerSpells);
    }

}
