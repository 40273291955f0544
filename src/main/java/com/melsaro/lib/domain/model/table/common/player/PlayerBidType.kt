/*
 * Lists the seven betting actions a player's bid can take.
 */
package com.melsaro.lib.domain.model.table.common.player

enum class PlayerBidType {
    Check, Bet, Call, Raise, AllIn, Fold, Straddle
}
