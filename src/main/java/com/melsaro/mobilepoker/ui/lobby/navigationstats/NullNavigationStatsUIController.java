/*
 * No-op controller: it never sets up the list and ignores every stats update.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

public class NullNavigationStatsUIController extends NavigationStatsUIController {
   @Override
   protected void initView() {
   }

   @Override
   public void updateData(NavigationStats navigationStats) {
   }
}
