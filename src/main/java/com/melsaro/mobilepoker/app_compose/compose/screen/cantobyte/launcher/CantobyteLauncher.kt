/*
 * Gets a LauncherViewModel through the factory from LocalViewModelFactory and passes it to
 * RequestSettings.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cantobyte.launcher

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melsaro.mobilepoker.app_compose.compose.screen.launcher.LauncherViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.launcher.RequestSettings
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory

@Composable
fun CantobyteLauncherScreen() {
    val viewModelFactory = LocalViewModelFactory.current
    // viewModel() keeps one instance per ViewModelStoreOwner, so recompositions reuse it instead
    // of calling the factory again.
    val launcherViewModel: LauncherViewModel = viewModel(
        factory = viewModelFactory,
    )

    RequestSettings(launcherViewModel)
}
