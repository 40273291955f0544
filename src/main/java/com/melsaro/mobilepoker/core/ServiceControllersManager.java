/*
 * Builds and owns every controller the service uses, and hands them out in two views.
 * populateControllers creates the controllers that accept UI callbacks, each given the shared
 * PokerData, the PokerConnection, both, or nothing. The constructor then adds the notifications,
 * connection, data and kill-service controllers and merges everything into one ActionController
 * list. setCallback and removeCallback route a callback object to each callback controller whose
 * callback type it implements. close releases callbacks first, then drops controller references,
 * then clears notifications.
 */
package com.melsaro.mobilepoker.core;

import com.melsaro.mobilepoker.core.controlers.AccountSetReferralController;
import com.melsaro.mobilepoker.core.controlers.ActionController;
import com.melsaro.mobilepoker.core.controlers.AllInOrFoldController;
import com.melsaro.mobilepoker.core.controlers.AntiBotController;
import com.melsaro.mobilepoker.core.controlers.AppIsReadyController;
import com.melsaro.mobilepoker.core.controlers.AppReadyToLaunchController;
import com.melsaro.mobilepoker.core.controlers.AskQuestionController;
import com.melsaro.mobilepoker.core.controlers.AutoConsumeController;
import com.melsaro.mobilepoker.core.controlers.BlindInformationController;
import com.melsaro.mobilepoker.core.controlers.BuyCurrencyPackagesController;
import com.melsaro.mobilepoker.core.controlers.BuyTicketsController;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.controlers.CardSortController;
import com.melsaro.mobilepoker.core.controlers.CashierController;
import com.melsaro.mobilepoker.core.controlers.CasinoController;
import com.melsaro.mobilepoker.core.controlers.CasinoGamesController;
import com.melsaro.mobilepoker.core.controlers.ChatMessageController;
import com.melsaro.mobilepoker.core.controlers.CheckIfUserIsLoggedInController;
import com.melsaro.mobilepoker.core.controlers.CheckPasswordController;
import com.melsaro.mobilepoker.core.controlers.ClubSettingsController;
import com.melsaro.mobilepoker.core.controlers.CustomizeSkinController;
import com.melsaro.mobilepoker.core.controlers.DealerBountyController;
import com.melsaro.mobilepoker.core.controlers.DefaultController;
import com.melsaro.mobilepoker.core.controlers.DepositController;
import com.melsaro.mobilepoker.core.controlers.DisconnectionProtectionController;
import com.melsaro.mobilepoker.core.controlers.DrawerDataController;
import com.melsaro.mobilepoker.core.controlers.EmoticonCountController;
import com.melsaro.mobilepoker.core.controlers.EmotikenBalanceController;
import com.melsaro.mobilepoker.core.controlers.EnableChatController;
import com.melsaro.mobilepoker.core.controlers.ErrorController;
import com.melsaro.mobilepoker.core.controlers.ExternalAlignmentController;
import com.melsaro.mobilepoker.core.controlers.FilterController;
import com.melsaro.mobilepoker.core.controlers.ForgotPasswordController;
import com.melsaro.mobilepoker.core.controlers.GatewayController;
import com.melsaro.mobilepoker.core.controlers.GetSecurityCodeController;
import com.melsaro.mobilepoker.core.controlers.GiftUnlockController;
import com.melsaro.mobilepoker.core.controlers.GiftsController;
import com.melsaro.mobilepoker.core.controlers.GlobalChatController;
import com.melsaro.mobilepoker.core.controlers.HandForHandController;
import com.melsaro.mobilepoker.core.controlers.HandSessionsController;
import com.melsaro.mobilepoker.core.controlers.HomeCasinoCategoriesController;
import com.melsaro.mobilepoker.core.controlers.JackpotController;
import com.melsaro.mobilepoker.core.controlers.KillAppController;
import com.melsaro.mobilepoker.core.controlers.LiveLobbySelectedController;
import com.melsaro.mobilepoker.core.controlers.LoginFailedController;
import com.melsaro.mobilepoker.core.controlers.LogoutController;
import com.melsaro.mobilepoker.core.controlers.MessageInfoController;
import com.melsaro.mobilepoker.core.controlers.MixTableController;
import com.melsaro.mobilepoker.core.controlers.MuteEmoticonsController;
import com.melsaro.mobilepoker.core.controlers.MysteryBountyController;
import com.melsaro.mobilepoker.core.controlers.NotificationsController;
import com.melsaro.mobilepoker.core.controlers.OpenBuyChipsDialogController;
import com.melsaro.mobilepoker.core.controlers.OpenScreenController;
import com.melsaro.mobilepoker.core.controlers.PlayAgainTournamentController;
import com.melsaro.mobilepoker.core.controlers.PlayNowController;
import com.melsaro.mobilepoker.core.controlers.PlayerCallTimeController;
import com.melsaro.mobilepoker.core.controlers.PlayerInfoController;
import com.melsaro.mobilepoker.core.controlers.PlayerOnlineController;
import com.melsaro.mobilepoker.core.controlers.PlayerStatisticsController;
import com.melsaro.mobilepoker.core.controlers.PreferencesController;
import com.melsaro.mobilepoker.core.controlers.RAFBonusesAndGiftsController;
import com.melsaro.mobilepoker.core.controlers.RabbitHuntingController;
import com.melsaro.mobilepoker.core.controlers.RecentBarController;
import com.melsaro.mobilepoker.core.controlers.ReinstallController;
import com.melsaro.mobilepoker.core.controlers.ReportBugController;
import com.melsaro.mobilepoker.core.controlers.RingController;
import com.melsaro.mobilepoker.core.controlers.RingDetailDialogController;
import com.melsaro.mobilepoker.core.controlers.SelfExclusionController;
import com.melsaro.mobilepoker.core.controlers.ServerAvatarController;
import com.melsaro.mobilepoker.core.controlers.SeventyTwoInfoController;
import com.melsaro.mobilepoker.core.controlers.ShopEmoticonController;
import com.melsaro.mobilepoker.core.controlers.ShopEmotikenController;
import com.melsaro.mobilepoker.core.controlers.ShowEmptySeatsController;
import com.melsaro.mobilepoker.core.controlers.SitoutController;
import com.melsaro.mobilepoker.core.controlers.SpellController;
import com.melsaro.mobilepoker.core.controlers.StraddleController;
import com.melsaro.mobilepoker.core.controlers.TableCardsController;
import com.melsaro.mobilepoker.core.controlers.TableController;
import com.melsaro.mobilepoker.core.controlers.TableDataController;
import com.melsaro.mobilepoker.core.controlers.TableFiltersController;
import com.melsaro.mobilepoker.core.controlers.TableGameController;
import com.melsaro.mobilepoker.core.controlers.TableGestureController;
import com.melsaro.mobilepoker.core.controlers.TableHistoryLogController;
import com.melsaro.mobilepoker.core.controlers.TableHudVpipPercentageController;
import com.melsaro.mobilepoker.core.controlers.TablePlayerStatusController;
import com.melsaro.mobilepoker.core.controlers.TableRebuyController;
import com.melsaro.mobilepoker.core.controlers.TableSessionsController;
import com.melsaro.mobilepoker.core.controlers.ThemedCurrencyController;
import com.melsaro.mobilepoker.core.controlers.TimeBankController;
import com.melsaro.mobilepoker.core.controlers.TournamentController;
import com.melsaro.mobilepoker.core.controlers.TournamentDetailController;
import com.melsaro.mobilepoker.core.controlers.TournamentRegistrationController;
import com.melsaro.mobilepoker.core.controlers.TournamentRegistrationPopupController;
import com.melsaro.mobilepoker.core.controlers.TransactionsController;
import com.melsaro.mobilepoker.core.controlers.TransactionsHistoryController;
import com.melsaro.mobilepoker.core.controlers.TransferController;
import com.melsaro.mobilepoker.core.controlers.TrbController;
import com.melsaro.mobilepoker.core.controlers.TrbInsightsController;
import com.melsaro.mobilepoker.core.controlers.TripleDrawTableController;
import com.melsaro.mobilepoker.core.controlers.UpdateMenuDataController;
import com.melsaro.mobilepoker.core.controlers.UpdateProfileController;
import com.melsaro.mobilepoker.core.controlers.VerifyController;
import com.melsaro.mobilepoker.core.controlers.WaitListController;
import com.melsaro.mobilepoker.core.controlers.WithdrawController;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.core.maincontrolers.KillServiceController;
import com.melsaro.mobilepoker.core.maincontrolers.PokerConnectionChangeListener;
import com.melsaro.mobilepoker.core.maincontrolers.PokerConnectionController;
import com.melsaro.mobilepoker.core.maincontrolers.PokerDataController;
import com.melsaro.mobilepoker.notification.NotificationController;

