/*
 * Maps the context's current resource configuration to a ScreenOrientation. Only
 * ORIENTATION_LANDSCAPE gives REGULAR_LANDSCAPE, and every other value, including undefined, gives
 * REGULAR_PORTRAIT.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenOrientationController {

  public ScreenOrientation getScreenOrientation(Context context) {
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return ScreenOrientation.REGULAR_LANDSCAPE;
    } else {
      return ScreenOrientation.REGULAR_PORTRAIT;
    }

  }
}
