/*
 * Maps player domain state to drawable resources, localized labels and painters for a poker table
 * seat. Each helper checks its conditions in a fixed priority, and fold generally outranks status.
 * avatarCircleImage uses toPlayerAvatarState so that a known profitability takes precedence over
 * seat status. Nullable receivers let an empty seat be passed in directly. The composable helpers
 * read string resources or AppTheme.res, so they must run inside composition.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerAge
import com.melsaro.lib.domain.model.table.common.player.PlayerBidType
import com.melsaro.lib.domain.model.table.common.player.PlayerProfitability
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Extensions for Player and related domain-objects used by UI compose functions.
 * These map domain states to UI-specific resources and formatted labels.
 */

fun Player?.avatarCircleImage(
    isWin72AnimationActive: Boolean = false,
): Int {
    // Priority rules: fold -> fold image, win72 animation -> default image, profitability -> specific assets, status fallback
    return when {
        // Fold wins over everything, including the win72 animation; a null player fails every
        // check and ends at Default.
        this?.fold == true -> PlayerAvatarState.Fold.avatarResId
        isWin72AnimationActive -> PlayerAvatarState.Default.avatarResId
        (this?.profitability.toPlayerAvatarState()?.avatarResId) != null -> {
            this?.profitability.toPlayerAvatarState()!!.avatarResId
        }
        // Leaving the seat shows the same avatar as sitting out.
        this?.status == PlayerStatus.SitOut || this?.status == PlayerStatus.LeaveSeat ->
            PlayerAvatarState.SitOut.avatarResId
        this?.status == PlayerStatus.Disconnected -> PlayerAvatarState.Disconnected.avatarResId
        else -> PlayerAvatarState.Default.avatarResId
    }
}

/**
 * Fold is checked before status, so a folded player always reads as folded; Disconnected and the
 * remaining statuses show the nickname enabled.
 */
@Composable
fun Player.nameLabel(): PlayerNameLabel = when {
    fold -> PlayerNameLabel(stringResource(R.string.fold), enabled = false)
    status == PlayerStatus.SitOut -> PlayerNameLabel(stringResource(R.string.sit_out), enabled = false)
    status == PlayerStatus.Cashier -> PlayerNameLabel(stringResource(R.string.seating), enabled = false)
    status == PlayerStatus.LeaveSeat -> PlayerNameLabel(stringResource(R.string.leaving), enabled = false)
    else -> PlayerNameLabel(nickName, enabled = true)
}

/**
 * False for a null player, a null card list or an empty list; true as soon as one card is not
 * hidden.
 */
fun Player?.hasPublicCards(): Boolean =
    this?.cards?.any { !it.isHidden } ?: false

@Composable
fun PlayerBidType.label(): String = when (this) {
    PlayerBidType.Check -> stringResource(R.string.check)
    PlayerBidType.Bet -> stringResource(R.string.bet)
    PlayerBidType.Call -> stringResource(R.string.call)
    PlayerBidType.Raise -> stringResource(R.string.raise)
    PlayerBidType.AllIn -> stringResource(R.string.all_in)
    PlayerBidType.Fold -> stringResource(R.string.fold)
    PlayerBidType.Straddle -> stringResource(R.string.straddle)
}

/**
 * Extension to convert profitability to avatar state.
 */
fun PlayerProfitability?.toPlayerAvatarState(): PlayerAvatarState? = when (this) {
    PlayerProfitability.Loosing -> PlayerAvatarState.ProfitabilityLoosing
    PlayerProfitability.Neutral -> PlayerAvatarState.ProfitabilityNeutral
    PlayerProfitability.Profitable -> PlayerAvatarState.ProfitabilityProfitable
    PlayerProfitability.Shark -> PlayerAvatarState.ProfitabilityShark
    // Returning null lets avatarCircleImage fall through to its status-based choice.
    PlayerProfitability.NoProfitability, null -> null
}

/**
 * Only three ranks have badges; any other age yields null.
 */
fun PlayerAge.toDrawableResId(): Int? = when (this) {
    PlayerAge.Rank1 -> R.drawable.rank_1
    PlayerAge.Rank2 -> R.drawable.rank_2
    PlayerAge.Rank3 -> R.drawable.rank_3
    else -> null
}

@Composable
fun PlayerNote.toDrawableResId(): Int {
    val res = AppTheme.res
    // Colour strings must match exactly, in uppercase with a leading hash; any other value, such
    // as "#17c1f0" in lowercase, falls to 1.
    val n = when (colorArgb) {
        "#17C1F0" -> 2
        "#3272E1" -> 12
        "#37CFBA" -> 9
        "#463F5A" -> 8
        "#92C107" -> 7
        "#9758AE" -> 11
        "#D6CCB6" -> 5
        "#E8B50E" -> 10
        "#F13B32" -> 4
        "#F45BB6" -> 3
        "#FA9126" -> 6
        else -> 1
    }
    // The drawable is looked up by name through the theme resources, such as note_2 for "#17C1F0".
    return res.resourceIdentifier("note_$n")
}

/**
 * The thresholds are strict: 51 gives good, 50 or 21 gives avg, and 20 or below gives bad.
 */
fun PlayerHudStatistic.toVpipDrawableResId(): Int = when {
    this.vpipPercentage > 50 -> R.drawable.hud_stat_indicator_good
    this.vpipPercentage > 20 -> R.drawable.hud_stat_indicator_avg
    else -> R.drawable.hud_stat_indicator_bad
}

@Composable
fun Player?.boxBackground(): Painter {
    val res = AppTheme.res
    return res.painter(
        when {
            // A null player means an empty seat, drawn as a take-seat box.
            this == null -> PlayerBoxState.TakeSeat.boxResId
            this.fold -> PlayerBoxState.Fold.boxResId
            else -> when (this.status) {
                PlayerStatus.SitOut, PlayerStatus.LeaveSeat ->
                    PlayerBoxState.SeatOut.boxResId
                PlayerStatus.Disconnected -> PlayerBoxState.Disconnected.boxResId
                PlayerStatus.Ready,
                PlayerStatus.SitOutNextHand,
                PlayerStatus.LeftNextHand,
                PlayerStatus.Cashier,
                PlayerStatus.SitOutNextBB -> PlayerBoxState.Default.boxResId
            }
        }
    )
}