import java.util.ArrayList;
import java.util.List;

public class ServiceControllersManager implements AutoCloseable {

    /**
     * Controllers that take callbacks, in creation order. setCallback, removeCallback and
     * releaseCallbacks walk only this list, and releaseControllers empties it, after which those
     * three methods do nothing.
     */
    private final List<DefaultController<?>> controllersWithCallback;
    /**
     * Every controller that receives actions: the four controllers held in the fields below plus
     * all entries of controllersWithCallback, built once in the constructor as a list of its own.
     */
    private final List<ActionController> actionControllers;
    /**
     * These four fields are non-final because releaseControllers nulls them on close; none of them
     * is in controllersWithCallback, so setCallback never reaches them.
     */
    private NotificationsController notificationsController;
    private PokerConnectionController pokerConnectionController;
    private PokerDataController pokerDataController;
    private KillServiceController killServiceController;

    /**
     * Package-private, so only code in this package builds the manager. The same pokerData and
     * pokerConnection objects are passed to every controller that takes them.
     */
    ServiceControllersManager(final PokerData pokerData, final PokerConnection pokerConnection,
                              final PokerDataController pokerDataController,
                              final KillServiceController killServiceController,
                              final PokerConnectionChangeListener pokerConnectionChangeListener) {
        // populateControllers is protected and called from the constructor, so a subclass override
        // runs before the subclass's own field initializers and constructor body and can rely only
        // on its arguments.
        controllersWithCallback = populateControllers(pokerData, pokerConnection);

        this.killServiceController = killServiceController;

        // NotificationsController and PokerConnectionController are created here, while the data
        // and kill-service controllers come in from the caller; the connection controller is given
        // the change listener passed to this constructor.
        notificationsController = new NotificationsController(pokerData);
        pokerConnectionController = new PokerConnectionController(pokerConnection, pokerConnectionChangeListener);
        this.pokerDataController = pokerDataController;

        // Must run last: populateActionControllers reads all four controller fields and
        // controllersWithCallback, so calling it earlier would put null entries in the list.
        actionControllers = populateActionControllers();
    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes what this manager
     * holds. Order is data, connection, notifications, then the callback controllers in creation
     * order, with kill-service last.
     */
    public List<ActionController> getActionControllers() {
        return actionControllers;
    }

    /**
     * Registers one callback object on every matching controller. A controller matches when its
     * callback class is the callback's runtime class or a supertype of it; for example, an object
     * whose class implements two callback interfaces A and B is added to each controller whose
     * getCallbackClass returns A or B, and to no other. The callback must be non-null, since
     * getClass is called on it.
     */
    public void setCallback(final Callback callback) {
        for (DefaultController<?> controller : controllersWithCallback) {
            // isAssignableFrom is what makes the unchecked cast below hold: it guarantees the
            // callback is an instance of this controller's callback type.
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                //noinspection unchecked
                ((DefaultController<Callback>) controller).addCallback(callback);
            }
        }
    }

