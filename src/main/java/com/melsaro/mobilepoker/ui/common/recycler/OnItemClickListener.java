package com.melsaro.mobilepoker.ui.common.recycler;

/**
 * Told by an adapter that one of its rows was clicked.
 */
public interface OnItemClickListener {
    void onClick();
}
