/*
 * Base fragment that connects to the game service while resumed and drives a language controller
 * plus an optional ViewPager2 section controller. onCreateView inflates the subclass layout for
 * the activity's orientation, asks the subclass for an adapter and builds the view controllers.
 * When the service connects with data, initControllers sets them up and applies any page id
 * requested before the pager was ready. UI controllers send their messages through this fragment
 * to the service connection, and those messages are dropped once onDestroy has cleared it.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.NullSectionPagerUIController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.login.NullLanguageController;
import com.melsaro.mobilepoker.util.PokerLog;

public abstract class StockFragment extends Fragment implements GameServiceConnection.GameServiceConnectionListener, StockFragmentInterface, UIMessageSender, Callback {

    private final static String TAG = "StockFragment";

    private ViewPager2 viewPager;

    /**
     * Replaced by a new instance in onCreate and set to null in onDestroy, which is why every use
     * checks for null.
     */
    private GameServiceConnection gameServiceConnection = new GameServiceConnection(this);
    /**
     * Placeholder controllers used until createControllersView replaces them; the section
     * controller stays a placeholder when getSectionPagerAdapter returns null.
     */
    private LanguageController languageController = new NullLanguageController();

    protected SectionPagerUIController sectionPagerUIController = new NullSectionPagerUIController();
    private SectionPagerAdapter sectionPagerAdapter = null;

    /**
     * currentPageId holds a page id asked for through setActivePageId before initControllers ran;
     * -1 means nothing is pending.
     */
    private boolean isSectionPagerAdapterReady = false;
    private int currentPageId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PokerLog.d(TAG, "Creating new fragment: " + this);
        gameServiceConnection = new GameServiceConnection(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        PokerLog.d(TAG, "Starting fragment: " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PokerLog.d(TAG, "Resuming fragment: " + this);

        // The connection is only started when the activity reports the service running; otherwise
        // this resume binds nothing.
        if (getStockActivity().isGameServiceRunning()) {
            gameServiceConnection.startConnection(getContext(), this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PokerLog.d(TAG, "Stopping fragment: " + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PokerLog.d(TAG, "Pausing fragment: " + this);

        if (gameServiceConnection != null) {
            // Pairs with the start in onResume, so the fragment is connected only between resume
            // and pause.
            gameServiceConnection.stopConnection(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getStockActivity casts the host, so this fragment must be attached to a StockActivity or
        // a ClassCastException is thrown here.
        final ScreenOrientation ORIENTATION = getStockActivity().getScreenOrientation();

        final int LAYOUT_ID = getLayout(ORIENTATION);

        final View fragment = inflater.inflate(LAYOUT_ID, container, false);
        viewPager = fragment.findViewById(R.id.pager);

        // Must be fetched before createControllersView, which builds the section controller only
        // when an adapter exists.
        sectionPagerAdapter = getSectionPagerAdapter();

        createControllersView(ORIENTATION, fragment);

        return fragment;
    }

    @Override
    public final void onGameServiceConnected(@NonNull PokerData data, @NonNull PokerConnection connection) {
        // Without data nothing is set up; the subclass hook additionally requires the user to be
        // logged in or logging in.
        if (data.hasData()) {
            initControllers(getStockActivity().getScreenOrientation(), data, connection);

            if(connection.isUserLoggedIn() || connection.isUserLoggingIn()) {
                onGameServiceConnected(data);
            }
        }
    }

    protected void onGameServiceConnected(@NonNull PokerData data) { }

    @Override
    public void onGameServiceDisconnected() { }

    @Override
    public void initControllers(ScreenOrientation orientation, @NonNull PokerData data, @NonNull PokerConnection connection) {
        languageController.init();

        sectionPagerUIController.init(null, sectionPagerAdapter, getSectionPagerAdapterBundle(data));

        // Example: setActivePageId(3) called before the service connected stored 3; here the pager
        // jumps to the position mapped from id 3 without animation and the pending id is cleared.
        isSectionPagerAdapterReady = true;
        if (currentPageId != -1) {
            if (viewPager != null) {
                viewPager.setCurrentItem(getPagePosition(currentPageId), false);
            }
            currentPageId = -1;
        }
    }

    public void setActivePageId(int id) {
        // Before the adapter is ready getPageId returns -1, so any id other than -1 is stored as
        // pending rather than dropped.
        if (id != getPageId()) {
            if (!isSectionPagerAdapterReady) {
                currentPageId = id;
                return;
            }

            if (viewPager != null) {
                viewPager.setCurrentItem(getPagePosition(id), false);
            }
        }
    }

    private int getPagePosition(int pageId) {
        // Returns -1 until the pager, adapter and controller set-up are all in place; the
        // controller maps ids to positions.
        if (viewPager != null && sectionPagerAdapter != null && isSectionPagerAdapterReady) {
            return sectionPagerUIController.getPagePosition(pageId);
        }

        return -1;
    }

    public int getPageId() {
        if (viewPager != null && sectionPagerAdapter != null && isSectionPagerAdapterReady) {
            return sectionPagerUIController.getPageId(viewPager.getCurrentItem());
        }

        return -1;
    }

    protected Bundle getSectionPagerAdapterBundle(@NonNull PokerData data) {
        Bundle bundle = new Bundle();
        // Subclasses can override this to add keys, and the swipe flag comes from
        // shouldEnablePagerSwipe.
        bundle.putBoolean(SectionPagerUIController.KEY_ENABLE_SWIPE, shouldEnablePagerSwipe());

        return bundle;
    }

    protected void createControllersView(ScreenOrientation orientation, View parent) {
        // Each controller gets this fragment as its message sender and the inflated layout as its
        // root view.
        languageController = StockViewController.Factory.create(new LanguageController(), getStockActivity(), this, parent);

        if(sectionPagerAdapter != null) {
            sectionPagerUIController = StockViewController.Factory.create(new SectionPagerUIController(), getStockActivity(), this, parent);
        }
    }

    public boolean isGameServiceAlive() {
        return gameServiceConnection != null && gameServiceConnection.isGameServiceAlive();
    }

    // UIMessageSender
    @Override
    public void sendLocalMessage(@NonNull LocalMessageRequest request) {
        if (gameServiceConnection != null) {
            gameServiceConnection.sendLocalMessage(request);
        }
    }

    @Override
    public void sendMessage(@NonNull MessageRequest request) {
        if(gameServiceConnection != null) {
            gameServiceConnection.sendTextMessage(request);
        }
    }

    @Override
    public void sendRetrofitMessage(@NonNull RetrofitMessageRequest<?, ?> request) {
        if(gameServiceConnection != null) {
            gameServiceConnection.sendRetrofitMessage(request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (gameServiceConnection != null) {
            gameServiceConnection.onDestroy();
        }

        // After this, the send methods do nothing and isGameServiceAlive returns false.
        gameServiceConnection = null;
    }

    /**
     * Layout resource for the given orientation; if it has no R.id.pager view, viewPager stays
     * null and the page methods skip it.
     */
    protected abstract int getLayout(ScreenOrientation orientation);

    protected String getStringTranslation(TranslatableData[] translations) {
        return languageController.getStringTranslation(translations);
    }

    protected StockActivity getStockActivity() {
        return ((StockActivity) getActivity());
    }

    /**
     * Returning null by default means no section pager controller is created.
     */
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return null;
    }

    protected boolean shouldEnablePagerSwipe() {
        return true;
    }
}
