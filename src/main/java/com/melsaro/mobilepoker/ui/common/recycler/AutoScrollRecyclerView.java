/*
 * A carousel that moves itself. playCarousel sets up a new Timer and a new SwipeTask. The task
 * fires at once and then every 5 seconds, and posts a scroll to the item after the first visible
 * one, going back to 0 after the last item. The nested layout manager scales each smooth scroll so
 * that the full requested distance takes about 100 ms. The schedule repeats until stopScrollTimer
 * cancels it.
 */
package com.melsaro.mobilepoker.ui.common.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScrollRecyclerView extends RecyclerView {
    /**
     * Time in milliseconds between automatic advances. The first advance runs with no initial
     * delay.
     */
    private final int DEFAULT_SCROLL_WAIT_TIME = 5_000;

    private SwipeTask swipeTask = null;
    private Timer swipeTimer = null;

    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with a horizontal layout. playCarousel replaces it with the orientation the
        // caller asks for.
        setLayoutManager(new ScrollingLinearLayoutManager(context, SlideSide.HORIZONTAL.value, false));
    }

    /**
     * The null checks let this run before the first playCarousel, and also more than once.
     */
    public void stopScrollTimer() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (swipeTask != null) {
            swipeTask.cancel();
        }
    }

    public void playCarousel(SlideSide side) {
        // A Timer or TimerTask that has been cancelled cannot be scheduled again, so fresh
        // instances are needed before each schedule call.
        resetScrollTimer();
        // The new layout manager is set before scheduling. SwipeTask casts getLayoutManager() to
        // ScrollingLinearLayoutManager, so the first tick needs it in place.
        setLayoutManager(new ScrollingLinearLayoutManager(getContext(), side.value, false));
        swipeTimer.schedule(swipeTask, 0, DEFAULT_SCROLL_WAIT_TIME);
    }

    /**
     * Each constant carries the RecyclerView orientation value that is passed straight to
     * LinearLayoutManager.
     */
    public enum SlideSide {
        VERTICAL(RecyclerView.VERTICAL),
        HORIZONTAL(RecyclerView.HORIZONTAL);

        final int value;

        SlideSide(int side) {
            this.value = side;
        }
    }

    /**
     * Both the timer and the task are cancelled and then replaced, so only one repeating schedule
     * is live.
     */
    private void resetScrollTimer() {
        stopScrollTimer();
        swipeTask = new SwipeTask();
        swipeTimer = new Timer();
    }

    /**
     * Works out a pixel distance for each smooth scroll so that SmoothScroller can make the scroll
     * time depend on how far there is to go.
     */
    private static class ScrollingLinearLayoutManager extends LinearLayoutManager {
        private final int DEFAULT_SLIDE_INTERVAL = 100;

        public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild == null) {
                return;
            }

            // The first child's width or height is used as the size of every item along the scroll
            // axis.
            int itemHeight = getOrientation() == HORIZONTAL ? firstChild.getWidth() : firstChild.getHeight();
            int currentPosition = recyclerView.getChildLayoutPosition(firstChild);
            // Item count times the first child's size along the scroll axis. For example, current 2,
            // target 5 and size 120 px give 360 px.
            int distanceInPixels = Math.abs((currentPosition - position) * itemHeight);

            // When the target is already the first visible position, the distance is the first
            // child's offset instead. For example, a child scrolled to x = -40 gives 40 px.
            if (distanceInPixels == 0) {
                distanceInPixels = (int) Math.abs(getOrientation() == HORIZONTAL ? firstChild.getX() : firstChild.getY());
            }
            SmoothScroller scroller = new SmoothScroller(recyclerView.getContext(), distanceInPixels, DEFAULT_SLIDE_INTERVAL);
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        private class SmoothScroller extends LinearSmoothScroller {
            private final float distanceInPixels;
            private final float duration;

            public SmoothScroller(Context context, int distanceInPixels, int durationMillis) {
                super(context);
                this.distanceInPixels = distanceInPixels;
                this.duration = durationMillis;
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            /**
             * Time grows linearly with dx. With a distance of 360 px and the 100 ms interval, a dx
             * of 180 px gives (180 / 360) × 100 = 50 ms.
             */
            @Override
            protected int calculateTimeForScrolling(int dx) {
                float proportion = (float) dx / distanceInPixels;
                return (int) (duration * proportion);
            }
        }
    }

    private class SwipeTask extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the timer's background thread. post moves the adapter reads and
            // the scroll onto the view's UI thread.
            post(() -> {
                if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                    return;
                }
                final ScrollingLinearLayoutManager layoutManager = (ScrollingLinearLayoutManager) getLayoutManager();
                // For example, with 5 items and item 4 first visible, pos becomes 5 % 5 = 0, which
                // goes back to the start.
                int pos = layoutManager.findFirstVisibleItemPosition() + 1;
                final int numItems = getAdapter().getItemCount();
                pos = pos % numItems;

                smoothScrollToPosition(pos);
            });
        }
    }
}
