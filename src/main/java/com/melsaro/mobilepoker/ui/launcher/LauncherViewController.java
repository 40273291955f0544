/*
 * Sets up the standard launcher screen. It applies the sign-up background to the content view and
 * shows or hides the launcher logo according to the flag that LauncherActivity saves in the shared
 * launcher preferences.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class LauncherViewController extends StockViewController<Void> implements ILauncherViewController {

    @Override
    protected void initView() {
        Drawable bg = ResourcesCompat.getDrawable(resources, R.drawable.sign_up_bg, theme);
        rootView.findViewById(android.R.id.content).setBackground(bg);

        // show launcher logo only when the stored setting enables it
        int visibility = getShowLauncherLogo() ? View.VISIBLE : View.GONE;
        rootView.findViewById(R.id.launcher_logo).setVisibility(visibility);
    }

    /**
     * Reads the same file and key that LauncherActivity.setShowLauncherLogo writes, with false as
     * the default.
     */
    private Boolean getShowLauncherLogo() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LAUNCHER_LOGO, false);
    }
}
