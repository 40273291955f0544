/*
 * Dialog that shows the app's version change logs in a recycler list, titled from a string
 * resource. The recycler gets a vertical linear layout with divider lines between rows. When the
 * game service connects, the version logs held by PokerData go to the adapter. Each row shows the
 * version name and the translated change text, with escaped newline and tab sequences turned into
 * real line breaks and tabs.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

import java.util.List;

public class VersionChangelogDialog extends StockDialogFragment {

    /**
     * Built with the fragment, so the recycler can be wired to it in onDialogViewCreated before
     * the logs arrive.
     */
    private final RecyclerAdapter<VersionLog> listRecyclerAdapter = new RecyclerAdapter<>(
            new VersionChangelogItemHolderFactory(),
            new RecyclerViewBinder((holder, data, position) -> bindItem(
                    (VersionChangelogItemHolderFactory.ItemViewHolder) holder,
                    (VersionLog) data))
    );

    private void bindItem(VersionChangelogItemHolderFactory.ItemViewHolder holder, VersionLog data) {
        holder.versionNameTextView.setText(data.getLogVersionName());
        // The raw changes value is passed through getStringTranslation before it is shown.
        String changes = getStringTranslation(data.getChanges());
        // Skips the replacement when the translated text is null or empty.
        if (!TextUtils.isEmpty(changes)) {
            // Turns literal two-character sequences into control characters. For example, the four
            // characters a, backslash, n, b become a, a line break, b.
            changes = changes.replace("\\n", "\n").replace("\\t", "\t");
        }
        holder.changesTextView.setText(changes);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder mBuilder, Bundle savedInstanceState) {

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        final RecyclerView recyclerView = view.findViewById(R.id.versionsRecyclerView);
        recyclerView.setLayoutManager(manager);
        // The divider follows the manager's orientation, which is vertical for a
        // LinearLayoutManager built this way.
        final DividerItemDecoration dividerItem = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        recyclerView.addItemDecoration(dividerItem);
        recyclerView.setAdapter(listRecyclerAdapter);

        return mBuilder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_version_changelog_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.changelog;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Logs come from PokerData rather than from fragment arguments.
        updateUI(pokerData.getVersionLogs());
    }

    private void updateUI(final List<VersionLog> list) {
        listRecyclerAdapter.updateList(list);
    }
}
