/*
 * A base controller that lists avatar images in a RecyclerView and uploads the one the user taps.
 * The adapter is built once in the constructor, attached in initView, and refilled by updateData.
 * Subclasses supply only the layout manager. init stores the server URL, and each bound item loads
 * its image from that URL. A tap sends an upload request built from the bitmap currently displayed
 * in that item.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class PickServerAvatarViewController extends StockViewController<List<AvatarImageUIData>> {
    private String avatarServerUrl;
    private final RecyclerAdapter<AvatarImageUIData> avatarsAdapter;

    public PickServerAvatarViewController() {
        avatarsAdapter = new RecyclerAdapter<>(
                new AvatarItemHolderFactory(),
                new RecyclerViewBinder<>((holder, data, position) -> onBindItem((AvatarItemHolderFactory.ItemViewHolder) holder, data)));
    }

    protected abstract LinearLayoutManager getLayoutManager(Context context);

    private void onBindItem(AvatarItemHolderFactory.ItemViewHolder holder, AvatarImageUIData data) {
        // avatarServerUrl is null until init is called, so init should run before items bind.
        ImageUtil.setAvatarImage(data.getName(), avatarServerUrl, holder.selectionItemImage);
        holder.selectionItemImage.setOnClickListener(v -> {
            // The upload uses whatever image is displayed at tap time. The cast requires the
            // drawable to be a BitmapDrawable, and a missing drawable fails here.
            Bitmap bitmap = ((BitmapDrawable) holder.selectionItemImage.getDrawable()).getBitmap();
            uiMessageSender.sendMessage(AvatarUploadRequest.create(bitmap));
        });
    }

    public void init(String avatarServerUrl) {
        this.avatarServerUrl = avatarServerUrl;
    }

    @Override
    public void updateData(List<AvatarImageUIData> data) {
        avatarsAdapter.updateList(data);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerViewAvatars = rootView.findViewById(R.id.avatarsRecyclerView);

        // The layout manager comes from the orientation-specific subclass.
        recyclerViewAvatars.setLayoutManager(getLayoutManager(context));
        recyclerViewAvatars.setAdapter(avatarsAdapter);
    }
}
