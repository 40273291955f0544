/*
 * Holds one language's question text and optional extra text; every field may be null.
 */
package com.melsaro.lib.domain.model.table.common.antibot

data class AntiBotQuestionDescription internal constructor(
    val language: String? = null, val questionText: String? = null, val optionalText: String? = null
)
