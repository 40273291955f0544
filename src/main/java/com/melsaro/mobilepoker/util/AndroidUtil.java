/*
 * Stateless static helpers: each method works only from its arguments and from platform-wide
 * sources (Build, the system Resources, system services), so calls can come in any order. The view
 * helpers do nothing for a null view, while makeTextStrikeThrough, replaceFragment and the
 * package-manager checks expect non-null arguments. The demo-table methods read one bundled raw
 * resource through the given SystemFileReader and turn its text into the matching response class
 * with JsonUtil, reading and parsing again on every call.
 */
package com.melsaro.mobilepoker.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.core.SystemFileReader;

/**
 * Small Android helpers shared by the screens and the service: view visibility, keyboard, dialogs,
 * links, network state, device identity, SDK levels and the bundled demo table data.
 */
public class AndroidUtil {

    /**
     * Log tag for openUrl's failure message.
     */
    private static final String TAG = AndroidUtil.class.getSimpleName();

    // region Views
    public static void showView(View view) {
        // A null view is ignored rather than throwing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            // GONE, not INVISIBLE: the view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    public static void toggleVisibility(View view) {
        if (view != null) {
            // Only VISIBLE becomes GONE; any other state, INVISIBLE included, becomes VISIBLE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public static void makeTextStrikeThrough(TextView textView) {
        // OR-ing keeps the paint flags already set and only adds strike-through; calling it twice
        // changes nothing more.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, not a context's. At density 2.75, 16 dp gives 44 px; at
        // 1.5, 3 dp gives 4.5, which Math.round makes 5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still names the activity's window,
        // so the keyboard can be hidden.
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input method service the call does nothing.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId,
                                       String tag, boolean addToBackStack) {
        // replace removes whatever fragments are in the container before adding this one; the tag
        // both finds the fragment later and names the back-stack entry.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit is scheduled, not run at once, and throws IllegalStateException if the activity's
        // state has already been saved.
        transaction.commit();
    }
    // endregion

    // region Dialogs and links
    public static AlertDialogFragment showAlertDialog(FragmentActivity activity, String tag, String message) {
        // Shortcut with an empty title, using the activity's support fragment manager.
        return showAlertDialog(activity.getSupportFragmentManager(), tag, "", message);
    }

    /**
     * Shows a dialog with one OK button; the tag is also the dialog's callback key.
     */
    public static AlertDialogFragment showAlertDialog(FragmentManager fragmentManager, String tag, String title, String message) {
        AlertDialogFragment dialog = new AlertDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveBtnString(android.R.string.ok)
                .setTag(tag)
                .build();
        // The same tag goes to the builder and to showDialog; the built dialog is returned to the
        // caller.
        dialog.showDialog(fragmentManager, tag);
        return dialog;
    }

    public static void openUrl(Context context, String url) {
        try {
            // Android picks the activity for the URI; when none can take it, the
            // ActivityNotFoundException is caught and logged instead of reaching the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            PokerLog.e(TAG, "No activity can open " + url);
        }
    }
    // endregion

    // region Device
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false; isConnected reports a connection, not that the internet
        // can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidDeviceId(Context context) {
        // ANDROID_ID comes from the platform's secure settings; the SuppressLint only silences the
        // lint warning about hardware identifiers.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidDeviceName() {
        // Manufacturer and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidClientName() {
        // The release string after "Android ", such as "Android 13".
        return "Android " + Build.VERSION.RELEASE;
    }

    public static boolean hasNFC(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public static boolean hasBluetooth(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    /**
     * Recognizes the stock emulator images and Genymotion by their build properties.
     */
    public static boolean isEmulator() {
        // Any single match is enough, except that brand and device must both start with "generic"
        // together.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isAtLeastM() {
        // SDK_INT at least 23 (M); the two helpers below test 24 (N) and 26 (O) the same way.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    // endregion

    // region Demo table
    public static TableOpenResponse getDemoTableOpenResponse(SystemFileReader systemFileReader) {
        // Each demo method reads its own raw resource and maps it to a different response class;
        // nothing is cached.
        return JsonUtil.fromJson(systemFileReader.readRaw(R.raw.demo_table_summary_message), TableOpenResponse.class);
    }

    public static ServerMessageResponse getDemoTableInfo(SystemFileReader systemFileReader) {
        return JsonUtil.fromJson(systemFileReader.readRaw(R.raw.demo_info_table_message), ServerMessageResponse.class);
    }

    public static CurrenciesInfoResponse getDemoTableCurrency(SystemFileReader systemFileReader) {
        return JsonUtil.fromJson(systemFileReader.readRaw(R.raw.demo_table_currency), CurrenciesInfoResponse.class);
    }
    // endregion
}
