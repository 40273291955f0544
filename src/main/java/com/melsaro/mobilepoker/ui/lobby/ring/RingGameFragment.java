/*
 * Hosts the ring-game lobby list. When the view is created, it requests the ring tables, reads two
 * flags from its arguments, and replaces its do-nothing controller with a simple, landscape or
 * portrait one; getLayout picks the matching layout from the same flags. Table and banner data
 * reach the controller by two paths: the service-connection callback, which reads the current
 * PokerData, and updateRingTables, the callback hook. Both paths send an empty banner list when
 * banners are turned off. Resume and pause start and stop the controller's load timer, and service
 * connection may also show a feature-banner popup for the ring lobby.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.core.controlers.RingGameCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;

public class RingGameFragment extends StockFragment implements RingGameCallback
{
    private static final String TAG                     = "RingGameFragment";
    /**
     * Both bundle keys start with TAG, which keeps them apart from keys that other fragments put
     * in their arguments.
     */
    private static final String KEY_SHOW_SIMPLE_RING    = TAG + "_KEY_SHOW_SIMPLE_RING";
    private static final String KEY_SHOW_BANNERS        = TAG + "_KEY_SHOW_BANNERS";

    /**
     * Starting with the do-nothing controller means lifecycle calls that arrive before
     * createControllersView reach an object instead of null. That class does not override the
     * load-timer methods, so those calls run the base code.
     */
    private RingGameFragmentViewController ringGameFragmentUIController = new NullRingGameFragmentViewController();

    /**
     * Both flags are overwritten from the arguments in createControllersView.
     */
    private boolean                 isSimpleRing        = false;
    private boolean shouldShowBanners = true;

    @Override
    public void onResume()
    {
        super.onResume();
        ringGameFragmentUIController.startLoadTimer();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // This stops the timer that onResume started, so the two always run as a pair.
        ringGameFragmentUIController.stopLoadTimer();
    }


    /**
     * getLayout and createControllersView both read getArguments() without a null check, so the
     * fragment needs arguments built here, or they throw.
     */
    public static Bundle makeBundle(boolean isSimpleRing, boolean shouldShowBanners)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_SIMPLE_RING, isSimpleRing);
        bundle.putBoolean(KEY_SHOW_BANNERS, shouldShowBanners);
        return bundle;
    }

    @Override
    public void createControllersView(ScreenOrientation interfaceOrientation, View view)
    {
        super.createControllersView(interfaceOrientation, view);
        // The table fetch request goes out before the flags are read and before the controller is
        // replaced.
        sendLocalMessage(LocalFetchTablesRequest.create(TableType.RING));
        // A missing simple-ring flag reads as false, and a missing banner flag reads as true.
        isSimpleRing = getArguments().getBoolean(KEY_SHOW_SIMPLE_RING);
        shouldShowBanners = getArguments().getBoolean(KEY_SHOW_BANNERS, true);

        // The simple list wins over orientation, and getLayout gives it the portrait layout even
        // in landscape.
        if (isSimpleRing){
            ringGameFragmentUIController = StockViewController.Factory.create(new SimpleRingGameFragmentViewController(),
                    getStockActivity(), this, view);
        }
        else if (interfaceOrientation.isAnyLandscape())
        {
            ringGameFragmentUIController = StockViewController.Factory.create(new LandscapeRingGameFragmentViewController(),
                    getStockActivity(), this, view);
        }
        else
        {
            ringGameFragmentUIController = StockViewController.Factory.create(new PortraitRingGameFragmentViewController(),
                    getStockActivity(), this, view);
        }
    }

    @Override
    protected int getLayout(ScreenOrientation interfaceOrientation)
    {
        // This check must mirror the branch order in createControllersView, or the chosen
        // controller would be given a layout it does not expect.
        if(getArguments().getBoolean(KEY_SHOW_SIMPLE_RING)) return R.layout.portrait_ring_lobby_fragment;
        if (interfaceOrientation.isAnyLandscape())
        {
            return R.layout.landscape_ring_lobby_fragment;
        }
        else
        {
            return R.layout.portrait_ring_lobby_fragment;
        }
    }

    @Override
    public void updateRingTables(ArrayList<RingSummariesData> tableSummariesDataList,
            int bannersMobilesEvery, List<BannerData> banners,
            CurrencyData currencyData, boolean hasFilterApplied)
    {
        // The controller always gets a new list: a copy of the incoming banners, or an empty list
        // when banners are turned off.
        List<BannerData> bannersToUpdate = new ArrayList<>();
        if (shouldShowBanners) {
            bannersToUpdate.addAll(banners);
        }
        ringGameFragmentUIController.updateBannersAndData(bannersToUpdate, bannersMobilesEvery,
                tableSummariesDataList, currencyData, hasFilterApplied);
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData)
    {
        super.onGameServiceConnected(pokerData);

        final int bannersMobilesEvery = pokerData.getSettings().getBannersMobilesEvery();
        List<BannerData> banners = new ArrayList<>();
        if (shouldShowBanners) {
            // A null banner list from the settings would throw here when banners are turned on.
            banners.addAll(pokerData.getSettings().getBanners());
        }
        // Note that the filter flag comes from the ALL filters, while the tables come from RING.
        ringGameFragmentUIController.updateBannersAndData(
                            banners,
                            bannersMobilesEvery,
                            pokerData.getTableSummariesDataList(TableType.RING),
                            pokerData.getDefaultCurrency(),
                            pokerData.getFilters(TableType.ALL).isAnyFilterActive());

        // The popup check runs after the list update, on every service connection.
        displayFeatureBannerDialog(pokerData.getSettings().getFeatureBannerList(),pokerData.getSettings().getEmailTemplates());
    }

    private void displayFeatureBannerDialog(List<FeatureBanner> featureBannerList, String emailTemplates)
    {
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerList, emailTemplates,
                                                                             new FeatureBannerPreferenceStorage(getContext()));
        FeatureBanner.FeatureBannerLocation bannerLocation = FeatureBanner.FeatureBannerLocation.RING_LOBBY_INFO;

        // The handler decides, using its preference storage, whether the ring-lobby popup should
        // show; the dialog is tagged with the location's name.
        if (featureBannerHandler.shouldShowBannerPopup(bannerLocation, getContext()))
        {
            getStockActivity().showPokerDialog(FeatureBannerDialog.class, FeatureBannerDialog.makeBundle(featureBannerHandler, bannerLocation),
                                                         false, bannerLocation.name());
        }
    }
}
