/*
 * Horizontal bar of equally wide text tabs built from a list of filter items, with the selection
 * held as a set of ids that the caller owns. setItems rebuilds one PokerTextView child per item,
 * tagged with its id, and reselectItems then paints backgrounds from the id set. Tapping a tab
 * only reports the toggled state to the listener; the highlight changes only when the caller then
 * calls selectItem or selectItems. separateItems has to be called before setItems, because margins
 * and per-tab backgrounds are fixed when the views are created.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterTabBar extends LinearLayout {

    /**
     * Prefix of each tab's view tag with the item id appended, so item ids must be unique for
     * reselectItems to find the right view.
     */
    private static final String FILTER_ITEM_TAG = Filters.FilterItem.class.getSimpleName() + ".tag";
    private int itemMargin;
    /**
     * When true, tabs are spaced apart with their own backgrounds instead of sharing the bar's
     * background.
     */
    private boolean separateItems = false;
    private Drawable activeDrawableFirstItem;
    private Drawable activeDrawableLastItem;
    private Drawable activeDrawable;
    private Drawable roundedCornersActiveDrawable;

    private final List<Filters.FilterItem> filterItemList = new ArrayList<>();
    private final Set<Integer> selectedItemIds = new HashSet<>();
    private OnItemChangedListener itemChangedListener;

    public interface OnItemChangedListener {
        void onItemChanged(int id, boolean selected);
    }

    public FilterTabBar(Context context) {
        super(context);
        init(context);
    }

    public FilterTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replaces the whole selection with one id and repaints at once; the listener is not called.
     */
    public void selectItem(int id) {
        selectedItemIds.clear();
        selectedItemIds.add(id);
        reselectItems();
    }

    public void selectItems(List<Integer> ids) {
        selectedItemIds.clear();
        selectedItemIds.addAll(ids);
        reselectItems();
    }

    public void setItems(List<Filters.FilterItem> items) {
        filterItemList.clear();
        filterItemList.addAll(items);
        recreateLayout();
    }

    public void separateItems(boolean separateItems) {
        this.separateItems = separateItems;
        // Only clears the bar's own background; existing tabs keep their margins and backgrounds
        // until the next setItems.
        setBackground(null);
    }

    public void removeOnItemChangedListener() {
        this.itemChangedListener = null;
    }

    public void setOnItemChangedListener(OnItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    private void init(Context context) {
        itemMargin = context.getResources().getDimensionPixelSize(R.dimen.view_padding_8);

        activeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_item_background, getContext().getTheme());
        activeDrawableFirstItem = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_first_item_background, getContext().getTheme());
        activeDrawableLastItem = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_last_item_background, getContext().getTheme());
        roundedCornersActiveDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_rounded_item_background, getContext().getTheme());

        setOrientation(HORIZONTAL);
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_background, context.getTheme()));
        if (isInEditMode()) {
            List<Filters.FilterItem> items = new ArrayList<>();
            items.add(new Filters.FilterItem(0, "First"));
            items.add(new Filters.FilterItem(1, "Second"));
            items.add(new Filters.FilterItem(2, "Third"));
            items.add(new Filters.FilterItem(3, "Fourth"));
            setItems(items);
            selectItem(0);
        }
    }

    private void recreateLayout() {
        removeAllViews();
        for (int i = 0; i < filterItemList.size(); i++) {
            Filters.FilterItem item = filterItemList.get(i);
            // The last-item flag drops the right margin of the final tab, so separated tabs end
            // flush with the bar.
            addView(createFilterView(item, i + 1 == filterItemList.size()));
        }

        reselectItems();
    }

    private View createFilterView(Filters.FilterItem item, boolean lastItem) {
        PokerTextView view = new PokerTextView(getContext());
        // Width 0 with weight 1 splits the bar evenly, e.g. four tabs each get a quarter; the
        // height is a fixed 100 pixels.
        LayoutParams params = new LayoutParams(0, 100, 1);
        // Separated tabs get a right margin of the view_padding_8 dimension except the last, so
        // four tabs have three gaps; joined tabs get none.
        params.setMargins(0, 0, lastItem || !separateItems ? 0 : itemMargin, 0);
        view.setLayoutParams(params);
        view.setText(item.text);
        view.setGravity(Gravity.CENTER);
        view.setTag( FILTER_ITEM_TAG + item.id );
        view.setTextColor(getContext().getResources().getColor(R.color.activeText));
        view.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        view.setClickable(true);

        if (separateItems) {
            view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_background, getContext().getTheme()));
        } else {
            view.setBackground(null);
        }

        view.setOnClickListener(v -> {
            if (itemChangedListener != null) {
                // Reports the opposite of the current state, e.g. tapping selected id 2 sends (2,
                // false); the set itself is not changed here.
                boolean select = !selectedItemIds.contains(item.id);
                itemChangedListener.onItemChanged(item.id, select);
            }
        });

        return view;
    }

    /**
     * Repaints every tab from selectedItemIds; ids matching no item are ignored, and unselected
     * tabs get the plain tab background when separated or none so the bar shows through.
     */
    private void reselectItems() {
        for (int i = 0; i < filterItemList.size(); i++) {
            Filters.FilterItem item = filterItemList.get(i);
            PokerTextView view = findViewWithTag(FILTER_ITEM_TAG + item.id);
            boolean selected = selectedItemIds.contains(item.id);
            if (selected) {
                if ( separateItems ) {
                    view.setBackground(roundedCornersActiveDrawable);
                } else {
                    // Joined tabs use edge-specific backgrounds so the highlight fits the bar's
                    // ends; a single tab takes the first-item background because i is 0.
                    if (i == 0) {
                        view.setBackground(activeDrawableFirstItem);
                    } else if (i + 1 == filterItemList.size()) {
                        view.setBackground(activeDrawableLastItem);
                    } else {
                        view.setBackground(activeDrawable);
                    }
                }

            } else {
                if ( separateItems ) {
                    view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.filter_tab_background, getContext().getTheme()));
                } else {
                    view.setBackground(null);
                }
            }
        }
    }
}
