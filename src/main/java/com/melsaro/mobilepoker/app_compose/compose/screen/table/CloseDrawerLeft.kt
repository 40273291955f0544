/*
 * Suspends until the given drawer has finished closing, so it must be called from a coroutine.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.material3.DrawerState

suspend fun closeDrawerLeft(drawerLeft: DrawerState) {
    drawerLeft.close()
}
