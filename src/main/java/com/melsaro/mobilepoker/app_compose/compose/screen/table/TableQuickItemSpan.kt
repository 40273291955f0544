/*
 * Adapts an emoticon-based span rule to the index-based form a lazy grid asks for, by looking the
 * emoticon up in items.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.melsaro.lib.domain.model.packages.Emoticon

class TableQuickItemSpan(
    private val span: (LazyGridItemSpanScope, Emoticon) -> GridItemSpan,
    private val items: List<Emoticon>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The grid's span scope is passed on unchanged, so the wrapped rule can size each entry
     * against values such as maxLineSpan.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
