/*
 * Shows a row of small icons summing up which features a ring table's settings turn on, in a fixed
 * order. The whole row is clickable and sends an action that opens the legend dialog. The jackpot
 * and call-time icons also get their own handlers, which send actions carrying the ring or the
 * call-time settings. Each handler is remembered and keyed on its inputs, so recomposition reuses
 * the same lambda until those inputs change.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.InfoIcon

@Composable
fun SummaryIcons(
    ring: Ring,
    onLobbyAction: (LobbyAction) -> Unit
) {
    val settings = ring.details.ringSettings

    // Keyed only on onLobbyAction, so a new lambda is built just when the callback changes, and
    // each click creates a fresh action instance.
    val onLegendClick = remember(onLobbyAction) {
        {
            onLobbyAction(
                LobbyAction.OpenLegendDialog()
            )
        }
    }
    // Icons appear left to right in the order of the checks below; a false setting adds nothing,
    // so with every flag off the row is empty but still clickable.
    Row(
        modifier = Modifier.clickable(onClick = onLegendClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (settings.isAnonymous) {
            InfoIcon(resId = R.drawable.lobby_icon_anonymous)
        }

        if (settings.isCap) {
            InfoIcon(resId = R.drawable.lobby_icon_max)
        }

        if (settings.isHiLo) {
            InfoIcon(resId = R.drawable.lobby_icon_hilo)
        }

        if (settings.isFast) {
            InfoIcon(resId = R.drawable.lobby_icon_fast)
        }

        if (settings.isStraddle) {
            InfoIcon(resId = R.drawable.lobby_icon_straddle)
        }

        if (settings.isAnyRockGame) {
            InfoIcon(resId = R.drawable.lobby_icon_rock)
        }

        if (settings.hasBounty) {
            InfoIcon(resId = R.drawable.lobby_icon_dealer_bounty)
        }

        if (settings.isDoubleBoard) {
            InfoIcon(resId = R.drawable.lobby_icon_double_board)
        }

        if (settings.hasAnte) {
            InfoIcon(resId = R.drawable.lobby_icon_ante)
        }

        if (settings.isRabbitHunting) {
            InfoIcon(resId = R.drawable.lobby_icon_rabbit_hunting)
        }

        // The remember call sits inside the branch and is keyed on both the callback and the ring,
        // so after the ring changes the jackpot dialog gets the current ring rather than a stale
        // one.
        if (settings.hasJackpot) {
            val onJackpotClick = remember(onLobbyAction, ring) {
                {
                    onLobbyAction(
                        LobbyAction.OpenJackpotDialog(
                            ring
                        )
                    )
                }
            }

            InfoIcon(
                resId = R.drawable.lobby_icon_jackpot,
                onIconClick = onJackpotClick
            )
        }

        // Null call-time settings and disabled ones both show no icon; apply makes this point to
        // the settings object, which both keys the remember and is passed to the dialog action.
        settings.callTimeSettings?.apply {
            if (this.isEnabled) {
                val onCallTimeClick = remember(onLobbyAction, this) {
                    {
                        onLobbyAction(
                            LobbyAction.OpenCallTimeDialog(
                                this
                            )
                        )
                    }
                }
                InfoIcon(
                    resId = R.drawable.lobby_icon_call_time,
                    onIconClick = onCallTimeClick
                )
            }
        }

        // This icon and the ones after it pass no click handler of their own.
        if (settings.hasDisconnectionProtection) {
            InfoIcon(resId = R.drawable.lobby_icon_disconnection_protection)
        }

        if (settings.isProfitabilityRatingEnabled) {
            InfoIcon(resId = R.drawable.lobby_icon_fish)
        }

        if (settings.isPlayerAgeRatingEnabled) {
            InfoIcon(resId = R.drawable.lobby_icon_hourglass)
        }

        if (settings.is72SideGameEnabled()) {
            InfoIcon(resId = R.drawable.lobby_icon_72)
        }

        if (settings.isR2T) {
            InfoIcon(resId = R.drawable.lobby_icon_r2t)
        }

        if (settings.isAOFEnabled) {
            InfoIcon(resId = R.drawable.lobby_icon_aof)
        }
    }
}
