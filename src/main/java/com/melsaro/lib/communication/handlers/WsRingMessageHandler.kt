/*
 * Keeps the ring table summaries in the summary snapshot in step with lobby messages. Bulk lists
 * and opened tables are converted with the current currencies and upserted. Opening a table also
 * sends a details request through the kept repository, plus a HUD stats request when the skin
 * enables it. Live lobby messages first recount the online ring tables, then refresh a waiting
 * list or remove or upsert a ring, and mix table messages patch the details of a ring by id.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsLiveLobbyRing
import com.melsaro.lib.communication.ws.response.data.WsLiveLobbySelected
import com.melsaro.lib.communication.ws.response.data.WsMixTableDetails
import com.melsaro.lib.communication.ws.response.data.WsMixVariantSummary
import com.melsaro.lib.communication.ws.response.data.WsRingSummary
import com.melsaro.lib.core.extensions.createTableData
import com.melsaro.lib.core.extensions.updateRing
import com.melsaro.lib.core.extensions.upsertRing
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.ws.WsGetTableHudStatsRequest
import com.melsaro.lib.data.request.ws.WsTableDetailsRequest
import com.melsaro.lib.domain.model.table.common.TableLimit
import kotlinx.coroutines.flow.update

@Suppress("UNUSED_VALUE")
internal class WsRingMessageHandler(private val repository: RepositoryImpl) {

  private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

  fun handleRingTables(ringSummaries: List<WsRingSummary>) {
    pokerSnapshot.mutable.apply {
      // Currencies are read once for the whole batch, and summaries whose conversion returns null
      // are dropped by mapNotNull.
      val currencies = currencySnapshot.value.currencies
      summarySnapshot.upsertRing(
        ringSummaries.mapNotNull {
          it.toDomain(currencies = currencies)
        }
      )
    }
  }

  fun handleTableOpen(ringSummary: WsRingSummary) {
    pokerSnapshot.mutable.apply {

      // A missing table name becomes an empty string for the created table data.
      ringSummary.toDomain(
        table = createTableData(ringSummary.id, ringSummary.name ?: ""),
        currencies = currencySnapshot.value.currencies
      )?.let {
        summarySnapshot.upsertRing(it)
      }
      // The details request goes out even when conversion returned null and nothing was upserted.
      repository.sendRequest(WsTableDetailsRequest(tableId = ringSummary.id))

      if (settingsSnapshot.value.appSettings.lobbySettings.skinConfiguration.hudEnabled) {
        repository.sendRequest(WsGetTableHudStatsRequest(tableId = ringSummary.id))
      }
    }
  }

  fun handleLiveLobbySelected(liveLobbySelected: WsLiveLobbySelected) {
    pokerSnapshot.mutable.apply {

      // Counts rings with at least two players before this message changes any ring; rings with 3,
      // 1 and 2 players give ring = 2.
      onlinePlayersSnapshot.update {
        it.copy(ring = summarySnapshot.value.rings.sumOf { ring ->
          if(ring.details.numberOfUsersPlaying >= 2) 1 else 0
        })
      }
      // The waiting list is replaced as a whole, and a null list clears it.
      summarySnapshot.updateRing(liveLobbySelected.idTable) {
        it.copy(
          details = it.details.copy(
            usersWaiting = liveLobbySelected.waitingListName.orEmpty().toMutableList()
          )
        )
      }
    }
  }

  fun handleLiveLobbyRing(liveLobbyRing: WsLiveLobbyRing) {
    pokerSnapshot.mutable.apply {

      onlinePlayersSnapshot.update {
        it.copy(ring = summarySnapshot.value.rings.sumOf { ring ->
          if(ring.details.numberOfUsersPlaying >= 2) 1 else 0
        })
      }
      // Removal wins over any summary data in the same message and drops every ring with that id.
      if(liveLobbyRing.removed) {
        summarySnapshot.update { summary ->
          summary.copy(
            rings = summary.rings.filterNot {
              it.details.id == liveLobbyRing.idTable
            }.toMutableList()
          )
        }
      } else if(liveLobbyRing.ringSummariesData != null) {
        liveLobbyRing.ringSummariesData?.toDomain(
          currencies = currencySnapshot.value.currencies
        )?.let {
          summarySnapshot.upsertRing(it)
        }
      }
    }
  }

  fun handleMixTableVariantUpdate(mixVariantSummary: WsMixVariantSummary) {
    pokerSnapshot.mutable.apply {
      summarySnapshot.updateRing(
        ringId = mixVariantSummary.tableId,
      ) {
        // The mix summary is set only on rings that already have a table.
        it.copy(
          details = it.details.copy(
            ante = mixVariantSummary.ante,
            cap = mixVariantSummary.cap,
            smallBlind = mixVariantSummary.blind,
            limit = TableLimit.from(mixVariantSummary.limit)
          ),
          table = it.table?.copy(mixSummary = mixVariantSummary.toDomain())
        )
      }
    }
  }

  fun handleMixTableDetails(mixTableDetails: WsMixTableDetails) {
    pokerSnapshot.mutable.apply {
      // Only mixTableDetails is replaced; the other ring details are kept.
      summarySnapshot.updateRing(mixTableDetails.tableId) {
        it.copy(
          details = it.details.copy(
            mixTableDetails = mixTableDetails.toDomain()
          )
        )
      }
    }
  }
}
