package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the carousel library's layout manager (not served here). RecyclerView's
 * LinearLayoutManager lays out and scrolls the items; this class finds the item nearest the
 * centre, hides the items beyond the visible count around it and lets the post-layout listener
 * transform the rest.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private CarouselZoomPostLayoutListener postLayoutListener;
    private int maxVisibleItems = Integer.MAX_VALUE;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public int getCenterItemPosition() {
        View center = null;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(distanceFromCenter(child));
            if (distance < nearest) {
                nearest = distance;
                center = child;
            }
        }
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            float itemsFromCenter = size == 0 ? 0 : distanceFromCenter(child) / size;
            child.setVisibility(Math.abs(itemsFromCenter) > maxVisibleItems / 2f ? View.INVISIBLE : View.VISIBLE);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, itemsFromCenter);
            }
        }
    }

    private float distanceFromCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - getWidth() / 2f;
        }
        return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - getHeight() / 2f;
    }
}
