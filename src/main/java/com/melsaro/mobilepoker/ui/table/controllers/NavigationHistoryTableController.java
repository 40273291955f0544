/*
 * Drives a view pager in the left navigation panel. initView finds the panel and its pager, then
 * builds a HistoryPagerAdapter from the controller's fragment manager and lifecycle. init passes
 * the panel, adapter and saved state to a SectionPagerUIController, and openChat moves the pager
 * to ITEM_CHAT. initView must run before the other two methods, which use the fields it sets.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.chat.HistoryPagerAdapter;

public class NavigationHistoryTableController extends StockViewController<Void> {

    /**
     * This is the pager position that openChat selects: index 0, the adapter's first page.
     */
    public static final int ITEM_CHAT = 0;
    private View navRootView;
    private ViewPager2 historyViewPager;
    private HistoryPagerAdapter adapter;

    @Override
    protected void initView() {
        navRootView = rootView.findViewById(R.id.nav_view_left);
        historyViewPager = navRootView.findViewById(R.id.pager);
        adapter = new HistoryPagerAdapter(fragmentManager, lifecycle);
    }

    public void init(SectionPagerUIController sectionPagerUIController, Bundle savedInstanceState) {
        sectionPagerUIController.init(navRootView, adapter, savedInstanceState);
    }

    public void openChat() {
        historyViewPager.setCurrentItem(ITEM_CHAT);
    }
}
