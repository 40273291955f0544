package com.melsaro.mobilepoker.ui.joinclub;

/**
 * A club dialog or popup that the club controller closes once it has handled the result.
 */
public interface Dismissable {
    void dismiss();
}
