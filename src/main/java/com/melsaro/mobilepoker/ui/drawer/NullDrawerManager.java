/*
 * Subclass of DrawerManager whose public entry points, and initView, are all overridden to do
 * nothing. It never looks up views, opens or closes drawers, plays sounds or notifies a listener.
 * closeDrawer and isDrawerOpen report false, and getCurrentlyOpened reports null, so it can stand
 * in wherever a DrawerManager is expected.
 */
package com.melsaro.mobilepoker.ui.drawer;

import android.view.View;

import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class NullDrawerManager extends DrawerManager {

    @Override
    protected void initView() {
    }


    @Override
    public void init(DrawerActor defaultActorLeft, DrawerActor defaultActorRight) {
    }

    @Override
    public void restoreState(String currentlyOpened, ScreenOrientation screenOrientation) {
    }

    @Override
    public void openDrawer(DrawerActor drawerActor) {
    }

    @Override
    public boolean closeDrawer() {
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public boolean isDrawerOpen() {
        return false;
    }

    @Override
    public DrawerActor getCurrentlyOpened() {
        return null;
    }

    @Override
    public void destroy() {
    }
}
