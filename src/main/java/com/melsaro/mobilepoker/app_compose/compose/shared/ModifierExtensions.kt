/*
 * Supplies reusable Compose modifier chains that paint lobby rows, text labels and chat bubbles
 * with theme or fixed colors and shared rounded shapes from PokerRoundedCornerShape. Each
 * extension is called on an existing Modifier and appends its own steps, so the caller's earlier
 * modifiers still apply first.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun Modifier.pokerRingItemsBackground(): Modifier = this.background(
    color = AppTheme.colors.lobbyItemBackground,
    shape = PokerRoundedCornerShape.lobbyRingItemsBackground
)

@Composable
fun Modifier.pokerTextBackground(): Modifier = this.background(
    color = AppTheme.colors.textBackground,
    shape = PokerRoundedCornerShape.textBackgroundDefault,
)

@Composable
fun Modifier.playerChatBackground(): Modifier = this.background(
    color = Color(0xffffffff),
    shape = PokerRoundedCornerShape.chatBubble
)

/**
 * Draws a horizontal gradient fill, then a 1dp border on the same shape. Clip comes last, so it
 * only trims what later modifiers and the item's content draw; the fill and border already follow
 * the shape on their own.
 */
@Composable
fun Modifier.pokerTournamentItemBackground(): Modifier = this
    .background(
        brush = Brush.horizontalGradient(listOf(Color(0x00FFFFFF), Color(0x1AFFFFFF))),
        shape = PokerRoundedCornerShape.lobbyTournamentItemBackground,
    )
    .border(
        width = 1.dp,
        color = Color(0x33ffffff),
        shape = PokerRoundedCornerShape.lobbyTournamentItemBackground
    )
    .clip(PokerRoundedCornerShape.lobbyTournamentItemBackground)

/**
 * With fillBackground true the label gets a solid primary-colored fill; with false it gets only a
 * 1dp outline and stays transparent inside. Both branches use the fully rounded shape and clip to
 * it.
 */
@Composable
fun Modifier.pokerTextBorder(fillBackground: Boolean): Modifier =
    if (fillBackground) {
        this
            .background(
                color = AppTheme.colors.primary,
                shape = PokerRoundedCornerShape.textBackgroundFullyRounded,
            )
            .clip(PokerRoundedCornerShape.textBackgroundFullyRounded)
    } else {
        this
            .border(
                width = 1.dp,
                color = AppTheme.colors.outlineColorText,
                shape = PokerRoundedCornerShape.textBackgroundFullyRounded
            )
            .clip(PokerRoundedCornerShape.textBackgroundFullyRounded)
    }
