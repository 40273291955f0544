/*
 * Draws a dealer-tip control: a circular image loaded from the status's image URL with a "click
 * me" bubble overlaid near its right edge. Image size and bubble placement switch between a
 * portrait and a landscape layout. Both the image and the bubble call the same onClick. The two
 * private composables render it with dummy status, one in each orientation.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.table.common.DealerTipStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
private fun TableDealerTipPreview() {
    val dealerTipStatus = DealerTipStatus.dummyDealerTipStatus()
    // The boolean argument is isPortraitMode, so this renders the portrait layout.
    TableDealerTip(dealerTipStatus, true, {})
}

@Composable
private fun TableDealerTipLandscapePreview() {
    val dealerTipStatus = DealerTipStatus.dummyDealerTipStatus()
    TableDealerTip(dealerTipStatus, false, {})
}

@Composable
fun TableDealerTip(
    dealerTipStatus: DealerTipStatus,
    isPortraitMode: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The portrait image is 140dp square and the landscape image is 90dp.
    val tipSize = (if (isPortraitMode) 140 else 90).dp
    // The bubble's left edge sits at tipSize minus this inset, so it overlaps the image: portrait
    // 140 - 40 = 100dp, landscape 90 - 24 = 66dp.
    val bubbleInset = (if (isPortraitMode) 40 else 24).dp
    // Only portrait pushes the bubble down, by 32dp; landscape keeps it level with the image top.
    val offsetTop = if (isPortraitMode) 32.dp else 0.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping comes before clickable, so the click area follows the circle rather than the
        // square bounds.
        AsyncImage(
            model = dealerTipStatus.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(tipSize)
                .clip(CircleShape)
                .clickable(onClick = onClick)
        )

        // Bubble placed near the right edge of the tip image
        Box(
            modifier = Modifier
                .offset(tipSize - bubbleInset, offsetTop)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            PokerImage(
                painter = AppTheme.res.painter(R.drawable.click_me_bubble)
            )

            // Box stacks children in order, so this label is drawn over the bubble image, centred
            // and kept to one line.
            PokerText(
                modifier = Modifier.padding(4.dp),
                text = stringResource(R.string.click_me_strip_me),
                color = PokerTextColor.Inverse,
                maxLines = 1
            )
        }
    }
}
