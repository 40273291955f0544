/*
 * Runs the refer-a-friend panel: a grid with one cell per referred member, a copy button for the
 * player's referral link, and an info icon for feature banners. Callers call init with the
 * player's member id, then the six-argument updateData. That method rebuilds the adapter list from
 * RAFBonusUIData, writes the link text and sets up the banner. The binder sends each item to
 * onBind and the empty placeholder to onEmptyView, which switch between the grid and the
 * no-bonuses text. A cell's unlock button sends a GiftUnlockRequest for that row's referrer gift.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

public class ReferrerBonusViewController extends StockViewController<List<RAFBonusData>> {

    /**
     * Goes between the sign-up link and the username: a link "SIGNUP" and user "player1" give
     * "SIGNUP?referral=player1".
     */
    private static final String URL_PART = "?referral=";
    private final ItemHolderFactory itemHolderFactory = new ReferBonusItemHolderFactory();
    /**
     * The cast in onData is valid because ReferBonusItemHolderFactory builds only
     * ReferBonusViewHolder for item rows.
     */
    private final RecyclerViewBinder<RAFBonusUIData> viewBinder =
            new RecyclerViewBinder<>(new RecyclerDataDispatcher<RAFBonusUIData>() {
                @Override
                public void onData(RecyclerView.ViewHolder holder, RAFBonusUIData data, int position) {
                    onBind((ReferBonusItemHolderFactory.ReferBonusViewHolder) holder, data);
                }

                @Override
                public void onEmptyData(EmptyItemViewHolder holder, EmptyRecyclerData data) {
                    onEmptyView();
                }
            });
    /**
     * Built when the field is set up, before initView runs, so initView can attach it right away.
     */
    private final RecyclerAdapter<RAFBonusUIData> recyclerAdapter = new RecyclerAdapter<>(itemHolderFactory, viewBinder);
    private PokerTextView noBonusesView;
    private RecyclerView itemsRecyclerView;
    private PokerTextView registrationLinkView;
    private ImageView featureBannerInfoImage;
    /**
     * Stays 0 until init runs; onBind compares each row's member id with it, so init must run
     * before data is bound.
     */
    private int myId;

    public void init(int myId) {
        this.myId = myId;
    }

    @Override
    protected void initView() {
        featureBannerInfoImage = rootView.findViewById(R.id.feature_banner_info);
        itemsRecyclerView = rootView.findViewById(R.id.bonus_recycler_view);
        // Two columns in any portrait orientation and three otherwise.
        itemsRecyclerView.setLayoutManager(new GridLayoutManager(context, screenOrientation.isAnyPortrait() ? 2 : 3));
        itemsRecyclerView.setAdapter(recyclerAdapter);
        noBonusesView = rootView.findViewById(R.id.no_bonuses_view);
        registrationLinkView = rootView.findViewById(R.id.refer_a_friend_description);
        PokerButton copyLinkButton = rootView.findViewById(R.id.refer_a_friend_button);
        // Copies whatever text the link view holds when the button is tapped, which is the last
        // link written by updateData.
        copyLinkButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Referral link", registrationLinkView.getText());
            clipboard.setPrimaryClip(clip);
        });
    }

    @Override
    public void updateData(List<RAFBonusData> data) {
        // Blocks the inherited one-argument path because rows cannot be built without currency and
        // balance data.
        throw new IllegalArgumentException("Use updateData(List<RAFBonusData> data, CurrencyData currencyData, PlayerBalanceData pointsBalance)");
    }

    public void updateData(List<RAFBonusData> data, CurrencyData currencyData,
                           PlayerBalanceData pointsBalance, FeatureBannerHandler featureBannerHandler, String playerUsername,
                           String registrationLink) {
        // The list is passed as a supplier, so the adapter decides when to build the rows.
        recyclerAdapter.updateList(() -> RAFBonusUIData.create(data, currencyData, pointsBalance));
        registrationLinkView.setText(String.format("%s%s%s", registrationLink, URL_PART, playerUsername));
        displayFeatureBannerDialog(featureBannerHandler);
    }

    private void displayFeatureBannerDialog(FeatureBannerHandler featureBannerHandler) {
        FeatureBanner.FeatureBannerLocation featureBannerLocation = FeatureBanner.FeatureBannerLocation.RAF_BONUS_INFO;
        if (featureBannerHandler.hasBannerForLocation(featureBannerLocation)) {
            featureBannerInfoImage.setVisibility(View.VISIBLE);
            featureBannerInfoImage.setOnClickListener(
                    view -> showPokerDialog(FeatureBannerDialog.class,
                            FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation),
                            false, featureBannerLocation.name()));
            // Besides setting up the icon, the handler may open the dialog at once; this check
            // runs on every updateData, so whether a repeat popup appears depends only on the
            // handler.
            if (featureBannerHandler.shouldShowBannerPopup(featureBannerLocation, context)) {
                showPokerDialog(FeatureBannerDialog.class,
                        FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation),
                        false, featureBannerLocation.name());
            }
        } else {
            featureBannerInfoImage.setVisibility(View.GONE);
            featureBannerInfoImage.setOnClickListener(null);
        }
    }

    /**
     * The grid is made INVISIBLE rather than GONE, so it keeps its space while the no-bonuses text
     * shows.
     */
    private void onEmptyView() {
        noBonusesView.setVisibility(View.VISIBLE);
        itemsRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void onBind(ReferBonusItemHolderFactory.ReferBonusViewHolder holder, RAFBonusUIData item) {
        // Each bind shows the grid again and hides the empty text, undoing onEmptyView once any
        // row is bound.
        noBonusesView.setVisibility(View.GONE);
        itemsRecyclerView.setVisibility(View.VISIBLE);
        Resources res = holder.percentImage.getResources();
        Resources.Theme theme = holder.percentImage.getContext().getTheme();
        if (item.isUnlocked()) {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.table_icon, theme));
        } else {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.table_icon_disabled, theme));
        }

        // Sets the button's fill. Another member's row with a referrer gift uses the gift's
        // progress. The player's own row uses 100 if unlocked and 0 if not. Any other row gets 0.
        // For example, with myId 7, an unlocked row for member 7 shows 100 even if it has a gift.
        if ((item.getReferrerGift() != null) && (item.getIdMember() != myId)) {
            holder.unlockButton.setPercent(item.getReferrerGift().getProgress());
        } else if (item.getIdMember() == myId) {
            if (item.isUnlocked()) {
                holder.unlockButton.setPercent(100);
            } else {
                holder.unlockButton.setPercent(0);
            }
        } else {
            holder.unlockButton.setPercent(0);
        }

        // Shows no amount when the row has no referrer gift, because getUserFriendlyValue then
        // returns null.
        holder.amountToUnlock.setText(item.getUserFriendlyValue(item.getExpectedAmount()));
        // Progress 45 is shown as "45%"; the doubled percent sign prints a literal one.
        holder.unlockedPercent.setText(String.format(Locale.getDefault(), "%d%%", item.getProgress()));
        holder.unlockedPercent.setEnabled(item.isUnlocked());
        holder.referName.setText(item.getUsername());
        holder.bonusProgressBar.setPercent(item.getProgress());

        // The tapped button disables itself before sending, so repeated taps on that view send no
        // further requests while it stays disabled.
        holder.unlockButton.setOnClickListener(v -> {
            v.setEnabled(false);
            unlockGift(item);
        });
    }

    private void unlockGift(RAFBonusUIData item) {
        // Sends the referrer gift's id and its total amount. A row without a referrer gift sends nothing.
        if (item.getReferrerGift() == null) {
            return;
        }
        uiMessageSender.sendMessage(GiftUnlockRequest.create(item.getReferrerGift().getId(), item.getReferrerGift().getAmountTotal()));
    }

}