    /**
     * Uses the same match test as setCallback; since an object's runtime class never changes, it
     * reaches exactly the controllers that setCallback added it to.
     */
    public void removeCallback(final Callback callback) {
        for (DefaultController<?> controller : controllersWithCallback) {
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                //noinspection unchecked
                ((DefaultController<Callback>) controller).removeCallback(callback);
            }
        }
    }

    /**
     * Only the callback controllers are told to drop their callbacks; the four controllers outside
     * controllersWithCallback are not touched.
     */
    private void releaseCallbacks() {
        for (DefaultController<?> controller : controllersWithCallback) {
            controller.releaseCallbacks();
        }
    }

    /**
     * Creates one instance of each callback controller, 100 in all, in a fixed order that also
     * fixes their place in the action list. Controllers needing no session state are built with no
     * arguments, most get pokerData, and a few also get pokerConnection. Returning ArrayList lets
     * an override build and return its own list.
     */
    protected ArrayList<DefaultController<?>> populateControllers(final PokerData pokerData,
                                                                  final PokerConnection pokerConnection) {
        final ArrayList<DefaultController<?>> controllers = new ArrayList<>();
        // Listed first, so it is first among the callback controllers in the action list, right
        // after notificationsController.
        controllers.add(new AppReadyToLaunchController(pokerData));
        // One of three controllers given both pokerData and pokerConnection, with LogoutController
        // and CheckIfUserIsLoggedInController; the latter takes them in the opposite argument
        // order.
        controllers.add(new AppIsReadyController(pokerData, pokerConnection));
        controllers.add(new PlayNowController(pokerData));
        controllers.add(new RingController(pokerData));
        controllers.add(new TournamentController(pokerData));
        controllers.add(new TournamentDetailController(pokerData));
        controllers.add(new DrawerDataController(pokerData));
        controllers.add(new TableDataController(pokerData));
        controllers.add(new TableGameController(pokerData));
        controllers.add(new TableController(pokerData));
        controllers.add(new TablePlayerStatusController(pokerData));
        controllers.add(new TableRebuyController(pokerData));
        controllers.add(new TableCardsController(pokerData));
        controllers.add(new DealerBountyController(pokerData));
        controllers.add(new StraddleController(pokerData));
        controllers.add(new TripleDrawTableController(pokerData));
        controllers.add(new TableHistoryLogController(pokerData));
        controllers.add(new RingDetailDialogController(pokerData));
        // Controllers built with no arguments, such as this one, receive no reference to pokerData
        // or pokerConnection.
        controllers.add(new TransactionsHistoryController());
        controllers.add(new VerifyController());
        controllers.add(new WithdrawController(pokerData));
        controllers.add(new GiftsController(pokerData));
        controllers.add(new GiftUnlockController());
        controllers.add(new RAFBonusesAndGiftsController(pokerData));
        controllers.add(new WaitListController(pokerData));
        controllers.add(new PreferencesController(pokerData));
        controllers.add(new LiveLobbySelectedController(pokerData));
        controllers.add(new FilterController(pokerData));
        controllers.add(new AccountSetReferralController(pokerData));
        controllers.add(new ClubSettingsController(pokerData));
        controllers.add(new LogoutController(pokerData, pokerConnection));
        controllers.add(new EnableChatController(pokerData));
        controllers.add(new ChatMessageController(pokerData));
        controllers.add(new TransferController(pokerData));
        controllers.add(new DepositController(pokerData));
        controllers.add(new ShowEmptySeatsController(pokerData));
        controllers.add(new PlayerInfoController(pokerData));
        controllers.add(new UpdateMenuDataController(pokerData));
        controllers.add(new OpenBuyChipsDialogController(pokerData));
        controllers.add(new RecentBarController(pokerData));
        controllers.add(new BlindInformationController(pokerData));
        controllers.add(new KillAppController());
        controllers.add(new ErrorController(pokerData));
        controllers.add(new TableGestureController());
        controllers.add(new CustomizeSkinController());
        controllers.add(new MessageInfoController(pokerData));
        controllers.add(new CheckPasswordController());
        controllers.add(new GatewayController(pokerData));
        controllers.add(new SelfExclusionController(pokerData));
        controllers.add(new CashierController(pokerData));
        controllers.add(new ReinstallController());
        controllers.add(new ReportBugController(pokerData));
        controllers.add(new LoginFailedController(pokerData));
        controllers.add(new CheckIfUserIsLoggedInController(pokerConnection, pokerData));
        controllers.add(new MixTableController(pokerData));
        controllers.add(new PlayerOnlineController(pokerData));
        controllers.add(new CasinoController());
        controllers.add(new ServerAvatarController());
        controllers.add(new RabbitHuntingController(pokerData));
        controllers.add(new GlobalChatController(pokerData));
        controllers.add(new ShopEmotikenController(pokerData));
        controllers.add(new ShopEmoticonController(pokerData));
        controllers.add(new EmotikenBalanceController(pokerData));
        controllers.add(new MuteEmoticonsController(pokerData));
        controllers.add(new EmoticonCountController(pokerData));
        controllers.add(new CardSortController(pokerData));
        controllers.add(new JackpotController(pokerData));
        controllers.add(new ExternalAlignmentController());
        controllers.add(new BuyTicketsController(pokerData));
        controllers.add(new BuyCurrencyPackagesController());
        controllers.add(new AntiBotController());
        controllers.add(new UpdateProfileController(pokerData));
        controllers.add(new PlayerCallTimeController(pokerData));
        controllers.add(new ForgotPasswordController());
        controllers.add(new GetSecurityCodeController());
        controllers.add(new TimeBankController(pokerData));
        controllers.add(new AutoConsumeController(pokerData));
        controllers.add(new SitoutController(pokerData));
        controllers.add(new ThemedCurrencyController(pokerData));
        controllers.add(new TournamentRegistrationPopupController(pokerData));
        controllers.add(new TableFiltersController(pokerData));
        controllers.add(new OpenScreenController(pokerData));
        controllers.add(new DisconnectionProtectionController(pokerData));
        controllers.add(new PlayAgainTournamentController(pokerData));
        controllers.add(new HandForHandController(pokerData));
        controllers.add(new SpellController(pokerData));
        controllers.add(new SeventyTwoInfoController(pokerData));
        controllers.add(new CasinoGamesController(pokerData));
        controllers.add(new HomeCasinoCategoriesController(pokerData));
        controllers.add(new TransactionsController(pokerData));
        controllers.add(new HandSessionsController(pokerData));
        controllers.add(new TableSessionsController());
        controllers.add(new TrbController());
        controllers.add(new TrbInsightsController(pokerData));
        controllers.add(new AskQuestionController());
        controllers.add(new MysteryBountyController(pokerData));
        controllers.add(new TournamentRegistrationController(pokerData));
        controllers.add(new AllInOrFoldController(pokerData));
        controllers.add(new PlayerStatisticsController(pokerData));
        controllers.add(new TableHudVpipPercentageController(pokerData));
        return controllers;
    }

    /**
     * Builds a new list, so later changes to controllersWithCallback, such as the clear in
     * releaseControllers, do not empty it. With 100 callback controllers the result holds 104
     * entries.
     */
    private List<ActionController> populateActionControllers() {
        final List<ActionController> controllers = new ArrayList<>();
        // pokerDataController comes first and killServiceController last, so anything walking this
        // list in order reaches the data controller before every other and the kill-service
        // controller after all of them.
        controllers.add(pokerDataController);
        controllers.add(pokerConnectionController);
        controllers.add(notificationsController);
        controllers.addAll(controllersWithCallback);
        controllers.add(killServiceController);
        return controllers;
    }

    /**
     * Clears the callback list and nulls the four controller fields so this manager stops
     * referencing them; the list returned by getActionControllers is separate and keeps its
     * entries.
     */
    private void releaseControllers() {
        controllersWithCallback.clear();
        killServiceController = null;
        pokerConnectionController = null;
        pokerDataController = null;
        notificationsController = null;
    }

    @Override
    public void close() {
        // releaseCallbacks iterates controllersWithCallback, so it must run before
        // releaseControllers clears that list, or no controller would release its callbacks.
        releaseCallbacks();
        releaseControllers();
        // Notifications are cleared through the app-wide NotificationController singleton, not
        // through the notificationsController field, which is already null at this point.
        NotificationController.getInstance().clearAllNotifications();
    }
}
