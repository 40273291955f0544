/*
 * Pairs a language id with a text value; either is null when absent.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class TranslatableData(
  val langId: String? = null,
  val value: String? = null,
)
