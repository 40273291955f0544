/*
 * Draws one cell of the GIF emoticon grid. The cell looks up the emoticon at the given index,
 * loads its imageUrl with Coil's AsyncImage and uses its title as the content description. A tap
 * reports the emoticon's id to the owner, not its index.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.packages.Emoticon
import com.melsaro.mobilepoker.R

class TableGifEmoticonItem(
    private val items: List<Emoticon>,
    private val onSendEmoticon: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val emoticon = items[index]

        // Modifier order matters here: clickable comes after the 100 dp size, so the whole box
        // takes taps, including the 8 dp padding. A failed image load shows close_icon.
        AsyncImage(
            model = emoticon.imageUrl,
            contentDescription = emoticon.title,
            modifier = Modifier
                .size(100.dp)
                .clickable(onClick = { onSendEmoticon(emoticon.id) })
                .padding(8.dp),
            error = painterResource(R.drawable.close_icon)
        )
    }
}
