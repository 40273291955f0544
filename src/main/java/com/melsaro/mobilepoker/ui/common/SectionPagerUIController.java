/*
 * Connects a ViewPager2 and a TabLayout found in a root view to a SectionPagerAdapter. init lets
 * the adapter build its tabs, and only if that happened does setupViewPager run. It sets the
 * adapter and swipe mode, installs a PokerTabSelectedListener for tab styling and attaches a
 * TabLayoutMediator that builds each tab. A TabChangedListener given through
 * setTabSelectedListener is kept in a field so it survives the listener being recreated during
 * setup. initView must run before setTabSelectedListener, which uses the listener that initView
 * creates.
 */
package com.melsaro.mobilepoker.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class SectionPagerUIController extends StockViewController<Void> {
    public static final int INVALID_PAGER_STATE_ID = -1;
    /**
     * A boolean key read from init's args; a missing entry reads as false, which disables swiping.
     */
    public static final String KEY_ENABLE_SWIPE = "KEY_ENABLE_SWIPE";

    private SectionPagerAdapter sectionPagerAdapter;
    private PokerTabSelectedListener tabSelectedListener;
    private TabChangedListener tabChangedListener;

    @Override
    protected void initView() {
        // The listener copies sectionPagerAdapter and resources as they are at this moment.
        // setupViewPager replaces it once the adapter has been set.
        tabSelectedListener = new PokerTabSelectedListenerImpl();
    }

    /**
     * args must be non-null; a null rootView falls back to the controller's own root view. Returns
     * false without touching the pager when the adapter already had tabs.
     */
    public boolean init(View rootView, SectionPagerAdapter sectionPagerAdapter, Bundle args) {
        boolean enableSwipe = args.getBoolean(KEY_ENABLE_SWIPE);
        this.sectionPagerAdapter = sectionPagerAdapter;
        ViewPager2 pager = (rootView != null ? rootView : this.rootView).findViewById(R.id.pager);
        TabLayout tabLayout = (rootView != null ? rootView : this.rootView).findViewById(R.id.tab_layout);
        boolean isInitSuccessful = sectionPagerAdapter.initPager(context, screenOrientation, args);
        if (isInitSuccessful) {
            setupViewPager(pager, tabLayout, enableSwipe);
        }

        return isInitSuccessful;
    }

    /**
     * Can be called before or after init: the field lets setupViewPager hand the listener to the
     * PokerTabSelectedListener it creates.
     */
    public void setTabSelectedListener(TabChangedListener listener) {
        tabChangedListener = listener;
        tabSelectedListener.setListener(listener);
    }

    private void setupViewPager(ViewPager2 viewPager, TabLayout tabLayout, boolean enableSwipe) {
        viewPager.setAdapter(sectionPagerAdapter);
        viewPager.setUserInputEnabled(enableSwipe);
        viewPager.setOffscreenPageLimit(5);	// Keeps the tabs alive when switching between them
        tabSelectedListener = new PokerTabSelectedListenerImpl();
        // The new listener starts without a TabChangedListener, so the stored one is applied again
        // here.
        if (tabChangedListener != null) tabSelectedListener.setListener(tabChangedListener);
        // The mediator below is created with autoRefresh false, so tabs are not rebuilt when the
        // adapter's data set changes.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Setup viewpager and tablayout using mediator
        new TabLayoutMediator(tabLayout, viewPager, false, (tab, position) -> {
            // Runs for each page position. The custom view is set first so that setIcon and
            // setText fill its android.R.id.icon and android.R.id.text1 views, which
            // PokerTabSelectedListener later restyles.
            int customTabLayout = sectionPagerAdapter.getCustomTabLayout();
            tab.setCustomView(customTabLayout);

            int resId = sectionPagerAdapter.getDrawableResId(position);
            if (resId != 0) tab.setIcon(resId);

            String title = sectionPagerAdapter.getPageTitle(position);
            // Tabs whose title is null or empty get no text.
            if (!TextUtils.isEmpty(title)) tab.setText(title);
        }).attach();
        tabLayout.setVisibility(View.VISIBLE);
    }

    public int getPageId(int position) {
        return sectionPagerAdapter.getPageId(position);
    }

    /**
     * Throws IllegalStateException for an id that no tab has.
     */
    public int getPagePosition(int id) {
        return sectionPagerAdapter.getPagePosition(id);
    }

    public interface TabChangedListener {
        void onTabChanged(int position);
    }

    private class PokerTabSelectedListenerImpl extends PokerTabSelectedListener {

        public PokerTabSelectedListenerImpl() {
            super(SectionPagerUIController.this.sectionPagerAdapter, SectionPagerUIController.this.resources);
        }
    }
}
