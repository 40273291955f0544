/*
 * Cashier actions: play a sound, or open the table with a given id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier

sealed class CashierAction {
    object PlaySound : CashierAction()
    data class OpenTable(val tableId: Int) : CashierAction()
}
