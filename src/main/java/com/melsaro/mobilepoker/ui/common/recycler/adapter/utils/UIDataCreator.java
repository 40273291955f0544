/*
 * Supplies a list of recycler items each time createUIData is called.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter.utils;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.List;

public interface UIDataCreator<T extends RecyclerData> {
	List<T> createUIData();
}
