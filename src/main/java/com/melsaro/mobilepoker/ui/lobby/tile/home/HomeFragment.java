/*
 * Runs the tile lobby's home tab. It shows a promo banner carousel, a jackpot banner whose jackpot
 * amounts scroll vertically, a list of shortcut tiles into poker and casino pages, and a
 * true-rakeback stats panel. createControllersView finds the views and attaches the adapters.
 * initControllers draws the first state from PokerData, and the two callbacks redraw later
 * updates. All of them pass through updateData or updateTrbInsights. A tile click decodes its
 * HomeUIData page id into a lobby tab and sub-page.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.home;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights.TrbInsightsResponse;
import com.melsaro.mobilepoker.core.controlers.HomeCasinoCategoriesCallback;
import com.melsaro.mobilepoker.core.controlers.TrbInsightsCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.AutoScrollRecyclerView;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.InfiniteRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;
import com.melsaro.mobilepoker.ui.lobby.ring.JackPotUIData;
import com.melsaro.mobilepoker.ui.lobby.ring.RingUIDataCreator;
import com.melsaro.mobilepoker.ui.lobby.tile.MarginItemDecoration;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.JackpotPromoBannerHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.JackpotPromoBannerViewHolder;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewController;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.trb.TrueRakebackThemeSummaryView;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends StockFragment implements HomeCasinoCategoriesCallback, TrbInsightsCallback {

    /**
     * Compared against the lower-cased image URL, so a ".GIF" suffix also matches.
     */
    private static final String GIF_EXTENSION = ".gif";

    /**
     * Each binder casts the holder to the type its factory creates and hands it to the matching
     * onBind overload.
     */
    private final RecyclerAdapter<BannerUIData> bannerRecyclerAdapter = new InfiniteRecyclerAdapter<>(new PromoBannerHolderFactory(),
        new RecyclerViewBinder<BannerUIData>((viewHolder, itemData, position) -> onBind((PromoBannerViewHolder) viewHolder, itemData)));
    private final RecyclerAdapter<JackPotUIData> jackpotBannerRecyclerAdapter = new InfiniteRecyclerAdapter<>(new JackpotPromoBannerHolderFactory(),
        new RecyclerViewBinder<JackPotUIData>((viewHolder, itemData, position) -> onBind((JackpotPromoBannerViewHolder) viewHolder, itemData)));
    /**
     * Tiles use a plain adapter, unlike the two banner adapters.
     */
    private final RecyclerAdapter<HomeUIData> homeRecyclerAdapter = new RecyclerAdapter<>(new HomeItemHolderFactory(),
        new RecyclerViewBinder<HomeUIData>((viewHolder, homeUIData, position) -> onBind((HomeViewHolder) viewHolder, homeUIData)));

    private AutoScrollRecyclerView bannerRecyclerView;
    private AutoScrollRecyclerView jackpotBannerRecyclerView;
    private ViewGroup jackpotBannerContainer;
    private GifImageView jackpotBannerGifImageView;
    private View jackpotBannerClickableView;
    /**
     * Binds both banner lists and handles jackpot banner clicks.
     */
    private PromoBannerViewController bannerViewController;

    private ViewGroup trbContainer;
    private TrueRakebackThemeSummaryView avgVpipSummaryView;
    private TrueRakebackThemeSummaryView totalRakebackPercentSummaryView;
    private TrueRakebackThemeSummaryView avgRakebackPercentSummaryView;
    private TrueRakebackThemeSummaryView totalHandsSummaryView;

    @Override
    protected void createControllersView(ScreenOrientation orientation, View root) {
        // The views found here are used by updateData and updateTrbInsights, so those must not run
        // before this method.
        super.createControllersView(orientation, root);

        bannerViewController = StockViewController.Factory.create(new PromoBannerViewController(), getStockActivity(), this, root);

        jackpotBannerGifImageView = root.findViewById(R.id.fragment_home_jackpot_banner_gif_image_view);
        jackpotBannerContainer = root.findViewById(R.id.fragment_home_jackpot_banner_container);
        jackpotBannerClickableView = root.findViewById(R.id.fragment_home_jackpot_banner_clickable_view);

        trbContainer = root.findViewById(R.id.trb_container);
        avgVpipSummaryView = root.findViewById(R.id.trb_avg_vpip);
        totalRakebackPercentSummaryView = root.findViewById(R.id.trb_total_rakeback_percent);
        avgRakebackPercentSummaryView = root.findViewById(R.id.trb_avg_rakeback_percent);
        totalHandsSummaryView = root.findViewById(R.id.trb_total_hands);

        setupBannerRecyclerView(root);
        setupHomeRecyclerView(root);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);
        SettingsData settingsData = pokerData.getSettings();
        // The first draw uses the data PokerData already holds and goes down the same path as
        // onHomeDataChanged.
        updateData(pokerData.getHomeCasinoCategories(), settingsData, pokerData.getDefaultCurrency(), pokerData.getJackpots(), pokerData.getTrbInsights());
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_home;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the promo carousel's auto-scroll timer.
        bannerRecyclerView.stopScrollTimer();
    }

    @Override
    public void onHomeDataChanged(List<CasinoCategory> casinoCategories, SettingsData settings,
                                  CurrencyData currency, List<JackpotInfo> jackpotInfo, TrbInsightsResponse response) {
        updateData(casinoCategories, settings, currency, jackpotInfo, response);
    }

    @Override
    public void onTrbInsights(TrbInsightsResponse response, CurrencyData currency, boolean isTrb) {
        // isTrb is passed on as the useTrueRakeback switch.
        updateTrbInsights(response, currency, isTrb);
    }

    /**
     * Redraws everything in order: promo banners, tiles, jackpot banner, then the rakeback panel.
     */
    private void updateData(List<CasinoCategory> casinoCategories, SettingsData settings,
                            CurrencyData currency, List<JackpotInfo> jackpotInfo, TrbInsightsResponse response) {
        List<BannerData> settingsBanners = settings.getBanners();
        // The promo carousel and the jackpot banner come from the same settings banner list,
        // through different filters.
        List<BannerUIData> banners = RingUIDataCreator.filterBanners(settingsBanners, PromoBannerViewController.portraitFilters);
        bannerRecyclerAdapter.updateList(banners);
        // The carousel is started only when there are banners to show.
        if (!banners.isEmpty()) {
            bannerRecyclerView.playCarousel(AutoScrollRecyclerView.SlideSide.HORIZONTAL);
        }
        List<HomeUIData> homeData = HomeUIData.createHomeUIData(
            getContext(),
            settings.shouldHaveRing(),
            settings.shouldHaveSitNGo(),
            settings.shouldHaveSpinNGo(),
            settings.shouldHaveTournament(),
            casinoCategories,
            settings.isCasinoEnabled()
        );
        homeRecyclerAdapter.updateList(homeData);

        List<BannerUIData> jackpotBanners = RingUIDataCreator.filterBanners(settingsBanners, PromoBannerViewController.jackpotBannerFilter);
        updateJackpotBanner(jackpotBanners, currency, jackpotInfo);
        updateTrbInsights(response, currency, settings.isUseTrueRakeback());
    }

    private void updateTrbInsights(TrbInsightsResponse trbInsights, CurrencyData currencyData, boolean useTrueRakeback) {
        // The panel shows only when true rakeback is on and insights exist. In that branch
        // currencyData must not be null, since it converts the total rakeback value.
        if(useTrueRakeback && trbInsights != null) {
            trbContainer.setVisibility(View.VISIBLE);
            avgVpipSummaryView.setValueText(getString(R.string.number_with_percent, trbInsights.getAverageVpipPercent()));
            totalRakebackPercentSummaryView.setValueText(currencyData.getRealValue(trbInsights.getTotalTrb()));
            avgRakebackPercentSummaryView.setValueText(getString(R.string.number_with_percent, trbInsights.getAvgRakebackPercent()));
            totalHandsSummaryView.setValueText(String.valueOf(trbInsights.getTotalHands()));
        } else {
            trbContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The container ends up hidden in three cases: no jackpot banner, an empty image URL, or no
     * jackpot entries. Only the first filtered banner is used.
     */
    private void updateJackpotBanner(List<BannerUIData> jackpotBannerDataList, CurrencyData currencyData, List<JackpotInfo> jackpotInfo) {
        if (jackpotBannerDataList.isEmpty()) {
            jackpotBannerContainer.setVisibility(View.GONE);
            return;
        }
        BannerUIData jackpotBanner = jackpotBannerDataList.get(0);
        final String jackpotBannerImageUrl = jackpotBanner.getImage();

        if (TextUtils.isEmpty(jackpotBannerImageUrl)) {
            jackpotBannerContainer.setVisibility(View.GONE);
            return;
        }
        List<JackPotUIData> jackPotUiData = JackPotUIData.make(jackpotInfo, currencyData);
        // The adapter is updated before the empty check, so an empty result also clears jackpot
        // entries left from an earlier call.
        jackpotBannerRecyclerAdapter.updateList(jackPotUiData);
        if (jackPotUiData.isEmpty()) {
            jackpotBannerContainer.setVisibility(View.GONE);
        } else {
            jackpotBannerContainer.setVisibility(View.VISIBLE);
            jackpotBannerRecyclerView.playCarousel(AutoScrollRecyclerView.SlideSide.VERTICAL);
            if (jackpotBannerImageUrl.toLowerCase().endsWith(GIF_EXTENSION)) {
                ImageUtil.setGifImage(jackpotBannerGifImageView, getContext(), jackpotBannerImageUrl);
            } else {
                ImageUtil.setImage(jackpotBannerGifImageView, jackpotBannerImageUrl);
            }
            // A click hands the banner to the controller's advertisement handler.
            jackpotBannerClickableView.setOnClickListener(v -> bannerViewController.handleAdvertisementClick(jackpotBanner));
        }
    }

    private void onBind(PromoBannerViewHolder holder, BannerUIData bannerData) {
        bannerViewController.onBindViewHolder(holder, bannerData);
    }

    private void onBind(JackpotPromoBannerViewHolder holder, JackPotUIData jackPotData) {
        bannerViewController.onBindViewHolder(holder, jackPotData);
    }

    private void onBind(HomeViewHolder homeViewHolder, HomeUIData item) {
        // A drawable resource id wins over an image URL. If neither is set, the image view is not
        // touched.
        if (item.getImageResId() != 0) {
            final Resources res = getResources();
            final Resources.Theme theme = getContext().getTheme();
            homeViewHolder.image.setImageDrawable(ResourcesCompat.getDrawable(res, item.getImageResId(), theme));
        } else if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageUtil.setImage(homeViewHolder.image, item.getImageUrl());
        }
        homeViewHolder.textView.setText(item.getText());
        homeViewHolder.itemView.setOnClickListener(v -> {
            // The page id is decoded by range. With the offsets 100 and 1000, a casino category
            // with id 7 has page id 1007 and opens casino sub-page 7. A page id of 102 gives -898
            // for the casino check and 2 for the poker check, so it opens poker sub-page 2 with
            // table type 2. Any page id under 100 is a plain tab opened with sub-page -1. The
            // casino check must come first, since 1007 also passes the poker test.
            int tabId = item.getPageId();
            int casinoCategoryId = tabId - HomeUIData.ADDITIONAL_ITEMS_START_ID;
            if (casinoCategoryId >= 0) {
                getStockActivity().setActivePage(TileLobbyTab.CASINO.getId(), casinoCategoryId);
                return;
            }

            int pokerTableTypeValue = tabId - HomeUIData.POKER_ITEMS_START_ID;
            if (pokerTableTypeValue >= 0) {
                // The filter request, carrying the tile's variant and table type, is sent before
                // the page switch.
                final LocalUpdateFilterRequest message = LocalUpdateFilterRequest.create();
                message.setVariant(item.getVariant());
                message.setTableType(TableType.getByValue(pokerTableTypeValue));
                sendLocalMessage(message);

                getStockActivity().setActivePage(TileLobbyTab.POKER.getId(), pokerTableTypeValue);
                return;
            }

            getStockActivity().setActivePage(tabId, -1);
        });
    }

    private void setupHomeRecyclerView(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.fragment_home_items_recycler_view);
        recyclerView.setAdapter(homeRecyclerAdapter);
        // The decoration gets a span count of 2 and a spacing of 8. No layout manager is set in
        // code.
        int space = 8;
        int spanCount = 2;
        recyclerView.addItemDecoration(new MarginItemDecoration(spanCount, space));
    }

    private void setupBannerRecyclerView(View root) {
        bannerRecyclerView = root.findViewById(R.id.fragment_home_promo_banner_recycler_view);
        jackpotBannerRecyclerView = root.findViewById(R.id.fragment_home_jackpot_banner_recycler_view);
        bannerRecyclerView.setAdapter(bannerRecyclerAdapter);
        jackpotBannerRecyclerView.setAdapter(jackpotBannerRecyclerAdapter);
    }
}
