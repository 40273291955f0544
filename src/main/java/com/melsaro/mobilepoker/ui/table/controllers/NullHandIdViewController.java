/*
 * Does-nothing HandIdViewController: no views are set up, and the current and previous hand ids
 * are never shown.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

public class NullHandIdViewController extends HandIdViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void populateData(int currentHandId,
                             int previousHandId,
                             boolean isAnyTournament) {

    }
}
