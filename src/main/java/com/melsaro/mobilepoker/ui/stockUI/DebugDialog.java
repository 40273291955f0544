/*
 * Dialog asking whether to share the log file. Cancel just dismisses it, while share sends the
 * file through the system chooser and then dismisses. The path comes from the fragment arguments,
 * which must be built with makeBundle.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.melsaro.mobilepoker.R;

import java.io.File;

public class DebugDialog extends StockDialogFragment {

    private static final String FILE_NAME_ID = "file_name_id";

    @Override
    protected int getDialogTitle() {
        return R.string.should_share_logs;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_debug_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View view, AlertDialog.Builder builder, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());

        // FileProvider turns the private file into a content URI under the authority package name
        // plus ".provider". That provider must be declared with this authority and must cover the
        // path, otherwise getUriForFile throws.
        view.findViewById(R.id.share_log).setOnClickListener(v -> {
            Intent shareInt = new Intent(Intent.ACTION_SEND);

            Uri logUri = FileProvider.getUriForFile(
                    getContext().getApplicationContext(),
                    getContext().getPackageName() + ".provider",
                    new File(getArguments().getString(FILE_NAME_ID)));

            // A generic text MIME type lets any app that accepts text files appear as a target.
            shareInt.setType("text/*");
            shareInt.putExtra(Intent.EXTRA_STREAM, logUri);
            startActivity(Intent.createChooser(shareInt, "Share log file using"));
            dismiss();
        });

        return builder.create();
    }

    /**
     * Stores the path under the same key the share handler reads back.
     */
    public static Bundle makeBundle(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString(FILE_NAME_ID, filePath);
        return bundle;
    }
}
