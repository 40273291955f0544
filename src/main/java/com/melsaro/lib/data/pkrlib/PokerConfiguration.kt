package com.melsaro.lib.data.pkrlib

/**
 * Конфигурация покеной либы
 *
 * @param baseUrl базовый путь до сервера
 * @param skinName наименование скина
 * @param serverPingInterval интервал пингования сервера
 * @param platform ид платформы
 */
data class PokerConfiguration(
    val baseUrl: String,
    val skinName: String,
    val serverPingInterval: Long,
    val platform: Int
)
