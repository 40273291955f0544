/*
 * Renders a horizontally scrolling strip with one tile per open table, reading its data from the
 * open-tables handler supplied through a composition local. Each tile shows a preview image, using
 * the active variant for the current table. Over it sits either the user's own cards in a
 * scrolling row or the table name as a marquee. The tile is dimmed when the user's player has
 * folded, and small circular badges mark add-on requests and the user's turn. Tapping a tile
 * passes that table's id to onOpenTable, and each new uiState recomposes the row.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.recentbar

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.CardView
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.row.AutoMarqueeRow
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalOpenTablesHandler
import kotlinx.coroutines.delay

/**
 * Renders RecentBar with a no-op callback; it still reads LocalOpenTablesHandler, so it needs that
 * local to be provided in its composition.
 */
@Composable
private fun RecentBarPreview() {
    RecentBar {}
}

/**
 * Shows the open-tables strip; the caller decides what opening a table means through onOpenTable,
 * which receives the tapped table's id.
 */
@Composable
fun RecentBar(
    onOpenTable: (Int) -> Unit,
) {
    // The handler comes from the composition rather than a parameter, so an ancestor must provide
    // LocalOpenTablesHandler.
    val openTablesHandler = LocalOpenTablesHandler.current
    // With the default lifecycle state, collection pauses while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState by openTablesHandler.openTablesUiState.collectAsStateWithLifecycle()

    LazyRow(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // Items are addressed by index with no key, so per-item remembered state such as the
        // interaction source follows list position, not the table id.
        items(uiState.tables.size) { index ->
            val table = uiState.tables[index]
            // At most one tile per id gets the active look: the one whose id equals activeTable.
            val isActive = uiState.activeTable == table.id
            val hasAction = table.currentPlayerTurn == uiState.myPlayerId
            // find returns the first matching player or null when the user is not seated, in which
            // case isMyPlayerFolded is false and playerCards is null.
            val player = table.players.find {
                it.id == uiState.myPlayerId
            }
            val isMyPlayerFolded = player?.fold == true
            val playerCards = player?.cards

            // The outer Box makes the whole tile, badges included, a single click target and
            // stacks the badges over the preview.
            Box (
                modifier = Modifier
                    .clickable(
                        indication = ripple(),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onOpenTable(table.id) }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .drawWithContent{
                            // Content is drawn first so the overlay can use it; SrcAtop paints the
                            // 30% black only where the preview already has pixels, leaving
                            // transparent areas untouched.
                            drawContent()
                            if (isMyPlayerFolded) {
                                drawRect(color = Color.Black.copy(alpha = 0.3f), blendMode = BlendMode.SrcAtop)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    PokerImage(
                        painter = AppTheme.res.painter(
                            if (isActive) R.drawable.top_bar_preview_active else R.drawable.top_bar_preview_inactive,
                        ),
                    )

                    // Both a missing player (null) and an empty hand fall back to showing the
                    // table name.
                    if (!playerCards.isNullOrEmpty()) {
                        val rowState = rememberLazyListState()
                        LaunchedEffect(Unit) {
                            while (true) {
                                rowState.scrollBy(1f)
                                delay(16)
                            }
                        }

                        // The 56dp cap matches the width of the name text, so tiles keep the same
                        // footprint whichever branch is shown.
                        AutoMarqueeRow(
                            modifier = Modifier.widthIn(max=56.dp),
                        ) {
                            playerCards.forEach { card ->
                                CardView(
                                    card = card,
                                    cardType = CardType.Recent,
                                    cardSize = CardSize.Recent,
                                    cardVariant = null
                                )
                            }
                        }
                    } else {
                        // Int.MAX_VALUE iterations with Immediately makes the name scroll
                        // continuously from the start; basicMarquee only moves when the text is
                        // wider than 56dp, and Visible overflow avoids an ellipsis.
                        PokerText(
                            modifier = Modifier
                                .width(56.dp)
                                .basicMarquee(
                                    iterations = Int.MAX_VALUE,
                                    animationMode = MarqueeAnimationMode.Immediately
                                ),
                            text = table.name,
                            maxLines = 1,
                            overflow = TextOverflow.Visible,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // One brush is shared by both badges and is rebuilt on each recomposition of the
                // item.
                val brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFE53234),
                        Color(0xFF72243B)
                    )
                )

                // The add-on badge appears only on the active table, even if other tables ask for
                // an add-on.
                if (isActive && table.askForAddon) {
                    PokerText(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(brush, CircleShape)
                            .border(0.5.dp, Color.White, CircleShape)
                            .clip(CircleShape)
                            .size(14.dp),
                        text = stringResource(R.string.letter_a),
                        textStyle = AppTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                    )
                }
                // Both badges use the same TopEnd slot and size; when both apply, this one is
                // composed later and draws over the add-on badge.
                if (hasAction) {
                    PokerText(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(brush, CircleShape)
                            .border(0.5.dp, Color.White, CircleShape)
                            .clip(CircleShape)
                            .size(14.dp),
                        text = stringResource(R.string.exclamation_mark),
                        textStyle = AppTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // The spacer sits inside each item, so 8dp also follows the last tile.
            Spacer(Modifier.width(8.dp))
        }
    }
}
