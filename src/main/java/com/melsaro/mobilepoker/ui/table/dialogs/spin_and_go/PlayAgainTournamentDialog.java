/*
 * Shows a play-again prompt after a tournament, filling the entry fee and the player's balance
 * into string resources, and on confirm sends a registration request for the next tournament of
 * the same template. Callers build the arguments with makeBundle, and onDialogViewCreated reads
 * the same three keys back and refuses to build the dialog if any is missing. The view fields are
 * set only once onDialogViewCreated runs, and the click listeners read them from there.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.RegisterToNextTournamentRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class PlayAgainTournamentDialog extends StockDialogFragment {

	private static final String TOURNAMENT_ENTRY_FEE = "Tournament_cost";
	private static final String TOURNAMENT_PLAYER_BALANCE = "Tournament_player_balance";
	private static final String TOURNAMENT_TEMPLATE_ID = "Tournament_template_id";

	private PokerTextView message;
	private PokerTextView playerBalance;
	private PokerTextView buyInCost;
	private PokerButton yes;
	private PokerButton no;

	/**
	 * Length of the yes button's progress animation, after which the dialog closes itself.
	 */
	private final long DURATION = 10000;

	/**
	 * The three keys written here are exactly the ones onDialogViewCreated checks, so a bundle
	 * built any other way makes the dialog throw on creation.
	 */
	public static Bundle makeBundle(String tournamentCost, long tournamentTemplateId, String playerBalance) {
		Bundle bundle = new Bundle();
		bundle.putString(TOURNAMENT_ENTRY_FEE, tournamentCost);
		bundle.putLong(TOURNAMENT_TEMPLATE_ID, tournamentTemplateId);
		bundle.putString(TOURNAMENT_PLAYER_BALANCE, playerBalance);
		return bundle;
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_play_again_tournament_layout;
	}

	@Override
	protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if(bundle == null || !bundle.containsKey(TOURNAMENT_ENTRY_FEE) || !bundle.containsKey(TOURNAMENT_TEMPLATE_ID) || !bundle.containsKey(TOURNAMENT_PLAYER_BALANCE)) {
			throw new IllegalStateException("This Dialog requires valid arguments");
		}
		// The registration request is built from the template id, and the fee string is shown
		// twice, in the message and in the cost line.
		long tournamentId = bundle.getLong(TOURNAMENT_TEMPLATE_ID);
		String tournamentCost = bundle.getString(TOURNAMENT_ENTRY_FEE);
		String playerAccountBalance = bundle.getString(TOURNAMENT_PLAYER_BALANCE);
		message = dialogView.findViewById(R.id.play_again_message);
		playerBalance = dialogView.findViewById(R.id.play_again_player_balance);
		buyInCost = dialogView.findViewById(R.id.play_again_buy_in_cost);
		yes = dialogView.findViewById(R.id.yesButton);
		no = dialogView.findViewById(R.id.noButton);
		Resources resources = getResources();
		message.setText(resources.getString(R.string.play_again_subtitle, tournamentCost));
		playerBalance.setText(resources.getString(R.string.play_again_player_balance_text, playerAccountBalance));
		buyInCost.setText(resources.getString(R.string.play_again_tournament_cost_text, tournamentCost));

		// Both buttons are disabled before sending, so one dialog sends at most one registration.
		// The dialog closes when the DURATION progress animation ends, not when the server
		// replies, unless it is closed already.
		yes.setOnClickListener(v -> {
			yes.setEnabled(false);
			no.setEnabled(false);
			sendMessage(RegisterToNextTournamentRequest.create(tournamentId));
			// Another dialog or the next table may have closed it before the animation ends.
			yes.startProgressAnimation(DURATION, () -> {
				if (isAdded()) {
					dismiss();
				}
			});
		});
		// Declining only closes the dialog; no request is sent.
		no.setOnClickListener(v -> dismiss());
		return builder.create();
	}

	@Override
	protected int getDialogTitle() {
		return R.string.play_again_title;
	}
}
