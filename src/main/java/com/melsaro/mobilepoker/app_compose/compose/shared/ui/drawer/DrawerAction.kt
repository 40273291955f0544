/*
 * Sealed set of two action types, one per drawer side.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.drawer

sealed class DrawerAction {

    class OpenLeftDrawer : DrawerAction()

    class OpenRightDrawer : DrawerAction()

}
