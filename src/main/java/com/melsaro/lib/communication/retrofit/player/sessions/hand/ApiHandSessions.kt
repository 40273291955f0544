/*
 * Deserializes a list of hand session records and a total row count, returned as response data.
 */
package com.melsaro.lib.communication.retrofit.player.sessions.hand

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "hands" fills handSessionList, which may be null; totalRows has no default, so it
 * must be present.
 */
@Serializable
data class ApiHandSessions(
    @SerialName("hands")
    val handSessionList: List<ApiHandSession>?,
    val totalRows: Int
) : ResponseData
