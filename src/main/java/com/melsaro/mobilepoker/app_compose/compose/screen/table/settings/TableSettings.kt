/*
 * Builds the table's settings drawer as one vertical column. From top to bottom it shows a user
 * header, a buy-chips button, a tournament-only info button, a settings list that fills the
 * leftover height, and a leave-table button at the bottom. Every tap becomes a TableAction sent to
 * the single onTableAction callback. The composable keeps no state of its own and reads everything
 * it shows from uiSettingsState and the portrait flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.settings

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.isPortraitMode
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.UserContent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings.DrawerSettings
import com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings.SettingsContainer
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

@Composable
fun TableSettings(
    uiSettingsState: TableUiSettingsState,
    tableId: Int,
    onTableAction: (TableAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isPortrait = isPortraitMode
        // The avatar is 48dp in portrait and 64dp otherwise, so the header takes less vertical
        // room when the screen is taller than wide.
        UserContent(
            avatarUrl = uiSettingsState.avatarUrl,
            username = uiSettingsState.username,
            verified = uiSettingsState.verified,
            showVerified = uiSettingsState.shouldShowVerified,
            useDocumentsVerification = uiSettingsState.useDocumentsVerification,
            accountStatus = uiSettingsState.accountStatus,
            avatarSize = (if (isPortraitMode) 48 else 64).dp,
            onOpenAccountDetails = {
                onTableAction.invoke(TableAction.OpenAccountDetails())
            }
        )
        Spacer(Modifier.height(8.dp))
        // The tableId is passed into the action so the handler knows which table the chips are
        // meant for.
        PokerButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
            text = stringResource(R.string.buy_chips_text),
            onClick = {
                onTableAction.invoke(TableAction.BuyChips(tableId = tableId))
            }
        )
        Spacer(Modifier.height(8.dp))
        // The button and its trailing spacer sit inside the same branch, so a non-tournament table
        // loses both and keeps the same gaps between the other elements.
        if (uiSettingsState.isTournament) {
            PokerButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colors = AppTheme.res.buttonColor(PokerButtonType.Disabled),
                text = stringResource(R.string.tourney_info),
                onClick = {
                    onTableAction.invoke(TableAction.TourneyInfo())
                }
            )
            Spacer(Modifier.height(8.dp))
        }
        // weight(1f) gives the settings list all height left after the fixed elements above and
        // below it. This is what keeps the leave button at the bottom of the column.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The parent groups are rebuilt from the current state on each recomposition, so a
            // changed setting such as card sort shows up in the list.
            val parentSettings = DrawerSettings.makeTableParents(uiSettingsState)
            SettingsContainer(
                parents = parentSettings,
                onItemClick = { id ->
                    // Unknown ids are ignored; an item may also yield no action.
                    val item = DrawerSettings.tableSettings.firstOrNull {
                        // firstOrNull means that if two entries shared an id, only the earlier one
                        // in tableSettings would handle the click.
                        it.id == id
                    }
                    item?.handleTableItemClick(
                        tableId = tableId,
                        uiSettingsState = uiSettingsState
                    )?.let(onTableAction)
                },
            )
        }
        // This button is placed after the weighted box, so it always renders below the settings
        // list regardless of how many items that list has.
        PokerButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = AppTheme.res.buttonColor(PokerButtonType.Main),
            text = stringResource(R.string.leave_table_text),
            onClick = {
                onTableAction.invoke(TableAction.LeaveTableClick(tableId = tableId))
            }
        )
    }
}

/**
 * The preview sets isTournament to true so the tourney-info button is rendered, and it passes a
 * no-op callback so taps do nothing.
 */
@Preview
@Composable
private fun TableSettingsPreview() {
    TableSettings(
        uiSettingsState = TableUiSettingsState(
            username = "JohnDoe123",
            shouldShowVerified = true,
            verified = false,
            accountStatus = AccountStatus.Verified,
            isTournament = true,
            cardSortState = PlayerCardSort.HighToLow,
            r2tState = Run2TimesState.On,
            timeBankState = TimeBankSetting.TIME_BANK_5BB),
        tableId = 1,
        onTableAction = {},
    )
}
