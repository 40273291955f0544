/*
 * Inflates the empty-list layout as a row view, passing attachToRoot false because RecyclerView
 * attaches rows itself. It caches the title text and progress bar so the binder can fill them.
 */
package com.melsaro.mobilepoker.ui.common.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmptyItemViewHolder extends RecyclerView.ViewHolder {
	public final PokerTextView title;
	public final ProgressBar progressBar;

	public EmptyItemViewHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_text, parent, false));
		title = itemView.findViewById(R.id.empty_list_title);
		progressBar = itemView.findViewById(R.id.empty_list_progress_bar);
	}
}
