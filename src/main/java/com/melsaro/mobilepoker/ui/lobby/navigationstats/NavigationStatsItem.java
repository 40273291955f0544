/*
 * One row of the expandable statistics list: a string resource id for the label and a count, added
 * to the type, ordinal and parent kept by the base list item.
 */
package com.melsaro.mobilepoker.ui.lobby.navigationstats;

import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;

import java.util.Objects;

public class NavigationStatsItem extends ExpandableRecyclerAdapter.ListItem {
   final int name;
   final long number;

   NavigationStatsItem(int ordinalNumber, int name, long number, int parentId, int type) {
      super(type, ordinalNumber, parentId);
      this.name = name;
      this.number = number;
   }

   /**
    * Rows are equal only if the base fields, label id and count all match, so a changed count
    * makes two rows unequal.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;
      NavigationStatsItem that = (NavigationStatsItem) o;
      return name == that.name &&
              number == that.number;
   }

   @Override
   public int hashCode() {
      return Objects.hash(super.hashCode(), name, number);
   }
}
