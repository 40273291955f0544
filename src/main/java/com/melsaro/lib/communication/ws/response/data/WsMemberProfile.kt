/*
 * Holds a member profile decoded by kotlinx.serialization from an object with capitalized keys
 * such as "FirstName". Each key maps to one camel-case property. Nested preferences and
 * profile-form entries decode into their own serializable types.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to that default instead of
 * failing. FirstName and LastName default to an empty string, while the other text fields default
 * to null. A missing first name therefore reads as "", but an explicit JSON null still gives null.
 * Boolean keys such as "ChatBan" land in properties with an is prefix, like isChatBan.
 */
@Serializable
data class WsMemberProfile(
    @SerialName("Id") val id: Int = 0,
    @SerialName("Username") val username: String? = null,
    @SerialName("Avatar") val avatar: String? = null,
    @SerialName("FirstName") val firstName: String? = "",
    @SerialName("LastName") val lastName: String? = "",
    @SerialName("Email") val email: String? = null,
    @SerialName("State") val state: String? = null,
    @SerialName("City") val city: String? = null,
    @SerialName("Country") val country: String? = null,
    @SerialName("AgeGroup") val ageGroup: Int = 0,
    @SerialName("Gender") val gender: String? = null,
    @SerialName("DateJoined") val dateJoined: String? = null,
    @SerialName("Password") val password: String? = null,
    @SerialName("ReferalCode") val referalCode: String? = null,
    @SerialName("Percentage") val percentage: Double = 0.0,
    @SerialName("Zip") val zip: String? = null,
    @SerialName("Phone") val phone: String? = null,
    @SerialName("Address") val address: String? = null,
    @SerialName("ChatBan") val isChatBan: Boolean = false,
    @SerialName("RunItTwice") val isRunItTwice: Boolean = false,
    @SerialName("DateBirth") val dateBirth: String? = null,
    @SerialName("Status") val status: Int = 0,
    @SerialName("PromoCode") val promoCode: String? = null,
    @SerialName("IsVerified") val isVerified: Boolean = false,
    @SerialName("Preferences") val preferencesMessageData: WsMemberProfilePreferences? = null,
    @SerialName("ProfileForm") val profileFormElements: List<WsProfileFormElement>? = null,
    @SerialName("AgeRating") val ageRating: Int = 0,
    @SerialName("ProfitabilityRating") val profitabilityRating: Int = 0,
    @SerialName("ForceChangePassword") val isForceChangePassword: Boolean = false,
    @SerialName("ProfileUpdated") val isProfileUpdated: Boolean = false,
    @SerialName("BugReportingStatus") val bugReportingStatus: Int = 0,
)
