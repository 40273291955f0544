/*
 * Creates the list's row holders: the empty-list view type gets the shared empty holder, and every
 * other type inflates the theme row layout. ItemViewHolder looks up each row control once by id,
 * so binding can reach the controls directly.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class PokerThemeItemHolderFactory implements ItemHolderFactory {

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewType == RecyclerItemType.EMPTY_LIST) {
			return new EmptyItemViewHolder(viewGroup);
		}
		// Inflated against the parent for its layout params but not attached, because the list
		// attaches the row itself.
		return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.poker_theme, viewGroup, false));
	}

	/**
	 * Fields are package-visible so the controller in this package can set text, visibility and
	 * listeners on them; a lookup returns null if the layout lacks that id.
	 */
	protected static class ItemViewHolder extends RecyclerView.ViewHolder {
		final PokerTextView name;
		final PokerTextView selected;
		final ImageView image;
		final View wrapper;
		final ProgressBar loading;
		final Button download;
		final Button cancel;
		final Button update;
		final Button install;
		final ProgressBar progressBar;
		final PokerTextView progressText;
		final PokerButton apply;

		ItemViewHolder(View view) {
			super(view);

			wrapper = view.findViewById(R.id.theme_wrapper);
			loading = view.findViewById(R.id.loading_theme);
			name = view.findViewById(R.id.skin_name);
			selected = view.findViewById(R.id.skin_selected);
			image = view.findViewById(R.id.skin_image);
			progressText = view.findViewById(R.id.install_progress_text);
			progressBar = view.findViewById(R.id.install_progress);
			download = view.findViewById(R.id.download_theme);
			cancel = view.findViewById(R.id.cancel_download_theme);
			update = view.findViewById(R.id.update_theme);
			install = view.findViewById(R.id.install_theme);
			apply = view.findViewById(R.id.apply_theme);
		}
	}
}
