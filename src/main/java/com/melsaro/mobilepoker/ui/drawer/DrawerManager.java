/*
 * Drives the left and right navigation drawers of a DrawerLayout. init must run first: it finds
 * the layout, registers this class as the drawer listener and reveals the default containers.
 * Until then, and after destroy, open and close requests are ignored. Opening an actor hides the
 * other children of that side's navigation view, opens the side and records the actor in
 * currentlyOpened. isDrawerOpen, closeDrawer and restoreState all depend on that field. A close,
 * whether DrawerLayout reports it or it is detected at idle, resets the side to its default
 * container, clears the field and notifies the hosting activity.
 */
package com.melsaro.mobilepoker.ui.drawer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class DrawerManager extends StockViewController<Void>
        implements DrawerLayout.DrawerListener, DrawerCallback {

    /**
     * NO_STATE is -1, which is no DrawerLayout state, so the first SETTLING after creation always
     * counts as a change.
     */
    private static final int NO_STATE = -1;

    private DrawerLayout drawer;
    private int currentState = NO_STATE;
    private DrawerActor defaultActorLeft;
    private DrawerActor defaultActorRight;
    /**
     * Null means no drawer is open; it is set on open and cleared only when a close is processed.
     */
    private DrawerActor currentlyOpened;
    private DrawerStateChangedListener drawerStateChangedListener;

    public interface DrawerStateChangedListener {

        void onDrawerClosed();
    }

    @Override
    protected void initView() {
        // The hosting activity receives the onDrawerClosed notifications.
        this.drawerStateChangedListener = stockActivity;
    }

    /**
     * Must be called after the activity root view exists. Either default may be null, in which
     * case that side shows no container by default.
     */
    public void init(DrawerActor defaultActorLeft, DrawerActor defaultActorRight) {
        this.drawer = this.activityRootView.findViewById(R.id.drawer_layout);
        this.drawer.addDrawerListener(this);
        this.defaultActorLeft = defaultActorLeft;
        this.defaultActorRight = defaultActorRight;

        if (defaultActorLeft != null) {
            AndroidUtil.showView(this.drawer.findViewById(defaultActorLeft.getResId()));
        }

        if (defaultActorRight != null) {
            AndroidUtil.showView(this.drawer.findViewById(defaultActorRight.getResId()));
        }
    }

    /**
     * The saved name must be a DrawerActor constant name, because valueOf throws for anything
     * else. For example, a saved LOBBY_LANDSCAPE_SETTINGS restored in portrait fails the ANY and
     * portrait checks, then fails the landscape check as well. Its gravity is START, so
     * defaultActorLeft opens instead.
     */
    public void restoreState(final String currentlyOpened, final ScreenOrientation screenOrientation) {
        if (!TextUtils.isEmpty(currentlyOpened)) {
            final DrawerActor savedState = DrawerActor.valueOf(currentlyOpened);
            if (savedState.isAnyScreenOrientation()
                    || (screenOrientation.isAnyPortrait() && savedState.isAnyPortrait())
                    || (screenOrientation.isAnyLandscape() && savedState.isAnyLandscape())
            ) {
                this.currentlyOpened = savedState;
            } else {
                // saved drawer doesn't fit the orientation, fall back to the default of its side
                if (savedState.getGravity() == Gravity.START) {
                    this.currentlyOpened = defaultActorLeft;
                } else if (savedState.getGravity() == Gravity.END) {
                    this.currentlyOpened = defaultActorRight;
                }
            }
        }

        // With an empty name, any actor already recorded is reopened. A null default side leaves
        // nothing to open.
        if (this.currentlyOpened != null) {
            openDrawer(this.currentlyOpened);
        }
    }

    @Override
    public void openDrawer(DrawerActor drawerActor) {
        // Ignored before init and after destroy.
        if (drawer == null) {
            return;
        }
        // Content is switched before the slide starts, so only the chosen container is visible
        // while the drawer moves.
        hideAllItemsExcept(drawerActor.getGravity(), drawerActor);
        this.drawer.openDrawer(drawerActor.getGravity());
        this.currentlyOpened = drawerActor;
    }

    @Override
    public boolean closeDrawer() {
        // Returns true as soon as a close is requested; currentlyOpened stays set until
        // onDrawerClosed clears it.
        if (this.currentlyOpened != null && this.drawer != null) {
            this.drawer.closeDrawer(this.currentlyOpened.getGravity());
            return true;
        }
        return false;
    }

    /**
     * A null actor falls back to that side's default actor, which is how closing restores the
     * default content. Any gravity other than START or END throws.
     */
    private void hideAllItemsExcept(int gravity, @Nullable DrawerActor actor) {
        if (this.drawer == null) {
            return;
        }

        NavigationView navView;

        if (gravity == Gravity.START) {
            navView = this.drawer.findViewById(R.id.nav_view_left);
            if (actor == null) {
                actor = this.defaultActorLeft;
            }
        } else if (gravity == Gravity.END) {
            navView = this.drawer.findViewById(R.id.nav_view_right);
            if (actor == null) {
                actor = this.defaultActorRight;
            }
        } else {
            throw new IllegalArgumentException("Not implemented");
        }

        // Only the child whose id equals the actor's container id stays visible. With no actor and
        // no default, every child on that side is hidden.
        for (int i = 0; i < navView.getChildCount(); i++) {
            final View child = navView.getChildAt(i);
            if (actor != null && child.getId() == actor.getResId()) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }

        // The soft keyboard is hidden on every open and close.
        hideSoftKeyboard();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        int gravity;
        // Maps the closed navigation view to its side by id; any other view throws.
        if (drawerView.getId() == R.id.nav_view_left) {
            gravity = Gravity.START;
        } else if (drawerView.getId() == R.id.nav_view_right) {
            gravity = Gravity.END;
        } else {
            throw new IllegalArgumentException("Not implemented");
        }
        // Resets the closed side to its default container before currentlyOpened is cleared.
        hideAllItemsExcept(gravity, null);
        this.currentlyOpened = null;
        if (this.drawerStateChangedListener != null) {
            this.drawerStateChangedListener.onDrawerClosed();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // The sound plays once when the drawer enters SETTLING from another state, on both opening
        // and closing. For example, IDLE to SETTLING plays it, but a repeated SETTLING does not.
        if (newState == DrawerLayout.STATE_SETTLING && currentState != newState) {
            this.pokerMediaPlayer.playSound(MediaPlayerController.OPEN_CLOSE_DRAWER,
                    R.raw.menu_open_close);
        }
        currentState = newState;
        // DrawerLayout calls onDrawerClosed only for a drawer that had finished opening: one closed
        // while it still opened is closed here, once it has come to rest off the screen.
        if (newState == DrawerLayout.STATE_IDLE && this.currentlyOpened != null
                && !this.drawer.isDrawerVisible(this.currentlyOpened.getGravity())) {
            // The container's parent is passed as the drawer view. This relies on each container
            // being a direct child of its navigation view, so onDrawerClosed can match the side by
            // id.
            onDrawerClosed((View) this.drawer.findViewById(this.currentlyOpened.getResId()).getParent());
        }
    }

    /**
     * True from openDrawer until a close is processed, including during the closing animation.
     */
    public boolean isDrawerOpen() {
        return this.currentlyOpened != null;
    }

    @Nullable
    public DrawerActor getCurrentlyOpened() {
        return this.currentlyOpened;
    }

    /**
     * Unregisters the listener and drops the layout, so later open and close calls hit the null
     * checks and do nothing.
     */
    public void destroy() {
        this.currentlyOpened = null;
        if (this.drawer != null) {
            this.drawer.removeDrawerListener(this);
        }
        this.drawer = null;
    }
}
