/*
 * Receives a reinstall link and whether the update is forced.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface ReinstallCallback extends Callback {
    void onReinstall(String link, boolean forceUpdate);
}
