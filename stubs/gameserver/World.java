package gameserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in game server: the in-memory state every answer is made from. One player
 * account with a balance per currency and a ledger, the currencies, the ring tables (each with a
 * house player) and the sit&amp;go, spin&amp;go and scheduled tournaments.
 */
final class World {

    static final String USERNAME = "demo";
    static final String PASSWORD = "demo1234";

    /** BalanceType values of ServerMsg 1003. */
    static final int CASH = 1;
    static final int CASH_ON_TABLE = 2;
    static final int CASH_ON_REGISTERED_TOURNAMENTS = 128;
    /** The shop's virtual currency (emotikens); not a currency to play in. */
    static final int VIRTUAL_CURRENCY = 255;
    static final int JACKPOT_ID = 1;

    static final int TYPE_RING = 1;
    static final int TYPE_SIT_N_GO = 2;
    static final int TYPE_TOURNAMENT = 4;
    static final int TYPE_SPIN_N_GO = 16;
    static final int TYPE_PLAY_NOW = 8;
    static final String PRIVATE_TABLE_PASSWORD = "willow";

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    /** The cashier history's dates, with milliseconds. */
    static final DateTimeFormatter DATE_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The second account: the one the account can transfer money to and that it referred. */
    static final String GUEST = "guest";
    static final int GUEST_ID = 1002;
    static final int TRUST_LEVEL = 1;
    /** MemberStatus values: no documents yet, documents waiting for review, verified. */
    static final int UNVERIFIED = 0;
    static final int PENDING_VERIFICATION = 1;
    static final int VERIFIED = 2;
    /** GiftData types (the clients' BonusType). */
    static final int GIFT_SIGNUP_BONUS = 1;
    static final int GIFT_RAKE_BACK = 3;
    static final int GIFT_REFER_A_FRIEND_REFERRER = 5;

    /** A bonus waiting to be unlocked into the account's cash. */
    static final class Gift {
        final int id;
        final int type;
        final int currency;
        final long amount;
        final String from = now();
        boolean unlocked;

        Gift(int id, int type, int currency, long amount) {
            this.id = id;
            this.type = type;
            this.currency = currency;
            this.amount = amount;
        }

        ObjectNode toJson() {
            return Json.obj("Id", id, "Type", type, "Currency", currency, "AmountTotal", amount, "PointsRequired", 0,
                    "Progress", 100, "Data", 0, "AmountRemaining", amount,
                    "Expiration", DATE.format(Instant.now().plusSeconds(30L * 24 * 3600)));
        }
    }

    static final class Currency {
        final int id;
        final String code;
        final String name;
        final String symbol;

        Currency(int id, String code, String name, String symbol) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.symbol = symbol;
        }

