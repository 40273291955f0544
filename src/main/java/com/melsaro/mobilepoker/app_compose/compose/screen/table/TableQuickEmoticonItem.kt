/*
 * Draws one cell of the quick chat grid as a bordered, centred PokerText that shows the emoticon's
 * text. Tapping it reports the emoticon's id, not its index, through onSendEmoticon.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.packages.Emoticon
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBorder
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

class TableQuickEmoticonItem(
    private val items: List<Emoticon>,
    private val onSendEmoticon: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val emoticon = items[index]

        // Each padding sits on its own side of the border: the first 4 dp is the gap outside it,
        // and the 8 dp after pokerTextBorder is the space between the border and the text.
        // wrapContentWidth lets the cell size to its text, not to the full column width.
        PokerText(
            modifier = Modifier
                .padding(4.dp)
                .wrapContentWidth()
                .pokerTextBorder(false)
                .padding(8.dp),
            text = emoticon.text,
            textAlign = TextAlign.Center,
            onClick = { onSendEmoticon(emoticon.id) }
        )
    }
}
