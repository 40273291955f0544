/*
 * Keeps the table's history log in a RecyclerView: events are appended one by one or restored in
 * bulk, the list follows new events while the user is near the end, and a scroll-to-bottom button
 * appears once the user scrolls away. initView must run before events are added, because it
 * attaches the layout manager, adapter and scroll listener.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.chat.TableHistoryItemFactory;
import com.melsaro.mobilepoker.ui.table.data.LogEvent;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class TableLogViewController extends StockViewController<Void> {

    private static final int SCROLL_TO_BOTTOM_THRESHOLD = 5;

    private final ItemHolderFactory itemHolderFactory = new TableHistoryItemFactory();
    /**
     * Binds each row by setting its text to the event's text representation, built with the row's
     * own context.
     */
    private final RecyclerViewBinder<LogEvent> viewBinder = new RecyclerViewBinder<>((view, item, position) -> {
        TableHistoryItemFactory.ItemViewHolder viewHolder = (TableHistoryItemFactory.ItemViewHolder) view;
        viewHolder.textView.setText(item.getTextRepresentation(viewHolder.textView.getContext()));
    });
    private final RecyclerAdapter<LogEvent> recyclerAdapter = new RecyclerAdapter<>(itemHolderFactory, viewBinder);

    private RecyclerView tableHistoryRecyclerView;
    private ImageView scrollToBottomImageView;

    @Override
    protected void initView() {
        tableHistoryRecyclerView = rootView.findViewById(R.id.tableHistoryRecyclerView);
        scrollToBottomImageView = rootView.findViewById(R.id.scrollToBottomImageView);
        tableHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        tableHistoryRecyclerView.setAdapter(recyclerAdapter);
        tableHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                displayScrollButton(recyclerView);
            }
        });
        scrollToBottomImageView.setOnClickListener(v -> {
            tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.getItemCount() - 1);
        });
    }

    private void displayScrollButton(RecyclerView recyclerView) {
        // Returns without change when there is no adapter or the manager is not linear, since the
        // check needs findLastVisibleItemPosition.
        if (recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Shown when the last visible row is more than five rows from the end: with 20 items, a
        // last visible position of 14 shows the button (14 < 15), while 15 hides it.
        boolean show = lastVisibleItemPosition < (recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD);

        if (show) {
            AndroidUtil.showView(scrollToBottomImageView);
        } else {
            AndroidUtil.hideView(scrollToBottomImageView);
        }
    }

    public void addLogEvent(LogEvent event) {
        recyclerAdapter.addItem(event);

        LinearLayoutManager layoutManager = (LinearLayoutManager) tableHistoryRecyclerView.getLayoutManager();

        // Follows the log only if the row that was last before this add is still visible: with 11
        // items after the add, a last visible position of 9 or more scrolls to row 10, so a user
        // reading older rows is not moved.
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= recyclerAdapter.getItemCount() - 2 && recyclerAdapter.getItemCount() > 0) {
            tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.getItemCount() - 1);
        }

        // Button visibility is rechecked here because the item count can change without any
        // scroll.
        displayScrollButton(tableHistoryRecyclerView);
    }

    public void restoreLogEvents(List<LogEvent> logEvents) {
        recyclerAdapter.updateList(logEvents);

        // Jumps without animation to the last row; an empty list skips this, since the position
        // would be -1.
        if (!logEvents.isEmpty()) {
            tableHistoryRecyclerView.scrollToPosition(recyclerAdapter.getItemCount() - 1);
        }
    }
}
