package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel

/**
 * Retains one [TableViewModelStoreOwner] per table page and clears their view model stores
 * when this holder is cleared.
 */
internal class TablePagerStoreHolder : ViewModel() {
    val storeOwners = mutableStateMapOf<Int, TableViewModelStoreOwner>()

    /**
     * Clearing each page's store also clears that page's view models along with this holder.
     */
    override fun onCleared() {
        storeOwners.values.forEach { it.viewModelStore.clear() }
    }
}
