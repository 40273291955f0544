package com.melsaro.lib.domain.model.transactions

/**
 * История транзакций
 *
 *@property date -дата транзакции
 *@property deposit -true - если получили средства, false - если потратили
 *@property amount -сумма транзакции
 *@property currency -ид валюты транзакции
 *@property status -статус транзакции
 *@property extraInfo -extra информартция по транзакции
 *@property receiptUrl -ссылка на квитанцию
 *@property type -тип транзакции
 */
@ConsistentCopyVisibility
data class TransactionHistory internal constructor(
    val date: String? = null,
    val deposit: Boolean = false,
    val amount: Long = 0,
    val currency: Int = 0,
    val status: Int = 0,
    val extraInfo: String? = null,
    val receiptUrl: String? = null,
    val type: Int = 0
)
