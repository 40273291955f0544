/*
 * Renders the lobby toolbar's currency selector as either a flag icon or an outlined text button
 * showing the currency's ISO code. Both branches send the same OpenCurrenciesDialog action with
 * the selected currency id and the full currency list, so the dialog gets everything it needs from
 * the state passed in. The flag comes from a resource key built from the selected id. Two previews
 * render the control with mock state in night and day modes.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.EmptyPainter

@Preview(uiMode = UI_MODE_NIGHT_YES, name = "Currency")
@Preview(uiMode = UI_MODE_NIGHT_NO, name = "Currency")
@Composable
private fun LobbyToolbarCurrencyPreview() {
    val state = LobbyUiToolbarState.mock
    LobbyToolbarCurrency(state) { }
}

@Composable
fun LobbyToolbarCurrency(
    uiToolbarState: LobbyUiToolbarState,
    onLobbyAction: (LobbyAction) -> Unit
) {
    // Takes the first currency whose id equals selectedCurrency, or null when none matches.
    val selectedIso =
        uiToolbarState.currencies.find { uiToolbarState.selectedCurrency == it.id }
    // The key is built from the raw selected id; for example, an id of 5 gives currency_5.
    val resCurrencyId = "currency_${uiToolbarState.selectedCurrency}"
    val flagIcon = AppTheme.res.painter(resCurrencyId)

    when {
        // The icon is used only when the state allows it and the lookup found a real painter; a
        // missing flag comes back as EmptyPainter, which falls back to the text button.
        uiToolbarState.showCurrencyIcon && flagIcon !is EmptyPainter ->
            PokerIcon(
                painter = flagIcon,
                onIconAction = {
                    onLobbyAction(
                        LobbyAction.OpenCurrenciesDialog(
                            uiToolbarState.selectedCurrency,
                            uiToolbarState.currencies
                        )
                    )
                }
            )

        else -> {
            val shape = PokerRoundedCornerShape.buttonDefault(true)
            // The border uses the same shape as the clip, and the padding sits inside it, so the
            // text keeps 24dp of horizontal and 6dp of vertical space inside the outline.
            Box(
                modifier = Modifier.clickable(
                    onClick = {
                        onLobbyAction(
                            LobbyAction.OpenCurrenciesDialog(
                                uiToolbarState.selectedCurrency,
                                uiToolbarState.currencies
                            )
                        )
                    },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple()
                ).clip(shape)
                    .border(
                        1.dp,
                        AppTheme.colors.outlineColorText,
                        shape
                    )
                    .padding(horizontal = 24.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A null match from the search above shows an empty label instead of failing.
                PokerText(
                    text = selectedIso?.iso.orEmpty(),
                    color = PokerTextColor.Primary
                )
            }
        }
    }
}
