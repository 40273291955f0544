/*
 * Renders one cell of a color-picker grid, looked up by index in a list of pairs of a color string
 * and a drawable resource. The cell reads the shared selected-color state to choose a selected or
 * unselected background. A click writes the cell's color into that same state through
 * ColorSelectAction, so cells that read it recompose.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

// Grid cell for one selectable color: a background showing the selection state with the color icon on top.
class PlayerInfoColorItem(
    private val items: List<Pair<String, Int>>,
    private val selectedColor: MutableState<String>
) {

    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        // The index must be within items; the first value is matched against the selection and the
        // second is the icon resource.
        val (argb, res) = items[index]
        val isCurrentlySelectedColor = argb == selectedColor.value
        // Keyed on argb so one handler is reused across recompositions and replaced only when this
        // slot shows a different color.
        val onClick = remember(argb) { ColorSelectAction(argb, selectedColor) }

        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The background fills the 32dp box, and the 20dp icon drawn after it sits centered on
            // top.
            PokerImage(
                modifier = Modifier.matchParentSize(),
                painter = AppTheme.res.painter(
                    if (isCurrentlySelectedColor) {
                        R.drawable.selection_item_selected_background
                    } else {
                        R.drawable.selection_item_not_selected_background
                    }
                )
            )

            PokerImage(
                modifier = Modifier.size(20.dp),
                painter = AppTheme.res.painter(res),
            )
        }
    }

}
