/*
 * Builds a modal navigation drawer that opens from the left. When both right-side arguments are
 * given, it also nests a second drawer inside it that opens from the right. Both drawer panels go
 * through pokerDrawer, which wraps them in a themed sheet. Control flows from
 * PokerNavigationDrawer into the left drawer, whose body is either the screen content alone or the
 * right drawer wrapping that content.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun PokerNavigationDrawer(
    drawerLeftState: DrawerState,
    drawerRightState: DrawerState? = null,
    drawerLeftContent: @Composable () -> Unit,
    drawerRightContent: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The left drawer is outermost, so its scrim and sheet cover the right drawer and the screen
    // content too.
    ModalNavigationDrawer(
        drawerContent = pokerDrawer {
            drawerLeftContent()
        },
        drawerState = drawerLeftState,
    ) {
        // Both right-side arguments must be non-null. If either is missing, no right drawer is
        // built and the content is shown directly.
        if (drawerRightContent != null && drawerRightState != null) {
            RightNavigationDrawer(
                drawerRightState = drawerRightState,
                drawerRightContent = drawerRightContent,
                content = content,
            )
        } else {
            content()
        }
    }
}

// The drawer is laid out right-to-left so it opens from the right edge;
// its content and the screen content are switched back to left-to-right.
@Composable
private fun RightNavigationDrawer(
    drawerRightState: DrawerState,
    drawerRightContent: @Composable (() -> Unit),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalNavigationDrawer(
            drawerContent = pokerDrawer {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    drawerRightContent()
                }
            },
            drawerState = drawerRightState,
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                content()
            }
        }
    }
}

/**
 * Returns a lambda instead of drawing, so the sheet is composed inside whichever drawer slot
 * receives it.
 */
@Composable
private fun pokerDrawer(content: @Composable ColumnScope.() -> Unit): @Composable (() -> Unit) {
    return {
        // The sheet takes 65% of the available width, e.g. 260 dp of a 400 dp width.
        ModalDrawerSheet(
            modifier = Modifier.fillMaxWidth(0.65f),
            drawerContainerColor = AppTheme.colors.drawerBackground,
            drawerContentColor = AppTheme.colors.activeText,
            content = content,
        )
    }
}
