package com.melsaro.mobilepoker.ui.stockUI;

/**
 * Holds a single pending action and runs it once when execute() is called.
 */
public class PendingActionController {
  private Action action = null;

  public void postAction(Action action) {
    // Replaces any earlier action that has not run yet.
    this.action = action;
  }

  public void execute() {
    if (action != null) {
      action.execute();
      // Cleared so that repeated execute() calls run it only once.
      action = null;
    }
  }

  public interface Action {
    void execute();
  }
}
