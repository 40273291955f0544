/*
 * Describes one navigation menu row as a list item for the expandable recycler adapter. The enum
 * constant's id becomes the item id, while name, icon and indicatorIcon are stored as plain ints.
 * Equality compares the base state plus every field declared here, and hashCode mixes the same
 * set, so equal items hash alike.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;

import java.util.Objects;

class NavigationItem extends ExpandableRecyclerAdapter.ListItem {

    final int name;
    final int icon;
    final NavigationItemType navigationItemType;
    final boolean showDivider;
    final NavigationItemType groupType;
    final int indicatorIcon;

    NavigationItem(NavigationItemType navigationItemType, int name, int icon, int parentId, int type, boolean showDivider, NavigationItemType groupType, int indicatorIcon) {
        // The item id comes from the enum, so SETTINGS always yields id 7 whatever its parent or
        // view type.
        super(type, navigationItemType.id, parentId);
        this.name = name;
        this.icon = icon;
        this.navigationItemType = navigationItemType;
        this.showDivider = showDivider;
        this.groupType = groupType;
        this.indicatorIcon = indicatorIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base-class state is compared first, so items with different ids or parents differ before
        // these fields are checked.
        if (!super.equals(o)) return false;
        NavigationItem that = (NavigationItem) o;
        return icon == that.icon
                && name == that.name
                && navigationItemType == that.navigationItemType
                && showDivider == that.showDivider
                && groupType == that.groupType
                && indicatorIcon == that.indicatorIcon;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), icon, name, navigationItemType, showDivider, groupType, indicatorIcon);
    }
}
