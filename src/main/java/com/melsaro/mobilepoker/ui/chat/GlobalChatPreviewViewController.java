/*
 * Drives a small lobby chat preview: the latest two messages, an icon that opens
 * GlobalChatActivity, and a feature-banner image that changes with the selected lobby tab.
 * updateData trims the incoming list in filterItemsToShow and wraps it as ChatUIData for the
 * adapter; onBind then colors each row by sender. initView must run before init, because init sets
 * the visibility of the container it looks up. init must run before onTabChanged, which needs the
 * stored FeatureBannerHandler.
 */
package com.melsaro.mobilepoker.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;

public class GlobalChatPreviewViewController extends StockViewController<List<ChatData>> {
    /**
     * Number of newest messages kept in the preview; older ones are dropped in filterItemsToShow.
     */
    private static final int MESSAGES_TO_SHOW_MAX = 2;
    /**
     * The binder casts each holder to the preview factory's holder type, so the adapter must be
     * built with GlobalChatPreviewItemFactory, as it is below.
     */
    private final RecyclerViewBinder<ChatUIData> viewBinder = new RecyclerViewBinder<>(
            (viewHolder, data, position) -> onBind((GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder) viewHolder, data));
    private final RecyclerAdapter<ChatUIData> viewsAdapter = new RecyclerAdapter<>(
            new GlobalChatPreviewItemFactory(), viewBinder);

    private ViewGroup lobbyChatContainer;

    private ImageView featureBannerImage;
    private FeatureBannerHandler featureBannerHandler;

    @Override
    protected void initView() {
        lobbyChatContainer = rootView.findViewById(R.id.chatItemContainer);
        RecyclerView globalChatPreviewRecyclerView = rootView.findViewById(R.id.chatPreviewRecyclerView);
        ImageView openLobbyChat = rootView.findViewById(R.id.chatItemIcon);
        featureBannerImage = rootView.findViewById(R.id.featureBannerImage);

        openLobbyChat.setOnClickListener(view -> openChat());

        globalChatPreviewRecyclerView.setAdapter(viewsAdapter);
    }

    @Override
    public void updateData(List<ChatData> item) {
        viewsAdapter.updateList(() -> filterItemsToShow(item));
    }

    /**
     * The container is made visible when adminOnly is true and gone when it is false.
     */
    public void init(boolean adminOnly, FeatureBannerHandler featureBannerHandler) {
        this.featureBannerHandler = featureBannerHandler;
        lobbyChatContainer.setVisibility(adminOnly ? View.VISIBLE : View.GONE);
    }

    private void openChat() {
        startPokerActivity(GlobalChatActivity.class);
    }

    /**
     * A null sender marks an administrator message: both the name and the text use the green
     * accent color. Other messages use the sender's name with separate sender and text colors.
     */
    private void onBind(GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder viewHolder, ChatUIData chatData) {
        Context context = viewHolder.messageTextView.getContext();

        String senderName;
        int senderColor;
        int messageColor;

        if (chatData.getSenderData() == null) {
            senderName = context.getString(R.string.administrator);
            senderColor = context.getResources().getColor(R.color.green_accent_color);
            messageColor = context.getResources().getColor(R.color.green_accent_color);
        } else {
            senderName = chatData.getSenderData().getName();
            messageColor = context.getResources().getColor(R.color.activeText);
            senderColor = context.getResources().getColor(R.color.message_sender_color);
        }

        viewHolder.senderNameTextView.setText(senderName);
        viewHolder.senderNameTextView.setTextColor(senderColor);
        viewHolder.messageTextView.setText(chatData.getMessageText());
        viewHolder.messageTextView.setTextColor(messageColor);
    }

    /**
     * item must not be null, since size() is called on it. With 5 messages, startIndex is 3, so
     * indexes 3 and 4 are shown with keys 3 and 4. A null among those is dropped, leaving fewer
     * than two rows. With two or fewer messages, ChatUIData.create numbers the keys from 1.
     */
    private List<ChatUIData> filterItemsToShow(List<ChatData> item) {
        List<ChatUIData> itemsToShow = new ArrayList<>();

        if (item.size() > MESSAGES_TO_SHOW_MAX) {
            int startIndex = item.size() - MESSAGES_TO_SHOW_MAX;

            for (int i = startIndex; i < item.size(); i++) {
                if (item.get(i) != null) {
                    itemsToShow.add(ChatUIData.create(i, item.get(i)));
                }
            }
        } else {
            itemsToShow = ChatUIData.create(item);
        }

        return itemsToShow;
    }

    /**
     * When the tab has no location or no banner, the image is hidden and its listener cleared, so
     * a click can no longer open a dialog for a previous tab's location.
     */
    public void onTabChanged(TableType tableType) {
        FeatureBanner.FeatureBannerLocation location = featureBannerHandler.getLobbyLocationByTableType(tableType);
        if (location != null && featureBannerHandler.hasBannerForLocation(location)) {
            featureBannerImage.setVisibility(View.VISIBLE);
            // The dialog is tagged with the location's enum name, and the lambda captures the
            // location of the tab that was current when it was set.
            featureBannerImage.setOnClickListener(view -> showPokerDialog(
                    FeatureBannerDialog.class,
                    FeatureBannerDialog.makeBundle(featureBannerHandler, location),
                    false,
                    location.name()));
        } else {
            featureBannerImage.setVisibility(View.GONE);
            featureBannerImage.setOnClickListener(null);
        }
    }
}
