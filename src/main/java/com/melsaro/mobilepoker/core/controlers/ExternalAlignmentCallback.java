/*
 * Callback for an alignment on/off flag and for a URL to open.
 */
package com.melsaro.mobilepoker.core.controlers;

public interface ExternalAlignmentCallback extends Callback {
    void onExternalAlignment(boolean active);
    void openExternalAlignmentUrl(String url);
}
