/*
 * Turns a NavigationStats snapshot into the five rows of the expandable statistics list and hands
 * them to ExpandableRecyclerAdapter. updateData passes a supplier to updateList, so
 * getNavigationItems builds the rows when the base class calls it. The header shows online
 * players, and the four detail rows show idle players, tables, ring players and tournament
 * players.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;

import java.util.ArrayList;
import java.util.List;

public class NavigationStatsRecyclerAdapter extends ExpandableRecyclerAdapter<NavigationStatsItem> {

   public NavigationStatsRecyclerAdapter(ItemHolderFactory navigationStatsHolderFactory, IRecyclerViewBinder<NavigationStatsItem> navigationItemBinder) {
      super(navigationStatsHolderFactory, navigationItemBinder, false);
   }

   public void updateData(NavigationStats navigationStats) {
      updateList(() -> getNavigationItems(navigationStats));
   }

   // The first item (type 6, no parent) expands the following items (type 1, parent 0)
   private List<NavigationStatsItem> getNavigationItems(NavigationStats navigationStats) {
      // A fresh list is built on each call, so every update replaces all five rows; for example,
      // 1200 online and 300 idle give a header reading 1200 with a first child reading 300.
      ArrayList<NavigationStatsItem> navigationItems = new ArrayList<>();
      // Ordinal numbers match list positions, and children use parent 0, the header.
      navigationItems.add(new NavigationStatsItem(0, R.string.players_online, navigationStats.onlinePlayers, NO_PARENT, RecyclerItemType.EXPANDABLE_ITEM));
      navigationItems.add(new NavigationStatsItem(1, R.string.players_online_idle, navigationStats.idlePlayers, 0, RecyclerItemType.ITEM));
      navigationItems.add(new NavigationStatsItem(2, R.string.tables, navigationStats.numOfTables, 0, RecyclerItemType.ITEM));
      navigationItems.add(new NavigationStatsItem(3, R.string.players_online_ring, navigationStats.onlineRing, 0, RecyclerItemType.ITEM));
      navigationItems.add(new NavigationStatsItem(4, R.string.players_online_tour, navigationStats.onlineTournament, 0, RecyclerItemType.ITEM));
      return navigationItems;
   }

}
