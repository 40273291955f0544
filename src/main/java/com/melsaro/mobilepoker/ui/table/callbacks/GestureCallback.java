/*
 * Adds one optional swipeStatus hook whose default body does nothing.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.core.controlers.Callback;

public interface GestureCallback extends Callback {
    default void swipeStatus(boolean enabled){}

}
