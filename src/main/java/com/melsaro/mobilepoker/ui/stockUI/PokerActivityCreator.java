/*
 * Builds the launch data for the app's screens: an explicit Intent for the target activity class,
 * paired with optional extras inside a StockActivity.PokerActivityCreationData. create looks up
 * launch flags for a few known activity classes and applies them. restartLobby always starts a
 * fresh task on either lobby.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyActivity;
import com.melsaro.mobilepoker.ui.login.ForgotPasswordEnterCodeActivity;

public class PokerActivityCreator {

  public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context, Class<T> activityClass) {
    return create(context, activityClass, null);
  }

  public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData create(Context context, Class<T> activityClass, Bundle extras) {
    Intent intent = getIntent(context, activityClass);
    // setFlags replaces any flags already on the intent. A null result means the class has no
    // entry below, and the intent keeps its defaults.
    Integer flags = getActivityFlags(activityClass);
    if (flags != null) {
      intent.setFlags(flags);
    }
    return new StockActivity.PokerActivityCreationData(intent, extras);
  }

  public static <T extends FragmentActivity> StockActivity.PokerActivityCreationData restartLobby(
      Context context, boolean goToTileLobby
  ) {
    // NEW_TASK together with CLEAR_TASK makes the chosen lobby the root of a new, empty task. Any
    // activities in the old task are cleared.
    Intent intent = goToTileLobby ? getIntent(context, TileLobbyActivity.class) : getIntent(context, LobbyActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return new StockActivity.PokerActivityCreationData(intent, null);
  }

  public static <T extends FragmentActivity> Intent getIntent(Context context, Class<T> activityClass) {
    return new Intent(context, activityClass);
  }

  private static <T extends FragmentActivity> Integer getActivityFlags(Class<T> activityClass) {
    // Examples: LobbyActivity or TileLobbyActivity gets CLEAR_TOP, ChangePasswordActivity gets
    // SINGLE_TOP, and LauncherActivity gets CLEAR_TOP plus CLEAR_TASK. Any other class gets null.
    if (activityClass == LobbyActivity.class || activityClass == TileLobbyActivity.class) {
      return Intent.FLAG_ACTIVITY_CLEAR_TOP;
    } else if (activityClass == ChangePasswordActivity.class || activityClass == ForgotPasswordEnterCodeActivity.class) {
      return Intent.FLAG_ACTIVITY_SINGLE_TOP;
    } else if (activityClass == LauncherActivity.class) {
      return Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    }
    return null;
  }
}
