/*
 * Holds a tournament's boolean options: the first seven override flags from the shared table
 * Settings, and the remaining thirteen are tournament-only.
 */
package com.melsaro.lib.domain.model.tournament

import com.melsaro.lib.domain.model.table.common.Settings

/**
 * With the internal constructor, this annotation also makes the generated copy() internal, so code
 * outside the module cannot build modified instances through copy.
 */
@ConsistentCopyVisibility
data class TournamentSettings internal constructor(
    override val hasPassword: Boolean,
    override val isLocked: Boolean,
    override val canTip: Boolean,
    override val isHiLo: Boolean,
    override val isR2T: Boolean,
    override val isProfitabilityRatingEnabled: Boolean,
    override val isPlayerAgeRatingEnabled: Boolean,
    val isFreeRoll: Boolean,
    val isInitialBuyInFree: Boolean,
    val isReEntryEnabled: Boolean,
    val isDoubleReBuy: Boolean,
    val isFallGuys: Boolean,
    val isVariableBuyInEnabled: Boolean,
    val isAnteEnabled: Boolean,
    val hasAddOn: Boolean,
    val hasSynchronizedBreak: Boolean,
    val noFeesOnRebuyAndAddOn: Boolean,
    val isRegistrationOnlyWithTickets: Boolean,
    val isMysteryBountyEnabled: Boolean,
    val areSpellsEnabled: Boolean,
) : Settings() {

    companion object {
        /**
         * Passes all twenty flags as false, by position in declaration order; public, so other
         * modules get an instance without constructor access.
         */
        val dummyTournamentSettings = TournamentSettings(
            false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false,
            false, false, false, false
        )
    }
}
