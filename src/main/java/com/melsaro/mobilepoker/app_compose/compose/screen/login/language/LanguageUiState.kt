/*
 * Immutable state for the language picker dialog: whether it is shown, the choices offered and the
 * current choice. It defaults to hidden, an empty list and the default language.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.language

import com.melsaro.lib.domain.model.settings.login.Language

data class LanguageUiState(
    val dialogVisible: Boolean = false,
    val languages: List<Language> = listOf(),
    val selectedLanguage: Language = Language.defaultLanguage,
) {
    companion object {
        /**
         * Preview data: a visible dialog listing the default language three times, so the list
         * holds repeated entries.
         */
        val mock: LanguageUiState = LanguageUiState(
            dialogVisible = true,
            languages = listOf(
                Language.defaultLanguage,
                Language.defaultLanguage,
                Language.defaultLanguage,
            ),
        )
    }
}
