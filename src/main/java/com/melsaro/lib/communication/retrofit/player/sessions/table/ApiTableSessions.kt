/*
 * Decodes a table-sessions response where the "sessions" key fills a nullable list, with totalRows
 * read alongside it.
 */
package com.melsaro.lib.communication.retrofit.player.sessions.table

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableSessions(
    @SerialName("sessions")
    val tableSessionList: List<ApiTableSession>?,
    val totalRows: Int,
) : ResponseData
