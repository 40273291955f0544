/*
 * Shows the lobby statistics list inside a StockViewController's root view. The constructor
 * creates the adapter with a holder factory and a binder that dispatches each holder to an
 * onBindItem overload by its class; initView must then attach the adapter to the RecyclerView.
 * updateData forwards each new NavigationStats snapshot to the adapter, and clicking the header
 * asks the adapter to toggle its children.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.filters.FiltersRecyclerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class NavigationStatsUIController extends StockViewController<Void> {
   private final ItemHolderFactory itemHolderFactory = new NavigationStatsHolderFactory();
   /**
    * Holders of any other class, such as empty or hidden rows, are left unbound.
    */
   private final IRecyclerViewBinder<NavigationStatsItem> navigationItemBinder = (holder, item, position) -> {
      if (holder instanceof NavigationStatsHolderFactory.ItemViewHolder) {
         onBindItem((NavigationStatsHolderFactory.ItemViewHolder) holder, item);
      } else if (holder instanceof NavigationStatsHolderFactory.ExpandableNavigationItemViewHolder) {
         onBindItem((NavigationStatsHolderFactory.ExpandableNavigationItemViewHolder) holder, item);
      }
   };

   private final NavigationStatsRecyclerAdapter navigationStatsRecyclerAdapter;


   public NavigationStatsUIController() {
      // Field initializers run before this body, so the factory and binder passed here are already
      // set.
      navigationStatsRecyclerAdapter = new NavigationStatsRecyclerAdapter(itemHolderFactory, navigationItemBinder);
   }

   @Override
   protected void initView() {
      navigationStatsRecyclerAdapter.setMode(NavigationStatsRecyclerAdapter.MODE_NORMAL);
      RecyclerView view = rootView.findViewById(R.id.navigation_lobby_stats_recycler_view);
      view.setLayoutManager(new LinearLayoutManager(context));
      view.setAdapter(navigationStatsRecyclerAdapter);
   }

   public void updateData(NavigationStats navigationStats) {
      navigationStatsRecyclerAdapter.updateData(navigationStats);
   }

   private void onBindItem(NavigationStatsHolderFactory.ExpandableNavigationItemViewHolder holder, NavigationStatsItem navigationItem) {
      holder.name.setText(context.getString(navigationItem.name));
      holder.number.setText(String.valueOf(navigationItem.number));
      // The arrow is set on every bind because a recycled holder keeps the arrow state of the row
      // it showed before.
      if (navigationItem.isExpanded) {
         FiltersRecyclerAdapter.openArrow(holder.expandIcon);
      } else {
         FiltersRecyclerAdapter.closeArrow(holder.expandIcon);
      }

      holder.itemContainer.setOnClickListener(v -> {
         // getLayoutPosition is read when the click happens, so the toggle uses the row's current
         // position.
         navigationStatsRecyclerAdapter.toggleItems(holder.getLayoutPosition());
      });

   }

   private void onBindItem(NavigationStatsHolderFactory.ItemViewHolder holder, NavigationStatsItem navigationItem) {
      // GONE rather than INVISIBLE, so a collapsed child takes no space in the list.
      holder.itemView.setVisibility(navigationItem.visible ? View.VISIBLE : View.GONE);
      holder.name.setText(context.getString(navigationItem.name));
      holder.number.setText(String.valueOf(navigationItem.number));

   }

}
