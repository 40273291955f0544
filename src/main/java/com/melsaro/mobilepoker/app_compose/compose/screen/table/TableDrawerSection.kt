/*
 * Enum of seven constants naming the table drawer's sections.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

enum class TableDrawerSection {
    Settings, Chat, QuickChat, GifChat, Mute, History, PlayerStatistics
}
