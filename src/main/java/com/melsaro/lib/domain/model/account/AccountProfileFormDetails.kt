/*
 * Holds one profile form field's settings, decoded by kotlinx.serialization from PascalCase keys.
 */
package com.melsaro.lib.domain.model.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountProfileFormDetails internal constructor(
    @SerialName("Name") val name: String = "",
    @SerialName("IsReadOnly") val isReadOnly: Boolean = false,
    @SerialName("IsMandatory") val isMandatory: Boolean = false,
    @SerialName("Regex") val regex: String = "",
    @SerialName("Hint") val hint: String = "",
)
