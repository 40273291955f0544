/*
 * Declares the one callback that sets up controllers once orientation, game data and connection
 * state are known.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;

public interface StockFragmentInterface {
    void initControllers(ScreenOrientation orientation, @NonNull PokerData data, @NonNull PokerConnection connection);
}
