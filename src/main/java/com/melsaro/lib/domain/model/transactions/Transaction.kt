package com.melsaro.lib.domain.model.transactions

/**
 * Транзакция по кошельку
 *
 *@property id             - id транзакции
 *@property date           - дата совершения транзакции
 *@property description    - описание транзакции (фрод, депозит, списание и т.д)
 *@property amount         - размер транзакции
 *@property currencyId    - id валюты
 *@property balance        - баланс перед списанием или депозитом
 *@property serverValue   - серверное значение
 */
@ConsistentCopyVisibility
data class Transaction internal constructor(
    val id: Long = 0,
    val date: String = "",
    val description: String = "",
    val amount: Long = 0,
    val currencyId: Int = 0,
    val balance: Long = 0,
    val serverValue: String = ""
)
