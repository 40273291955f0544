package com.melsaro.lib.data.request.ws

// Enum for Question Answers
enum class QuestionAnswer(val value: Int) {
    /**
     * Zero means no image was chosen. Image answers are numbered from 1 to 4.
     */
    SKIPPED(0),
    IMAGE1(1),
    IMAGE2(2),
    IMAGE3(3),
    IMAGE4(4)
}
