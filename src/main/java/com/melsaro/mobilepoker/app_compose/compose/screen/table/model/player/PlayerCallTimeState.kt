/*
 * Names the stages of a player's call time as plain enum constants with no extra data.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

enum class PlayerCallTimeState {
    Idle,
    RequiresActivation,
    Activated,
    Finished
}
