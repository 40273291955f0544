/*
 * Runs a one-shot countdown on the main thread: start schedules onServerUnreachable after the wait
 * (20 seconds by default, or the given number of seconds), and stop cancels it. While a countdown
 * is pending, further start calls are ignored.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import android.os.Handler;
import android.os.Looper;

public class WaitForServerTimer {

  public interface ServerErrorCallback {
    void onServerUnreachable();
  }

  private Runnable timerRunnable;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final long TIME_TO_WAIT_FOR_SERVER;

  public WaitForServerTimer() {
    TIME_TO_WAIT_FOR_SERVER = 20 * 1000L;
  }

  public WaitForServerTimer(int timerSeconds) {
    TIME_TO_WAIT_FOR_SERVER = timerSeconds * 1000L;
  }

  public void start(ServerErrorCallback callback) {
    if (timerRunnable != null) return;

    timerRunnable = () -> {
      // Cleared before the callback runs, so the callback is free to start a new countdown.
      timerRunnable = null;
      callback.onServerUnreachable();
    };
    handler.postDelayed(timerRunnable, TIME_TO_WAIT_FOR_SERVER);
  }

  public void stop() {
    if (timerRunnable != null) {
      handler.removeCallbacks(timerRunnable);
      timerRunnable = null;
    }
  }
}
