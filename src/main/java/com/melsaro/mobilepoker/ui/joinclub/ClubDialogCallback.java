package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;

/**
 * Receives the results of the club dialogs. setResult hands over the dialog's data (the state's
 * value as result code), onDismiss tells how the dialog was left.
 */
public interface ClubDialogCallback {

    enum State {
        CLOSE(0),
        JOIN(1),
        TRY_AGAIN(2),
        SAVE_INFO(3),
        LEAVE(4);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    void setResult(int resultCode, Bundle data);

    void onDismiss(State state, Dismissable dismissable);
}
