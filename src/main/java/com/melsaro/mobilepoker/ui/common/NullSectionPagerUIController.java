/*
 * Does no pager work: init always returns false, as when the adapter already had tabs. Listeners
 * are dropped, and page id and position lookups both return 0.
 */
package com.melsaro.mobilepoker.ui.common;

import android.os.Bundle;
import android.view.View;

public class NullSectionPagerUIController extends SectionPagerUIController {

    @Override
    protected void initView() {

    }

    @Override
    public boolean init(View rootView, SectionPagerAdapter sectionPagerAdapter, Bundle args) {
        return false;
    }

    @Override
    public void setTabSelectedListener(TabChangedListener listener) {

    }

    @Override
    public int getPageId(int position) {
        return 0;
    }

    @Override
    public int getPagePosition(int pageId) {
        return 0;
    }
}
