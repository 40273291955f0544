/*
 * Holds cashier flags: tab titles per orientation, which tabs are present (deposit, withdraw,
 * transfer, history, verify) and the deposit tile grid; all default to false.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * The annotation keeps copy() internal like the constructor.
 */
@ConsistentCopyVisibility
data class CashierSettings internal constructor(
    val showTabTitlePortrait: Boolean = false,
    val showTabTitleLandscape: Boolean = false,
    val shouldHaveDeposit: Boolean = false,
    val shouldHaveWithdraw: Boolean = false,
    val shouldHaveTransfer: Boolean = false,
    val shouldHaveHistory: Boolean = false,
    val shouldHaveVerify: Boolean = false,
    val isDepositTileGridEnabled: Boolean = false
)
