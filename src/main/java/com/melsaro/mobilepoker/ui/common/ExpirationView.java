/*
 * Shows an hourglass icon tied to an expiration date. When updateDate gets a date, it makes the
 * icon visible and arms a click handler that opens a popup with the formatted date below the icon;
 * when it gets null, it hides the icon. Every constructor runs init, so the icon and touch
 * background are set however the view is created.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.Date;

public class ExpirationView extends AppCompatImageView {

    public ExpirationView(Context context) {
        super(context);
        init();
    }

    public ExpirationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpirationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.hourglass);

        // Resolves the theme's selectableItemBackground to a drawable resource so the icon gives
        // the standard touch feedback.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
    }

    /**
     * Each call with a date replaces the click listener, so the popup shows the date from the
     * latest call.
     */
    public void updateDate(Date date) {
        if (date != null) {
            setVisibility(VISIBLE);

            // A new popup is inflated on each tap rather than reused.
            setOnClickListener(view -> {

                // inflate the layout of the popup window
                View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.date_popup_window, null);

                // create the popup window
                PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Closes the popup window when touch outside of it - when looses focus
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(false);

                // Show anchored to button
                PokerTextView dateTextView = popupWindowView.findViewById(R.id.date_text_view);
                dateTextView.setText(DateUtil.dateToTransactionString(date));
                popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER_HORIZONTAL);
            });
        } else {
            // INVISIBLE, not GONE, keeps the icon's space in the layout so neighbouring views
            // don't shift.
            setVisibility(INVISIBLE);
        }
    }
}
