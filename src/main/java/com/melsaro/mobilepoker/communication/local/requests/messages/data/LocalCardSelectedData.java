package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

/**
 * One of the player's cards was selected or deselected for a discard; index is its slot.
 */
public class LocalCardSelectedData extends BaseObject implements Serializable {

    private final int index;
    private final boolean selected;

    public LocalCardSelectedData(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }
}
