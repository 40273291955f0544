package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;

/**
 * Toast drawn with the app's own layout (custom_toast_layout) instead of the system one.
 */
public class PokerToast {

    private PokerToast() {
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        TextView textView = view.findViewById(R.id.toast_textView);
        textView.setText(text);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
