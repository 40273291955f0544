/*
 * Holds a chip value together with a count, with no behaviour of its own.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

data class ChipInfo(
    val value: Double,
    val count: Long,
)
