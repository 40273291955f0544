/*
 * Placeholder table sessions controller that builds no views, discards every updateData call and
 * always reports an offset of zero.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import java.util.List;

public class NullTableSessionsViewController extends TableSessionsViewController {

    @Override
    public void updateData(List<TableSessionUIData> data) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public int getOffset() {
        return 0;
    }
}
