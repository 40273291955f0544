/*
 * Adds a second list, of type V, to the main UI data supplier.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter.utils;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.List;

public interface SecondaryUIDataCreator<T extends RecyclerData, V extends RecyclerData> extends UIDataCreator<T> {
	List<V> createSecondaryUIData();
}
