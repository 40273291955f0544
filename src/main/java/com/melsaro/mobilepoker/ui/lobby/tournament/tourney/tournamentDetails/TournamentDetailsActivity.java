/*
 * Shows one tournament's details: a status banner, the start date, player count, buy-in, prize
 * pool, feature badges, the register, unregister or view-my-table buttons, and up to three
 * one-second timers. Data comes in two ways. onGameServiceConnected reads the cached summary for
 * the table id and type in the intent bundle, and the tournamentInfo callback pushes later
 * updates. Both paths go through populateUI, which ignores summaries with no information data or
 * with a different id. populateUI cancels every timer first, then restarts the ones the current
 * status needs; onStop also cancels them.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTournamentTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentSpellLegendDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.Date;
import java.util.Locale;

public class TournamentDetailsActivity extends StockActivity implements TournamentDetailsCallback {

    public static final String TAG = "TournamentDetailsActivity";

    /**
     * Both keys are TAG joined directly to a suffix with no separator; the same keys are read back
     * here and copied into the pager adapter's bundle.
     */
    public static final String TABLE_TYPE_PARAM = TAG + "table_type";
    public static final String TABLE_ID_PARAM = TAG + "table_id";

    private PokerTextView tournamentStatus;
    private PokerTextView tournamentTimeAndDate;
    private PokerTextView registrationOpensTimer;
    private PokerTextView registrationOpensLabel;
    private PokerTextView registrationRunningLabel;
    private PokerTextView registrationRunningTimer;
    private PokerTextView nextLevelTimerLabel;
    private ViewGroup registrationOpensContainer;
    private View circleRegistrationRunning;
    private ViewGroup lateRegistrationContainer;
    private CountDownTimer tournamentStartsTimer;
    private CountDownTimer runningTimeTimer;
    private CountDownTimer nextLevelTimeTimer;
    private PokerButton viewMyTableButton;
    private ImageView spellBook;
    private ViewGroup statusContainer;
    private int tableId;
    /**
     * Shown when a countdown finishes, late registration has already ended, or a needed date
     * cannot be parsed.
     */
    private final String defaultTime = "00:00:00";
    private ViewGroup lateRegistrationFeature;
    private ViewGroup anteFeature;
    private PokerTextView numberOfPlayers;
    private PokerTextView buyIn;
    private PokerTextView prizePool;
    private ViewGroup reBuyFeature;
    private ViewGroup reEntryFeature;
    private ViewGroup bountyFeature;
    private PokerButton registerButton;
    private PokerButton registerButtonDisabled;
    private PokerButton unregisterButton;

    /**
     * Stores the enum's int value rather than the enum; onGameServiceConnected turns it back into
     * a type with TableType.getByValue.
     */
    public static Bundle makeBundle(TableType tableType, int tableId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TABLE_TYPE_PARAM, tableType.getValue());
        bundle.putInt(TABLE_ID_PARAM, tableId);
        return bundle;
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The table id is kept in a field so that populateUI and tournamentInfo can drop summaries
        // for other tournaments.
        tableId = getPokerIntentBundle().getInt(TABLE_ID_PARAM);
        TableType tableType = TableType.getByValue(getPokerIntentBundle().getInt(TABLE_TYPE_PARAM));
        // Only tournament-like table types fill the screen; for any other type the views keep
        // their layout defaults.
        if (tableType == TableType.TOURNAMENT || tableType == TableType.SPIN_N_GO || tableType == TableType.SIT_N_GO) {
            // The cast relies on these three table types having TournamentSummaries as their
            // summary object.
            TournamentSummaries tableSummaries = (TournamentSummaries) pokerData.getTableSummariesData(tableType, tableId);
            populateUI(tableSummaries, pokerData.getCurrencyForId(tableSummaries.getCurrency()), pokerData.getMemberProfile().getId());
        }
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
        // The tab flags come from the settings; the ids are copied only when an intent bundle
        // exists, so the tabs can load the same tournament.
        Bundle adapterBundle = super.getSectionPagerAdapterBundle(pokerData);
        // Tab visibility follows these settings, under the keys the pager adapter reads.
        adapterBundle.putBoolean(TournamentDetailsSectionPagerAdapter.KEY_SHOULD_HAVE_TOURNAMENT_INFO_TAB, pokerData.getSettings().shouldHaveTournamentInfoTab());
        adapterBundle.putBoolean(TournamentDetailsSectionPagerAdapter.KEY_SHOULD_HAVE_TOURNAMENT_STRUCTURE_TAB, pokerData.getSettings().shouldHaveTournamentStructureTab());
        adapterBundle.putBoolean(TournamentDetailsSectionPagerAdapter.KEY_SHOULD_HAVE_PLAYER_N_PRIZES_TAB, pokerData.getSettings().shouldHavePlayersAndPrizesTab());
        adapterBundle.putBoolean(TournamentDetailsSectionPagerAdapter.KEY_SHOULD_HAVE_TOURNAMENT_TABLES_TAB, pokerData.getSettings().shouldHaveTournamentTablesTab());
        Bundle bundle = getPokerIntentBundle();
        if (bundle != null) {
            adapterBundle.putInt(TABLE_ID_PARAM, bundle.getInt(TABLE_ID_PARAM));
            adapterBundle.putInt(TABLE_TYPE_PARAM, bundle.getInt(TABLE_TYPE_PARAM));

        }
        return adapterBundle;
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        viewMyTableButton = findViewById(R.id.viewMyTableButton);
        // Stays hidden until setupRegisterButton finds the member seated with chips.
        AndroidUtil.hideView(viewMyTableButton);
        spellBook = findViewById(R.id.spell_book_image);
        // The legend dialog is reachable only while populateUI keeps the icon visible, which it
        // does for spell tournaments.
        spellBook.setOnClickListener(v -> showPokerDialog(TournamentSpellLegendDialog.class));
        tournamentStatus = findViewById(R.id.tournament_status);
        tournamentTimeAndDate = findViewById(R.id.tournament_time_date);
        registrationOpensTimer = findViewById(R.id.registration_opens_timer);
        circleRegistrationRunning = findViewById(R.id.circle_registration_running_label);
        registrationRunningLabel = findViewById(R.id.registration_running_label);
        registrationRunningTimer = findViewById(R.id.registration_time);
        nextLevelTimerLabel = findViewById(R.id.next_level_time);
        registrationOpensContainer = findViewById(R.id.registration_opens_container);
        lateRegistrationContainer = findViewById(R.id.late_registration_container);
        lateRegistrationFeature = findViewById(R.id.late_registration_feature);
        anteFeature = findViewById(R.id.ante_feature);
        reBuyFeature = findViewById(R.id.rebuy_feature);
        reEntryFeature = findViewById(R.id.re_entry_feature);
        bountyFeature = findViewById(R.id.bounty_feature);

        buyIn = findViewById(R.id.buy_in);
        prizePool = findViewById(R.id.prize_pool);
        numberOfPlayers = findViewById(R.id.number_of_players);

        statusContainer = findViewById(R.id.statusContainer);

        registerButton = findViewById(R.id.registerButton);
        registerButtonDisabled = findViewById(R.id.registerButtonDisabled);
        unregisterButton = findViewById(R.id.unregisterButton);

        registrationOpensLabel = findViewById(R.id.registrationOpens);
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new TournamentDetailsSectionPagerAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.portrait_tournament_details_activity_layout;
    }

    @Override
    protected String getPokerTitle() {
        // Starts empty; populateUI sets the tournament name with setPokerTitle.
        return "";
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Timers are started only from populateUI, so after a stop they restart only when the next
        // summary arrives through tournamentInfo or a service connection.
        cancelAllTimers();
    }

    @Override
    public void tournamentInfo(TournamentSummaries tournamentSummaries, int myPlayerId, CurrencyData currencyData, int tournamentBreakMinutes, boolean shouldShortenNumbers) {
        // These checks come before populateUI, so an update for another tournament returns before
        // populateUI can cancel the timers that are running; calling populateUI directly would
        // cancel them before its own identical checks.
        if (tournamentSummaries.getTournamentInformationData() == null) {
            return;
        }
        if (tournamentSummaries.getId() != this.tableId) {
            return;
        }
        // Hidden before repopulating so the button reappears only if the new summary still has the
        // member seated with chips.
        AndroidUtil.hideView(viewMyTableButton);
        populateUI(tournamentSummaries, currencyData, myPlayerId);
    }

    /**
     * Sends a local open request carrying the table data, asks the server for the table's details
     * and to join it, starts the table activity, and then sends a local switch to that table id.
     */
    private void openTournamentTable(TournamentDetailsTableData table) {
        sendLocalMessage(LocalOpenTournamentTableRequest.create(table));
        sendMessage(TableDetailsRequest.create(table.getTableId()));
        sendMessage(JoinTableRequest.create(table.getTableId()));
        startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
        sendLocalMessage(LocalSwitchTableRequest.create(table.getTableId()));
    }

    private void populateTournamentStartDateTime(TournamentSummaries tournamentSummaries) {
        // A null result from the date formatter hides the date view instead of showing empty text.
        String tourTimeDateText = DateUtil.convertTournamentStartDateToDatehhmmDDMMYYYY(tournamentSummaries.getDateStarting());
        if (tourTimeDateText == null) {
            tournamentTimeAndDate.setVisibility(View.GONE);
        } else {
            tournamentTimeAndDate.setVisibility(View.VISIBLE);
            tournamentTimeAndDate.setText(tourTimeDateText);
        }
    }

    /**
     * Resets the timers, picks the banner text, icon, colour and button flags from the status, and
     * then fills the parts shared by every status. The defaults (blue, no icon, no buttons) stand
     * for any value the switch does not set.
     */
    private void populateUI(TournamentSummaries tournamentSummaries, CurrencyData currencyData, int myPlayerId) {
        cancelAllTimers();
        if (tournamentSummaries.getTournamentInformationData() == null) {
            return;
        }
        if (tournamentSummaries.getId() != this.tableId) {
            return;
        }
        String tournamentStatusText = "";
        Drawable tournamentStatusDrawable = null;
        int tournamentStatusColorId = R.color.blue;
        TournamentInformationData.Player myPlayer = null;
        boolean shouldShowLateRegistration = false;
        boolean shouldShowUnregisterButton = false;
        boolean shouldRegisterButton = false;
        // The status comes from getStatus2; each case below sets its own text, icon, colour, flags
        // and timer panel.
        TourneyStatus tourneyStatus = TourneyStatus.getByValue(tournamentSummaries.getStatus2());

        switch (tourneyStatus) {
            case REGISTRATION_OPEN:
                tournamentStatusText = this.getString(R.string.registering);
                tournamentStatusDrawable = AppCompatResources.getDrawable(this, R.drawable.status_registering);
                tournamentStatusColorId = R.color.tournament_registering_color;
                shouldRegisterButton = true;
                shouldShowUnregisterButton = true;
                // Registration is open, so the panel counts down to the tournament's start date.
                populateAnnouncedOrRegisteringView(this.getString(R.string.tour_starts), DateUtil.parseDate(tournamentSummaries.getDateStarting()));
                break;
            case RUNNING_WITH_LATE_REGISTRATION:
                // The member's seat is looked up only in the two running statuses, so
                // view-my-table can appear only while the tournament is running.
                myPlayer = getMyPlayer(tournamentSummaries, myPlayerId);
                shouldShowLateRegistration = true;
                shouldRegisterButton = true;
                shouldShowUnregisterButton = true;
                tournamentStatusText = this.getString(R.string.tournament_late_registration_text);
                tournamentStatusDrawable = AppCompatResources.getDrawable(this, R.drawable.status_late);
                tournamentStatusColorId = R.color.tournament_late_reg_color;
                // Late registration uses the orange "late reg ends" countdown, and both button
                // flags let setupRegisterButton choose between unregister and late register.
                populateLateRegistrationOrRunningView(tournamentSummaries, true);
                break;
            case RUNNING_REGISTRATION_CLOSED:
                myPlayer = getMyPlayer(tournamentSummaries, myPlayerId);
                tournamentStatusText = this.getString(R.string.lobby_status_running);
                tournamentStatusDrawable = AppCompatResources.getDrawable(this, R.drawable.status_running);
                tournamentStatusColorId = R.color.tournament_running_color;
                populateLateRegistrationOrRunningView(tournamentSummaries, false);
                break;
            case COMPLETED:
                tournamentStatusText = this.getString(R.string.tour_status_complete);
                tournamentStatusDrawable = AppCompatResources.getDrawable(this, R.drawable.status_complete);
                tournamentStatusColorId = android.R.color.black;
                // A completed tournament shows its fixed total running time, because
                // populateLateRegistrationOrRunningView reads the end date.
                populateLateRegistrationOrRunningView(tournamentSummaries, false);
                break;
            // Cancelled sets no icon and starts no timer panel, so both timer containers keep
            // whatever visibility they already had.
            case CANCELED:
                tournamentStatusText = this.getString(R.string.tournament_cancelled_text);
                tournamentStatusColorId = android.R.color.black;
                break;
            case ANNOUNCED:
                tournamentStatusText = this.getString(R.string.lobby_status_announced);
                tournamentStatusDrawable = AppCompatResources.getDrawable(this, R.drawable.status_announced);
                tournamentStatusColorId = R.color.tournament_announced_color;
                // Only the register flag is set here, which makes setupRegisterButton show the
                // disabled register button.
                shouldRegisterButton = true;
                // The registration start is an epoch-millisecond timestamp and becomes the
                // countdown target.
                populateAnnouncedOrRegisteringView(this.getString(R.string.tour_registration_opens), new Date(tournamentSummaries.getRegistrationsStartTimestamp()));
                break;
        }
        setPokerTitle(tournamentSummaries.getName());
        tournamentStatus.setText(tournamentStatusText);
        tournamentStatus.setCompoundDrawablesWithIntrinsicBounds(tournamentStatusDrawable, null, null, null);
        statusContainer.setBackgroundColor(getResources().getColor(tournamentStatusColorId));

        // The spell-book icon is shown only for spell tournaments.
        spellBook.setVisibility(tournamentSummaries.isSpellTournament() ? View.VISIBLE : View.GONE);

        // These run for every status, including cancelled, after the status-specific timers are
        // set up.
        populateTournamentStartDateTime(tournamentSummaries);
        populateTourPlayersAndPrizes(tournamentSummaries, currencyData);
        populateTournamentFeatures(tournamentSummaries);
        setupRegisterButton(tournamentSummaries, shouldShowLateRegistration, shouldShowUnregisterButton, shouldRegisterButton, myPlayer);
    }

    /**
     * Returns the first list entry whose id matches the member and whose chip count is above zero;
     * a member with zero chips counts as not seated, so null comes back and no view-my-table
     * button appears.
     */
    private TournamentInformationData.Player getMyPlayer(TournamentSummaries tournamentSummaries, int myPlayerId) {
        for (TournamentInformationData.Player player : tournamentSummaries.getTournamentInformationData().getPlayerDataList()) {
            if (player.getIdPlayer() == myPlayerId && player.getNbChips() > 0) {
                return player;
            }
        }
        return null;
    }

    private void populateTourPlayersAndPrizes(TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        // The string resource fills in registered players, then the maximum number of players.
        numberOfPlayers.setText(getResources().getString(R.string.players_registered_with_placeholders,
                tournamentSummaries.getNbPlayerRegistered(), tournamentSummaries.getMaxPlayers()));
        // The buy-in title formatting also takes account of ticket-only registration, a free first
        // buy-in and the house fee percentage.
        buyIn.setText(TournamentUtil.getFormattedBuyInTitle(this, currencyData, tournamentSummaries.getEntryFee(),
                tournamentSummaries.isRegistrationOnlyTickets(), tournamentSummaries.isInitialBuyFree(), tournamentSummaries.getHouseFeePercentage()));
        prizePool.setText(getPrizeValue(tournamentSummaries, currencyData));
    }

    private void populateTournamentFeatures(TournamentSummaries tournamentSummaries) {
        // Each badge appears only when its count is positive or its flag is set. The
        // late-registration badge reads getLateRegistrationPeriod, while the countdown reads
        // getLateRegistrationDuration.
        lateRegistrationFeature.setVisibility(tournamentSummaries.getLateRegistrationPeriod() > 0 ? View.VISIBLE : View.GONE);
        reBuyFeature.setVisibility(tournamentSummaries.getReBuyNbLimit() > 0 ? View.VISIBLE : View.GONE);
        reEntryFeature.setVisibility(tournamentSummaries.isReEntry() ? View.VISIBLE : View.GONE);
        bountyFeature.setVisibility(tournamentSummaries.getBounty() > 0 ? View.VISIBLE : View.GONE);
        anteFeature.setVisibility(tournamentSummaries.isAnte() ? View.VISIBLE : View.GONE);
    }

    /**
     * A positive guarantee wins; otherwise the current total pool is shown. For example, a
     * guarantee of 0 and a pool of 5000 shows 5000, formatted by the tournament's currency.
     */
    private String getPrizeValue(TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        long value;
        if (tournamentSummaries.getPrizeGuaranteed() > 0) {
            value = tournamentSummaries.getPrizeGuaranteed();
        } else {
            value = tournamentSummaries.getTotalPrizePool();
        }
        return currencyData.getUserFriendlyValue(value);
    }

    /**
     * Chooses which one of the four buttons is visible. A seated member gets view-my-table. With
     * no register flag (running with registration closed, completed, cancelled) none is shown.
     * With no unregister flag (announced) the disabled register button is shown. Otherwise it is
     * unregister or register. Only the seated branch touches viewMyTableButton; the callers hide
     * it.
     */
    private void setupRegisterButton(TournamentSummaries tournamentSummaries, boolean shouldShowLateRegistration,
                                     boolean shouldShowUnregisterButton, boolean shouldRegisterButton,
                                     TournamentInformationData.Player myPlayer) {
        if (myPlayer != null) {
            // The table data copies the summary, and the table id is replaced with the member's
            // own table, so the tap opens the seat the member is at.
            TournamentDetailsTableData table = new TournamentDetailsTableData(tournamentSummaries);
            table.setTableId(myPlayer.getIdTable());
            unregisterButton.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
            registerButtonDisabled.setVisibility(View.GONE);
            AndroidUtil.showView(viewMyTableButton);
            viewMyTableButton.setOnClickListener(v -> openTournamentTable(table));
        } else {
            if (!shouldRegisterButton) {
                unregisterButton.setVisibility(View.GONE);
                registerButton.setVisibility(View.GONE);
                registerButtonDisabled.setVisibility(View.GONE);
            } else {
                if (!shouldShowUnregisterButton) {
                    unregisterButton.setVisibility(View.GONE);
                    registerButton.setVisibility(View.GONE);
                    registerButtonDisabled.setVisibility(View.VISIBLE);
                } else {
                    // Unregister appears when the member is registered, unless late registration
                    // is open with re-entry. For example, late registration open, registered,
                    // re-entry true gives (false || false), so register is shown with the
                    // late-register label. Registration open and registered gives true, so
                    // unregister is shown.
                    if (tournamentSummaries.getImRegistered() && (!shouldShowLateRegistration || !tournamentSummaries.isReEntry())) {
                        registerButton.setVisibility(View.GONE);
                        registerButtonDisabled.setVisibility(View.GONE);
                        unregisterButton.setVisibility(View.VISIBLE);
                    } else {
                        unregisterButton.setVisibility(View.GONE);
                        registerButtonDisabled.setVisibility(View.GONE);
                        registerButton.setVisibility(View.VISIBLE);
                        registerButton.setText(shouldShowLateRegistration ? R.string.late_register : R.string.register);
                    }
                }
            }
        }


        // The listeners are bound even when the buttons are hidden, and they capture this summary,
        // so each populateUI rebinds them to the latest tournament id and variable buy-in flag;
        // true asks the dialog to register, false to unregister.
        registerButton.setOnClickListener(v -> showPokerDialog(TournamentRegistrationDialog.class, TournamentRegistrationDialog.makeBundle(tournamentSummaries.getId(), true, tournamentSummaries.isVariableBuyIn())));
        unregisterButton.setOnClickListener(v -> showPokerDialog(TournamentRegistrationDialog.class, TournamentRegistrationDialog.makeBundle(tournamentSummaries.getId(), false, tournamentSummaries.isVariableBuyIn())));
    }

    /**
     * Shows the registration-opens panel with the given label, hides the running panel, and starts
     * the countdown to the given time.
     */
    private void populateAnnouncedOrRegisteringView(String regOpensText, Date startTime) {
        lateRegistrationContainer.setVisibility(View.GONE);
        registrationOpensContainer.setVisibility(View.VISIBLE);
        registrationOpensLabel.setText(regOpensText);
        startTournamentStartsTimer(startTime);
    }

    /**
     * Late registration gets an orange dot with the "late reg ends" label, anything else a purple
     * dot with "running time". The blind-level countdown is started in both cases.
     */
    private void populateLateRegistrationOrRunningView(TournamentSummaries tournamentSummaries, boolean lateRegistration) {
        registrationOpensContainer.setVisibility(View.GONE);
        lateRegistrationContainer.setVisibility(View.VISIBLE);
        registrationRunningLabel.setText(this.getString(lateRegistration ? R.string.late_reg_ends : R.string.running_time));
        circleRegistrationRunning.setBackgroundTintList(ContextCompat.getColorStateList(this, lateRegistration ? R.color.orange : R.color.purple));
        startLateRegistrationOrRunningTimer(tournamentSummaries, lateRegistration);
        startNextLevelTimeTimer(tournamentSummaries);
    }

    /**
     * Counts down from now to startTime in one-second ticks. A null date gives a zero duration,
     * and a date in the past gives a negative one; with either, the timer goes straight to
     * onFinish, which shows 00:00:00.
     */
    private void startTournamentStartsTimer(Date startTime) {
        if (tournamentStartsTimer != null)
            return;
        Date now = new Date();
        long timeUntilStart = getTimeDifference(now, startTime);
        tournamentStartsTimer = new CountDownTimer(timeUntilStart, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds, with no wrap
                // at 24 hours. For example, 3,725,000 ms gives 1 h, then 125,000 ms gives 2 min,
                // then 5,000 ms gives 5 s, shown as "01:02:05". Locale.US keeps ASCII digits.
                String hms = String.format(Locale.US, "%02d:%02d:%02d",
                        (int) (millisUntilFinished / (1000 * 60 * 60)),
                        (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)),
                        (int) (millisUntilFinished % (1000 * 60) / 1000));
                registrationOpensTimer.setText(hms);
            }

            public void onFinish() {
                registrationOpensTimer.setText(defaultTime);
                // Clearing the field lets a later call start a fresh countdown.
                tournamentStartsTimer = null;
            }
        }.start();
    }

    /**
     * Works in three modes. During late registration it counts down to its end. For a running
     * tournament with an end date it shows the fixed total duration. For one without an end date
     * it counts up from the start.
     */
    private void startLateRegistrationOrRunningTimer(TournamentSummaries tournamentSummaries, boolean lateRegistration) {
        Date lateRegStart = null;
        Date lateRegEnd = null;
        if (lateRegistration) {
            lateRegStart = DateUtil.parseDate(tournamentSummaries.getDateStarting());
            if (lateRegStart == null) {
                registrationRunningTimer.setText(defaultTime);
                return;
            }
            // The end is the start date plus the late-registration duration in minutes. For
            // example, a 20:00 start with 30 minutes ends at 20:30, so at 20:10 the countdown
            // starts from 00:20:00.
            lateRegEnd = new Date(lateRegStart.getTime() + DateUtil.minutesToMilliseconds(tournamentSummaries.getLateRegistrationDuration()));
            boolean lateRegistrationEnded = new Date().after(lateRegEnd);
            // Once the end has passed, any running timer is stopped and the zero time is shown
            // instead of a negative countdown.
            if (lateRegistrationEnded) {
                if (runningTimeTimer != null) {
                    runningTimeTimer.cancel();
                    runningTimeTimer = null;
                }
                registrationRunningTimer.setText(defaultTime);
                return;
            }
            if (runningTimeTimer != null)
                return;
            Date now = new Date();
            long timeUntilEnd = getTimeDifference(now, lateRegEnd);
            runningTimeTimer = new CountDownTimer(timeUntilEnd, 1000) {
                public void onTick(long millisUntilFinished) {
                    String hms = String.format(Locale.US, "%02d:%02d:%02d",
                            (int) (millisUntilFinished / (1000 * 60 * 60)),
                            (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)),
                            (int) (millisUntilFinished % (1000 * 60) / 1000));
                    registrationRunningTimer.setText(hms);
                }

                public void onFinish() {
                    registrationRunningTimer.setText(defaultTime);
                    runningTimeTimer = null;
                }
            }.start();
        } else {
            // A non-null end date means the tournament has finished, so a static total replaces
            // any live count.
            String dateTimeEnded = tournamentSummaries.getTournamentDateTimeEnded();

            if (dateTimeEnded != null) {
                if (runningTimeTimer != null) {
                    runningTimeTimer.cancel();
                    runningTimeTimer = null;
                }
                lateRegStart = DateUtil.parseDate(tournamentSummaries.getDateStarting());
                if (tournamentSummaries.getTournamentDateTimeEnded() != null) {
                    lateRegEnd = DateUtil.parseDate(tournamentSummaries.getTournamentDateTimeEnded());
                }
                if (lateRegStart == null || lateRegEnd == null) {
                    registrationRunningTimer.setText(defaultTime);
                    return;
                }

                // The total is rounded down to whole seconds. For example, a start at 18:00:00 and
                // an end at 20:15:30 give 8130 s, shown as "02:15:30".
                long durationSeconds = (lateRegEnd.getTime() - lateRegStart.getTime()) / 1000;
                String hms = String.format(Locale.US, "%02d:%02d:%02d",
                        (int) (durationSeconds / 3600),
                        (int) (durationSeconds % 3600 / 60),
                        (int) (durationSeconds % 60));
                registrationRunningTimer.setText(hms);
            } else {
                if (runningTimeTimer != null)
                    return;
                lateRegStart = DateUtil.parseDate(tournamentSummaries.getDateStarting());
                if (lateRegStart == null) {
                    registrationRunningTimer.setText(defaultTime);
                    return;
                }
                long start = lateRegStart.getTime();
                long timeSinceStart = System.currentTimeMillis() - start;
                // Long.MAX_VALUE means the timer never finishes in practice, so it works as an
                // endless one-second ticker and onFinish has nothing to do.
                runningTimeTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                    // Starts from the whole seconds elapsed when the timer was created; each tick
                    // then adds one second before formatting rather than rereading the clock.
                    long timeInSeconds = timeSinceStart / 1000;
                    public void onTick(long millisUntilFinished) {
                        timeInSeconds++;
                        String hms = String.format(Locale.US, "%02d:%02d:%02d",
                                (int) (timeInSeconds / 3600),
                                (int) (timeInSeconds % 3600 / 60),
                                (int) (timeInSeconds % 60));
                        registrationRunningTimer.setText(hms);
                    }

                    public void onFinish() {
                    }
                }.start();
            }
        }
    }


    /**
     * With no active players the label shows "/" and any countdown is stopped. Otherwise it counts
     * down to the next blind increase, and the label switches to the next-hand text when the
     * countdown finishes.
     */
    private void startNextLevelTimeTimer(TournamentSummaries tournamentSummaries) {
        if (tournamentSummaries.getNbPlayersActive() == 0) {
            nextLevelTimerLabel.setText("/");
            if (nextLevelTimeTimer != null) {
                nextLevelTimeTimer.cancel();
                nextLevelTimeTimer = null;
            }
            return;
        }
        if (nextLevelTimeTimer != null)
            return;
        // The blind-increase timestamp is compared with the wall clock in epoch milliseconds; a
        // timestamp in the past gives a negative duration, so the next-hand text shows at once.
        long timeToNewBlindTime = tournamentSummaries.getBlindIncreaseTimestamp() - System.currentTimeMillis();
        nextLevelTimeTimer = new CountDownTimer(timeToNewBlindTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // DateUtil.printDifference formats the remaining milliseconds; the false argument
                // is passed through unchanged.
                nextLevelTimerLabel.setText(DateUtil.printDifference(millisUntilFinished, false));
            }

            public void onFinish() {
                nextLevelTimerLabel.setText(TournamentDetailsActivity.this.getString(R.string.next_hand));
            }
        }.start();
    }

    /**
     * Each timer is cancelled and its field set to null, so that the start methods, which return
     * early when their field is non-null, create new timers.
     */
    private void cancelAllTimers() {
        if (tournamentStartsTimer != null) {
            tournamentStartsTimer.cancel();
            tournamentStartsTimer = null;
        }
        if (nextLevelTimeTimer != null) {
            nextLevelTimeTimer.cancel();
            nextLevelTimeTimer = null;
        }
        if (runningTimeTimer != null) {
            runningTimeTimer.cancel();
            runningTimeTimer = null;
        }
    }

    /**
     * Returns the gap in milliseconds, end minus start. It is 0 if either date is null and
     * negative when end is before start.
     */
    private long getTimeDifference(Date start, Date end) {
        if (end == null || start == null)
            return 0;
        return end.getTime() - start.getTime();
    }

    @Override
    protected boolean shouldCenterToolbarTitle() {
        return true;
    }
}
