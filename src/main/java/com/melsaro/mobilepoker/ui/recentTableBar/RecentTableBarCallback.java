/*
 * A callback through which a new list of recent tables is delivered to the bar.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

public interface RecentTableBarCallback extends Callback {
    void updateRecentBar(final List<RecentTableUIData> data);
}
