package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

// Maps a grid index to the key of the item at that position.
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    /**
     * The index must lie within items, and keys must be unique across the grid.
     */
    override fun invoke(index: Int) = key(items[index])

}
