/*
 * Holds a shop currency id plus on/off flags for each kind of shop item.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * Every flag defaults to false, so each kind starts disabled.
 */
data class ShopSettings internal constructor(
    val webShopCurrency: Int = 0,
    val enableEmotikens: Boolean = false,
    val enableEmojis: Boolean = false,
    val enableTickets: Boolean = false,
    val enableCurrencyPackages: Boolean = false,
    val enableShopGoods: Boolean = false
) {}
