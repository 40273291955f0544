/*
 * Applies package-related websocket messages to the mutable poker snapshot. Lists of gifts,
 * referral bonuses, tickets, emoticons, emotikens and currency packages are passed to extension
 * helpers, while unlock and purchase messages patch single entries and raise notifications. The
 * ServerMessage overloads only unpack fields, and the ticket one reuses the list handler, which
 * also marks a tournament as registered when its entry ticket arrives.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsEmoticonInfo
import com.melsaro.lib.communication.ws.response.data.WsGift
import com.melsaro.lib.communication.ws.response.data.WsGiftUnlocked
import com.melsaro.lib.communication.ws.response.data.WsRAFBonus
import com.melsaro.lib.communication.ws.response.data.WsTicket
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.createCurrencyPackages
import com.melsaro.lib.core.extensions.createEmoticons
import com.melsaro.lib.core.extensions.createEmotikens
import com.melsaro.lib.core.extensions.createGifts
import com.melsaro.lib.core.extensions.createRAFs
import com.melsaro.lib.core.extensions.createTickets
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.updateBalance
import com.melsaro.lib.core.extensions.updateEmoticon
import com.melsaro.lib.core.extensions.updateTicket
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.update

@Suppress("UNUSED_VALUE")
internal class WsPackageMessageHandler(repository: RepositoryImpl) {

  private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

  fun handleGifts(gifts: List<WsGift>) {
    pokerSnapshot.mutable.apply {
      bonusesSnapshot.createGifts(gifts)
    }
  }

  fun handleRafBonuses(rafBonuses: List<WsRAFBonus>) {
    pokerSnapshot.mutable.apply {
      bonusesSnapshot.createRAFs(rafBonuses)
    }
  }

  fun handleTickets(tickets: List<WsTicket>) {
    pokerSnapshot.mutable.apply {
      bonusesSnapshot.createTickets(tickets)
      // Flag the first tournament whose entry ticket is among the received tickets
      summarySnapshot.update { snapshot ->
        val tournaments = snapshot.tournaments
        // The ticket id list is rebuilt for each tournament checked. With ticket ids [5, 9] and
        // tournament ticket ids [3, 9, 5], index is 1 and only that tournament is marked, even
        // though the third also matches.
        val index = tournaments.indexOfFirst { tournament ->
          tickets.map { t -> t.id }.contains(tournament.details.ticketId)
        }
        // With no match the same snapshot instance is returned, so the flow value is left as is.
        if (index == -1) {
          snapshot
        } else {
          val list = tournaments.toMutableList()
          val tournament = list[index]
          list[index] = tournament.copy(details = tournament.details.copy(iAmRegistered = true))
          snapshot.copy(tournaments = list, tournamentVersion = System.nanoTime())
        }
      }
    }
  }

  fun handleGiftUnlocked(giftUnlocked: WsGiftUnlocked) {
    pokerSnapshot.mutable.apply {
      notificationSnapshot.sendNotification(NotificationType.GiftUnlocked(giftUnlocked.id))
    }
  }

  fun handleEmoticonsInfo(emoticons: List<WsEmoticonInfo>) {
    pokerSnapshot.mutable.apply {
      packagesSnapshot.createEmoticons(emoticons)
    }
  }

  fun handleEmotikenPackages(messageResponse: ServerMessage) {
    pokerSnapshot.mutable.apply {
      packagesSnapshot.createEmotikens(messageResponse.emotikenPackages)
    }
  }

  fun handleEmoticonUnlock(messageResponse: ServerMessage) {
    pokerSnapshot.mutable.apply {
      // The virtual currency balance is overwritten with value rather than added to, and this
      // happens before the emoticon whose id is value2 is unlocked.
      accountSnapshot.updateBalance(Currency.VIRTUAL_CURRENCY_ID) {
        it.copy(value = messageResponse.value)
      }
      packagesSnapshot.updateEmoticon(messageResponse.value2.toInt()) { emoticon ->
        emoticon.copy(isLocked = false)
      }
    }
  }

  fun handleCurrencyPackages(messageResponse: ServerMessage) {
    pokerSnapshot.mutable.apply {
      packagesSnapshot.createCurrencyPackages(messageResponse.currencyPackages)
    }
  }

  fun handleTickets(messageResponse: ServerMessage) {
    pokerSnapshot.mutable.apply {
      // A null ticket list becomes empty and null entries are dropped before the list handler
      // runs.
      handleTickets(messageResponse.tickets?.filterNotNull() ?: emptyList())
    }
  }

  fun handleTicketBought(messageResponse: ServerMessage) {
    pokerSnapshot.mutable.apply {
      // Position 2 of values is the ticket id and position 3 the remaining amount. If either is
      // missing, nothing changes and no notification goes out; values [a, b, 42, 3] sets ticket 42
      // to 3.
      messageResponse.values?.getOrNull(2)?.toInt()?.let { id ->
        messageResponse.values.getOrNull(3)?.let { remaining ->
          bonusesSnapshot.updateTicket(id) {
            it.copy(value = remaining)
          }
          // The notification takes value2 as its id, not the ticket id read from values.
          notificationSnapshot.sendNotification(NotificationType.TicketBought(messageResponse.value2.toInt()))
        }
      }
    }
  }
}
