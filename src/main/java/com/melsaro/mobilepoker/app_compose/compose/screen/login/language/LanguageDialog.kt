/*
 * Draws the language picker from LanguageViewModel's UI state, which is collected only while the
 * lifecycle is at least started. The view model owns visibility, the language list and the
 * selection; this composable only renders them and forwards dismissals and choices back.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.language

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerRadioButton

/**
 * Lists the visible languages while the dialog is open; picking one stores it and closes the
 * dialog.
 */
@Composable
fun LanguageDialog(viewModel: LanguageViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Returning early draws nothing, so closing only needs the view model to clear dialogVisible.
    if (!state.dialogVisible) return

    PokerDialog(
        onDismissRequest = { viewModel.closeDialog() },
        title = stringResource(R.string.language),
    ) {
        Column {
            // The radio equal to selectedLanguage is marked; choosing one updates the selection
            // before closing, so the choice is applied even though the dialog then disappears.
            state.languages.forEach { language ->
                PokerRadioButton(
                    selected = language == state.selectedLanguage,
                    item = language,
                    text = language.languageName,
                    onOptionSelected = {
                        viewModel.updateSelectedLanguage(it)
                        viewModel.closeDialog()
                    },
                )
            }
        }
    }
}
