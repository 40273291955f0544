/*
 * Receives hand replay, replay play/pause and hand history messages meant for the mutable part of
 * the poker snapshot, which it reads once from the repository at construction.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsHandHistory
import com.melsaro.lib.communication.ws.response.data.WsHandReplay
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot

@Suppress("UNUSED_VALUE")
internal class WsHandReplayMessageHandler(repository: RepositoryImpl) {

  /**
   * Read once here, so every handler works on this same snapshot object.
   */
  private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

  fun handleHandReplayData(handReplay: WsHandReplay) {
    pokerSnapshot.mutable.apply {

    }
  }

  fun handleHandReplayPlayPause() {
    TODO("Not yet implemented")
  }

  fun handleHandHistory(handHistory: WsHandHistory) {
    pokerSnapshot.mutable.apply {
    }
  }
}
