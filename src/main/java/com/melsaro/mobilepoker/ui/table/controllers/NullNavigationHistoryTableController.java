/*
 * Does-nothing NavigationHistoryTableController: initView skips the view lookups, so the inherited
 * fields stay null. init and openChat are overridden with empty bodies, so the base versions,
 * which use those fields, never run.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Bundle;

import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;

public class NullNavigationHistoryTableController extends NavigationHistoryTableController {

    @Override
    protected void initView() {

    }

    @Override
    public void init(SectionPagerUIController sectionPagerUIController, Bundle savedInstanceState) {

    }

    @Override
    public void openChat() {

    }
}
