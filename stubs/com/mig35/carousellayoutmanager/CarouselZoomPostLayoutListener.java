package com.mig35.carousellayoutmanager;

import android.view.View;

/**
 * Stand-in for the carousel library's zoom listener (not served here): after each layout it
 * shrinks each item by how far it stands from the centre, counted in items.
 */
public class CarouselZoomPostLayoutListener {

    private static final float SHRINK_PER_ITEM = 0.2f;
    private static final float MIN_SCALE = 0.5f;

    void transformChild(View child, float itemsFromCenter) {
        float scale = Math.max(MIN_SCALE, 1f - SHRINK_PER_ITEM * Math.abs(itemsFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
