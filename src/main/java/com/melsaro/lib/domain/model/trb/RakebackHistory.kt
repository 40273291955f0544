package com.melsaro.lib.domain.model.trb

/**
 * @property giftId        ID подарка (рейкбэка).
 * @property dateTimeFrom  Дата начала периода.
 * @property dateTimeTo    Дата конца периода.
 * @property rakebackAmount Сумма рейкбэка в эквиваленте валюты.
 * @property currency      ID валюты, в которой хранится сумма рейкбэка.
 * @property isPaid        Флаг, показывающий, была ли произведена выплата рейкбэка.
 * @property isFallback    Флаг запасного (fallback) рейкбэка.
 * @property multiplier    Множитель рейкбэка.
 */

@ConsistentCopyVisibility
data class RakebackHistory internal constructor(
    val giftId : Long = 0,
    val dateTimeFrom : String = "",
    val dateTimeTo : String? = "",
    val rakebackAmount : Long = 0,
    val currency : Int = 0,
    val isPaid : Boolean = false,
    val isFallback : Boolean = false,
    val multiplier : Double = 0.0
)
