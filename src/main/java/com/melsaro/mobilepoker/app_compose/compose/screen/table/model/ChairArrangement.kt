package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

/**
 * Maps a table position to a chair index.
 *
 * Positions are rotated by [chairFor] so that the position equal to the
 * given rank lands on the first chair of the arrangement.
 */
object ChairArrangement {

    /**
     * Each list holds one chair index per seat. Five seats depend on orientation; other missing
     * counts fail requireNotNull.
     */
    private val FIXED_SEATS: Map<Int, List<Int>> = mapOf(
        2  to listOf(0, 5),
        3  to listOf(0, 4, 6),
        4  to listOf(0, 4, 5, 6),
        6  to listOf(0, 2, 3, 5, 7, 8),
        7  to listOf(0, 2, 3, 4, 6, 7, 8),
        8  to listOf(0, 1, 2, 4, 5, 6, 8, 9),
        9  to listOf(0, 1, 2, 3, 4, 6, 7, 8, 9),
        10 to (0..9).toList(),
    )

    private val FIVE_SEATS_PORTRAIT = listOf(0, 2, 3, 7, 8)
    private val FIVE_SEATS_LANDSCAPE = listOf(0, 2, 4, 6, 8)

    /**
     * @param position       table position to place
     * @param numberOfChairs total chairs at table
     * @param myRank         position that is rotated onto the first chair
     * @param isPortraitMode true for portrait layout, false for landscape
     */
    fun chairFor(
        position: Int,
        numberOfChairs: Int,
        myRank: Int,
        isPortraitMode: Boolean,
    ): Int {
        // Wraps around the table: 6 chairs, myRank 3, position 1 gives 1 + 6 - 3 = 4, so seats[4]
        // = 7.
        val rotatedPosition = (if (myRank > position) (position + numberOfChairs) else position) - myRank
        val seats: List<Int> = when {
            numberOfChairs == 5 && isPortraitMode  -> FIVE_SEATS_PORTRAIT
            numberOfChairs == 5                    -> FIVE_SEATS_LANDSCAPE
            else -> requireNotNull(FIXED_SEATS[numberOfChairs]) {
                "No seat arrangement for $numberOfChairs chairs"
            }
        }
        return seats[rotatedPosition]
    }
}
