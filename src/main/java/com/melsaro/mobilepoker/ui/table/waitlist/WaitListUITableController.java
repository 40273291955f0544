/*
 * Shows a table's wait list only while the table is full. Updates from table data or ring
 * summaries set the table id. A full table fills the adapter at once and shows the container after
 * a short delay on the main thread, while a table with a free seat cancels that pending show and
 * hides the container. The join button sends a set-waiting request for the table, and the adapter
 * sets the registered flag and the button text from whether the user's name is in the received
 * list. The expanded state of the list content survives recreation through the saved-instance
 * bundle.
 */
package com.melsaro.mobilepoker.ui.table.waitlist;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableSetWaitingRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaitListUITableController extends StockViewController<Void> {

	private static final String KEY_EXPAND_LIST_CONTENT = "KEY_EXPAND_LIST_CONTENT";
	private static final int SHOW_WAIT_LIST_DELAY = 200;

	private String textWait;
	private String textLeave;

	private LinearLayout waitListContainer;
	private LinearLayout waitListContentContainer;
	private ImageView toggleWaitListImageView;
	private PokerButton waitListJoinButton;
	private WaitListAdapter waitListAdapter;

	/**
	 * 0 means no table data has arrived yet, and the join button ignores clicks until
	 * updateWaitList sets a real id.
	 */
	private int tableId = 0;
	/**
	 * Flipped on click before the server answers, then overwritten from the list each time the
	 * adapter receives data.
	 */
	private boolean registeredToWaitList = false;
	private String myUsername = "";
	/**
	 * Changed only by onRestoreInstanceState, and showWaitListContainer applies it on every show,
	 * so the content starts collapsed unless a saved state said it was expanded.
	 */
	private boolean expandListContent = false;

	/**
	 * Kept as one instance so closeWaitList can remove exactly the callback that updateWaitList
	 * posted.
	 */
	private final Runnable showListRunnable = this::showWaitListContainer;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void initView() {
		waitListContainer = rootView.findViewById(R.id.wait_list_container);
		waitListJoinButton = rootView.findViewById(R.id.wait_list_join_leave_button);
		toggleWaitListImageView = rootView.findViewById(R.id.toggle_wait_list_button);
		waitListContentContainer = rootView.findViewById(R.id.wait_list_content_container);

		waitListAdapter = new WaitListAdapter();
		RecyclerView recyclerView = rootView.findViewById(R.id.wait_list_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(waitListAdapter);

		textWait = resources.getString(R.string.wait);
		textLeave = resources.getString(R.string.leave);

		toggleWaitListImageView.setOnClickListener(v -> {
			toggleWaitListContent();
		});

		waitListJoinButton.setOnClickListener(v -> {
			if (tableId == 0) {
				return;
			}
			// The button text is not changed here; it follows the next list update from the
			// server.
			if (!registeredToWaitList) {
				registeredToWaitList = true;
				uiMessageSender.sendMessage(TableSetWaitingRequest.create(true, tableId));
			} else {
				registeredToWaitList = false;
				uiMessageSender.sendMessage(TableSetWaitingRequest.create(false, tableId));
			}
		});

		// Matches the icon to the content's visibility as the layout starts.
		updateToggleImage(waitListContentContainer.getVisibility() == View.VISIBLE);

	}

	private void toggleWaitListContent() {
		boolean isExpanded = waitListContentContainer.getVisibility() == View.VISIBLE;
		if(isExpanded) {
			AndroidUtil.hideView(waitListContentContainer);
		}else {
			AndroidUtil.showView(waitListContentContainer);
		}
		updateToggleImage(!isExpanded);
	}

	private void updateToggleImage(boolean isExpanded) {
		int imgResId = isExpanded ? R.drawable.close_icon : R.drawable.waitinglist_open;
		toggleWaitListImageView.setImageResource(imgResId);
	}

	/**
	 * Removing the posted show first stops a delayed show from reopening the container after a
	 * seat frees up.
	 */
	private void closeWaitList() {
		mainHandler.removeCallbacks(showListRunnable);
		waitListContainer.setVisibility(View.GONE);
	}


	private void showWaitListContainer() {
		waitListContainer.setVisibility(View.VISIBLE);
		waitListContentContainer.setVisibility(expandListContent ? View.VISIBLE : View.GONE);
		updateToggleImage(waitListContentContainer.getVisibility() == View.VISIBLE);
	}

	public void onSaveInstanceState(Bundle outState) {
		// Guarded because the view may not be built yet when state is saved.
		if(outState != null && waitListContentContainer != null) {
			outState.putBoolean(KEY_EXPAND_LIST_CONTENT, waitListContentContainer.getVisibility() == View.VISIBLE);
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			expandListContent = savedInstanceState.getBoolean(KEY_EXPAND_LIST_CONTENT);
		}
	}

	public void updateData(TableData tableData, String myUsername) {
		// Tables that are neither ring nor play-now get no wait list, and the cast below relies on
		// this check.
		if (!tableData.isRingOrPlayNow()) {
			closeWaitList();
			return;
		}

		this.myUsername = myUsername;
		RingSummariesData data = (RingSummariesData) tableData.getTableSummariesData();
		updateWaitList(data.getId(), data.getMaxPlayers(), data.getPlayerCount(), data.getWaitingListName());
	}

	public void onRingSummaryChanged(RingSummariesData data) {
		updateWaitList(data.getId(), data.getMaxPlayers(), data.getPlayerCount(), data.getWaitingListName());
	}

	/**
	 * Unlike updateData, this casts without checking the table type, so the table's summary must
	 * be a RingSummariesData.
	 */
	public void updateWaitList(TableData tableData) {
		RingSummariesData data = (RingSummariesData) tableData.getTableSummariesData();
		updateWaitList(data.getId(), data.getMaxPlayers(), data.getPlayerCount(), data.getWaitingListName());
	}

	private void updateWaitList(int id, int maxPlayers, int playerCount, List<String> waitingListName) {
		tableId = id;
		// Example: with 6 of 6 seats taken, the show is posted for 200 ms later and the names load
		// now; with 5 of 6, the container hides and any pending show is cancelled.
		if (playerCount == maxPlayers) {
			mainHandler.postDelayed(showListRunnable, SHOW_WAIT_LIST_DELAY);
			waitListAdapter.updateData(waitingListName);
		} else {
			closeWaitList();
		}
	}

	static class WaitPlayerViewHolder extends RecyclerView.ViewHolder{

		PokerTextView positionOfPlayer;
		PokerTextView nameOfPlayer;

		WaitPlayerViewHolder(View itemView) {
			super(itemView);
			positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
			nameOfPlayer = itemView.findViewById(R.id.wait_list_player_name);
		}
	}

	/**
	 * The name is fixed to the "you" text and both texts are coloured red once, here. Holders are
	 * reused only within their view type, so binding sets just the position.
	 */
	static class MeWaitPlayerViewHolder extends RecyclerView.ViewHolder {

		PokerTextView positionOfPlayer;

		MeWaitPlayerViewHolder(View itemView) {
			super(itemView);
			positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
			PokerTextView nameOfPlayer = itemView.findViewById(R.id.wait_list_player_name);

			nameOfPlayer.setText(R.string.you);
			Resources resources = nameOfPlayer.getContext().getResources();
			nameOfPlayer.setTextColor(resources.getColor(android.R.color.holo_red_dark));
			positionOfPlayer.setTextColor(resources.getColor(android.R.color.holo_red_dark));
		}
	}

	static class HeaderWaitPlayerViewHolder extends RecyclerView.ViewHolder {
		HeaderWaitPlayerViewHolder(View itemView) {
			super(itemView);
		}
	}

	class WaitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		final static private int TYPE_HEADER = 1;
		final static private int TYPE_PLAYER_ME = 2;
		final static private int TYPE_PLAYER = 3;

		private final ArrayList<String> listOfPlayers = new ArrayList<>();

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			switch (viewType) {
				case TYPE_HEADER:
					View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_header_view, parent, false);
					return new HeaderWaitPlayerViewHolder(viewHeader);
				case TYPE_PLAYER_ME:
					View playerMe = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_item_view, parent, false);
					return new MeWaitPlayerViewHolder(playerMe);
				case TYPE_PLAYER:
					View player = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_item_view, parent, false);
					return new WaitPlayerViewHolder(player);
				default:
					throw new IllegalStateException("Wrong type!!");
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The header sits at position 0, so players are numbered from 1: for the names [a, b]
			// the rows are the header, "1. a" and "2. b". The header holder gets nothing bound.
			String positionString = String.format(Locale.getDefault(), "%d.", position);
			if (holder instanceof WaitPlayerViewHolder) {
				WaitPlayerViewHolder playerViewHolder = (WaitPlayerViewHolder) holder;
				playerViewHolder.nameOfPlayer.setText(getItem(position));
				playerViewHolder.positionOfPlayer.setText(positionString);
			} else if (holder instanceof MeWaitPlayerViewHolder) {
				MeWaitPlayerViewHolder playerViewHolder = (MeWaitPlayerViewHolder) holder;
				playerViewHolder.positionOfPlayer.setText(positionString);
			}
		}

		@Override
		public int getItemViewType(int position) {
			// Position 0 must be checked first, since getItem(0) would read index -1.
			if (position == 0) {
				return TYPE_HEADER;
			} else if (getItem(position).equals(myUsername)) {
				return TYPE_PLAYER_ME;
			} else {
				return TYPE_PLAYER;
			}
		}

		@Override
		public int getItemCount() {
			// One extra row for the header, so an empty or null list still shows the header.
			return listOfPlayers.size() + 1;
		}

		private String getItem(int position) {
			return listOfPlayers.get(position - 1);
		}

		void updateData(List<String> data) {

			listOfPlayers.clear();

			// A null list clears the rows and treats the user as not waiting.
			if (data != null) {
				listOfPlayers.addAll(data);
				boolean isRegisteredToWaitList = WaitListUtil.isPlayerInList(myUsername, listOfPlayers);
				registeredToWaitList = isRegisteredToWaitList;
				if (isRegisteredToWaitList) {
					waitListJoinButton.setText(textLeave);
				} else {
					waitListJoinButton.setText(textWait);
				}
			} else {
				registeredToWaitList = false;
				waitListJoinButton.setText(textWait);
			}
			notifyDataSetChanged();
		}

	}
}
