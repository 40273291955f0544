/*
 * Shows the launcher screen: a top half that can hold the logo and a bottom half with a loading
 * indicator and a "please wait" label. LauncherScreen gets LauncherViewModel from the factory in
 * LocalViewModelFactory and passes it to RequestSettings. It then collects the view model's
 * uiState and hands it to the stateless LauncherScreenContent. The preview drives that same
 * content with a fixed state that has the logo on.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.launcher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.Loading
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory

@Preview
@Composable
private fun LauncherScreenPreview() {
    LauncherScreenContent(
        uiState = LauncherUIState(showLogo = true)
    )
}

@Composable
fun LauncherScreen() {
    val viewModelFactory = LocalViewModelFactory.current

    // The view model is built with the factory read from the composition local above, not the
    // default factory.
    val viewModel: LauncherViewModel = viewModel(factory = viewModelFactory)
    RequestSettings(viewModel)
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state causes recomposition through the delegated property.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    LauncherScreenContent(uiState)
}

@Composable
fun LauncherScreenContent(uiState: LauncherUIState) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both children take weight(1f), so the screen is split into two equal halves regardless
        // of content.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // When showLogo is false the Box is empty but still fills its half, so the loading
            // section keeps its position.
            if (uiState.showLogo) {
                val logo = AppTheme.res.painter(R.drawable.logo_white)
                // The logo is anchored to the bottom of the top half and padded 48dp above the
                // screen's midline.
                PokerImage(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 48.dp),
                    painter = logo
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Loading()
            PokerText(
                text = stringResource(R.string.please_wait),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.displaySmall
            )
        }
    }
}
