/*
 * Draws the rakeback block of the lobby settings screen, or draws nothing when rakeback is
 * disabled or the levels, player status or current level are missing. RakeBackContent does these
 * checks, then wraps the content in a clickable box that sends an OpenRakeBackDialog action. When
 * the player is below the top level, RakeBack shows the current level, a progress bar and the next
 * level. At the top level, RakeBackMax shows only a max heading and the current level. A divider
 * follows the content.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.account.PlayerLevelStatus
import com.melsaro.lib.domain.model.settings.app.RakebackLevel
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.formattedValue
import com.melsaro.mobilepoker.app_compose.compose.shared.toRakeBackColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.PokerColumnDivider
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Builds a default LobbyUiSettingsState and a no-op action handler, so whether the preview draws
 * anything depends on that state's defaults.
 */
@Preview
@Composable
private fun RakeBackContentPreview() {
    val uiSettingsState = LobbyUiSettingsState()
    RakeBackContent(uiSettingsState) {}
}

@Composable
fun RakeBackContent(
    uiSettingsState: LobbyUiSettingsState,
    onLobbyAction: (LobbyAction) -> (Unit),
) {
    // Each early return here skips the clickable box and also the divider, so a hidden block
    // leaves no empty row behind.
    if (!uiSettingsState.isRakeBackEnabled) return
    val rakeBackLevels = uiSettingsState.getRakeBackLevels() ?: return
    val playerLevelStatus = uiSettingsState.getPlayerLevelStatus() ?: return
    val level = uiSettingsState.rakeBackLevel(playerLevelStatus) ?: return

    Box(
        modifier = Modifier.clickable { onLobbyAction(LobbyAction.OpenRakeBackDialog()) },
        contentAlignment = Alignment.Center,
    ) {
        // The level number is compared with the last list index, so level numbers act as
        // zero-based positions. For example, with four levels, level 3 gets the max view and
        // levels 0 to 2 get the progress view.
        if (level.level != rakeBackLevels.size - 1) {
            RakeBack(
                playerLevelStatus = playerLevelStatus,
                level = level,
                rakeBackLevels = rakeBackLevels,
            )
        } else {
            RakeBackMax(
                playerLevelStatus = playerLevelStatus,
                level = level,
            )
        }
    }

    // Drawn only after all four checks pass, below whichever view was chosen.
    PokerColumnDivider()
}

@Composable
private fun RakeBack(
    playerLevelStatus: PlayerLevelStatus,
    level: RakebackLevel,
    rakeBackLevels: List<RakebackLevel>,
) {
    // Looks up the next level by its level number, not by its list position. If no level has the
    // number level + 1, this function draws nothing, but the clickable box and the divider above
    // it are still shown.
    val nextLevel = rakeBackLevels.firstOrNull { it.level == level.level + 1 } ?: return
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left label pairs the current level's name with the player's current reward
        // percentage and uses that level's rakeback color.
        PokerText(
            text = stringResource(
                R.string.rakeback_level_with_percentage,
                level.name, formattedValue(input = playerLevelStatus.rewardPercentage)
            ),
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography.displayLarge,
            customTextColor = AppTheme.res.color(level.level.toRakeBackColor()),
        )
        // Weight 1 gives this column all the row width left between the two fixed labels, so the
        // progress bar stretches to fill it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PokerText(
                text = stringResource(R.string.rakeback_level),
                textStyle = AppTheme.typography.displaySmall,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Progress is read as a percentage and scaled to the 0 to 1 range the indicator
            // expects, so a progress of 45 fills 0.45 of the bar.
            LinearProgressIndicator(
                progress = { (playerLevelStatus.progress.toFloat() / 100f) },
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.accent,
                trackColor = AppTheme.colors.inactiveText,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Shows the same unscaled progress value as text, so 45 appears as a percent figure
            // under the bar.
            PokerText(
                text = stringResource(R.string.number_with_percent, playerLevelStatus.progress),
                color = PokerTextColor.Accent,
                fontWeight = FontWeight.Bold,
                textStyle = AppTheme.typography.displaySmall,
            )
        }
        // The right label takes its percentage from rewardPercentageNextLevel and its color from
        // the next level's number, not from the current level.
        PokerText(
            text = stringResource(
                R.string.rakeback_level_with_percentage,
                nextLevel.name, formattedValue(input = playerLevelStatus.rewardPercentageNextLevel)
            ),
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography.displayLarge,
            customTextColor = AppTheme.res.color(nextLevel.level.toRakeBackColor()),
        )
    }
}

@Composable
private fun RakeBackMax(
    playerLevelStatus: PlayerLevelStatus,
    level: RakebackLevel,
) {
    // Has no progress bar, because there is no higher level to progress toward.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentSize()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PokerText(
            text = stringResource(R.string.rakeback_level_max),
        )
        Spacer(modifier = Modifier.height(8.dp))
        PokerText(
            text = stringResource(
                R.string.rakeback_level_with_percentage,
                level.name, formattedValue(input = playerLevelStatus.rewardPercentage)
            ),
            textStyle = AppTheme.typography.displayLarge,
            customTextColor = AppTheme.res.color(level.level.toRakeBackColor()),
        )
    }
}
