/*
 * Contract for controllers that build a PokerEditText's inner field: init with the XML attributes,
 * then apply error and hint updates.
 */
package com.melsaro.mobilepoker.ui.views.text.edit;

import android.util.AttributeSet;

abstract class IPokerEditTextViewController {
    abstract void init(AttributeSet attrs);
    abstract void setError(CharSequence text);
    abstract void setHint(CharSequence text);
}
