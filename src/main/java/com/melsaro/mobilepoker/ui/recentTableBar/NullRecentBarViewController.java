/*
 * A recent bar controller that skips view setup and ignores every data update.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import java.util.List;

public class NullRecentBarViewController extends RecentBarViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(final List<RecentTableUIData> data) {

    }
}
