/*
 * Describes a player in a spell context: identity, chip count, avatar, whether they are affected
 * or involved in executing a spell, whether they used immunity, and their optional spells.
 * Construction and copy are module-internal.
 */
package com.melsaro.lib.domain.model.table.common.player

@ConsistentCopyVisibility
data class PlayerWithSpell internal constructor(
    val playerId: Int,
    val isAffected: Boolean,
    val isInvolvedInSpellExecution: Boolean,
    val hasUsedImmunity: Boolean,
    val name: String?,
    val chips: Long,
    val avatar: String?,
    val playerSpells: PlayerBountySpells?
) {
    companion object {

        /**
         * Builds a sample player whose id, name, chips and three flags can be overridden, while
         * avatar and playerSpells are fixed, not parameters.
         */
        fun dummyPlayerWithSpell(
            playerId: Int = 1,
            name: String = "Player1",
            chips: Long = 10000L,
            isAffected: Boolean = false,
            isInvolvedInSpellExecution: Boolean = false,
            hasUsedImmunity: Boolean = false
        ): PlayerWithSpell {
            return PlayerWithSpell(
                playerId = playerId,
                name = name,
                chips = chips,
                isAffected = isAffected,
                isInvolvedInSpellExecution = isInvolvedInSpellExecution,
                hasUsedImmunity = hasUsedImmunity,
                avatar = "",
                playerSpells = null
            )
        }
    }
}
