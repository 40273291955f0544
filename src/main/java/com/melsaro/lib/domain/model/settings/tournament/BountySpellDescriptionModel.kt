/*
 * Pairs a spell variant number with its descriptions; the list defaults to empty.
 */
package com.melsaro.lib.domain.model.settings.tournament

@ConsistentCopyVisibility
data class BountySpellDescriptionModel internal constructor(
    val spellVariant: Int = 0,
    val spellDescriptions: List<SpellDescription> = emptyList<SpellDescription>()
)
