/*
 * Creates view holders for the refer-a-friend grid. It supports only two view types: a bonus cell
 * inflated from bonus_item, or the empty-list placeholder. Unlike the ticket and bonus factories
 * it has no header case, so a HEADER type throws here. ReferBonusViewHolder caches the cell's six
 * child views for the controller's bind code.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerPercentActionButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.RoundedProgressBar;

public class ReferBonusItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view types: 1 = item, 3 = empty
        switch (viewType) {
            case RecyclerItemType.ITEM:
                View bonusView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bonus_item, parent, false);
                return new ReferBonusViewHolder(bonusView);
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                // Any type other than ITEM or EMPTY_LIST, HEADER included, ends up here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * ReferrerBonusViewController casts item holders to this class when binding. Each field is
     * looked up once, when the holder is built, and is null if bonus_item lacks that id.
     */
    static class ReferBonusViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageButton percentImage;
        public final RoundedProgressBar bonusProgressBar;
        public final PokerTextView unlockedPercent;
        public final PokerTextView referName;
        public final PokerTextView amountToUnlock;
        public final PokerPercentActionButton unlockButton;

        public ReferBonusViewHolder(View itemView) {
            super(itemView);
            percentImage = itemView.findViewById(R.id.percent_icon);
            bonusProgressBar = itemView.findViewById(R.id.bonus_progress_bar);
            unlockedPercent = itemView.findViewById(R.id.unlocked_percent);
            referName = itemView.findViewById(R.id.referrer_name);
            amountToUnlock = itemView.findViewById(R.id.amount_to_unlock);
            unlockButton = itemView.findViewById(R.id.unlock_refer_bonus);
        }
    }
}
