/*
 * Models one anti-bot question tied to a table, with image strings, an answer id and per-language
 * descriptions, plus a shared sample instance.
 */
package com.melsaro.lib.domain.model.table.common.antibot

data class AntiBotQuestion internal constructor(
    val id: Int = 0,
    val tableId: Int = 0,
    val questionId: String? = null,
    val secMaxAnswerWait: Int = 0,
    val image1: String = "",
    val image2: String = "",
    val image3: String = "",
    val image4: String = "",
    val answerId: Int = 0,
    val skippedCount: Int = 0,
    val forcePopup: Boolean = false,
    val questionDescriptions: List<AntiBotQuestionDescription>? = null
) {
    companion object {
        val dummyAntiBotQuestion = AntiBotQuestion(
            1, 1, "q1", 20, "", "", "", "", 200, 0, false, listOf(
                AntiBotQuestionDescription("en", "Which image shows a dog?", null)
            )
        )

        fun dummyAntiBotQuestion(forcePopup: Boolean): AntiBotQuestion {
            // copy returns a new instance that differs only in forcePopup and leaves the shared
            // sample untouched, though both share the same description list.
            return dummyAntiBotQuestion.copy(forcePopup = forcePopup)
        }
    }
}
