/*
 * Creates view holders for the note-colour grid. The empty-list view type gets an
 * EmptyItemViewHolder, and every other view type gets a holder inflated from the note colour item
 * layout. The holder only caches the image view, which PlayerInfoDialog's binder then fills.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.playerinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class NoteColorItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerItemType.EMPTY_LIST) {
            return new EmptyItemViewHolder(parent);
        } else {
            // attachToRoot is false because RecyclerView attaches item views itself. The parent is
            // passed only so the view gets the right layout params.
            return new NoteColorItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.note_color_item_layout, parent, false));
        }
    }

    public static class NoteColorItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-visible so that PlayerInfoDialog's binder can set the colour image and the
         * selection background directly.
         */
        AppCompatImageView noteImage;

        public NoteColorItemViewHolder(View itemView) {
            super(itemView);
            noteImage = itemView.findViewById(R.id.note_image);
        }
    }
}
