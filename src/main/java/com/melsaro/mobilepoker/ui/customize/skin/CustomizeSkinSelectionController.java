/*
 * Shows six selectable lists of skin options: card front, card back, table, table background,
 * player card size and table card size. Each list has its own RecyclerView, adapter and binder,
 * and one holder factory is shared by all of them. A click on an unselected item saves the choice
 * through the inherited resources object and remakes that adapter's list so only the clicked item
 * is selected. It then sends a LocalCustomizeSkinRequest with the category and the item's name.
 * Subclasses set the grid span count through getNumberOfRows, and lists and the chip slider mode
 * are pushed in after initView has wired the views.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData.CustomizeSkinCategory;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCustomizeSkinRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.ChipSliderMode;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.customize.skin.SelectionItemHolderFactory.SelectionItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class CustomizeSkinSelectionController extends StockViewController<Object> {

    private LinearLayout animatedSliderContainer;
    private PokerSwitch animatedSliderSwitch;

    /**
     * Every binder casts its holder to SelectionItemViewHolder, so any holder the shared factory
     * makes must be of that type or binding throws ClassCastException; the position argument is
     * ignored.
     */
    private final RecyclerViewBinder<CustomizeSkinSelectionItem> cardFrontViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindCardFrontItem((SelectionItemViewHolder) holder, item));

    private final RecyclerViewBinder<CustomizeSkinSelectionItem> cardBackViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindCardBackItem((SelectionItemViewHolder) holder, item));

    private final RecyclerViewBinder<CustomizeSkinSelectionItem> tableViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindTableItem((SelectionItemViewHolder) holder, item));

    private final RecyclerViewBinder<CustomizeSkinSelectionItem> tableBackgroundViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindTableBackgroundItem((SelectionItemViewHolder) holder, item));

    private final RecyclerViewBinder<CustomizeSkinSelectionItem> playerCardSizeViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindPlayerCardSizeItem((SelectionItemViewHolder) holder, item));

    private final RecyclerViewBinder<CustomizeSkinSelectionItem> tableCardSizeViewBinder = new RecyclerViewBinder<>((holder, item, position) ->
            onBindTableCardSizeItem((SelectionItemViewHolder) holder, item));

    /**
     * One factory instance is shared by all six adapters below.
     */
    private final ItemHolderFactory selectionItemHolderFactory = new SelectionItemHolderFactory();

    private final RecyclerAdapter<CustomizeSkinSelectionItem> cardFrontAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            cardFrontViewBinder);

    private final RecyclerAdapter<CustomizeSkinSelectionItem> cardBackAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            cardBackViewBinder);

    private final RecyclerAdapter<CustomizeSkinSelectionItem> tableAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            tableViewBinder);

    private final RecyclerAdapter<CustomizeSkinSelectionItem> tableBackgroundAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            tableBackgroundViewBinder);

    private final RecyclerAdapter<CustomizeSkinSelectionItem> playerCardSizeAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            playerCardSizeViewBinder);

    private final RecyclerAdapter<CustomizeSkinSelectionItem> tableCardSizeAdapter = new RecyclerAdapter<>(
            selectionItemHolderFactory,
            tableCardSizeViewBinder);

    @Override
    public void updateData(Object newData) {
    }

    /**
     * Image items use the item's name as a drawable name. The click listener is replaced on each
     * bind, so it always refers to the item now shown in this holder, and clicking the item that
     * is already selected does nothing.
     */
    private void onBindCardFrontItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, true);

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            // The save comes before the list update and the request. The preview fragment's
            // CARD_FRONT case ignores the sent name and rereads the theme's card front.
            resources.saveCardFront(item.getSkinId());
            deselectAllButThis(cardFrontAdapter, item);
            refreshLayout(CustomizeSkinCategory.CARD_FRONT, item.getNonNullName());
        });
    }

    private void onBindCardBackItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, true);

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            // Card backs, tables and table backgrounds are saved by skin id, while the request
            // still carries the item's name.
            resources.saveCardBackId(item.getSkinId());
            deselectAllButThis(cardBackAdapter, item);
            refreshLayout(CustomizeSkinCategory.CARD_BACK, item.getNonNullName());
        });
    }

    private void onBindTableItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, false);

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            resources.saveTable(item.getSkinId());
            deselectAllButThis(tableAdapter, item);
            refreshLayout(CustomizeSkinCategory.TABLE, item.getNonNullName());
        });
    }

    private void onBindTableBackgroundItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, false);

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            resources.saveTableBackground(item.getSkinId());
            deselectAllButThis(tableBackgroundAdapter, item);
            refreshLayout(CustomizeSkinCategory.TABLE_BACKGROUND, item.getNonNullName());
        });
    }

    /**
     * Size items show a text label instead of a picture: setImageResource(0) clears the image so
     * only the background and label remain, and the name is mapped to a string resource id.
     */
    private void onBindPlayerCardSizeItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setItemBackground(holder.selectionItemImage, item);
        holder.selectionItemImage.setImageResource(0);
        AndroidUtil.showView(holder.nameTextView);
        holder.nameTextView.setText(resources.getStringIdByName(item.getNonNullName()));

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            // Size choices are saved by name, not by skin id.
            resources.savePlayerCardSize(item.getNonNullName());
            deselectAllButThis(playerCardSizeAdapter, item);
            refreshLayout(CustomizeSkinCategory.PLAYER_CARD_SIZE, item.getNonNullName());
        });
    }

    private void onBindTableCardSizeItem(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setItemBackground(holder.selectionItemImage, item);
        holder.selectionItemImage.setImageResource(0);
        AndroidUtil.showView(holder.nameTextView);
        holder.nameTextView.setText(resources.getStringIdByName(item.getNonNullName()));

        holder.selectionItemImage.setOnClickListener(view -> {
            if (item.isSelected()) {
                return;
            }

            resources.saveTableCardSize(item.getNonNullName());
            deselectAllButThis(tableCardSizeAdapter, item);
            refreshLayout(CustomizeSkinCategory.TABLE_CARD_SIZE, item.getNonNullName());
        });
    }

    /**
     * This method only sends the request through the inherited uiMessageSender; the request
     * carries the category and the item name.
     */
    private void refreshLayout(LocalCustomizeSkinData.CustomizeSkinCategory partType, String partName) {
        uiMessageSender.sendLocalMessage(LocalCustomizeSkinRequest.create(partType, partName));
    }

    /**
     * Selection shows only through this background. The whole list is replaced on each selection,
     * so rebinding picks up the new state.
     */
    private void setItemBackground(ImageView selectionItemImage, CustomizeSkinSelectionItem item) {
        int backgroundId = item.isSelected()
                ? R.drawable.selection_item_selected_background
                : R.drawable.selection_item_not_selected_background;

        selectionItemImage.setBackground(resources.getDrawable(backgroundId));
    }

    private void setImageAndBackground(SelectionItemViewHolder holder, CustomizeSkinSelectionItem item, boolean isCard) {
        setItemBackground(holder.selectionItemImage, item);

        // The item's non-null name is also the drawable name.
        Drawable drawable = resources.getDrawable(item.getNonNullName());
        holder.selectionItemImage.setImageDrawable(drawable);
    }

    /**
     * Items are not changed in place: a new list of copies is built, and each copy's flag is true
     * only where the item's id equals the chosen item's id. The list is then handed to updateList
     * through a supplier. Objects.equals treats two null ids as equal, so with ids null, 1, null
     * and a chosen null id, the first and third copies are flagged.
     */
    void deselectAllButThis(RecyclerAdapter<CustomizeSkinSelectionItem> recyclerAdapter, CustomizeSkinSelectionItem chosenItem) {
        recyclerAdapter.updateList(() -> {
            List<CustomizeSkinSelectionItem> newList = new ArrayList<>();
            for (CustomizeSkinSelectionItem item : recyclerAdapter.getPrimaryItems()) {
                newList.add(CustomizeSkinSelectionItem.copy(item, Objects.equals(chosenItem.getId(), item.getId())));
            }
            return newList;
        });
    }

    @Override
    protected void initView() {
        // These two fields are null until this runs, so updateAnimatedSlider must be called after
        // initView.
        animatedSliderContainer = rootView.findViewById(R.id.selection_animated_slider_container);
        animatedSliderSwitch = rootView.findViewById(R.id.selection_animated_slider);

        RecyclerView cardFrontRecyclerView = rootView.findViewById(R.id.selection_card_front_recycler_view);
        RecyclerView cardBackRecyclerView = rootView.findViewById(R.id.selection_card_back_recycler_view);
        RecyclerView tableRecyclerView = rootView.findViewById(R.id.selection_table_recycler_view);
        RecyclerView tableBackgroundRecyclerView = rootView.findViewById(R.id.selection_table_background_recycler_view);
        RecyclerView playerCardSizeRecyclerView = rootView.findViewById(R.id.selection_player_card_size_recycler_view);
        RecyclerView tableCardSizeRecyclerView = rootView.findViewById(R.id.selection_table_card_size_recycler_view);

        // All six grids read the same getNumberOfRows value.
        setupRecyclerView(cardFrontRecyclerView, cardFrontAdapter, context);
        setupRecyclerView(cardBackRecyclerView, cardBackAdapter, context);
        setupRecyclerView(tableRecyclerView, tableAdapter, context);
        setupRecyclerView(tableBackgroundRecyclerView, tableBackgroundAdapter, context);
        setupRecyclerView(playerCardSizeRecyclerView, playerCardSizeAdapter, context);
        setupRecyclerView(tableCardSizeRecyclerView, tableCardSizeAdapter, context);
    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerAdapter<CustomizeSkinSelectionItem> adapter, Context context) {
        // The value becomes the span count of a vertical GridLayoutManager, which rejects values
        // below 1. For example, 3 puts three items side by side in each grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, getNumberOfRows()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from initView, so a subclass must be able to answer before any list arrives.
     */
    protected abstract int getNumberOfRows();

    /**
     * Replaces the whole list; which item is selected comes from the flags on the items passed in.
     */
    public void updateCardFrontList(List<CustomizeSkinSelectionItem> list) {
        cardFrontAdapter.updateList(list);
    }

    public void updateCardBackList(List<CustomizeSkinSelectionItem> list) {
        cardBackAdapter.updateList(list);
    }

    public void updateCardTableList(List<CustomizeSkinSelectionItem> list) {
        tableAdapter.updateList(list);
    }

    public void updateCardTableBackgroundList(List<CustomizeSkinSelectionItem> list) {
        tableBackgroundAdapter.updateList(list);
    }

    public void updatePlayerCardSizeList(List<CustomizeSkinSelectionItem> list) {
        playerCardSizeAdapter.updateList(list);
    }

    public void updateTableCardSizeList(List<CustomizeSkinSelectionItem> list) {
        tableCardSizeAdapter.updateList(list);
    }

    /**
     * The container is shown only for ChipSliderMode.ASK, and any other mode, including null,
     * hides it. The switch starts from the stored preference, and each toggle writes the new state
     * straight back to that storage.
     */
    public void updateAnimatedSlider(ChipSliderMode chipSliderMode){
        if(chipSliderMode == ChipSliderMode.ASK) {
            animatedSliderContainer.setVisibility(View.VISIBLE);
            animatedSliderSwitch.setChecked(tableSettingsPreferenceStorage.isChipSliderEnabled());
            animatedSliderSwitch.setOnChangeListener((switchView, newState) ->
                    tableSettingsPreferenceStorage.putChipSliderEnabled(newState)
            );
        } else {
            animatedSliderContainer.setVisibility(View.GONE);
        }
    }
}
