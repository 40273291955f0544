/*
 * Builds an AsyncDifferConfig whose diff callback lets each RecyclerData item decide its own
 * identity and content equality.
 */
package com.melsaro.mobilepoker.ui.common.recycler.adapter.differ;

import androidx.recyclerview.widget.AsyncDifferConfig;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

public class PokerAsyncDifferConfig {
	   public static <T extends RecyclerData> AsyncDifferConfig<T> create() {
		   PokerDifferItemCallback<T> diffCallback = new PokerDifferItemCallback<>();
		   return new AsyncDifferConfig.Builder<>(diffCallback).build();
	   }
   }
