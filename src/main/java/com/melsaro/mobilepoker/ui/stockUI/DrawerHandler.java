/*
 * Lets callers open a drawer of a given type or close it, with closeDrawer returning a boolean.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.ui.drawer.DrawerActor;

public interface DrawerHandler {
    boolean closeDrawer();
    void openDrawer(DrawerActor drawerType);
}
