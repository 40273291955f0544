/*
 * Int view-type codes. getItemViewType implementations return them and onBindViewHolder switches
 * on them to pick a binder callback.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

public class RecyclerItemType {
    public static final int ITEM = 1;
    public static final int HEADER = 2;
    public static final int EMPTY_LIST = 3;
    public static final int SECONDARY_ITEM = 4;
    public static final int HIDDEN_ITEM = 5;
    public static final int EXPANDABLE_ITEM = 6;
    public static final int NON_EXPANDABLE_ITEM = 7;
    public static final int ITEM_WITH_HEADER = 8;
    public static final int ITEM_WITH_TOGGLE = 9;
    public static final int SELECTABLE_ITEM = 10;
}
