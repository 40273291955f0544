/*
 * Opens a drawer for an actor, or closes the one currently open.
 */
package com.melsaro.mobilepoker.ui.drawer;

public interface DrawerCallback {
    void openDrawer(DrawerActor drawerActor);

    boolean closeDrawer();
}
