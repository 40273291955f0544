/*
 * Enumerates the kinds of drawer content the app can open. Each constant carries a payload: the
 * side the drawer slides from (START or END), the id of its container view inside that side's
 * navigation view, and the screen orientation it belongs to. DrawerManager uses the gravity to
 * choose the side, the id to show only that container, and the orientation checks to decide
 * whether a saved drawer may be reopened after a rotation.
 */
package com.melsaro.mobilepoker.ui.drawer;

import android.view.Gravity;

import androidx.annotation.IntDef;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum DrawerActor {
    EMPTY(new DrawerActorPayload()),
    /**
     * TABLE_HISTORY and TABLE_CHAT share the same side and container id, so opening either shows
     * the same container view.
     */
    TABLE_HISTORY(new DrawerActorPayload(Gravity.START, R.id.navigation_history_container, ScreenOrientation.ANY)),
    TABLE_CHAT(new DrawerActorPayload(Gravity.START, R.id.navigation_history_container, ScreenOrientation.ANY)),
    LOBBY_PORTRAIT_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_lobby_portrait_container, ScreenOrientation.ANY_PORTRAIT)),
    LOBBY_LANDSCAPE_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_lobby_landscape_container, ScreenOrientation.REGULAR_LANDSCAPE)),
    TABLE_PORTRAIT_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_table_portrait_container, ScreenOrientation.ANY_PORTRAIT)),
    TABLE_LANDSCAPE_SETTINGS(new DrawerActorPayload(Gravity.START, R.id.navigation_table_landscape_container, ScreenOrientation.REGULAR_LANDSCAPE)),
    /**
     * FILTERS is the only actor on the END side; every other actor except EMPTY opens from START.
     */
    FILTERS(new DrawerActorPayload(Gravity.END, R.id.navigation_filters_container, ScreenOrientation.ANY));

    /**
     * Immutable per-constant settings; the getters below only read from it.
     */
    private final DrawerActorPayload drawerActorPayload;

    DrawerActor(final DrawerActorPayload drawerActorPayload) {
        this.drawerActorPayload = drawerActorPayload;
    }

    public int getGravity() {
        return drawerActorPayload.gravity;
    }

    public int getResId() {
        return drawerActorPayload.resId;
    }

    public ScreenOrientation getScreenOrientation() {
        return drawerActorPayload.screenOrientation;
    }

    /**
     * True only for actors that may be restored in any orientation.
     */
    public boolean isAnyScreenOrientation() {
        return drawerActorPayload.screenOrientation == ScreenOrientation.ANY;
    }

    public boolean isAnyPortrait() {
        return drawerActorPayload.screenOrientation == ScreenOrientation.ANY_PORTRAIT;
    }

    /**
     * Matches REGULAR_LANDSCAPE, the value the landscape actors are declared with.
     */
    public boolean isAnyLandscape() {
        return drawerActorPayload.screenOrientation == ScreenOrientation.REGULAR_LANDSCAPE;
    }

    public static class DrawerActorPayload {
        private final int gravity;
        private final int resId;
        private final ScreenOrientation screenOrientation;

        public DrawerActorPayload(@EdgeGravity int gravity, int resId, ScreenOrientation screenOrientation) {
            this.gravity = gravity;
            this.resId = resId;
            this.screenOrientation = screenOrientation;
        }

        /**
         * Gravity 0 matches neither START nor END, so DrawerManager cannot open this payload on a
         * side.
         */
        public DrawerActorPayload() {
            this.gravity = 0;
            this.resId = 0;
            this.screenOrientation = ScreenOrientation.ANY;
        }

        /**
         * Lint-only constraint: the gravity argument of the full constructor must be START or END,
         * and the annotation is not kept after compilation.
         */
        @IntDef({Gravity.START, Gravity.END})
        @Retention(RetentionPolicy.SOURCE)
        private @interface EdgeGravity {
        }
    }
}
