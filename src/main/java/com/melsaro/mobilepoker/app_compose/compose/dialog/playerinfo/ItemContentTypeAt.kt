package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

// Maps a grid index to the content type of the item at that position.
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Items with equal content types can reuse each other's compositions.
     */
    override fun invoke(index: Int) = contentType(items[index])

}
