/*
 * Defines three fixed constants naming the variants a poker field can take.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.text

enum class PokerFieldType { Default, Password, Search }
