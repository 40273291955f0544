/*
 * Reads and writes the launcher's logo flag in PokerStorage's Launcher store under a single key,
 * as a flow or as a one-shot read.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.launcher

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class LauncherStorage(private val storage: PokerStorage) {

    val showLogoFlow: Flow<Boolean>
        get() = storage.dataStoreFlow(
            PokerStorage.StoreType.Launcher,
            LAUNCHER_LOGO,
            false
        )

    /**
     * firstOrNull suspends until the first emission and returns it, giving false if the flow
     * completes without emitting.
     */
    suspend fun showLogo() =
        showLogoFlow.firstOrNull() ?: false

    fun updateShowLogo(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Launcher,
            LAUNCHER_LOGO,
            value,
        )
    }

    companion object {

        private const val LAUNCHER_LOGO = "launcher_logo"
    }
}
