/*
 * Pairs each state of a player's seat box with the drawable resource for its frame.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import androidx.annotation.DrawableRes
import com.melsaro.mobilepoker.R

enum class PlayerBoxState(@DrawableRes val boxResId: Int) {
    /**
     * TakeSeat is the only entry whose drawable is not a player frame; it uses the take-a-seat
     * image.
     */
    TakeSeat(R.drawable.vertical_take_a_seat),
    SeatOut(R.drawable.vertical_player_frame_sitout),
    Fold(R.drawable.vertical_player_frame_fold),
    Disconnected(R.drawable.vertical_player_frame_disconnected),
    Default(R.drawable.vertical_player_frame_default)
}
