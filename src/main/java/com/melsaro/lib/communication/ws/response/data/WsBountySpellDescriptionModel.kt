/*
 * Carries a spell variant with its optional descriptions, read from JSON with
 * kotlinx.serialization.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to variant 0 and a null list.
 */
@Serializable
data class WsBountySpellDescriptionModel(

    @SerialName("Variant")
    val spellVariant: Int = 0,
    @SerialName("Descriptions")
    val spellDescriptionList: List<WsSpellDescription>? = null,
)
