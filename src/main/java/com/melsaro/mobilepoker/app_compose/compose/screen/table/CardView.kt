/*
 * Draws one table card at a fixed size and flips it around the vertical axis when a hidden card is
 * revealed, swapping the image at the edge-on midpoint. An effect keyed on the hidden flag and
 * resource name drives an Animatable angle, which the image's graphics layer reads. Optional
 * overlays mark faded or rabbit-hunting cards.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardType
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.getCardResourceName
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Length of each half of the flip, so a full reveal takes about 600 ms.
 */
private const val CardRotationDurationMs = 300

@Preview
@Composable
private fun CardViewPreview() {
    CardView(
        card = Card.dummyCard,
        cardType = CardType.Player,
        cardSize = CardSize.PlayerNormal,
        cardVariant = null,
    )
}

@Composable
fun CardView(
    modifier: Modifier = Modifier,
    card: Card,
    cardType: CardType,
    cardSize: CardSize,
    cardVariant: Int?,
) {
    val cardResourceName = card.getCardResourceName(cardType, cardVariant)
    // The image actually shown; during a flip it lags cardResourceName, so the old face stays
    // until the card is edge-on.
    val displayedResourceName = remember { mutableStateOf(cardResourceName) }
    // Hidden state seen by the last completed effect run; comparing it with the current flag
    // detects a hidden-to-revealed change.
    val wasHidden = remember { mutableStateOf(card.isHidden) }
    val rotationY = remember { Animatable(0f) }

    LaunchedEffect(card.isHidden, cardResourceName) {
        // Flip only when a previously hidden card gets revealed
        val needsAnimation = wasHidden.value && !card.isHidden
        // Any other change, such as a card becoming hidden or a new face on a visible card, swaps
        // the image at once and resets the angle.
        if (!needsAnimation) {
            displayedResourceName.value = cardResourceName
            rotationY.snapTo(0f)
            wasHidden.value = card.isHidden
            return@LaunchedEffect
        }

        // First half turns from 0 to 90 degrees, where the card is edge-on and shows no face.
        rotationY.animateTo(
            targetValue = 90f,
            animationSpec = tween(durationMillis = CardRotationDurationMs),
        )
        // Swapping the image here hides the change, because nothing is visible at 90 degrees.
        displayedResourceName.value = cardResourceName

        // Jumping to -90 makes the second half continue the turn from the opposite edge instead of
        // rewinding.
        rotationY.snapTo(-90f)

        rotationY.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = CardRotationDurationMs),
        )

        // If a key change cancels the effect mid-flip, this line is skipped, so the next run still
        // sees wasHidden as true.
        wasHidden.value = card.isHidden
    }

    Box(
        modifier = modifier
            .size(
                width = cardSize.width,
                height = cardSize.height,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        PokerImage(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    this.rotationY = rotationY.value
                    // Multiplying by density keeps the 3D perspective similar across screen
                    // densities.
                    cameraDistance = 12f * density
                },
            painter = AppTheme.res.painter(displayedResourceName.value),
        )

        // The overlay is not rotated, so it stays flat during a flip.
        if (card.isFaded) {
            PokerImage(
                modifier = Modifier
                    .matchParentSize(),
                painter = AppTheme.res.painter(R.drawable.card_overlay),
            )
        }

        if (card.isRabbitHunting) {
            PokerImage(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.dp)
                    .size(10.dp),
                painter = AppTheme.res.painter(R.drawable.lobby_icon_rabbit_hunting),
            )
        }
    }
}
