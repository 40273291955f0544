/*
 * Turns a RecyclerView into a horizontal marquee that scrolls back and forth through a
 * RecyclerAdapter's items. The constructor registers this object for the adapter's state changes.
 * Scrolling starts when the list goes from empty to non-empty and stops when the adapter reports
 * the new list as empty. Each scroll moves by one view width over two seconds. A scroll listener
 * notices when either end is reached, flips the direction and queues the next scroll one second
 * later on a main-looper Handler.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;

import java.util.List;

public class AutoScrollRecyclerView<T extends RecyclerData> implements RecyclerAdapter.StateChangeListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RecyclerAdapter<T> scrollAdapter;
    private final RecyclerView marqueList;
    private Runnable scrollRunnable;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Starts as true so the first non-empty update can start scrolling, and start returns early
     * while it is false.
     */
    private boolean stopped = true;
    private boolean scrollToLeft = false;

    public AutoScrollRecyclerView(RecyclerView recyclerView, RecyclerAdapter<T> slotMachineAdapter) {
        this.scrollAdapter = slotMachineAdapter;
        slotMachineAdapter.setOnStateChangedListener(this);

        marqueList = recyclerView;
        marqueList.setItemAnimator(null);
        marqueList.setLayoutManager(new LinearLayoutManager(marqueList.getContext(), RecyclerView.HORIZONTAL, false));
        marqueList.setAdapter(slotMachineAdapter);
    }

    public void updateData(List<T> tableData) {
        scrollAdapter.updateList(tableData);
    }

    private void start() {
        if (!stopped) {
            return;
        }
        stopped = false;

        marqueList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The scrollToLeft check lets each end flip the direction once, so repeated
                // onScrolled calls at the same end queue no extra scrolls.
                if (isLastItemFullyVisible(recyclerView) && !scrollToLeft) {
                    scrollToLeft = true;
                    handler.postDelayed(scrollRunnable, 1000L);
                } else if (isFirstItemFullyVisible(recyclerView) && scrollToLeft) {
                    scrollToLeft = false;
                    handler.postDelayed(scrollRunnable, 1000L);
                }
            }
        });

        // The direction sign times the view width gives +width to the right and -width to the
        // left, at constant speed over 2000 ms. The listener reads this runnable only once a
        // scroll fires, and by then it is set.
        scrollRunnable = () -> marqueList.smoothScrollBy((scrollToLeft ? -1 : 1) * marqueList.getMeasuredWidth(), 0, new LinearInterpolator(), 2000);

        handler.post(scrollRunnable);
    }

    private void stop() {
        stopped = true;
        // Removing both the listener and the pending runnable keeps a stopped marquee from queuing
        // itself again. scrollToLeft is not reset, so a restart resumes in the last direction.
        marqueList.removeOnScrollListener(scrollListener);
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
    }

    private boolean isLastItemFullyVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // With 5 items the last index is 4. When nothing is fully visible the position is -1,
        // which on an empty adapter still satisfies -1 >= -1.
        return lastItemPosition >= recyclerView.getAdapter().getItemCount() - 1;
    }

    private boolean isFirstItemFullyVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void onStateChanged(List<RecyclerData> oldState, List<RecyclerData> newState) {
        // Only an empty-to-non-empty change starts scrolling, so ordinary content updates do not
        // restart it. Stopping relies on the adapter's own emptiness test of the new list.
        if (oldState.isEmpty() && !newState.isEmpty()) {
            start();
        } else if (scrollAdapter.isEmpty(newState)) {
            stop();
        }
    }
}
