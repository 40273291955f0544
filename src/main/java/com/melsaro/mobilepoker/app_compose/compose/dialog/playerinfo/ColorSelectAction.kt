package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

import androidx.compose.runtime.MutableState

// Click handler that stores the chosen color as the current selection.
internal class ColorSelectAction(
    private val argb: String,
    private val selectedColor: MutableState<String>
) : () -> Unit {

    /**
     * Keeps the state holder rather than its value, so each click writes into the shared
     * selection.
     */
    override fun invoke() {
        selectedColor.value = argb
    }

}
