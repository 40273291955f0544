package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys differ from the property names, so "MaxWaitForCaptchaAnswer" fills
 * secMaxAnswerWait. Missing keys become 0, "", false or null.
 */
@Serializable
data class WsAntiBotQuestion(
    @SerialName("Id")
    val id: Int = 0,
    @SerialName("IdTable")
    val tableId: Int = 0,
    @SerialName("QuestionId")
    val questionId: String? = null,
    @SerialName("MaxWaitForCaptchaAnswer")
    val secMaxAnswerWait: Int = 0,
    @SerialName("Image1")
    val image1: String = "",
    @SerialName("Image2")
    val image2: String = "",
    @SerialName("Image3")
    val image3: String = "",
    @SerialName("Image4")
    val image4: String = "",
    @SerialName("AnswerId")
    val answerId: Int = 0,
    @SerialName("SkippedCount")
    val skippedCount: Int = 0,
    @SerialName("ForcePopup")
    val forcePopup: Boolean = false,
    @SerialName("Descriptions")
    val questionDescriptionData: WsAntiBotQuestionDescriptionList? = null,

) {
    /**
     * Every field is copied as it is. When "Descriptions" is absent or gives no list, the result
     * holds an empty list instead of null.
     */
    fun toDomain() = AntiBotQuestion(
        id = id,
        tableId = tableId,
        questionId = questionId,
        secMaxAnswerWait = secMaxAnswerWait,
        image1 = image1,
        image2 = image2,
        image3 = image3,
        image4 = image4,
        answerId = answerId,
        skippedCount = skippedCount,
        forcePopup = forcePopup,
        questionDescriptions = questionDescriptionData?.questionDescriptions?.map { it.toDomain() }
            ?: emptyList(),
    )
}
