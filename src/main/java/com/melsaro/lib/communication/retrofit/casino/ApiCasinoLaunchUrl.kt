/*
 * Serializable launch response where the JSON key url fills launchUrl and absent fields stay null.
 */
package com.melsaro.lib.communication.retrofit.casino

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCasinoLaunchUrl (
	@SerialName("url")
	val launchUrl: String? = null,
	val token: String? = null,
	val gameCode: String? = null,
	val errorMsg: String? = null
) : ResponseData {
	/**
	 * True only when launchUrl, token and gameCode are all non-empty; errorMsg is not checked.
	 */
	fun isValid(): Boolean {
		return  !launchUrl.isNullOrEmpty() &&
				!token.isNullOrEmpty() &&
				!gameCode.isNullOrEmpty()
	}
}
