package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.common.Jackpot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsJackpotInfo(

    @SerialName(value = "Id")
    val id: Int = 0,

    @SerialName(value = "Name")
    val name: String? = null,

    @SerialName(value = "Description")
    val description: String? = null,

    @SerialName(value = "Type")
    val type: String? = null,

    @SerialName(value = "PrizePool")
    val prizePool: Long = 0L,

    @SerialName(value = "JackPotAnimation")
    val animationParams: WsAnimationParams? = null
) {

  /**
   * Null name and description become empty strings, and an absent Id or PrizePool arrives here as
   * 0, since every field has a default.
   */
  fun toDomain(): Jackpot {
    return Jackpot(
        id = this.id,
        name = this.name.orEmpty(),
        description = this.description.orEmpty(),
        prizePool = this.prizePool
                  )
  }
}
