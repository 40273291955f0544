/*
 * Asks the player to confirm a fold and offers to check instead. The chosen action is passed to a
 * callback set by the owner, and the dialog closes after either choice.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;

public class FoldDialog extends StockDialogFragment {

	public static String TAG = "FoldDialog";
	/**
	 * Optional. When it is null, both buttons only dismiss the dialog.
	 */
	private FoldDialogCallback foldDialogCallback;

	public void setFoldDialogCallback(FoldDialogCallback foldDialogCallback) {
		this.foldDialogCallback = foldDialogCallback;
	}

	@Override
	protected boolean showCloseButton() {
		return false;
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_fold_layout;
	}

	@Override
	protected boolean showLogo() {
		return false;
	}

	@Override
	protected Dialog onDialogViewCreated(@NonNull View view, @NonNull AlertDialog.Builder builder,
										 Bundle savedInstanceState) {

		// The callback runs before dismiss, so the chosen action is passed on before the dialog
		// closes.
		view.findViewById(R.id.foldDialogCheckBtn).setOnClickListener(v -> {
			if (foldDialogCallback != null) foldDialogCallback.check();
			FoldDialog.this.dismiss();
		});
		view.findViewById(R.id.foldDialogFoldBtn).setOnClickListener(v -> {
			if (foldDialogCallback != null) foldDialogCallback.fold();
			FoldDialog.this.dismiss();
		});

		return builder.create();
	}
}
