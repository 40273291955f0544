/*
 * Renders a user header with a circular avatar loaded asynchronously, the username and an optional
 * verification line beside it. The caller supplies all display state, so the composable keeps none
 * of its own. It reports only taps on the avatar, through onOpenAccountDetails. A preview feeds it
 * sample values.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.verifiedText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * The preview leaves avatarSize and showVerifiedCheckmark at their defaults, so it shows the
 * status text but not the checkmark, even though showVerified is true.
 */
@Preview
@Composable
private fun UserContentPreview() {
    UserContent(
        avatarUrl = "",
        username = "John Doe",
        verified = true,
        showVerified = true,
        useDocumentsVerification = true,
        accountStatus = AccountStatus.Verified,
        onOpenAccountDetails = {}
    )
}

/**
 * showVerified gates both the checkmark and the status line, while showVerifiedCheckmark only adds
 * the checkmark. For example, showVerified true with showVerifiedCheckmark false shows the status
 * text without a checkmark, and showVerified false hides both whatever the other flag says.
 */
@Composable
fun UserContent(
    avatarUrl: String,
    username: String,
    verified: Boolean,
    showVerified: Boolean,
    useDocumentsVerification: Boolean,
    accountStatus: AccountStatus,
    avatarSize: Dp = 64.dp,
    showVerifiedCheckmark: Boolean = false,
    onOpenAccountDetails: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping before border and clickable keeps the tap area and its ripple inside the
        // circle. The trailing 1.dp padding shrinks the image area so the image sits inside the
        // 1.dp border instead of covering it.
        Box(
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.primary, CircleShape)
                .clickable { onOpenAccountDetails() }
                .padding(1.dp),
            contentAlignment = Alignment.Center
        ) {
            // The default avatar drawable is shown while the URL loads. A null contentDescription
            // leaves the image out of accessibility announcements.
            AsyncImage(
                model = avatarUrl,
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                placeholder = AppTheme.res.painter(R.drawable.avatar_default)
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                PokerText(
                    text = username,
                    textStyle = AppTheme.typography.displaySmall
                )

                // The checkmark needs both flags; the 8.dp start padding separates it from the
                // username.
                if (showVerified && showVerifiedCheckmark) {
                    PokerImage(
                        modifier = Modifier.padding(start = 8.dp),
                        painter = AppTheme.res.painter(R.drawable.side_drawer_checkmark)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            // The status wording is built by verifiedText from verified, useDocumentsVerification
            // and accountStatus. The 4.dp spacer above stays even when this line is hidden.
            if (showVerified) {
                PokerText(
                    text = verifiedText(verified, useDocumentsVerification, accountStatus),
                    color = PokerTextColor.Accent,
                    textStyle = AppTheme.typography.displayLarge
                )
            }
        }
    }
}
