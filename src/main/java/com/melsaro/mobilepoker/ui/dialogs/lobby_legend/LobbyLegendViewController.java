/*
 * Shows the lobby legend as a vertical RecyclerView list of expandable group rows and
 * icon-with-label item rows. One binder lambda checks each holder's runtime type and sends it to
 * the matching onBind overload. Group rows forward clicks to the adapter's toggleItems, which
 * expands or collapses them. updateData replaces the adapter's list, and createDataForEnabledItems
 * asks the adapter to build items from a list of enabled view ids.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_legend;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.ExpandableFilterItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class LobbyLegendViewController extends StockViewController<List<LobbyLegendItem>> {

    /**
     * The adapter is built when the field is initialized, before initView attaches it. The binder
     * lambda reads the inherited resources and theme fields only when rows are bound, not at
     * construction.
     */
    private final LobbyLegendRecyclerAdapter recyclerAdapter =
            new LobbyLegendRecyclerAdapter(
                    new LobbyLegendHolderFactory(),
                    new RecyclerViewBinder<>((viewHolder, data, position) -> {
                        // A holder of any other type matches neither check and is left unbound.
                        if (viewHolder instanceof LobbyLegendHolderFactory.ItemViewHolder) {
                            onBind((LobbyLegendHolderFactory.ItemViewHolder) viewHolder, data);
                        } else if (viewHolder instanceof ExpandableFilterItemViewHolder) {
                            onBind((ExpandableFilterItemViewHolder) viewHolder, data);
                        }
                    }));

    private void onBind(ExpandableFilterItemViewHolder viewHolder, LobbyLegendItem item) {
        // Clearing the value text on every bind stops a recycled holder from showing text left
        // over from an earlier row.
        viewHolder.value.setText("");
        viewHolder.name.setText(resources.getString(item.stringId));
        if (item.isExpanded) {
            LobbyLegendRecyclerAdapter.openArrow(viewHolder.expandIcon);
        } else {
            LobbyLegendRecyclerAdapter.closeArrow(viewHolder.expandIcon);
        }
        // The position is read with getLayoutPosition at click time rather than captured at bind
        // time, so it stays current if rows above have moved.
        viewHolder.itemContainer.setOnClickListener(
                v -> recyclerAdapter.toggleItems(viewHolder.getLayoutPosition()));
    }

    private void onBind(LobbyLegendHolderFactory.ItemViewHolder viewHolder, LobbyLegendItem item) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, item.drawableId, theme);
        // The drawable goes on the left side at its intrinsic size, and the other three sides are
        // cleared.
        viewHolder.item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // getText is used instead of getString, so any styling in the string resource is kept.
        viewHolder.item.setText(resources.getText(item.stringId));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.lobby_legend_dialog_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<LobbyLegendItem> data) {
        recyclerAdapter.updateList(data);
    }

    public List<LobbyLegendItem> createDataForEnabledItems(List<Integer> enabledViews) {
        return recyclerAdapter.getItems(enabledViews);
    }
}
