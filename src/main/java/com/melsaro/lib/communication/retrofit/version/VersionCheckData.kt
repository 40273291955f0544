/*
 * Holds the version check response; absent fields mean no update is required and no URL or
 * version.
 */
package com.melsaro.lib.communication.retrofit.version

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckData(
    val updateRequired: Boolean = false,
    val installUrl: String? = null,
    val versionRequired: String? = null,
) : ResponseData
