/*
 * Overrides init, initView, updateData and updateTrbUnclaimedRewards with empty bodies, so each
 * call on this controller does nothing and touches no view.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;

public class NullNavigationUIController extends NavigationUIController {
	@Override
	public void init(NavigationType menuNavigationType) { }

	@Override
	protected void initView() { }

	@Override
	public void updateData(DrawerSettings drawerSettings, NavigationType navType) { }

	@Override
	public void updateTrbUnclaimedRewards(boolean hasRewards, NavigationType navType) { }
}
