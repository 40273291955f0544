/*
 * Lists the two auto-rebuy tabs, Cash and Tournaments, visible only inside this module.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy

internal enum class AutoRebuyTab {
    Cash,
    Tournaments
}