        ObjectNode toJson() {
            return Json.obj("Id", id, "Code", code, "Name", name, "Symbol", symbol, "SymbolAfter", false,
                    "Multiplier", 100, "NbDecimalVisible", 2, "DepositMin", 1.0, "DepositMax", 10000.0,
                    "WithdrawMin", 1.0, "WithdrawMax", 10000.0, "Iso", code, "IsVisibleToClient", true);
        }
    }

    /** The clients' transaction categories by the server's transaction type names. */
    static String category(String type) {
        return switch (type) {
            case "Deposit" -> "Deposits";
            case "Withdraw", "WithdrawCanceled" -> "Withdrawals";
            case "BuyChips", "SellChips" -> "CashGames";
            case "TournamentEntryFee", "TournamentEntryFeeRefund", "TournamentPrize" -> "Tournaments";
            case "GiftSignupBonus" -> "Extra";
            default -> "Balance";
        };
    }

    static final class Transaction {
        final long id;
        /** The server's transaction type name, e.g. "Deposit". */
        final String type;
        final String date;
        final String description;
        final long amount;
        final int currency;
        final long balance;
        String status;

        Transaction(long id, String type, String description, long amount, int currency, long balance, String status) {
            this.id = id;
            this.type = type;
            this.date = now();
            this.description = description;
            this.amount = amount;
            this.currency = currency;
            this.balance = balance;
            this.status = status;
        }
    }

    /** One played hand as the account saw it. */
    static final class HandRecord {
        final long handNumber;
        final int tableId;
        final String tableName;
        final String date;
        final String cards;
        final int players;
        final long bet;
        final long won;
        final long blind;
        final int currency;
        final long pot;
        final String winners;
        final int sessionId;
        final List<ObjectNode> events;

        HandRecord(long handNumber, RingTable table, String cards, int players, long bet, long won, long pot,
                   String winners, int sessionId, List<ObjectNode> events) {
            this.handNumber = handNumber;
            this.tableId = table.id;
            this.tableName = table.name;
            this.date = now();
            this.cards = cards;
            this.players = players;
            this.bet = bet;
            this.won = won;
            this.blind = table.smallBlind;
            this.currency = table.currency;
            this.pot = pot;
            this.winners = winners;
            this.sessionId = sessionId;
            this.events = events;
        }
    }

    /** A stay at a ring table, from taking a seat to leaving it. */
    static final class TableSession {
        final int id;
        final RingTable table;
        final String startedAt = now();
        String endedAt = "";
        long in;
        long out;
        int hands;

        TableSession(int id, RingTable table) {
            this.id = id;
            this.table = table;
        }
    }

    final int playerId = 1001;
    static final int BUG_REPORTING_ENABLED = 2;
    static final int AVATAR_COUNT = 15;
    static final String[] RAKEBACK_LEVELS = {"Basic", "Bronze", "Silver", "Gold"};
    /** The rake that takes the account one rakeback level up. */
    static final long RAKEBACK_STEP = 10_000;
    /** currency id → rake the account paid. */
    final Map<Integer, Long> rakePaid = new TreeMap<>();
    String password = PASSWORD;
    final String email = "demo@example.com";
    String avatar = "";
    /** The uploaded avatars (AVATAR_UPLOAD), PNG bytes by file name; HttpApi serves them under avatar/. */
    final Map<String, byte[]> avatarImages = new ConcurrentHashMap<>();
    /** The profile's editable fields (its ProfileForm's CountryState), changed by UPDATE_PROFILE. */
    String country = "US";
    String state = "NV";
    /** Time bank settings (TIME_BANK_UPDATE_SETTINGS) by table id. */
    final Map<Integer, Integer> timeBankSettings = new LinkedHashMap<>();
    boolean selfExcluded;
    boolean autoMuck;
    boolean jumpToTable;
    int runItTwice;
    final Map<Integer, String> playerNotes = new LinkedHashMap<>();
    final Map<Integer, String> playerColors = new LinkedHashMap<>();
    String securityCode;
    int emotikens = 100;
    /** The bad beat jackpot's pool; what it pays out is taken from it. */
    long jackpotPool = 250_000;
    /** The one club there is, joined by its name as the referral code; "" while in none. */
    static final String CLUB = "Aces";
    String club = "";
    /** The club's logo in the lobby, which HttpApi serves: a plain red square. */
    static final String CLUB_LOGO = "clubs/aces.png";

    final Map<Integer, Currency> currencies = new LinkedHashMap<>();
    /** currency id → balance type → amount. */
    final Map<Integer, Map<Integer, Long>> balances = new TreeMap<>();
    final List<Transaction> ledger = new ArrayList<>();
    final List<HandRecord> hands = new ArrayList<>();
    final List<TableSession> tableSessions = new ArrayList<>();
    final Map<Integer, RingTable> rings = new LinkedHashMap<>();
    final Map<Integer, Tournament> tournaments = new LinkedHashMap<>();
    final List<ObjectNode> lobbyChat = new ArrayList<>();
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The private tables the account gave the password of. */
    final Set<Integer> unlockedTables = new java.util.HashSet<>();
    final List<Integer> boughtTickets = new ArrayList<>();
    final Set<Integer> unlockedEmoticons = new java.util.TreeSet<>();
    /** The free emoticons the account has left per table (FREE_EMOTICONS until it sends one there). */
    final Map<Integer, Integer> emoticonsLeft = new java.util.HashMap<>();
    static final int FREE_EMOTICONS = 10;
    private long nextTransactionId = 1;
    /** Base URL of the stand-in's HTTP side (with the trailing slash), where its web pages are. */
    String baseUrl = "";
    int memberStatus = UNVERIFIED;
    /** The identity documents uploaded, by VerifyImageType value. */
    final Set<Integer> documents = new java.util.TreeSet<>();
    /** The guest account's cash by currency. */
    final Map<Integer, Long> guestCash = new TreeMap<>();
    final List<Gift> gifts = new ArrayList<>(List.of(new Gift(1, GIFT_RAKE_BACK, 1, 250),
            new Gift(2, GIFT_SIGNUP_BONUS, 1, 1_000), new Gift(3, GIFT_REFER_A_FRIEND_REFERRER, 1, 500)));
    private int nextSessionId = 1;

    World() {
        currencies.put(1, new Currency(1, "USD", "US Dollar", "$"));
        currencies.put(2, new Currency(2, "EUR", "Euro", "€"));
        for (Currency currency : currencies.values()) {
            balances.put(currency.id, new TreeMap<>());
        }
        credit(1, 100_000, "GiftSignupBonus", "Welcome balance");
        credit(2, 50_000, "GiftSignupBonus", "Welcome balance");

        rings.put(101, new RingTable(this, 101, "Oak", 1, 5, 6, 9001));
        rings.put(102, new RingTable(this, 102, "Pine", 1, 25, 9, 9002));
        rings.put(103, new RingTable(this, 103, "Elm", 2, 50, 6, 9003));
        // Oak offers run-it-twice.
        rings.get(101).runItTwice = true;
        // Elm is played all-in or fold.
        rings.get(103).allInOrFold = true;
        // A heads-up table that two house players fill: the account can only join its waiting list.
        RingTable birch = new RingTable(this, 104, "Birch", 1, 5, 2, 9004);
        birch.seats[1] = new RingTable.Seat(9005, "Guest", true, birch.bigBlind() * RingTable.TAKE_SEAT_MAX_BB);
        rings.put(104, birch);
        // A mixed table (it deals its first game), a table with call time, a private table with a
        // password (higher stakes, so they list after Pine) and a play-now table.
        RingTable maple = new RingTable(this, 111, "Maple", 1, 50, 6, 9011);
        maple.variant = RingTable.VARIANT_MIX;
        maple.mixGames = List.of(Json.obj("Variant", 1, "Limit", 1, "Blind", 50, "Ante", 0, "Cap", 0, "BringIn", 0),
                Json.obj("Variant", 10, "Limit", 2, "Blind", 50, "Ante", 0, "Cap", 0, "BringIn", 0));
        rings.put(111, maple);
        RingTable cedar = new RingTable(this, 112, "Cedar", 1, 50, 6, 9012);
        cedar.callTime = Json.obj("IsCallTime", true, "CallTimePercent", 30, "CallTimeDuration", 60);
        rings.put(112, cedar);
        RingTable willow = new RingTable(this, 113, "Willow", 1, 100, 6, 9013);
        willow.password = PRIVATE_TABLE_PASSWORD;
        rings.put(113, willow);
        RingTable aspen = new RingTable(this, 114, "Aspen", 1, 5, 6, 9014);
        aspen.type = TYPE_PLAY_NOW;
        rings.put(114, aspen);
        // A five-card draw table: the account replaces cards in its draw round.
        RingTable rowan = new RingTable(this, 115, "Rowan", 1, 5, 6, 9015);
        rowan.variant = RingTable.VARIANT_FIVE_CARD_DRAW;
        rings.put(115, rowan);
        // Pine's two house players play on their own: the account who sits out there misses big blinds.
        RingTable pine = rings.get(102);
        pine.seats[1] = new RingTable.Seat(9006, "Guest", true, pine.bigBlind() * RingTable.TAKE_SEAT_MAX_BB);
        pine.housePlays = true;
        pine.straddle = true;

        long now = System.currentTimeMillis();
        tournaments.put(201, new Tournament(201, "Heads-up Sit & Go", TYPE_SIT_N_GO, 1, 500, 50, 2, 1500, now));
        tournaments.put(301, new Tournament(301, "Spin & Go", TYPE_SPIN_N_GO, 1, 100, 0, 3, 500, now));
        tournaments.put(401, new Tournament(401, "Sunday Major", TYPE_TOURNAMENT, 1, 1_000, 100, 100, 5000,
                now + 1000 * Long.getLong("gameserver.tournamentStartSeconds", 3600)));
    }

    /** A ring table, or the table of a tournament, by its id. */
    RingTable table(int id) {
        RingTable ring = rings.get(id);
        for (Tournament t : tournaments.values()) {
            if (ring == null && t.table != null && t.table.id == id) {
                ring = t.table;
            }
        }
        return ring;
    }

    // ---- balances and the ledger ----

    long balance(int currency, int type) {
        return balances.get(currency).getOrDefault(type, 0L);
    }

    private void add(int currency, int type, long amount) {
        balances.get(currency).merge(type, amount, Long::sum);
    }

    void credit(int currency, long amount, String ledgerType, String description) {
        add(currency, CASH, amount);
        record(ledgerType, description, amount, currency);
    }

    /** Moves cash to another balance type; false when the cash doesn't cover it. */
    boolean move(int currency, long amount, int toType, String ledgerType, String description) {
        if (amount < 0 || balance(currency, CASH) < amount) {
            return false;
        }
        add(currency, CASH, -amount);
        add(currency, toType, amount);
        record(ledgerType, description, -amount, currency);
        return true;
    }

    /** Takes amount off fromType and pays `payout` back to cash. */
    void settle(int currency, int fromType, long amount, long payout, String ledgerType, String description) {
        add(currency, fromType, -amount);
        add(currency, CASH, payout);
        record(ledgerType, description, payout, currency);
    }

    boolean debit(int currency, long amount, String ledgerType, String description) {
        if (amount < 0 || balance(currency, CASH) < amount) {
            return false;
        }
        add(currency, CASH, -amount);
        record(ledgerType, description, -amount, currency);
        return true;
    }

    private void record(String type, String description, long amount, int currency) {
        ledger.add(new Transaction(nextTransactionId++, type, description, amount, currency,
                balance(currency, CASH), "Completed"));
    }

    /** A withdrawal is paid out later: until then it is "Pending" and can be cancelled. */
    boolean withdraw(int currency, long amount, String description) {
        if (!debit(currency, amount, "Withdraw", description)) {
            return false;
        }
        ledger.get(ledger.size() - 1).status = "Pending";
        return true;
    }

    /** Cancels the pending withdrawals in the currency and refunds them. */
    void cancelWithdrawals(int currency) {
        long refund = 0;
        for (Transaction t : ledger) {
            if (t.currency == currency && "Withdraw".equals(t.type) && "Pending".equals(t.status)) {
                t.status = "Cancelled";
                refund -= t.amount;
            }
        }
        if (refund > 0) {
            credit(currency, refund, "WithdrawCanceled", "Withdrawal cancelled");
        }
    }

    /** Moves cash to the guest account; false when the cash doesn't cover it. */
    boolean transferToGuest(int currency, long amount) {
        if (!debit(currency, amount, "Transfer", GUEST)) {
            return false;
        }
        guestCash.merge(currency, amount, Long::sum);
        return true;
    }

    /** Pays a gift into cash; null when there is no such gift left to unlock. */
    Gift unlockGift(int id) {
        for (Gift gift : gifts) {
            if (gift.id == id && !gift.unlocked) {
                gift.unlocked = true;
                credit(gift.currency, gift.amount, gift.type == GIFT_SIGNUP_BONUS ? "GiftSignupBonus" : "GiftBonus",
                        "Bonus unlocked");
                return gift;
            }
        }
        return null;
    }

    /** The gifts still to unlock. */
    List<ObjectNode> giftsJson() {
        List<ObjectNode> list = new ArrayList<>();
        for (Gift gift : gifts) {
            if (!gift.unlocked) {
                list.add(gift.toJson());
            }
        }
        return list;
    }

    /** Refer-a-friend: the guest account, which the account referred, with the referrer gift it earned. */
    List<ObjectNode> rafBonuses() {
        Gift gift = gifts.get(2);
        return List.of(Json.obj("IdMember", GUEST_ID, "Username", GUEST, "Progress", 100, "Unlocked", gift.unlocked,
                "ExpectedAmount", gift.amount, "Currency", gift.currency, "ReferrerGift", gift.toJson()));
    }

    /** The on-table balance is the sum of the account's stacks at that currency's tables. */
    void syncTableBalance(int currency) {
        long sum = 0;
        for (RingTable table : rings.values()) {
            int seat = table.seatOf(playerId);
            if (table.currency == currency && seat >= 0) {
                sum += table.seats[seat].stack;
            }
        }
        balances.get(currency).put(CASH_ON_TABLE, sum);
    }

    TableSession openTableSession(RingTable table) {
        TableSession session = new TableSession(nextSessionId++, table);
        tableSessions.add(session);
        return session;
    }

    /** ServerMsg 1003 entries, one per balance type of each currency. */
    List<ObjectNode> balanceMessages() {
        List<ObjectNode> list = new ArrayList<>();
        for (int currency : balances.keySet()) {
            list.addAll(balanceMessages(currency));
        }
        list.addAll(balanceMessages(VIRTUAL_CURRENCY));
        return list;
    }

    List<ObjectNode> balanceMessages(int currency) {
        if (currency == VIRTUAL_CURRENCY) {
            return List.of(Json.obj("MsgType", 1003, "IdPlayer", playerId, "Value", emotikens,
                    "Value2", VIRTUAL_CURRENCY, "Values", List.of(CASH)));
        }
        List<ObjectNode> list = new ArrayList<>();
        for (int type : new int[]{CASH, CASH_ON_TABLE, CASH_ON_REGISTERED_TOURNAMENTS}) {
            list.add(Json.obj("MsgType", 1003, "IdPlayer", playerId, "Value", balance(currency, type),
                    "Value2", currency, "Values", List.of(type)));
        }
        return list;
    }

    // ---- payloads ----

    List<ObjectNode> currenciesJson() {
        List<ObjectNode> list = new ArrayList<>();
        for (Currency currency : currencies.values()) {
            list.add(currency.toJson());
        }
        // Emotikens are counted in whole units.
        list.add(new Currency(VIRTUAL_CURRENCY, "EMO", "Emotikens", "E").toJson().put("Multiplier", 1).put("NbDecimalVisible", 0));
        return list;
    }

    /** The emoticons for sale: "text" ones are the chat bubbles, "gif" ones the animated emoticons
     * (their picture under emoticons/); each plays the sound that HttpApi serves under emoticons/. */
    List<ObjectNode> emoticons() {
        String sound = baseUrl + "emoticons/chime.wav";
        return List.of(
                Json.obj("Id", 1, "Title", "Nice hand", "Type", "text", "Text", "Nice hand!", "ImageUrl", "", "SoundUrl", sound,
                        "Cost", 5, "IsLocked", unlockedEmoticons.contains(1) ? 0 : 1),
                Json.obj("Id", 2, "Title", "Thumbs up", "Type", "gif", "Text", "", "ImageUrl", baseUrl + "emoticons/thumbs_up.gif",
                        "SoundUrl", sound, "Cost", 10, "IsLocked", unlockedEmoticons.contains(2) ? 0 : 1),
                // Free ones every account has: the table's quick chat and GIF tabs list them.
                Json.obj("Id", 3, "Title", "Good luck", "Type", "text", "Text", "Good luck!", "ImageUrl", "", "SoundUrl", sound,
                        "Cost", 0, "IsLocked", 0),
                Json.obj("Id", 4, "Title", "Wave", "Type", "gif", "Text", "", "ImageUrl", baseUrl + "emoticons/wave.gif",
                        "SoundUrl", sound, "Cost", 0, "IsLocked", 0));
    }

    /** EMOTICON_COUNT (SM 153): the emoticons the account may still send free at that table. */
    ObjectNode emoticonCount(int tableId) {
        return Json.obj("MsgType", 153, "IdTable", tableId, "Value", emoticonsLeft.getOrDefault(tableId, FREE_EMOTICONS), "Value2", 1);
    }

    List<ObjectNode> casinos() {
        return List.of(Json.obj("Name", "Casino", "LandingUrl", baseUrl + "casino/lobby", "Logo", "",
                "Parameters", Json.obj("product", "casino", "buyInAmount", "##")));
    }

    List<ObjectNode> jackpots() {
        return List.of(Json.obj("Id", JACKPOT_ID, "Name", "Bad beat jackpot",
                "Description", "Lose with four of a kind or better", "PrizePool", jackpotPool));
    }

    String currencyCodes() {
        return String.join(",", currencies.values().stream().map(c -> c.code).toList());
    }

    ObjectNode memberProfile() {
        return Json.obj("Id", playerId, "Username", USERNAME, "Avatar", avatar, "FirstName", "Demo",
                "LastName", "Player", "Email", email, "State", state, "City", "Reno", "Country", country,
                "Status", memberStatus, "IsVerified", memberStatus == VERIFIED, "ChatBan", false, "RunItTwice", runItTwice != 0,
                "ForceChangePassword", false, "ProfileUpdated", true, "Preferences", preferences(), "BugReportingStatus", BUG_REPORTING_ENABLED,
                "ProfileForm", List.of(Json.obj("Name", "Username", "IsReadOnly", true, "IsMandatory", true),
                        Json.obj("Name", "CountryState", "IsReadOnly", false, "IsMandatory", true)));
    }

    ObjectNode preferences() {
        return Json.obj("RunItTwice", runItTwice, "AutoMuck", autoMuck, "JumpToTable", jumpToTable,
                "PlayerNotes", playerNotes, "PlayerColor", playerColors, "Type", 0);
    }

    /** The global settings in the server's PascalCase keys (lib's WsSettings, the legacy SettingsData). */
    ObjectNode settings() {
        return Json.obj("Name", "Stand-in", "Version", 1, "Currencies", currencyCodes(), "TimeZone", "UTC",
                "TimeToPlayFast", 15, "TimeToPlayNormal", 30, "TimeToPlayHyper", 10, "Welcome",
                "Welcome to the stand-in game server", "PlayNow", true, "TrustLevel", TRUST_LEVEL, "Club", club,
                "ClubDescription", "The stand-in's club", "LobbyClubLogo", CLUB_LOGO,
                "IsCasinoEnabled", Boolean.getBoolean("gameserver.tileLobby"),
                "ChatLobbyEnable", true, "ChatObserverCanChat", true, "ChatSitoutPlayerCanChat", true,
                "ShowPrivateTablesInMainLobby", true, "EmoDelay", 5, "EmoDelayPerPlayer", 10, "BreakMinute", 5, "BreakDuration", 5,
                "AddOnBreakDuration", 5, "PlayerPasswordRegex", ".{6,}",
                "PlayerPasswordRequirementsDescription", "At least 6 characters", "EmailRequired", true,
                "WithdrawalRequireVerification",
                System.getProperty("gameserver.withdrawalRequireVerification", "False"), "HudEnabled", true, "EnableTickets", true,
                "EnableCurrencyPackages", true, "EnableEmotikens", true, "EnableEmojis", true,
                "WebShopCurrency", 1, "ShowPlayerTableSessionStats", true, "EnableShopGoods", true,
                "FDBEnabled", "[{\"Currency\":1,\"Enabled\":true}]", "RAFEnabled", "[{\"Currency\":1,\"Enabled\":true}]",
                "StakeFilterSetting", stakeFilterSetting(),
                // No tournament popup is running: an empty title.
                "PopupTitle", "", "PopupDescription", "", "FeatureBanners", "[]", "SelfExclusion", true, "UseTrueRakeback", true,
                "RegistrationUrl", page("signup"), "RakebackLevelStructures", rakebackLevelStructures());
    }

    /** The stake bands per currency (small blind for rings, entry fee for tournaments), as a JSON
     * string {"PerCurrency":{"id":{...}}} the way the clients parse it. */
    private String stakeFilterSetting() {
        ObjectNode perCurrency = Json.obj();
        for (Currency currency : currencies.values()) {
            perCurrency.set(String.valueOf(currency.id), Json.obj("Currency", currency.id, "Low", 10, "Med", 25,
                    "High", 100, "LowTournament", 200, "MedTournament", 1_000, "HighTournament", 5_000));
        }
        return Json.obj("PerCurrency", perCurrency).toString();
    }

    /** Skin settings in camelCase keys, as GameSettings' skinInfo.SkinSettings and SkinsInfo carry them. */
    ObjectNode skinSettings() {
        return Json.obj("shouldHaveRing", true, "shouldHaveSitNGo", true, "shouldHaveSpinNGo", true,
                "shouldHaveTournament", true, "shouldHaveDeposit", true, "shouldHaveWithdraw", true,
                "shouldHaveTransfer", true, "shouldHaveHistory", true, "shouldHaveVerify", true,
                "shouldShowForgotPassword", true, "shouldShowSignUp", true, "webSignUpUrl", page("signup"), "useBiometrics", Boolean.getBoolean("gameserver.biometrics"),
                "defaultLanguage", "en", "showCashier", true, "enableBidKeyboard", true,
                "isTileLobbyEnabled", Boolean.getBoolean("gameserver.tileLobby"),
                "isClubEnabled", Boolean.getBoolean("gameserver.clubs"), "avatarCount", AVATAR_COUNT, "logoutInactivityTimeMinutes", 120,
                "privacyPolicyUrl", page("privacy"), "responsibleGamingUrl", page("responsible-gaming"),
                "termsAndConditionsLink", page("terms"), "shouldShowLegalUrlsInDrawer", true, "showTermsAndConditions", true,
                "isShopDialogEnabled", true, "showCustomizeButtons", true, "showContactUs", true,
                "showLeaderboard", true, "leaderboardLink", page("leaderboard"), "cardSortingEnabled", true,
                "rakebackEnabled", true, "showLobbyTabTitlePortrait", true, "showLobbyTabTitleLandscape", true,
                "showCashierTabTitlePortrait", true, "showCashierTabTitleLandscape", true,
                "showGiftsTabTitlePortrait", true, "showGiftsTabTitleLandscape", true,
                "showTournamentTabTitlePortrait", true, "showTournamentTabTitleLandscape", true,
                "shouldHaveTournamentInfoTab", true, "shouldHaveTournamentStructureTab", true,
                "shouldHavePlayersAndPrizesTab", true, "shouldHaveTournamentTablesTab", true,
                "languages", List.of(Json.obj("languageId", "en", "languageName", "English", "visible", true),
                        Json.obj("languageId", "de", "languageName", "Deutsch", "visible", true)),
                "shouldHaveGiftsRakeBackTab", true, "shouldHaveGiftsTicketsTab", true,
                "contacts", List.of(Json.obj("contactId", 1, "contactName", "E-mail", "contactUrl",
                        "mailto:support@example.com", "contactImage", "")),
                "emoticonRedirectButtons", List.of());
    }

    ObjectNode gatewaysInfo() {
        List<ObjectNode> deposits = new ArrayList<>();
        List<ObjectNode> withdraws = new ArrayList<>();
        for (Currency currency : currencies.values()) {
            deposits.add(gateway(1, "card", "Card", currency.id));
            withdraws.add(gateway(2, "bank", "Bank transfer", currency.id));
        }
        return Json.obj("DepositResponse", Json.obj("DepositGateways", deposits),
                "WithdrawResponse", Json.obj("WithdrawGateways", withdraws));
    }

    private ObjectNode gateway(int id, String name, String display, int currency) {
        List<ObjectNode> text = List.of(Json.obj("langId", "en", "value", display));
        return Json.obj("id", id, "name", name, "displayName", text, "currencyId", currency, "trustLevel", TRUST_LEVEL,
                "onlyVerified", false, "showAmountField", true, "amountFieldHint",
                List.of(Json.obj("langId", "en", "value", "Amount")), "description", text, "submitUrl", "",
                "fields", List.of(), "logo", "", "showSubmit", true, "openInBrowser", false);
    }

    ObjectNode tableFilters(int currency) {
        ObjectNode holdem = Json.obj("HoldemFilter", List.of(Json.obj("Variant", 1)), "OmahaFilter", List.of(),
                "OtherGameFilter", List.of());
        return Json.obj("RingFilters", holdem, "SitNGoFilters", holdem, "SpinNGoFilters", holdem,
                "TournamentFilters", holdem, "Currency", currency);
    }

    ObjectNode onlineStats() {
        int ring = 0;
        for (RingTable table : rings.values()) {
            ring += table.seatedCount();
        }
        int tournament = 0;
        for (Tournament t : tournaments.values()) {
            tournament += t.registered.size();
        }
        // Online: the seated players and the account, which is signed in when it asks; idle: those not playing.
        int online = ring + (rings.values().stream().anyMatch(t -> t.seatOf(playerId) >= 0) ? 0 : 1);
        return Json.obj("MsgType", 1002, "Value", Math.max(0, online - ring - tournament),
                "Values", List.of(online, ring, tournament));
    }

    /**
     * The avatars to pick from (skin's avatarCount, named 1am1-0001.png and on): a plain square of
     * its own colour each, made when first asked for; null for another name (a computeIfAbsent
     * function, so nothing is stored then).
     */
    static byte[] serverAvatar(String name) {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("1am1-(\\d{4,})\\.png").matcher(name);
        if (!number.matches() || Integer.parseInt(number.group(1)) > AVATAR_COUNT) {
            return null;
        }
        return solidPng(java.awt.Color.HSBtoRGB(Integer.parseInt(number.group(1)) / (float) AVATAR_COUNT, 0.6f, 0.9f));
    }

    /** A plain 64-pixel square of one colour, as PNG; null if it can't be written. */
    static byte[] solidPng(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return png(image);
    }

    /** The image as PNG; null if it can't be written. */
    static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            return null;
        }
        return png.toByteArray();
    }

    /** The anti-bot question's picture N (HttpApi serves them under antibot/): its number in black on a square of its own colour. */
    static byte[] numberPng(int number) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB(number / 4f, 0.4f, 1f)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.setColor(java.awt.Color.BLACK);
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 48));
        graphics.drawString(String.valueOf(number), 18, 50);
        graphics.dispose();
        return png(image);
    }

    /** An emoticon's picture: a GIF of two frames, a square of that colour and then of a darker one; null if it can't be written. */
    static byte[] emoticonGif(int rgb) {
        javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("gif").next();
        java.io.ByteArrayOutputStream gif = new java.io.ByteArrayOutputStream();
        try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(gif)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int frame : new int[]{rgb, new java.awt.Color(rgb).darker().getRGB()}) {
                writer.writeToSequence(new javax.imageio.IIOImage(javax.imageio.ImageIO.read(
                        new java.io.ByteArrayInputStream(solidPng(frame))), null, null), null);
            }
            writer.endWriteSequence();
        } catch (java.io.IOException e) {
            return null;
        }
        return gif.toByteArray();
    }

    /** The emoticons' sound: a quarter second of a 880 Hz tone, as WAV; null if it can't be written. */
    static byte[] chime() {
        byte[] pcm = new byte[2_000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (60 * Math.sin(2 * Math.PI * 880 * i / 8_000));
        }
        javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(8_000, 8, 1, true, false);
        java.io.ByteArrayOutputStream wav = new java.io.ByteArrayOutputStream();
        try {
            javax.sound.sampled.AudioSystem.write(new javax.sound.sampled.AudioInputStream(new java.io.ByteArrayInputStream(pcm),
                    format, pcm.length), javax.sound.sampled.AudioFileFormat.Type.WAVE, wav);
        } catch (java.io.IOException e) {
            return null;
        }
        return wav.toByteArray();
    }

    /** The one table theme, the euro's own (the lobby offers it in euros), whose archive and picture (a gold square) HttpApi serves under themes/. */
    static final String THEME = "gold";

    ObjectNode theme() {
        return Json.obj("name", THEME, "displayName", "Gold", "archiveUrl", "themes/" + THEME + ".zip",
                "imageUrl", "themes/" + THEME + ".png", "baseUrl", baseUrl, "version", 1, "enabled", true, "isPromoted", false, "currency", 2);
    }

    /** The theme's archive: its colors, the way ThemeManager reads them. */
    static byte[] themeArchive() throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("values/"));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("values/colors.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + "    <color name=\"activeText\">#FFD700</color>\n</resources>\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The pages the stand-in serves under pages/ (HttpApi), by name, with their titles. */
    static final Map<String, String> PAGES = Map.of("signup", "Sign up", "privacy", "Privacy policy",
            "terms", "Terms and conditions", "responsible-gaming", "Responsible gaming", "leaderboard", "Leaderboard");

    String page(String name) {
        return baseUrl + "pages/" + name;
    }

    /** The rakeback levels of each currency, as the settings' JSON string keyed by currency id. */
    private String rakebackLevelStructures() {
        ObjectNode perCurrency = Json.obj();
        for (Currency currency : currencies.values()) {
            List<ObjectNode> levels = new ArrayList<>();
            for (int level = 0; level < RAKEBACK_LEVELS.length; level++) {
                levels.add(Json.obj("Name", RAKEBACK_LEVELS[level], "Level", level,
                        "RakeForPromotion", RAKEBACK_STEP * level, "RewardPercentage", rakebackPercentage(level)));
            }
            perCurrency.set(String.valueOf(currency.id), Json.obj("Currency", currency.id, "Levels", levels));
        }
        return perCurrency.toString();
    }

    private static int rakebackPercentage(int level) {
        return 5 * (level + 1);
    }

    /** PlayerLevelStatus: the account's rakeback level in a currency, from the rake it paid there. */
    ObjectNode playerLevelStatus(int currency) {
        long paid = rakePaid.getOrDefault(currency, 0L);
        int level = (int) Math.min(RAKEBACK_LEVELS.length - 1, paid / RAKEBACK_STEP);
        boolean top = level == RAKEBACK_LEVELS.length - 1;
        return Json.obj("Currency", currency, "Level", level, "IdPlayer", playerId,
                "Progress", top ? 100 : (int) (paid % RAKEBACK_STEP * 100 / RAKEBACK_STEP),
                "AmountCurrentLevel", RAKEBACK_STEP * level, "AmountNextLevel", RAKEBACK_STEP * (top ? level : level + 1),
                "AmountRakebackPaid", paid, "RewardPercentage", rakebackPercentage(level),
                "RewardPercentageNextLevel", rakebackPercentage(top ? level : level + 1), "TotalRakebackEarned", 0,
                "IsPromotion", false);
    }

    static String now() {
        return DATE.format(Instant.now());
    }
}
