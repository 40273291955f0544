/*
 * A session token plus whether it counts as confirmed; emptyCredentials supplies the reset value
 * used on logout and clear.
 */
package com.melsaro.lib.core.connection.data

internal data class Credentials(
    val token: String,
    val credentialsConfirmed: Boolean,
)

internal fun emptyCredentials(): Credentials {
    return Credentials(
        token = "",
        credentialsConfirmed = false
    )
}
