/*
 * Holds a language's id, display name and visibility flag, with visible English as the default.
 */
package com.melsaro.lib.domain.model.settings.login

//Languages Model

@ConsistentCopyVisibility
data class Language internal constructor(
    val languageId: String = "",
    val languageName: String = "",
    val isVisible: Boolean = false
) {
    companion object {
        /**
         * Lets code outside this module get an instance, since the constructor is internal.
         */
        val defaultLanguage = Language("en", "English", true)
    }
}
