/*
 * Image view that shows card art looked up by resource name or id through the ThemeManager taken
 * from its context, and throws when no drawable is found.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.theme.ThemeManager;

public class CardViewImageView extends AppCompatImageView {

    private ThemeManager themeManager;

    public CardViewImageView(Context context) {
        super(context);
        init(context);
    }

    public CardViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardViewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        // The context's Resources must be a ThemeManager or this cast throws ClassCastException;
        // in layout edit mode it is skipped, so themeManager stays null and setImage must not be
        // called there.
        themeManager = (ThemeManager) context.getResources();
    }

    public void setImage(String name) {
        Drawable drawable = themeManager.getDrawable(name);
        if (drawable == null) {
            // The message includes the id the name resolves to, so a failed lookup can be traced.
            throw new IllegalStateException("Drawable is null for name : " + name + " id:" + themeManager.getDrawableId(name));
        }
        setImageDrawable(drawable);
    }

    public void setImage(int drawableId) {
        Drawable drawable = themeManager.getDrawable(drawableId);
        setImageDrawable(drawable);
        if (drawable == null) {
            throw new IllegalStateException("Drawable is null for resId: " + drawableId);
        }
    }


}
