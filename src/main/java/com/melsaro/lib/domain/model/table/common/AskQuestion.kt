/*
 * Holds a question put to a table, with its text, answer id, answer time, yes/no labels and
 * display mode, plus factories that build filled-in yes/no and text samples.
 */
package com.melsaro.lib.domain.model.table.common

data class AskQuestion internal constructor(
    val questionType: Int,
    val tableId: Int,
    val tournamentId: Int,
    val text: String,
    val answerId: Int,
    val timeForAnswer: Int,
    val yesText: String,
    val noText: String,
    val displayMode: String,
) {
    /**
     * Type code 1 marks a text question and 2 a yes/no question; any other code matches neither
     * check.
     */
    fun isTextQuestion() = questionType == 1

    fun isYesNoQuestion() = questionType == 2

    companion object {
        /**
         * Builds a sample yes/no question: type 2, table 1, answer id 100, "Yes"/"No" labels and
         * "Dialog" mode, with timeForAnswer defaulting to 0.
         */
        fun dummyYesNoQuestion(
            text: String = "Are you still there?",
            timeForAnswer: Int = 0,
        ) = AskQuestion(
            questionType = 2,
            tableId = 1,
            tournamentId = 0,
            text = text,
            answerId = 100,
            timeForAnswer = timeForAnswer,
            yesText = "Yes",
            noText = "No",
            displayMode = "Dialog",
        )

        /**
         * Builds a sample text question: type 1 and answer id 101, with empty yes/no labels and
         * timeForAnswer fixed at 0.
         */
        fun dummyTextQuestion(text: String = "Enter your response") = AskQuestion(
            questionType = 1,
            tableId = 1,
            tournamentId = 0,
            text = text,
            answerId = 101,
            timeForAnswer = 0,
            yesText = "",
            noText = "",
            displayMode = "Dialog",
        )
    }
}
