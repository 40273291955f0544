/*
 * A no-op variant that skips the view lookup and ignores visibility changes, so it works without
 * the layout.
 */
package com.melsaro.mobilepoker.ui.lobby.standard.controllers;

public class NullExternalAlignmentUIController extends ExternalAlignmentUIController {
    @Override
    protected void initView() { }

    @Override
    public void updateVisibility(boolean visible) { }
}
