/*
 * Announces a newly available theme, with a title built from its display name and a preview image.
 * OK opens ChangeSkinActivity and closes the dialog; Cancel only closes it. Nothing is downloaded
 * or installed here.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.ImageUtil;

public class NewThemeDialog extends StockDialogFragment {

    private static final String THEME_ARG = "themeArgument";

    /**
     * The theme is stored as a serializable argument and read back under the same key when the
     * view is created.
     */
    public static Bundle makeBundle(PokerTheme theme) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(THEME_ARG, theme);

        return arguments;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialog, Bundle savedInstanceState) {
        PokerTheme theme = (PokerTheme) getArguments().getSerializable(THEME_ARG);

        ImageView themeImage = view.findViewById(R.id.themeImage);
        ProgressBar progressBar = view.findViewById(R.id.themeImageProgressBar);
        View cancelButton = view.findViewById(R.id.cancelButton);
        PokerButton okButton = view.findViewById(R.id.okButton);

        // The string try_out_the_new_theme is formatted with the theme's display name.
        setTitle(getContext().getResources().getString(R.string.try_out_the_new_theme, theme.getDisplayName()));

        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> {
            // Starts the change-skin screen through the stock activity, then closes the dialog.
            getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), ChangeSkinActivity.class));
            dismiss();
        });

        // Hides the spinner and shows the image once it loads. Returning false lets Glide still
        // deliver the image to its target. On failure the spinner stays, because the default
        // onLoadFailed only returns false.
        ImageLoadingCallback callback = (drawable, model, target, dataSource, isFirstResource) -> {
            progressBar.setVisibility(View.GONE);
            themeImage.setVisibility(View.VISIBLE);
            themeImage.setImageDrawable(drawable);
            return false;
        };

        ImageUtil.setThemeImage(themeImage, theme.getImageUrl(), theme.getBaseUrl(), callback);

        return dialog.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_new_theme_layout;
    }
}
