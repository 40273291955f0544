package com.melsaro.mobilepoker.app_compose.compose.navigation

/**
 * Actions triggered by the back button on certain screens.
 */
sealed class BackAction {
    /**
     * As a data object it has one instance with readable toString and equality.
     */
    data object ShowLogoutDialog : BackAction()
}
