/*
 * Holds a table's emoticon allowance, extra-send flag, and global and own emoticon timestamps.
 */
package com.melsaro.lib.domain.model.table.common

data class EmoticonSettings internal constructor(
    val emoticonCount: Int = UNLIMITED_EMOTICON,
    val canSendExtraEmoticon: Boolean = false,
    val globalEmoticonTimestamp: Long = 0,
    val myEmoticonTimestamp: Long = 0,
) {

    companion object {
        /**
         * -1 means no limit and is the default emoticonCount.
         */
        var UNLIMITED_EMOTICON = -1
    }
}
