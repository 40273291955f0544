/*
 * Supplies its own ViewModelStore so table view models can be scoped to this owner.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class TableViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
