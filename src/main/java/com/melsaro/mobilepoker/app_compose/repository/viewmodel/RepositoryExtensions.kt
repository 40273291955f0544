package com.melsaro.mobilepoker.app_compose.repository.viewmodel

import com.melsaro.lib.data.request.ws.WsJoinTableRequest
import com.melsaro.lib.data.request.ws.WsTakeSeatRequest
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.ring.Ring

/**
 * Navigates into a ring and takes a seat if possible
 *
 * @param ring The ring to go to
 * @param seatPosition The position of the seat wanted. If null the seating will be taken care of
 * by the server
 */
internal fun Repository.joinTable(
  ring: Ring,
  seatPosition: Int? = null,
) {
  val ringSettings = ring.details.ringSettings
  // A table counts as locked only if it has a password and is also locked. Locked tables get no
  // request at all.
  val isLocked = ringSettings.hasPassword && ringSettings.isLocked
  // With a seat given, the seat is taken directly. Otherwise the table is joined and the server
  // picks the seat.
  if (!isLocked && seatPosition != null) {
    sendRequest(
      WsTakeSeatRequest(
        tableId = ring.details.id,
        position = seatPosition,
      ),
    )
  } else if (!isLocked) {
    sendRequest(
      WsJoinTableRequest(
        tableId = ring.details.id,
      ),
    )
  }
}
