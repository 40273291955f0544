/*
 * Groups an optional BountyNoSpellZone with an optional list of spell descriptions. Either part
 * may be null independently.
 */
package com.melsaro.lib.domain.model.table.tournament.spell

import com.melsaro.lib.domain.model.settings.tournament.BountySpellDescriptionModel

@ConsistentCopyVisibility
data class BountySpellGame internal constructor(
        val noSpellZone: BountyNoSpellZone?,
        val bountySpellDescriptions: List<BountySpellDescriptionModel>?,
)
