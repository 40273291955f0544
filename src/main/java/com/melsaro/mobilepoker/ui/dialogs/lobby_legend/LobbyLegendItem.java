/*
 * Row model for one legend entry: its id, icon and text resources, and whether the feature
 * applies. The constructor derives the row's view type and group from enabled and groupId. Enabled
 * entries always sit at top level, while disabled ones take the given group.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_legend;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;

import java.util.Objects;

public class LobbyLegendItem extends ExpandableRecyclerAdapter.ListItem {
    /**
     * Package-private so the adapter can read enabled when it sorts and places the header.
     */
    final int id;
    final int stringId;
    final int drawableId;
    final boolean enabled;

    public LobbyLegendItem(int id, int drawableId, int stringId, boolean enabled) {
        // The default group Integer.MAX_VALUE equals
        // LobbyLegendRecyclerAdapter.LOBBY_LEGEND_MORE_EXPANDABLE_ITEM, the id of the "more"
        // header, so disabled entries built here share the header's id as their group.
        this(id, drawableId, stringId, enabled, Integer.MAX_VALUE);
    }

    public LobbyLegendItem(int id, int drawableId, int stringId, boolean enabled, int groupId) {
        // view type 7 for enabled items, 6 for the expandable header (group -1), 1 otherwise
        super(enabled ? RecyclerItemType.NON_EXPANDABLE_ITEM : groupId == ExpandableRecyclerAdapter.NO_PARENT ? RecyclerItemType.EXPANDABLE_ITEM : RecyclerItemType.ITEM,
                id,
                enabled ? ExpandableRecyclerAdapter.NO_PARENT : groupId);
        this.id = id;
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state is part of equality, and hashCode mixes in super.hashCode to stay
        // consistent with it.
        if (!super.equals(o)) return false;
        LobbyLegendItem that = (LobbyLegendItem) o;
        return id == that.id && drawableId == that.drawableId && stringId == that.stringId && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id, drawableId, stringId, enabled);
    }
}
