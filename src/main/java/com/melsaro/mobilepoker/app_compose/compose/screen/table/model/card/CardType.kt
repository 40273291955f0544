/*
 * Card kinds; each one selects a resource name prefix in getCardResourceName.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card

enum class CardType {
    Hidden,
    Recent,
    Player,
    Table,
    History,
}
