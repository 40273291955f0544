/*
 * Turns a list index into its emoticon and returns the content type the wrapped lambda gives that
 * GIF.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.lib.domain.model.packages.Emoticon

class TableGifContentType(
    private val contentType: (Emoticon?) -> Any?,
    private val items: List<Emoticon>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
