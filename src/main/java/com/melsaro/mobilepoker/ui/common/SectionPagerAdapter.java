/*
 * Backs a ViewPager2 with an ordered list of PokerTab descriptions that a subclass fills once
 * through addTabs. Each page position maps to one PokerTab, which supplies the page's fragment,
 * title, id and icon. createFragment builds a fresh fragment from the tab's class and bundle.
 * getPagePosition maps a tab id back to its position, so callers can select pages by id.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.LinkedList;
import java.util.List;

public abstract class SectionPagerAdapter extends FragmentStateAdapter {
    /**
     * List order is page order; only initPager adds to it.
     */
    protected final List<PokerTab<?>> pokerTabs = new LinkedList<>();

    public SectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Fills the list only when it is empty and returns true. A second call finds tabs and returns
     * false, and SectionPagerUIController then skips setting up the pager again. If addTabs adds
     * nothing, the next call tries again.
     */
    public boolean initPager(Context context, ScreenOrientation screenOrientation, Bundle args) {
        if (pokerTabs.isEmpty()) {
            addTabs(context, pokerTabs, screenOrientation.isAnyLandscape(), args);
            return true;
        }
        return false;
    }

    protected abstract void addTabs(Context context, List<PokerTab<?>> pokerTabs, boolean landscape, Bundle args);

    /**
     * FragmentStateAdapter calls this when it needs a page; position runs from 0 to getItemCount()
     * - 1.
     */
    @Override
    public Fragment createFragment(int position) {
        return pokerTabs.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return pokerTabs.size();
    }

    /**
     * Returns null for tabs built with showTitle false, so the mediator leaves their text unset.
     */
    public String getPageTitle(int position) {
        PokerTab<?> pokerTab = pokerTabs.get(position);
        if (pokerTab.showTitle()) return pokerTab.getTitle();
        else return null;
    }

    public int getPageId(int position) {
        PokerTab<?> pokerTab = pokerTabs.get(position);
        return pokerTab.getId();
    }

    /**
     * The default custom tab view; subclasses may override it, and PokerTabSelectedListener
     * expects it to hold android.R.id.icon and android.R.id.text1 views.
     */
    public int getCustomTabLayout() {
        return R.layout.tab_layout;
    }

    /**
     * 0 means the tab has no icon.
     */
    public int getDrawableResId(int position) {
        PokerTab<?> pokerTab = pokerTabs.get(position);
        return pokerTab.getDrawableResId();
    }

    /**
     * A linear search that returns the first tab with that id: for ids 10, 20, 30, id 20 gives 1,
     * and an unknown id throws IllegalStateException.
     */
    public int getPagePosition(int id) {
        int index = 0;
        for (PokerTab<?> tab : pokerTabs) {
            if (tab.getId() == id) return index;
            index++;
        }
        throw new IllegalStateException("Not valid pageId!");
    }

    /**
     * An immutable description of one page; the fragment itself is created on demand in
     * getFragment.
     */
    public static final class PokerTab<T extends Fragment> {
        private final Class<T> fragmentClass;
        private final Bundle fragmentBundle;
        private final String title;
        private final int id;
        private final int drawableResId;
        private final boolean showTitle;

        public PokerTab(String title, int id, int drawableResId, boolean showTitle, Class<T> fragmentClass, Bundle bundle) {
            this.title = title;
            this.showTitle = showTitle;
            this.id = id;
            this.drawableResId = drawableResId;
            this.fragmentClass = fragmentClass;
            this.fragmentBundle = bundle;
        }

        /**
         * Gives no icon (0) and a visible title.
         */
        public PokerTab(String title, int id, Class<T> fragmentClass, Bundle bundle) {
            this(title, id, 0, true, fragmentClass, bundle);
        }

        /**
         * Passes no arguments bundle.
         */
        public PokerTab(String title, int id, int drawableResId, boolean showTitle, Class<T> fragmentClass) {
            this(title, id, drawableResId, showTitle, fragmentClass, null);
        }

        public String getTitle() {
            return title;
        }

        public boolean showTitle() {
            return showTitle;
        }

        public int getId() {
            return id;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public Fragment getFragment() {
            try {
                // Reflective creation needs an accessible no-argument constructor; otherwise the
                // failure becomes an IllegalStateException.
                Fragment fragment = fragmentClass.newInstance();
                if (fragmentBundle != null) fragment.setArguments(fragmentBundle);
                return fragment;
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("Cannot create fragment!");
            }
        }
    }
}
