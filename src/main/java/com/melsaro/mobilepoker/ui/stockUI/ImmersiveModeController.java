/*
 * Keeps the window in full-screen immersive mode and leaves that mode while the soft keyboard is
 * open. When enabled, init adds a global layout listener; on each layout it measures the height
 * below the visible display frame and switches modes. The isInImmersiveMode flag stops repeated
 * layouts from reapplying flags, and onResume clears it so the next layout applies them again.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class ImmersiveModeController extends StockViewController<Void> implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Handler immersiveModeHandler = new Handler();
    private boolean isInImmersiveMode = false;

    @Override
    protected void initView() {
        //No-op
    }

    public void init(boolean enableImmersiveMode) {
        if (enableImmersiveMode) {
            this.window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
            enableImmersiveMode();
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void onResume() {
        isInImmersiveMode = false;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = window.getDecorView().getRootView().getHeight();
        // The gap between the root view's height and the bottom of the visible frame is taken as
        // the keyboard height.
        int keypadHeight = screenHeight - r.bottom;

        // The threshold is 15 percent of the root height. With a 2000-pixel root and a visible
        // frame ending at 1200, the 800-pixel gap exceeds 300, so the keyboard counts as open.
        if (keypadHeight > screenHeight * 0.15) { // keyboard is opened
            disableImmersiveMode();
        } else {
            enableImmersiveMode();
        }
    }

    private void enableImmersiveMode() {
        if (!isInImmersiveMode) {
            isInImmersiveMode = true;
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            final View decorView = window.getDecorView();
            final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(flags);

            // Hide the system bars again shortly after they become visible.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // Reapplies the same flag set that was captured when the mode was entered.
                    immersiveModeHandler.postDelayed(() -> decorView.setSystemUiVisibility(flags), 1000);
                }
            });
        }
    }

    /**
     * Drops the immersive and hide-navigation flags and the re-hide listener so the system bars
     * can appear while typing. Layout stays full screen, so content does not jump.
     */
    private void disableImmersiveMode() {
        if (isInImmersiveMode) {
            isInImmersiveMode = false;
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
            decorView.setOnSystemUiVisibilityChangeListener(null);
        }
    }
}
