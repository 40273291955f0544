/*
 * Maps a list index to the key that the wrapped lambda computes for the GIF emoticon at that
 * position.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.lib.domain.model.packages.Emoticon

class TableGifItemKey(
    private val key: (Emoticon) -> Any,
    private val items: List<Emoticon>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
