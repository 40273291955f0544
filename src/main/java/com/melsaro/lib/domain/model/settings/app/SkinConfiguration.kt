/*
 * Bundles lobby, stake filter, rakeback, HUD and trust-level settings in one value.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * The constructor is internal, so only code in this module can build it.
 */
data class SkinConfiguration internal constructor(
    val stakeFilterSetting: List<StakeFilterSettings> = emptyList(),
    val showPrivateTablesInMainLobby: Boolean = false,
    val rakebackLevelStructures: List<RakebackLevelStructure> = emptyList(),
    val hudEnabled: Boolean = false,
    val trustLevel: Int = 0
) {

}
