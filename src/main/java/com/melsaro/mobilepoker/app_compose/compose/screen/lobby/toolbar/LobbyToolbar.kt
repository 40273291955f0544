/*
 * Draws the lobby's top bar as a single 56dp row. A menu icon, the logo and the upper-cased club
 * name sit on the left, and a weighted spacer pushes the optional banner icon, currency control
 * and filter icon to the right end. Every tap goes upward as a LobbyAction through the one
 * onLobbyAction callback, so the bar holds no state and redraws from LobbyUiToolbarState and
 * featureBanner.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * The caller owns both inputs and decides what each emitted LobbyAction does; a null featureBanner
 * drops its icon and the spacer after it.
 */
@Composable
fun LobbyToolbar(
    uiToolbarState: LobbyUiToolbarState,
    featureBanner: FeatureBanner?,
    onLobbyAction: (LobbyAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PokerIcon(
            contentDescription = "Lobby Menu",
            painter = AppTheme.res.painter(R.drawable.ic_baseline_menu_24_white),
            tint = AppTheme.colors.primary,
            onIconAction = { onLobbyAction(LobbyAction.OpenSettingsDrawer()) },
        )

        Spacer(modifier = Modifier.width(8.dp))

        PokerImage(
            painter = AppTheme.res.painter(R.drawable.logo_white),
        )

        Spacer(modifier = Modifier.width(12.dp))

        PokerText(
            text = uiToolbarState.clientName.uppercase(),
            color = PokerTextColor.Primary,
        )

        // Weight 1f takes all width the fixed-size items leave over, so everything after it is
        // pushed to the right edge.
        Spacer(modifier = Modifier.weight(1f))

        // The lambda captures the non-null banner as it, so the dialog action carries the same
        // banner this icon was drawn for.
        featureBanner?.let {
            PokerIcon(
                painter = AppTheme.res.painter(R.drawable.outline_info),
                onIconAction = {
                    onLobbyAction(LobbyAction.OpenFeatureBannerDialog(it))
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        LobbyToolbarCurrency(uiToolbarState, onLobbyAction)
        Spacer(modifier = Modifier.width(12.dp))
        PokerIcon(
            painter = AppTheme.res.painter(R.drawable.ic_filter),
            tint = if (uiToolbarState.hasActiveFilters) AppTheme.colors.blue else AppTheme.colors.primary,
            onIconAction = {
                onLobbyAction(LobbyAction.OpenFiltersDrawer())
            },
        )
    }
}

/**
 * Uses three copies of the dummy currency and a dummy banner so the info icon appears; the
 * trailing lambda ignores all actions.
 */
@Preview
@Composable
private fun LobbyToolbarPreview() {
    LobbyToolbar(
        LobbyUiToolbarState(
            clientName = "Demo Club",
            selectedCurrency = Currency.dummyCurrency.id,
            currencies = listOf(
                Currency.dummyCurrency,
                Currency.dummyCurrency,
                Currency.dummyCurrency,
            ),
        ),
        FeatureBanner.dummyFeatureBanner,

        ) {}
}
