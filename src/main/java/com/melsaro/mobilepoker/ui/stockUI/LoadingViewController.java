/*
 * Base for controllers whose empty list item shows a loading message with a progress bar for up to
 * three seconds, then the no-data message. setUpLoadingView stores the item's view holder and data
 * and starts the timer. Until it has run, startLoadTimer and stopLoadTimer leave the view
 * untouched.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Handler;
import android.view.View;

import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public abstract class LoadingViewController<T> extends StockViewController<T> {

    private static final long HIDE_PROGRESS_BAR_MILLIS = 3000;

    private final Handler mainHandler = new Handler();
    private Runnable emptyViewRunnable;
    private EmptyItemViewHolder emptyItemViewHolder;
    private EmptyRecyclerData emptyRecyclerData;

    public void startLoadTimer() {
        if (emptyItemViewHolder != null) {
            // A loading id of 0 means no loading text is defined, so the item goes straight to its
            // no-data state.
            if (emptyRecyclerData.loadingItemsId == 0) {
                stopLoadTimer();
            } else if (emptyItemViewHolder.progressBar.getVisibility() == View.GONE) {
                emptyItemViewHolder.title.setText(emptyRecyclerData.loadingItemsId);
                emptyItemViewHolder.progressBar.setVisibility(View.VISIBLE);

                emptyViewRunnable = () -> {
                    emptyItemViewHolder.title.setText(emptyRecyclerData.noDataId);
                    emptyItemViewHolder.progressBar.setVisibility(View.GONE);
                };

                // mainHandler is bound to the looper of the thread that created the controller, so
                // the switch runs there after three seconds.
                mainHandler.postDelayed(emptyViewRunnable, HIDE_PROGRESS_BAR_MILLIS);
            }
        }
    }

    /**
     * Cancels any pending switch and shows the no-data state at once.
     */
    public void stopLoadTimer() {
        if (emptyViewRunnable != null) {
            mainHandler.removeCallbacks(emptyViewRunnable);
        }

        if (emptyItemViewHolder != null) {
            emptyItemViewHolder.title.setText(emptyRecyclerData.noDataId);
            emptyItemViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    protected void setUpLoadingView(EmptyItemViewHolder emptyItemViewHolder,
                                    EmptyRecyclerData emptyRecyclerData) {
        this.emptyItemViewHolder = emptyItemViewHolder;
        this.emptyRecyclerData = emptyRecyclerData;

        startLoadTimer();
    }
}
