/*
 * Draws a poker-styled modal dialog on Material3's BasicAlertDialog, with a preview that shows it
 * with a title, logo and close button. PokerDialog picks one of two layouts. If a logo, title or
 * close button is wanted, it draws a header row above the caller's content; otherwise it draws
 * only the background and the content. In both layouts the background image is stretched over
 * whatever size the content measures to. Close-button taps go to onCloseClick when it is given,
 * otherwise to onDismissRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.isCantobyte
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCloseButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Preview
@Composable
fun PreviewPokerDialog() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The content block is empty, so the preview shows only the header row on the default
        // background.
        PokerDialog(
            onDismissRequest = {},
            title = "Title",
            showIcon = true,
            showClose = true,
        ) {
        }
    }
}

/**
 * cancelable drives both back-press and outside-tap dismissal, so with false neither gesture calls
 * onDismissRequest. background is a drawable resource id; when it is null the stock dialog
 * background is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PokerDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCloseClick: (() -> Unit)? = null,
    title: String? = null,
    titleInMiddle: Boolean = false,
    titleTextType: PokerTextColor = PokerTextColor.Main,
    background: Int? = null,
    showIcon: Boolean = false,
    showClose: Boolean = true,
    showCloseBackground: Boolean = true,
    cancelable: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // usePlatformDefaultWidth = true keeps the platform's default dialog width limit instead of
    // letting the content set the width freely.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties =
            DialogProperties(
                dismissOnBackPress = cancelable,
                dismissOnClickOutside = cancelable,
                usePlatformDefaultWidth = true,
            ),
    ) {
        // isCantobyte forces the logo on even when showIcon is false.
        val showLogo = showIcon || isCantobyte

        // The header layout is used when any of its three parts is present. For example, showIcon
        // false, title null and showClose false (with isCantobyte false) fall through to the else
        // branch, which has no header.
        if (showLogo || title != null || showClose) {
            Box(modifier = Modifier.wrapContentSize()) {
                // matchParentSize sizes the image to the Box as measured by the Column sibling, so
                // the image never makes the dialog larger. FillBounds stretches it without keeping
                // its aspect ratio.
                PokerImage(
                    modifier = Modifier.matchParentSize(),
                    painter = AppTheme.res.painter(background ?: R.drawable.stock_dialog_background),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The logo is kept invisible when only the close button is shown, to balance the title
                        if (showLogo || showClose) {
                            // At alpha 0 the image is not drawn but still takes up its 24dp of
                            // layout space.
                            PokerImage(
                                modifier = Modifier
                                    .size(24.dp)
                                    .alpha(if (showLogo) 1f else 0f),
                                painter = AppTheme.res.painter(R.drawable.logo_dialog),
                            )
                        }
                        // This reduces to showLogo || titleInMiddle. In centred mode with the logo
                        // hidden and the close button shown, the left side gets 24dp of hidden
                        // image plus 8dp of gap. This mirrors the close button's 8dp start padding
                        // on the right.
                        if ((!showLogo && titleInMiddle) || showLogo) {
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        // With weight 1f the box takes all width left over by the fixed side
                        // items, so Center alignment centres the title between them. The box still
                        // fills that space when title is null.
                        Box(
                            modifier = Modifier.weight(weight = 1f),
                            contentAlignment = if (titleInMiddle) Alignment.Center else Alignment.CenterStart,
                        ) {
                            if (title != null) {
                                PokerText(
                                    text = title,
                                    textStyle = AppTheme.typography.titleSmall,
                                    color = titleTextType,
                                )
                            }
                        }
                        when {
                            // Without a close button, a 24dp spacer holds the right end of the
                            // row.
                            showClose -> {
                                PokerCloseButton(
                                    modifier = Modifier.padding(start = 8.dp),
                                    hasBackground = showCloseBackground && !isCantobyte,
                                ) {
                                    // invoke() returns Unit, which is never null, so
                                    // onDismissRequest runs only when onCloseClick is null.
                                    onCloseClick?.invoke() ?: onDismissRequest()
                                }
                            }
                            else -> Spacer(modifier = Modifier.size(24.dp))
                        }
                    }
                    // The caller's content sits 24dp below the header row, aligned to the start
                    // edge.
                    Box(
                        modifier = Modifier.align(Alignment.Start).padding(top = 24.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        content()
                    }
                }
            }
        } else {
            // With no header, the content is placed top-start directly over the background, with
            // 24dp of top padding.
            Box(
                modifier = Modifier.padding(top = 24.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                PokerImage(
                    modifier = Modifier.matchParentSize(),
                    painter = AppTheme.res.painter(background ?: R.drawable.stock_dialog_background),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
                content()
            }
        }
    }
}
