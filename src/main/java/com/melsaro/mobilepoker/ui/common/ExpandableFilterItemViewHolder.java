/*
 * Holds the name, value, container and expand-icon views of one expandable filter row. They are
 * looked up once when the holder is created, so binding code reads these final fields instead of
 * searching the view tree again.
 */
package com.melsaro.mobilepoker.ui.common;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class ExpandableFilterItemViewHolder extends RecyclerView.ViewHolder {
    public final PokerTextView name;
    public final PokerTextView value;
    public final View itemContainer;
    public final ImageView expandIcon;

    /**
     * Each lookup yields null if the inflated layout lacks that id.
     */
    public ExpandableFilterItemViewHolder(View view) {
        super(view);
        name = view.findViewById(R.id.filter_expandable_item_name);
        value = view.findViewById(R.id.filter_expandable_item_value);
        itemContainer = view.findViewById(R.id.filter_expandable_item_container);
        expandIcon = view.findViewById(R.id.filter_expandable_item_expand_icon);
    }
}
