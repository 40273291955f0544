/*
 * Turns lobby filter and account enums into Android resource ids so screens can show localized
 * labels, and maps a rakeback level number to a color resource. The enum mappers return plain Int
 * ids for the caller to resolve later. verifiedText is composable and resolves its text directly
 * through stringResource, choosing between the account status and a simple verified flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.table.common.GameSpeed
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableStake
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R

/**
 * The when lists every TableVariant with no else branch, so it compiles only while each case is
 * covered, and adding a variant forces a new entry here. Any maps to the same all label that the
 * other filter enums use.
 */
@StringRes
fun TableVariant.toStringResourceId(): Int {
    return when (this) {
        TableVariant.Any -> R.string.all
        TableVariant.Unknown -> R.string.unknown
        TableVariant.TexasHoldem -> R.string.hold_em
        TableVariant.TexasHoldemRock -> R.string.hold_em_rock
        TableVariant.TexasHoldemCap -> R.string.hold_em_cap
        TableVariant.Omaha3 -> R.string.omaha3
        TableVariant.Omaha -> R.string.omaha4
        TableVariant.OmahaHiLo -> R.string.omaha_hi_lo
        TableVariant.Omaha5 -> R.string.omaha5
        TableVariant.Omaha5HiLo -> R.string.omaha5_hi_lo
        TableVariant.Omaha6 -> R.string.omaha6
        TableVariant.TriOmaha -> R.string.tri_omaha
        TableVariant.OmahaCap -> R.string.omaha_cap
        TableVariant.TwoSevenTripleDraw -> R.string.triple_draw_2_7
        TableVariant.Badugi -> R.string.badugi
        TableVariant.Badeucey -> R.string.badeucey
        TableVariant.SevenStud -> R.string.seven_stud
        TableVariant.SevenStudHiLo -> R.string.seven_stud_hi_lo
        TableVariant.Omaha5Cap -> R.string.omaha_5_cap
        TableVariant.Omaha6Cap -> R.string.omaha_6_cap
        TableVariant.Omaha7 -> R.string.omaha7
        TableVariant.Razz -> R.string.razz
        TableVariant.FiveCardDraw -> R.string.five_card_draw
        TableVariant.Omaha7Cap -> R.string.omaha_7_cap
        TableVariant.SixPlusHoldem -> R.string.six_plus_holdem
        TableVariant.TwoSevenSingleDraw -> R.string.single_draw_2_7
        TableVariant.Omaha5HiLoCap -> R.string.omaha_5_hi_lo_cap
        TableVariant.TwoSevenSingleDrawCap -> R.string.single_draw_2_7_cap
        TableVariant.A5TripleDraw -> R.string.triple_draw_a_5
        TableVariant.Badacey -> R.string.badacey
        TableVariant.TwoSevenRazz -> R.string.two_seven_razz
        TableVariant.Dramaha -> R.string.dramaha
        TableVariant.TwoSevenDramaha -> R.string.dramaha_2_7
        TableVariant.Dramadugi -> R.string.dramadugi
        TableVariant.MixTable -> R.string.mix_table
        TableVariant.DramahaCap -> R.string.dramaha_cap
        TableVariant.TwoSevenDramahaCap -> R.string.two_seven_dramaha_cap
        TableVariant.DramadugiCap -> R.string.dramadugi_cap
    }
}

/**
 * The short flag picks an abbreviated label for the same limit. For example, NoLimit gives
 * R.string.nl when short is true and R.string.no_limit by default.
 */
@StringRes
fun TableLimit.toStringResourceId(short: Boolean = false): Int {
    return when(this) {
        TableLimit.Any -> if (short) R.string.al else R.string.all
        TableLimit.NoLimit -> if (short) R.string.nl else R.string.no_limit
        TableLimit.PotLimit -> if (short) R.string.pl else R.string.pot_limit
        TableLimit.FixedLimit -> if (short) R.string.fl else R.string.fixed_limit
    }
}

@StringRes
fun GameSpeed.toStringResourceId(): Int{
    return when(this){
        GameSpeed.Any -> R.string.all
        GameSpeed.Normal -> R.string.normal
        GameSpeed.Fast -> R.string.fast
        GameSpeed.Hyper -> R.string.hyper
    }
}

@StringRes
fun TableStake.toStringResourceId(): Int{
    return when(this){
        TableStake.Any -> R.string.all
        TableStake.Micro -> R.string.micro
        TableStake.Low -> R.string.low
        TableStake.Medium -> R.string.medium
        TableStake.High -> R.string.high
    }
}

/**
 * Returns a color resource id, not a string. Only 0 to 4 have their own tiers, and every other
 * value, such as 5, 12 or -1, falls through to the diamond color.
 */
fun Int.toRakeBackColor(): Int = when(this){
    0 -> R.color.rakeback_basic_color
    1 -> R.color.rakeback_bronze_color
    2 -> R.color.rakeback_silver_color
    3 -> R.color.rakeback_gold_color
    4 -> R.color.rakeback_platinum_color
    else -> R.color.rakeback_diamond_color
}

/**
 * Private, so the status labels are reachable only through verifiedText below.
 */
@StringRes
private fun AccountStatus.toStringResourceId(): Int {
    return when(this) {
        AccountStatus.Unverified -> R.string.unverified
        AccountStatus.Pending -> R.string.pending
        AccountStatus.Verified -> R.string.verified
    }
}

/**
 * useDocumentsVerification wins over isVerified. With it true, a Pending status shows the pending
 * text even if isVerified is true. Without it, only the boolean decides and accountStatus is
 * ignored.
 */
@Composable
fun verifiedText(
    isVerified: Boolean,
    useDocumentsVerification: Boolean,
    accountStatus: AccountStatus
) : String {
    return when {
        useDocumentsVerification -> stringResource(accountStatus.toStringResourceId())
        isVerified -> stringResource(R.string.verified)
        else -> stringResource(R.string.unverified)
    }
}
