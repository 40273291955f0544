package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.bonuses.RAF
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to 0, false or null
 * instead of failing.
 */
@Serializable
data class WsRAFBonus(
  @SerialName("IdMember")
  val idMember: Int = 0,
  @SerialName("Username")
  val username: String? = null,
  @SerialName("DepositStatus")
  val depositStatus: Boolean = false,
  @SerialName("Progress")
  val progress: Int = 0,
  @SerialName("Unlocked")
  val unlocked: Boolean = false,
  @SerialName("ExpectedAmount")
  val expectedAmount: Int = 0,
  @SerialName("Currency")
  val currency: Int = 0,
  @SerialName("ReferrerGift")
  val referrerGift: WsGift? = null
) {
  /**
   * A null username becomes an empty string, a null referrer gift stays null, and other values
   * pass through unchanged.
   */
  fun toDomain(): RAF {
    return RAF(
      idMember = idMember,
      username = username ?: "",
      depositStatus = depositStatus,
      progress = progress,
      unlocked = unlocked,
      expectedAmount = expectedAmount,
      currency = currency,
      referrerGift = referrerGift?.toDomain()
    )
  }
}
