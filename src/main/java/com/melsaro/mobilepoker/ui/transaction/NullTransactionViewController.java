package com.melsaro.mobilepoker.ui.transaction;

import java.util.List;

/**
 * Every call is ignored, and getOffset returns 0, so a request built with it starts at the first
 * row.
 */
public class NullTransactionViewController extends TransactionViewController {

    @Override
    protected void initView() {
    }

    @Override
    public void init(final FetchDataCallback callback, final boolean isBalance) {
    }

    @Override
    public void updateData(final List<TransactionUIData> data) {
    }

    @Override
    public int getOffset() {
        return 0;
    }
}
