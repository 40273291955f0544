/*
 * Base for view controllers hosted by a StockActivity alone, a StockFragment or a
 * StockDialogFragment. Factory.create fills the protected fields (context, theme resources,
 * settings storage, handlers, fragment manager, lifecycle, window) through the matching
 * package-private init overload and then calls initView, so subclasses can use those fields from
 * initView onward. Helper methods pass navigation, dialog and activity actions on to the hosting
 * activity. T is the type given to updateData, which does nothing unless a subclass overrides it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.util.AndroidUtil;

public abstract class StockViewController<T> {

    /**
     * For an activity host both fragment fields are null; otherwise exactly one of them is set,
     * matching the init overload used.
     */
    protected StockActivity stockActivity = null;
    protected StockDialogFragment stockDialogFragment = null;
    protected StockFragment stockFragment = null;
    protected UIMessageSender uiMessageSender = null;

    protected Context context = null;
    /**
     * rootView is the fragment's inflated view for fragment hosts and the activity's root view for
     * an activity host.
     */
    protected View rootView = null;
    protected View activityRootView = null;
    /**
     * In the fragment overloads this comes from casting the context's resources, which throws
     * ClassCastException unless they are a ThemeManager.
     */
    protected ThemeManager resources = null;
    protected Resources.Theme theme = null;
    protected PokerMediaPlayer pokerMediaPlayer = null;
    protected ScreenOrientation screenOrientation = null;
    protected ContentResolver contentResolver = null;
    protected TableSettingsPreferenceStorage tableSettingsPreferenceStorage = null;
    protected LobbySettingsPreferenceStorage lobbySettingsPreferenceStorage = null;
    protected DrawerHandler drawerHandler = null;
    protected PagerHandler pagerHandler = null;
    protected FragmentManager fragmentManager = null;
    protected Lifecycle lifecycle = null;
    protected WindowManager windowManager = null;
    protected Window window = null;

    /**
     * Instances are configured only through Factory, which calls one init overload and then
     * initView.
     */
    protected StockViewController() {
    }

    /**
     * Runs once, right after init, when every field is filled.
     */
    abstract protected void initView();

    /**
     * With an activity host the activity itself serves as message sender, media player, drawer
     * handler and pager handler.
     */
    final void init(StockActivity activity) {
        stockActivity = activity;
        stockDialogFragment = null;
        stockFragment = null;
        uiMessageSender = activity;
        context = activity;
        rootView = activityRootView = activity.getRootView();
        resources = activity.getResources();
        theme = context.getTheme();
        pokerMediaPlayer = activity;
        screenOrientation = activity.getScreenOrientation();
        contentResolver = activity.getContentResolver();
        tableSettingsPreferenceStorage = activity.getTableSettingsStorage();
        lobbySettingsPreferenceStorage = activity.getLobbySettingsPreferenceStorage();
        drawerHandler = activity;
        pagerHandler = activity;
        fragmentManager = activity.getSupportFragmentManager();
        lifecycle = activity.getLifecycle();
        windowManager = activity.getWindowManager();
        window = activity.getWindow();
    }

    final void init(StockActivity activity, StockFragment fragment, View rootView) {
        stockActivity = activity;
        stockDialogFragment = null;
        stockFragment = fragment;
        uiMessageSender = fragment;
        // requireContext throws IllegalStateException if the fragment is not attached, so create
        // fragment controllers after attach, for example in onCreateView.
        context = fragment.requireContext();
        this.rootView = rootView;
        activityRootView = activity.getRootView();
        resources = (ThemeManager) context.getResources();
        theme = context.getTheme();
        pokerMediaPlayer = activity;
        screenOrientation = activity.getScreenOrientation();
        contentResolver = context.getContentResolver();
        tableSettingsPreferenceStorage = activity.getTableSettingsStorage();
        lobbySettingsPreferenceStorage = activity.getLobbySettingsPreferenceStorage();
        drawerHandler = activity;
        pagerHandler = activity;
        // The child fragment manager and fragment lifecycle scope nested fragments and lifecycle
        // observers to the fragment rather than the activity.
        fragmentManager = fragment.getChildFragmentManager();
        lifecycle = fragment.getLifecycle();
        windowManager = activity.getWindowManager();
        window = activity.getWindow();
    }

    final void init(StockActivity activity, StockDialogFragment dialogFragment, View rootView) {
        stockActivity = activity;
        stockDialogFragment = dialogFragment;
        stockFragment = null;
        uiMessageSender = dialogFragment;
        context = dialogFragment.requireContext();
        this.rootView = rootView;
        activityRootView = activity.getRootView();
        resources = (ThemeManager) context.getResources();
        theme = context.getTheme();
        pokerMediaPlayer = activity;
        screenOrientation = activity.getScreenOrientation();
        contentResolver = context.getContentResolver();
        tableSettingsPreferenceStorage = activity.getTableSettingsStorage();
        lobbySettingsPreferenceStorage = activity.getLobbySettingsPreferenceStorage();
        drawerHandler = activity;
        pagerHandler = activity;
        fragmentManager = dialogFragment.getChildFragmentManager();
        lifecycle = dialogFragment.getLifecycle();
        windowManager = activity.getWindowManager();
        window = activity.getWindow();
    }

    protected void restartLobby(boolean goToTileLobby) {
        stockActivity.startPokerActivity(PokerActivityCreator.restartLobby(stockActivity, goToTileLobby));
    }

    protected <ACTIVITY extends StockActivity> void startPokerActivity(Class<ACTIVITY> activity, Bundle params) {
        stockActivity.startPokerActivity(PokerActivityCreator.create(context, activity, params));
    }

    protected <ACTIVITY extends StockActivity> void startPokerActivity(Class<ACTIVITY> activity) {
        stockActivity.startPokerActivity(PokerActivityCreator.create(context, activity));
    }

    protected <FRAGMENT extends StockDialogFragment> void showPokerDialog(Class<FRAGMENT> dialog, Bundle params, boolean isSetCancelable, String tag) {
        stockActivity.showPokerDialog(dialog, params, isSetCancelable, tag);
    }

    protected <FRAGMENT extends StockDialogFragment> void showPokerDialog(Class<FRAGMENT> dialog, Bundle params, boolean isSetCancelable) {
        stockActivity.showPokerDialog(dialog, params, isSetCancelable);
    }

    protected <FRAGMENT extends StockDialogFragment> void showPokerDialog(Class<FRAGMENT> dialog, Bundle params) {
        stockActivity.showPokerDialog(dialog, params);
    }

    protected <FRAGMENT extends StockDialogFragment> void showPokerDialog(Class<FRAGMENT> dialog) {
        stockActivity.showPokerDialog(dialog);
    }

    protected <FRAGMENT extends StockDialogFragment> FRAGMENT findFragmentByTag(Class<FRAGMENT> fragment, String tag) {
        return stockActivity.findFragmentByTag(fragment, tag);
    }

    protected <FRAGMENT extends StockDialogFragment> void dismissPokerDialog(Class<FRAGMENT> dialog) {
        stockActivity.dismissPokerDialog(dialog);
    }

    /**
     * Only dialog-hosted controllers can dismiss their host; for other hosts this does nothing.
     */
    protected void dismiss() {
        if(stockDialogFragment != null) {
            stockDialogFragment.dismiss();
        }
    }

    protected void hideSoftKeyboard() {
        AndroidUtil.hideSoftKeyboard(stockActivity);
    }

    protected void openUrl(String url) {
        AndroidUtil.openUrl(stockActivity, url);
    }

    protected boolean isActivityFinishing() {
        return stockActivity.isFinishing();
    }

    protected void recreateActivity() {
        stockActivity.recreate();
    }

    protected void finishActivity() {
        stockActivity.finish();
    }

    /**
     * Hook for pushing new data into the controller; the base version ignores it.
     */
    public void updateData(T data) { }

    /**
     * Each overload returns the same controller it was given, so creation and assignment fit one
     * expression, as in StockFragment.createControllersView.
     */
    public static class Factory {
        public static <CONTROLLER extends StockViewController<?>> CONTROLLER create(CONTROLLER controller, StockActivity activity) {
            controller.init(activity);
            controller.initView();

            return controller;
        }

        public static <CONTROLLER extends StockViewController<?>> CONTROLLER create(CONTROLLER controller, StockActivity activity, StockFragment fragment, View rootView) {
            controller.init(activity, fragment, rootView);
            controller.initView();

            return controller;
        }

        public static <CONTROLLER extends StockViewController<?>> CONTROLLER create(CONTROLLER controller, StockActivity activity, StockDialogFragment fragment, View rootView) {
            controller.init(activity, fragment, rootView);
            controller.initView();

            return controller;
        }
    }
}
