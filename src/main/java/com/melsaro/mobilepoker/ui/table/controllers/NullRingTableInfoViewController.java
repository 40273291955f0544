/*
 * A RingTableInfoViewController that ignores updates: neither the table data nor the feature
 * banner handler is read, and no view is set up.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullRingTableInfoViewController extends RingTableInfoViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void update(TableData tableData, FeatureBannerHandler featureBannerHandler)
    {
    }
}
