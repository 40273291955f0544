/*
 * Maps integer codes one through eight onto a player's seat and connection states.
 */
package com.melsaro.lib.domain.model.table.common.player

enum class PlayerStatus(val value: Int) {
    Ready(1),
    SitOut(2),
    Disconnected(3),
    SitOutNextHand(4),
    LeftNextHand(5),
    Cashier(6),
    LeaveSeat(7),
    SitOutNextBB(8);

    companion object {
        fun from(value: Int): PlayerStatus {
            // Unknown codes, such as 0 or 9, resolve to SitOut rather than Ready.
            return entries.find { it.value == value } ?: SitOut
        }
    }
}
