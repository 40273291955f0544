/*
 * Serializable casino game entry whose name, code and thumbnail URL may each be absent.
 */
package com.melsaro.lib.communication.retrofit.casino

import kotlinx.serialization.Serializable

@Serializable
data class ApiCasinoGame(
	val name: String? = null,
	val gameCode: String? = null,
	val urlThumb: String? = null,
)
