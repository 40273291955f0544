/*
 * Maps each transaction category to the exact string TransactionRequest sends, and type is
 * internal so only this module reads it.
 */
package com.melsaro.lib.data.request.api

enum class TransactionType(internal val type: String) {
  BALANCE("Balance"),
  DEPOSITS("Deposits"),
  WITHDRAWALS("Withdrawals"),
  CASH_GAMES("CashGames"),
  TOURNAMENTS("Tournaments"),
  CASINO("Casino"),
  EXTRA("Extra")
}
