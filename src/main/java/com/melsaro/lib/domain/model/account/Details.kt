/*
 * Immutable account profile with location, status flags and per-player notes and colors; every
 * property has a default, so Details() yields an empty account.
 */
package com.melsaro.lib.domain.model.account

/**
 * Keeps the generated copy() internal like the constructor.
 */
@ConsistentCopyVisibility
data class Details internal constructor(
    val id: Int = 0,
    val username: String = "",
    val email: String = "",
    val avatarUrl: String? = null,
    val isAvatarApproved: Boolean? = null,
    val state: String? = null,
    val city: String? = null,
    val country: String? = null,
    val accountStatus: AccountStatus = AccountStatus.Unverified,
    val userVerified: Boolean = false,
    val forceChangePassword: Boolean = false,
    val profileUpdated: Boolean = false,
    val playerNotes: List<PlayerNote> = emptyList(),
    val playerColors: List<PlayerColor> = emptyList()
)
