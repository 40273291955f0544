/*
 * Chooses whether the drawer lists lobby items or table items.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

public enum NavigationType {
	Lobby, Table
}
