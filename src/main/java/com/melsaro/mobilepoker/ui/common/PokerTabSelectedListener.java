/*
 * Restyles tabs as TabLayout reports selection changes. Each callback sets the tab's icon from the
 * adapter's drawable for that position and paints its label in the active or inactive colour. Only
 * onTabSelected forwards the position to the optional TabChangedListener, so reselecting a tab
 * refreshes its look without a notification.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public abstract class PokerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final SectionPagerAdapter sectionPagerAdapter;
    private final Resources resources;
    /**
     * Null until setListener is called; until then selections are not forwarded.
     */
    private SectionPagerUIController.TabChangedListener listener;

    public PokerTabSelectedListener(SectionPagerAdapter sectionPagerAdapter, Resources resources) {
        this.sectionPagerAdapter = sectionPagerAdapter;
        this.resources = resources;
    }

    public void setListener(SectionPagerUIController.TabChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int resId = getDrawableResId(tab.getPosition());
        // A drawable id of 0 means the tab has no icon, so the icon view is left as it is.
        if (resId != 0) setIcon(tab, resId);
        setTextColor(tab, true);
        if (listener != null) listener.onTabChanged(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int resId = getDrawableResId(tab.getPosition());
        if (resId != 0) setIcon(tab, resId);
        setTextColor(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int resId = getDrawableResId(tab.getPosition());
        if (resId != 0) setIcon(tab, resId);
        setTextColor(tab, true);
    }

    /**
     * Without an adapter, every tab counts as having no icon.
     */
    private int getDrawableResId(int tabPosition) {
        if (sectionPagerAdapter != null) return sectionPagerAdapter.getDrawableResId(tabPosition);
        else return 0;
    }

    private void setIcon(TabLayout.Tab tab, int resId) {
        // The layout that SectionPagerUIController sets as each tab's custom view must contain an
        // AppCompatImageView with the id android.R.id.icon.
        AppCompatImageView iconView = tab.getCustomView().findViewById(android.R.id.icon);
        Context context = iconView.getContext();
        // Loads the drawable through the icon view's own context so it resolves against that
        // context's theme.
        iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme()));
    }

    private void setTextColor(TabLayout.Tab tab, boolean isSelected) {
        // Likewise needs a PokerTextView with the id android.R.id.text1 in the custom view.
        PokerTextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            textView.setTextColor(resources.getColor(R.color.activeText));
        } else {
            textView.setTextColor(resources.getColor(R.color.inactiveText));
        }
    }
}
