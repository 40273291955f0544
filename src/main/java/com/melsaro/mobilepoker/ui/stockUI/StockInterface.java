/*
 * Declares the same controller set-up callback, taking screen orientation, game data and
 * connection state as inputs.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;

public interface StockInterface {
    void initControllers(ScreenOrientation orientation, @NonNull PokerData data, @NonNull PokerConnection connection);
}
