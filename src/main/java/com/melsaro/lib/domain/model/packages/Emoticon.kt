/*
 * Immutable emoticon value whose constructor and copy() are module-internal, so outside this
 * module new instances come only from the public dummyEmoticon factory.
 */
package com.melsaro.lib.domain.model.packages

@ConsistentCopyVisibility
data class Emoticon internal constructor(
    val id: Int,
    val title: String,
    val type: String,
    val text: String,
    val imageUrl: String,
    val soundUrl: String,
    val achievementDescription: String,
    val cost: Int,
    val isLocked: Boolean = true
) {
    companion object {
        /**
         * Builds an unlocked, zero-cost emoticon with empty sound and achievement text; text and
         * imageUrl default to empty strings when omitted.
         */
        fun dummyEmoticon(
            id: Int,
            title: String,
            type: String,
            text: String = "",
            imageUrl: String = ""
        ): Emoticon {
            return Emoticon(
                id = id,
                title = title,
                type = type,
                text = text,
                imageUrl = imageUrl,
                soundUrl = "",
                achievementDescription = "",
                cost = 0,
                isLocked = false // Dummy emoticons are always available
            )
        }
    }
}
