package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.packages.Emoticon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Данные о смайле/эмоции.
 */
@Serializable
data class WsEmoticonInfo(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Title") val title: String? = null,
    @SerialName("Type") val type: String? = null,
    @SerialName("Text") val text: String? = null,
    @SerialName("ImageUrl") val imageUrl: String? = null,
    @SerialName("SoundUrl") val soundUrl: String? = null,
    @SerialName("AchievementDescription") val achievementDescription: String? = null,
    @SerialName("Cost") val cost: Int = 0,
    @SerialName("IsLocked") val isLocked: Int = 0,
) {
    /**
     * Null strings become empty strings, and the integer lock flag becomes a Boolean: 0 gives
     * false, while any other value, such as 1 or -1, gives true.
     */
    fun toDomain(): Emoticon = Emoticon(
        id = id,
        title = title.orEmpty(),
        type = type.orEmpty(),
        text = text.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        soundUrl = soundUrl.orEmpty(),
        achievementDescription = achievementDescription.orEmpty(),
        cost = cost,
        isLocked = isLocked != 0,
    )
}
