/*
 * Enumerates two choices, Check and Raise, for all-in confirmation.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.allin

enum class AllInConfirmAction {
    Check,
    Raise
}
