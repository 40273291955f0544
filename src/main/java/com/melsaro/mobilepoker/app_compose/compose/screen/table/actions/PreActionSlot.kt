/*
 * Defines five fixed pre-action slot values with no data attached.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

/**
 * Slots for pre-actions.
 */
enum class PreActionSlot {
    CHECK_OR_FOLD,
    CHECK_OR_CALL,
    CALL_ANY,
    RAISE_ANY,
    ALL_IN
}
