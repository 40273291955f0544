package com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Composable function to display a series of tabs for different sections of the poker lobby.
 * Each tab represents a section (e.g., Ring, SitNGo, Tournament) and shows its respective
 * icon and label. The active tab is highlighted and navigating between tabs triggers
 * a navigation action.
 *
 * @param modifier The modifier applied to the tab row.
 * @param showTabTitle Whether each tab shows its text label.
 * @param pokerTabScreensNavigator The navigator holding the selected tab and handling tab switches.
 * @param tabList The list of tabs to be displayed.
 */
@Composable
internal fun <T : PokerTabKey> PokerTabs(
    modifier: Modifier,
    showTabTitle: Boolean,
    pokerTabScreensNavigator: PokerTabScreensNavigator<T>,
    tabList: List<T>,
) {
    // indexOf returns -1 when the navigator's current key is not in tabList, and that index goes
    // to both the row and the indicator, so the key must be one of the listed tabs. Each tab below
    // is marked selected by equality, so a duplicate key would highlight every copy, while the
    // indicator sits under the first one only.
    val selectedIndex = tabList.indexOf(pokerTabScreensNavigator.topLevelKey)
    // Display the primary tab row for organizing and navigating different sections
    PrimaryTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = AppTheme.colors.tabBarBackground,
        divider = {},
        // The selected indicator is displayed as a simple line below the active tab
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedIndex, matchContentSize = false),
                width = Dp.Unspecified,
                height = 2.dp,
                color = AppTheme.colors.primary,
                shape = RoundedCornerShape(0.dp)
            )
        }
    ) {
        // Iterate through the list of tabs and display them with their respective icons and labels.
        tabList.forEach { tabKey ->
            // Determine if the current tab is selected.
            val selected = tabKey == pokerTabScreensNavigator.topLevelKey
            // Display the tab.
            Tab(
                selected = selected,
                onClick = { pokerTabScreensNavigator.addTopLevel(tabKey) },
                modifier = Modifier.padding(top = 4.dp),
                text = if (showTabTitle) {
                    {
                        // The label sets its own color from the selection state instead of relying
                        // on the selectedContentColor passed to the tab.
                        PokerText(
                            text = stringResource(tabKey.labelRes),
                            color = PokerTextColor.Main.takeIf { selected }
                                ?: PokerTextColor.Inactive,
                        )
                    }
                } else {
                    // Passing null instead of an empty slot gives an icon-only tab, which Material
                    // lays out shorter than an icon-and-text tab.
                    null
                },
                icon = {
                    // Determine which icon to display based on whether the tab is selected.
                    val icon = AppTheme.res.painter(
                        tabKey.iconActiveRes.takeIf { selected } ?: tabKey.iconInactiveRes)
                    PokerIcon(
                        painter = icon,
                        tint = if (selected) AppTheme.colors.activeText else AppTheme.colors.inactiveText,
                    )
                },
                selectedContentColor = AppTheme.colors.activeText,
                unselectedContentColor = AppTheme.colors.inactiveText,
            )
        }
    }
}

/**
 * Renders the tab row at several device screen sizes.
 */
@PreviewScreenSizes
@Composable
private fun PokerTabsPreview() {
    // Ring is both the starting key and the first tab, so the first tab shows as selected.
    PokerTabs(
        modifier = Modifier,
        showTabTitle = true,
        pokerTabScreensNavigator = PokerTabScreensNavigator(PokerTabKey.Lobby.Ring),
        tabList = listOf(PokerTabKey.Lobby.Ring, PokerTabKey.Lobby.SitNGo, PokerTabKey.Lobby.SpinNGo, PokerTabKey.Lobby.Tournament)
    )
}
