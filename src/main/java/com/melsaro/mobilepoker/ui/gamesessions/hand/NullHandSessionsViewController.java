/*
 * Inert hand sessions controller: it builds no views, ignores updateData, and always reports a
 * paging offset of zero.
 */
package com.melsaro.mobilepoker.ui.gamesessions.hand;

import java.util.List;

public class NullHandSessionsViewController extends HandSessionsViewController {

    @Override
    public void updateData(List<HandSessionUIData> data) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public int getOffset() {
        return 0;
    }
}
