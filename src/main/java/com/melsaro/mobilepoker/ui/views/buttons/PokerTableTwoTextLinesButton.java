/*
 * Table button whose text holds a primary line and an optional secondary line, separated by a
 * newline. The type comes from XML and the theme override is off, though table types still get
 * theme drawables through PokerButton.setBackground. Each setter splits the current text on the
 * newline and rebuilds it while keeping the other line.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Locale;

public class PokerTableTwoTextLinesButton extends PokerButton {

    private static final String NEW_LINE = "\n";

    public PokerTableTwoTextLinesButton(Context context, AttributeSet attrs) {
        super(context, attrs, null, false, null);
        init();
    }

    public PokerTableTwoTextLinesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false, null);
        init();
    }

    private void init() {
        // Two lines hold the primary and the secondary text.
        setMaxLines(2);
    }

    /**
     * Replaces the first line with the string resource and keeps any existing second line; when
     * there is no second line, the text becomes just the resource string.
     */
    public void setTextPrimary(final int textResIdPrimary) {
        final CharSequence currentText = getText();
        if (currentText != null) {
            final String[] strings = currentText.toString().split(NEW_LINE);
            if (strings.length > 1) {
                setText(
                        String.format(
                                Locale.getDefault(),
                                "%s%s%s",
                                getContext().getString(textResIdPrimary),
                                NEW_LINE,
                                strings[1]
                        )
                );
            } else {
                setText(textResIdPrimary);
            }
        } else {
            setText(textResIdPrimary);
        }
    }

    /**
     * Replaces or drops the second line while keeping the first; an empty value or "0", "0.0" or
     * "0.00" removes it. Example: "Call", newline, "5" with "0" becomes "Call"; with "10" it
     * becomes "Call", newline, "10".
     */
    public void setTextSecondary(final String secondaryText) {
        final CharSequence currentText = getText();
        String[] strings = null;
        if (currentText != null) {
            strings = currentText.toString().split(NEW_LINE);
        }

        if (strings != null && strings.length > 0) {
            if (!TextUtils.isEmpty(secondaryText) && !"0".equals(secondaryText) && !"0.0".equals(secondaryText) && !"0.00".equals(secondaryText)) {
                setText(String.format(
                        Locale.getDefault(),
                        "%s%s%s",
                        strings[0],
                        NEW_LINE,
                        secondaryText
                ));
            } else setText(strings[0]);
        }
    }
}
