package gameserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Part of the stand-in game server: a no-limit hold'em ring table with a house player in seat 0
 * who checks when he can and calls otherwise. Hands run on their own once two players with chips
 * are ready: blinds, two hole cards each (only their owner sees them), betting rounds, board,
 * showdown with side pots, end of hand. Everything runs on the hub's loop thread.
 */
final class RingTable {

    static final int READY = 1;
    static final int SIT_OUT = 2;
    static final int LEAVE_SEAT = 7;
    static final int TAKE_SEAT_MIN_BB = 40;
    static final int TAKE_SEAT_MAX_BB = 100;
    static final int TURN_SECONDS = 30;
    static final long HOUSE_DELAY_MS = 700;
    static final long NEXT_HAND_DELAY_MS = 3000;
    /** How long the clients show a hand's winners before its end (less than the next hand's delay). */
    static final long WINNERS_SHOWN_MS = 2000;
    /** How long the account has, after a hand, to answer the offers to show its cards and to rabbit hunt. */
    static final long OFFER_MS = 4000;

    static final class Seat {
        final int playerId;
        final String name;
        final boolean house;
        long stack;
        int status = READY;
        World.TableSession tableSession;
        /** Sat out while a hand was dealt: he plays again once he pays a big blind (PAY_BB_ON_NEXT_HAND). */
        boolean missedBigBlind;
        boolean payBigBlind;
        /** At an all-in-or-fold table he may only go all-in or fold, unless he turns it off (ALL_IN_OR_FOLD_RESET_TO_DEFAULT). */
        boolean allInOrFold = true;
        /** SET_STRADDLE: he straddles when he is the first to act after the big blind. */
        boolean straddleOn;

        Seat(int playerId, String name, boolean house, long stack) {
            this.playerId = playerId;
            this.name = name;
            this.house = house;
            this.stack = stack;
        }
    }

    /** One hand in progress. Arrays are indexed by seat. */
    private final class Hand {
        final long number;
        final int dealer;
        final List<Integer> deck = new ArrayList<>();
        final int[][] hole;
        final List<Integer> board = new ArrayList<>();
        final long[] roundBet;
        final long[] totalBet;
        final long[] startStack;
        final boolean[] inHand;
        final boolean[] allIn;
        final boolean[] acted;
        /** Who put chips in voluntarily, and who raised, before the flop: the HUD's VPIP and PFR. */
        final boolean[] vpip;
        final boolean[] pfr;
        /** Every event of the hand as the account saw it, for the hand replay. */
        final List<ObjectNode> events = new ArrayList<>();
        long collected;
        long currentBet;
        long lastRaise;
        int street = 2;
        int toAct = -1;
        ScheduledFuture<?> timer;

        Hand(long number, int dealer) {
            this.number = number;
            this.dealer = dealer;
            int n = seats.length;
            hole = new int[n][];
            roundBet = new long[n];
            totalBet = new long[n];
            startStack = new long[n];
            inHand = new boolean[n];
            allIn = new boolean[n];
            acted = new boolean[n];
            vpip = new boolean[n];
            pfr = new boolean[n];
            for (int card = 0; card < 52; card++) {
                deck.add(card);
            }
            Collections.shuffle(deck, random);
            // gameserver.deck: the cards on top of the deck at the account's table, e.g. "9h,9d,Th,Jh,9c,9s,Qh,Kh,Ah";
            // the rest stay shuffled.
            String top = seatOf(world.playerId) < 0 ? "" : System.getProperty("gameserver.deck", "");
            List<String> stacked = top.isEmpty() ? List.of() : List.of(top.split(","));
            for (int i = stacked.size() - 1; i >= 0; i--) {
                Integer card = cardOf(stacked.get(i).trim());
                deck.remove(card);
                deck.add(0, card);
            }
        }

        long pot() {
            long pot = collected;
            for (long bet : roundBet) {
                pot += bet;
            }
            return pot;
        }
    }

    final World world;
    final int id;
    final String name;
    final int currency;
    /** Raised level by level at a tournament's table. */
    long smallBlind;
    final Seat[] seats;
    final Set<Session> observers = new LinkedHashSet<>();
    static final int VARIANT_MIX = 100;
    /** Five-card draw: five hole cards, a betting round (status 9), one draw (11), a last betting round (12), showdown. */
    static final int VARIANT_FIVE_CARD_DRAW = 26;
    /** World.TYPE_RING, or World.TYPE_PLAY_NOW for a play-now table. */
    int type = World.TYPE_RING;
    int variant = 1;
    /** A mixed table's games (MixTablesDetails' Tables); it deals the first. */
    List<ObjectNode> mixGames = List.of();
    /** The CallTimeConfiguration; null without call time. */
    ObjectNode callTime;
    /** A private table's password; null for a public table. */
    String password;
    /** The names on the table's waiting list, in order. */
    final List<String> waiting = new ArrayList<>();
    /** The tournament this table belongs to; null for a ring table. */
    Tournament tournament;
    private final Random random = new Random();
    private Hub hub;
    private Hand hand;
    private long handCounter;
    private int dealerSeat = -1;
    private ScheduledFuture<?> pendingStart;
    /** When the last hand's end goes to the clients (System.nanoTime); the next hand starts after it. */
    private long handEndShown = System.nanoTime();
    /** An all-in-or-fold table (OptionAllInOrFold): its house player goes all-in, and so may the account. */
    boolean allInOrFold;
    /** A table that offers run-it-twice (its summary's OptionEnableR2T). */
    boolean runItTwice;
    /** The account's run-it-twice answer at this table (SET_RUN_IT_TWICE: 0 off, 1 on, 2 ask); -1 follows its global one. */
    int accountRunItTwice = -1;
    /** The account's auto-rebuy here (SET_AUTO_REBUY_CASH_GAMES): when, 0 never, 1 out of chips, 2-4 under the
     * table's minimum, default or maximum buy-in; and to what, 0-2 the minimum, default or maximum. */
    int autoRebuyIf;
    int autoRebuyThen;
    /** Whether the table deals straddles (HandStart's Values[3]). */
    boolean straddle;
    /** The hand that ended before its river, whose board the account may still hunt. */
    private Hand rabbitHunt;
    /** Whether the last hand's rabbit hunt was offered to the account (SM 71); SM 75 ends it. */
    private boolean rabbitHuntOffered;
    /** Whether the house players deal hands among themselves, with or without the account. */
    boolean housePlays;
    /** HUD and statistics counts by player id: hands dealt, hands with chips put in voluntarily pre-flop, pre-flop
     * raises, hands won, and the chips bet and won in them. */
    private final java.util.Map<Integer, long[]> hud = new java.util.HashMap<>();
    /** Cards of the last showdown or own hand, for a show-cards request after the hand. */
    private final int[][] lastCards;

    RingTable(World world, int id, String name, int currency, long smallBlind, int maxSeats, int housePlayerId) {
        this.world = world;
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.smallBlind = smallBlind;
        this.seats = new Seat[maxSeats];
        this.lastCards = new int[maxSeats][];
        this.handCounter = id * 100_000L;
        seats[0] = new Seat(housePlayerId, "House", true, bigBlind() * TAKE_SEAT_MAX_BB);
    }

    void attach(Hub hub) {
        this.hub = hub;
        if (housePlays) {
            startHandSoon();
        }
    }

    long bigBlind() {
        return smallBlind * 2;
    }

    int seatedCount() {
        int count = 0;
        for (Seat seat : seats) {
            if (seat != null) {
                count++;
            }
        }
        return count;
    }

    int seatOf(int playerId) {
        for (int i = 0; i < seats.length; i++) {
            if (seats[i] != null && seats[i].playerId == playerId) {
                return i;
            }
        }
        return -1;
    }

    // ---- payloads ----

    /** The ring summary in the server's keys (lib's WsRingSummary); TakeSeat values are in big blinds. */
    ObjectNode summary() {
        return Json.obj("Id", id, "Started", hand != null, "Name", name, "Currency", currency, "Blind", smallBlind,
                "Limit", 1, "Type", type, "PlayerCount", seatedCount(), "AveragePot", 0, "PlayerFlop", 0,
                "HandPerHour", 0, "WaitingList", waiting.size(), "HasPassword", password != null, "IsLocked", isLocked(),
                "Variant2", variant, "CallTimeConfiguration", callTime,
                "WaitingListName", List.copyOf(waiting), "MaxPlayers", seats.length, "IsPrivate", password != null, "Color", 0,
                "ImSitOnTheTable", seatOf(world.playerId) >= 0, "TakeSeatMin", TAKE_SEAT_MIN_BB,
                "TakeSeatMax", TAKE_SEAT_MAX_BB, "TakeSeatDefault", TAKE_SEAT_MAX_BB, "Speed", 1,
                "IsAnonymous", false, "CanTip", true, "Ante", 0, "Description", "No-limit hold'em",
                "DescriptionExt", "", "Options", 0, "BringIn", 0, "JackPotIds", List.of(World.JACKPOT_ID),
                "OptionAllInOrFold", allInOrFold, "OptionEnableR2T", runItTwice);
    }

    /** A private table stays locked to the account until it gives the password. */
    boolean isLocked() {
        return password != null && !world.unlockedTables.contains(id);
    }

    ObjectNode liveLobby(boolean withSummary) {
        return Json.obj("IdTable", id, "NbPlayers", seatedCount(), "AveragePot", 0, "PlayerFlop", 0,
                "HandPerHour", 0, "WaitingList", waiting.size(), "IsNewTable", false, "Removed", false,
                "Summary", withSummary ? summary() : null);
    }

    ObjectNode liveLobbySelected() {
        List<ObjectNode> players = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            if (seats[i] != null) {
                players.add(Json.obj("Rank", i, "Name", seats[i].name, "Money", seats[i].stack));
            }
        }
        return Json.obj("IdTable", id, "WaitingListName", List.copyOf(waiting), "Players", players);
    }

    /** ServerMsg 0: the whole table as the given viewer sees it. Players are indexed by seat. */
    ObjectNode info(int viewerId) {
        List<ObjectNode> players = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            players.add(seats[i] == null ? null : playerData(i, viewerId));
        }
        int onTurn = hand != null && hand.toAct >= 0 ? seats[hand.toAct].playerId : 0;
        long pot = hand == null ? 0 : hand.collected;
        return Json.obj("MsgType", 0, "IdTable", id, "Info", Json.obj("Id", id,
                "HandNumber", hand == null ? 0 : hand.number, "IdTournament", tournament == null ? -1 : tournament.id,
                "Status", hand == null ? 1 : hand.street, "SmallBlind", smallBlind, "Ante", 0,
                "CurrentPlayerTurn", onTurn, "PublicCards", hand == null ? List.of() : cards(hand.board),
                "PotsDetails", List.of(Json.obj("Amount", pot, "AmountRake", pot)), "Players", players));
    }

    ObjectNode playerData(int seat, int viewerId) {
        Seat s = seats[seat];
        boolean playing = hand != null && hand.hole[seat] != null;
        Object cards = !playing ? List.of() : s.playerId == viewerId ? cards(hand.hole[seat]) : hidden(hand.hole[seat].length);
        return Json.obj("Id", s.playerId, "PlayerId", s.playerId, "Name", s.name, "Avatar", "", "Country", "US",
                "Money", s.stack, "Rank", seat, "Status", s.status, "HasFold", playing && !hand.inHand[seat],
                "MoneyBid", playing ? hand.roundBet[seat] : 0, "MoneyBidTotal", playing ? hand.totalBet[seat] : 0,
                "IsDealer", hand != null && hand.dealer == seat, "Cards", cards);
    }

    static List<ObjectNode> cards(List<Integer> list) {
        List<ObjectNode> cards = new ArrayList<>();
        for (int card : list) {
            cards.add(card(card));
        }
        return cards;
    }

    static List<ObjectNode> cards(int[] list) {
        return cards(java.util.Arrays.stream(list).boxed().toList());
    }

    static ObjectNode card(int card) {
        return Json.obj("Number", HandRank.rank(card), "Suit", HandRank.suit(card), "IsHidden", false);
    }

    static List<ObjectNode> hidden(int count) {
        List<ObjectNode> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cards.add(Json.obj("Number", 0, "Suit", 0, "IsHidden", true));
        }
        return cards;
    }

    ObjectNode msg(int type, Object... keysAndValues) {
        ObjectNode node = Json.obj(keysAndValues);
        node.put("MsgType", type);
        node.put("IdTable", id);
        return node;
    }

    void broadcast(ObjectNode entry) {
        if (hand != null) {
            hand.events.add(entry);
        }
        String frame = Json.serverMsg(entry);
        for (Session session : observers) {
            session.send(frame);
        }
    }

    // ---- seats ----

    /** TAKE_SEAT: the account sits with no chips and has a while to buy some; false when the table is full. */
    boolean takeSeat(int seat) {
        if (seatOf(world.playerId) >= 0) {
            return true;
        }
        if (seat < 0 || seat >= seats.length || seats[seat] != null) {
            seat = -1;
            for (int i = 0; i < seats.length && seat < 0; i++) {
                if (seats[i] == null) {
                    seat = i;
                }
            }
            if (seat < 0) {
                return false;
            }
        }
        Seat s = new Seat(world.playerId, World.USERNAME, false, 0);
        s.tableSession = world.openTableSession(this);
        seats[seat] = s;
        broadcast(msg(46, "IdPlayer", s.playerId, "Value2", 120, "PlayerData", playerData(seat, 0)));
        if (callTime != null) {
            // Seated at a call-time table, the account may leave once it has started its call time and that has run.
            sendCallTimeStatus(callTimeStatus(null, false));
        }
        hub.tableChanged(this);
        return true;
    }

    /** BUY_CHIPS: moves chips from cash to the table; false when the cash or the limits refuse it. */
    boolean buyChips(long amount) {
        int seat = seatOf(world.playerId);
        if (seat < 0) {
            return false;
        }
        Seat s = seats[seat];
        amount = Math.min(amount, bigBlind() * TAKE_SEAT_MAX_BB - s.stack);
        boolean belowMinimum = s.stack + amount < bigBlind() * TAKE_SEAT_MIN_BB;
        if (amount <= 0 || belowMinimum || !world.debit(currency, amount, "BuyChips", "Buy-in at " + name)) {
            return false;
        }
        s.stack += amount;
        s.tableSession.in += amount;
        world.syncTableBalance(currency);
        s.status = READY;
        broadcast(msg(42, "IdPlayer", s.playerId, "Value", s.stack, "Value2", 0, "Value3", 0));
        broadcast(msg(44, "IdPlayer", s.playerId, "Value", s.status, "Value2", s.stack));
        if (callTime != null && s.tableSession.in == amount) {
            // Its first chips at a call-time table: the status again, for the seat that now plays.
            sendCallTimeStatus(callTimeStatus(null, false));
        }
        hub.sendBalances(currency);
        startHandSoon();
        return true;
    }

    void changeStatus(int status) {
        int seat = seatOf(world.playerId);
        if (seat < 0) {
            return;
        }
        if (status == LEAVE_SEAT) {
            leaveSeat();
            return;
        }
        Seat s = seats[seat];
        s.status = status == READY ? READY : SIT_OUT;
        if (s.status == READY && s.missedBigBlind && !s.payBigBlind) {
            // SKIP_NEXT_HAND: he sits this hand out unless he pays the big blind he missed.
            toAccount(msg(39, "IdPlayer", s.playerId));
        }
        broadcast(msg(44, "IdPlayer", s.playerId, "Value", status, "Value2", s.stack));
        if (s.status == READY) {
            startHandSoon();
        }
    }

    /** The account gets up: folds a running hand and takes its chips back to cash. */
    void leaveSeat() {
        int seat = seatOf(world.playerId);
        if (seat < 0) {
            return;
        }
        if (hand != null && hand.inHand[seat]) {
            if (hand.toAct == seat) {
                act(world.playerId, -1);
            } else {
                hand.inHand[seat] = false;
                broadcast(msg(10, "IdPlayer", world.playerId));
                if (liveSeats() == 1) {
                    winByFold();
                }
            }
        }
        if (hand != null) {
            // Chips already bet stay in the pot; the rest goes home.
            hand.hole[seat] = null;
        }
        Seat s = seats[seat];
        seats[seat] = null;
        s.tableSession.out += s.stack;
        s.tableSession.endedAt = World.now();
        world.credit(currency, s.stack, "SellChips", "Left " + name);
        world.syncTableBalance(currency);
        broadcast(msg(43, "IdPlayer", s.playerId, "PlayerData", Json.obj("Id", s.playerId, "Rank", seat)));
        hub.sendBalances(currency);
        hub.tableChanged(this);
    }

    // ---- hands ----

    private boolean eligible(int seat) {
        return seats[seat] != null && seats[seat].status == READY && seats[seat].stack > 0
                && (!seats[seat].missedBigBlind || seats[seat].payBigBlind);
    }

    void startHandSoon() {
        if (hand != null || (pendingStart != null && !pendingStart.isDone())) {
            return;
        }
        int ready = 0;
        for (int i = 0; i < seats.length; i++) {
            if (eligible(i)) {
                ready++;
            }
        }
        if (ready >= 2) {
            long delay = Math.max(TimeUnit.SECONDS.toNanos(1), handEndShown - System.nanoTime());
            pendingStart = hub.loop().schedule(this::startHand, delay, TimeUnit.NANOSECONDS);
        }
    }

    private int next(int from, java.util.function.IntPredicate ok) {
        for (int step = 1; step <= seats.length; step++) {
            int seat = (from + step + seats.length) % seats.length;
            if (ok.test(seat)) {
                return seat;
            }
        }
        return -1;
    }

    private void startHand() {
        if (hand != null) {
            return;
        }
        if (tournament != null) {
            tournament.raiseBlinds();
        }
        List<Integer> players = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            if (eligible(i)) {
                players.add(i);
            }
        }
        if (players.size() < 2) {
            return;
        }
        for (Seat seat : seats) {
            if (seat != null && !seat.house && seat.status != READY && tournament == null) {
                seat.missedBigBlind = true;
            }
        }
        if (rabbitHuntOffered) {
            // The last hand's rabbit hunt, offered or started, ends as the next hand starts.
            rabbitHuntOffered = false;
            rabbitHunt = null;
            broadcast(msg(75));
        }
        dealerSeat = next(dealerSeat, this::eligible);
        hand = new Hand(++handCounter, dealerSeat);
        if (isDraw()) {
            hand.street = 9;
        }
        // The replay's set-up: the table's variant, its currency and the seated players.
        hand.events.add(msg(9900, "Value3", 1));
        hand.events.add(msg(9903, "Value", currency));
        for (int seat : players) {
            hand.events.add(msg(9902, "PlayerData", playerData(seat, 0)));
        }
        for (int seat : players) {
            hand.inHand[seat] = true;
            hand.startStack[seat] = seats[seat].stack;
            if (seats[seat].tableSession != null) {
                seats[seat].tableSession.hands++;
            }
        }
        broadcast(msg(3, "Value", hand.number, "Values", List.of(players.size(), 0, 0, straddle ? 1 : 0, 0, 0)));
        broadcast(msg(20, "IdPlayer", seats[dealerSeat].playerId, "Value", dealerSeat));
        boolean headsUp = players.size() == 2;
        int sb = headsUp ? dealerSeat : next(dealerSeat, s -> hand.inHand[s]);
        int bb = next(sb, s -> hand.inHand[s]);
        post(sb, smallBlind, 12);
        post(bb, bigBlind(), 13);
        for (int seat : players) {
            if (seats[seat].payBigBlind && seat != bb) {
                post(seat, bigBlind() - hand.roundBet[seat], 13);
            }
            seats[seat].missedBigBlind = seats[seat].payBigBlind = false;
        }
        for (int seat : players) {
            hand.hole[seat] = new int[isDraw() ? 5 : 2];
            for (int c = 0; c < hand.hole[seat].length; c++) {
                hand.hole[seat][c] = hand.deck.remove(0);
            }
            lastCards[seat] = hand.hole[seat];
        }
        for (int seat : players) {
            sendHoleCards(seat);
        }
        broadcast(msg(4, "Value", hand.street, "Cards", List.of(), "AllCards", List.of()));
        hand.currentBet = bigBlind();
        hand.lastRaise = bigBlind();
        hand.toAct = next(bb, this::canAct);
        if (straddle && players.size() > 2 && hand.toAct >= 0 && seats[hand.toAct].straddleOn
                && seats[hand.toAct].stack > 2 * bigBlind()) {
            // The player after the big blind who keeps the straddle on brings his bet to twice the big blind (on
            // top of a missed big blind he paid) and acts last.
            int straddler = hand.toAct;
            post(straddler, 2 * bigBlind() - hand.roundBet[straddler], 45);
            hand.currentBet = 2 * bigBlind();
            hand.toAct = next(straddler, this::canAct);
        }
        if (hand.toAct < 0) {
            finishBetting();
        } else {
            promptTurn();
        }
        hub.tableChanged(this);
    }

    /** SM 22: the seat's hole cards, shown only to their owner. */
    private void sendHoleCards(int seat) {
        Seat s = seats[seat];
        int count = hand.hole[seat].length;
        ObjectNode hiddenCards = msg(22, "IdPlayer", s.playerId, "Value", dealerSeat, "Value2", count, "Cards", hidden(count));
        ObjectNode ownCards = msg(22, "IdPlayer", s.playerId, "Value", dealerSeat, "Value2", count,
                "Cards", cards(hand.hole[seat]));
        boolean mine = s.playerId == world.playerId;
        hand.events.add(mine ? ownCards : hiddenCards);
        for (Session session : observers) {
            session.send(Json.serverMsg(mine && session.loggedIn ? ownCards : hiddenCards));
        }
    }

    boolean isDraw() {
        return variant == VARIANT_FIVE_CARD_DRAW;
    }

    /** After the first betting round of a draw table: each player still in replaces cards in turn (SM 38). */
    private void startDraw() {
        hand.street = 11;
        broadcast(msg(4, "Value", hand.street, "Cards", List.of(), "AllCards", List.of()));
        java.util.Arrays.fill(hand.acted, false);
        hand.toAct = -1;
        promptDraw();
    }

    private void promptDraw() {
        int seat = next(hand.toAct < 0 ? hand.dealer : hand.toAct, i -> hand.inHand[i] && !hand.acted[i]);
        if (seat < 0) {
            // Everyone has drawn: the last betting round.
            hand.street = 12;
            broadcast(msg(4, "Value", hand.street, "Cards", List.of(), "AllCards", List.of()));
            hand.currentBet = 0;
            hand.lastRaise = bigBlind();
            java.util.Arrays.fill(hand.acted, false);
            hand.toAct = next(hand.dealer, this::canAct);
            if (actorsLeft() < 2) {
                finishBetting();
            } else {
                promptTurn();
            }
            return;
        }
        hand.toAct = seat;
        Seat s = seats[seat];
        broadcast(msg(38, "IdPlayer", s.playerId));
        long handNumber = hand.number;
        // The house player stands pat; the account stands pat when his time runs out.
        hand.timer = hub.loop().schedule(() -> {
            if (hand != null && hand.number == handNumber && hand.street == 11 && hand.toAct == seat) {
                replaceCards(s.playerId, "");
            }
        }, s.house ? HOUSE_DELAY_MS : TURN_SECONDS * 1000L, TimeUnit.MILLISECONDS);
    }

    /** REPLACE_CARDS: the player's cards at the given zero-based slots ("0,3") are replaced from the deck (SM 41, SM 22). */
    void replaceCards(int playerId, String slots) {
        if (hand == null || hand.street != 11 || hand.toAct < 0 || seats[hand.toAct].playerId != playerId) {
            return;
        }
        int seat = hand.toAct;
        if (hand.timer != null) {
            hand.timer.cancel(false);
        }
        Set<Integer> replaced = new LinkedHashSet<>();
        for (String slot : slots.split(",")) {
            if (slot.matches("\\d+") && Integer.parseInt(slot) < hand.hole[seat].length) {
                replaced.add(Integer.parseInt(slot));
            }
        }
        for (int slot : replaced) {
            hand.hole[seat][slot] = hand.deck.remove(0);
        }
        broadcast(msg(41, "IdPlayer", playerId, "Value", replaced.size()));
        if (!replaced.isEmpty()) {
            sendHoleCards(seat);
        }
        hand.acted[seat] = true;
        promptDraw();
    }

    private void post(int seat, long amount, int type) {
        Seat s = seats[seat];
        long paid = Math.min(amount, s.stack);
        s.stack -= paid;
        hand.roundBet[seat] += paid;
        hand.allIn[seat] = s.stack == 0;
        broadcast(msg(type, "IdPlayer", s.playerId, "Value", hand.roundBet[seat], "Value2", s.stack, "Value3", 0));
    }

    private boolean canAct(int seat) {
        return hand.inHand[seat] && !hand.allIn[seat];
    }

    private int liveSeats() {
        int count = 0;
        for (boolean in : hand.inHand) {
            if (in) {
                count++;
            }
        }
        return count;
    }

    /** ServerMsg 21 with the slots both clients read, bets as the player's total in the round (what
     * a BID names): Value min bet (the call; -1 when only all-in is left), Value2 min raise, Value3
     * max raise, Values balance, already bet, bet in the previous round, pot, highest bet, full
     * time, bring-in, seven stud double bet, remaining time. */
    private void promptTurn() {
        int seat = hand.toAct;
        Seat s = seats[seat];
        long toCall = hand.currentBet - hand.roundBet[seat];
        long allIn = hand.roundBet[seat] + s.stack;
        long minimumBet = toCall >= s.stack ? -1 : hand.currentBet;
        long minRaise = hand.currentBet + hand.lastRaise;
        if (minRaise >= allIn) {
            minRaise = toCall >= s.stack ? 0 : allIn;
        }
        if (allInOrFold && (s.house || s.allInOrFold)) {
            // All-in or fold: the call is the whole stack too.
            minimumBet = -1;
            minRaise = 0;
        }
        broadcast(msg(21, "IdPlayer", s.playerId, "Value", minimumBet, "Value2", minRaise, "Value3", allIn,
                "Values", List.of(s.stack, hand.roundBet[seat], 0, hand.pot(), hand.currentBet, TURN_SECONDS, 0, 0, -1)));
        long handNumber = hand.number;
        Runnable timeout = () -> {
            if (hand != null && hand.number == handNumber && hand.toAct == seat) {
                long call = hand.currentBet - hand.roundBet[seat];
                long houseBet = hand.roundBet[seat] + (allInOrFold ? s.stack : Math.min(call, s.stack));
                act(s.playerId, s.house ? houseBet : call == 0 ? hand.roundBet[seat] : -1);
            }
        };
        hand.timer = hub.loop().schedule(timeout, s.house ? HOUSE_DELAY_MS : TURN_SECONDS * 1000L, TimeUnit.MILLISECONDS);
    }

    /** BID from a player: amount is his total bet in the round after it (no more than now: a check,
     * or a fold when he owes), -1 a fold. */
    void act(int playerId, long amount) {
        if (hand == null || hand.toAct < 0 || seats[hand.toAct] == null || seats[hand.toAct].playerId != playerId
                || hand.street == 11) {
            return;
        }
        int seat = hand.toAct;
        Seat s = seats[seat];
        if (hand.timer != null) {
            hand.timer.cancel(false);
        }
        long toCall = hand.currentBet - hand.roundBet[seat];
        amount = amount < 0 ? -1 : Math.max(0, amount - hand.roundBet[seat]);
        if (amount < 0 || (amount == 0 && toCall > 0)) {
            hand.inHand[seat] = false;
            broadcast(msg(10, "IdPlayer", playerId));
        } else if (amount == 0) {
            broadcast(msg(14, "IdPlayer", playerId, "Value", hand.roundBet[seat], "Value2", s.stack, "Value3", 0));
        } else {
            amount = Math.min(Math.max(amount, Math.min(toCall, s.stack)), s.stack);
            s.stack -= amount;
            hand.roundBet[seat] += amount;
            hand.vpip[seat] |= hand.street == 2;
            hand.pfr[seat] |= hand.street == 2 && hand.roundBet[seat] > hand.currentBet;
            int type;
            if (s.stack == 0) {
                hand.allIn[seat] = true;
                type = 18;
            } else if (hand.roundBet[seat] <= hand.currentBet) {
                type = 16;
            } else {
                type = hand.currentBet == 0 ? 15 : 17;
            }
            if (hand.roundBet[seat] > hand.currentBet) {
                long raise = hand.roundBet[seat] - hand.currentBet;
                if (raise >= hand.lastRaise) {
                    hand.lastRaise = raise;
                }
                hand.currentBet = hand.roundBet[seat];
                java.util.Arrays.fill(hand.acted, false);
            }
            broadcast(msg(type, "IdPlayer", playerId, "Value", hand.roundBet[seat], "Value2", s.stack, "Value3", 0));
        }
        hand.acted[seat] = true;
        advance();
    }

    private void advance() {
        if (liveSeats() == 1) {
            winByFold();
            return;
        }
        int nextSeat = next(hand.toAct < 0 ? hand.dealer : hand.toAct,
                i -> canAct(i) && (!hand.acted[i] || hand.roundBet[i] < hand.currentBet));
        // A lone player who can still act, with nothing to call, has no one to bet against.
        if (nextSeat < 0 || actorsLeft() == 1 && hand.roundBet[nextSeat] >= hand.currentBet) {
            finishBetting();
        } else {
            hand.toAct = nextSeat;
            promptTurn();
        }
    }

    private int actorsLeft() {
        int count = 0;
        for (int i = 0; i < seats.length; i++) {
            if (canAct(i)) {
                count++;
            }
        }
        return count;
    }

    /** Ends a betting round: collects the bets, then deals the next street or goes to showdown. */
    private void finishBetting() {
        hand.toAct = -1;
        collect();
        if (hand.street == 5 || hand.street == 12) {
            showdown();
            return;
        }
        if (hand.street == 9) {
            startDraw();
            return;
        }
        if (runsTwice()) {
            runTwice();
            return;
        }
        hand.street++;
        int count = hand.street == 3 ? 3 : 1;
        for (int i = 0; i < count; i++) {
            hand.board.add(hand.deck.remove(0));
        }
        // The whole board both as AllCards (the legacy client's board; its Cards would be only the
        // new cards) and as Cards (the lib client's board).
        broadcast(msg(4, "Value", hand.street, "Cards", cards(hand.board), "AllCards", cards(hand.board)));
        broadcast(msg(29, "Cards", cards(hand.board)));
        hand.currentBet = 0;
        hand.lastRaise = bigBlind();
        java.util.Arrays.fill(hand.acted, false);
        if (actorsLeft() < 2) {
            long handNumber = hand.number;
            hub.loop().schedule(() -> {
                if (hand != null && hand.number == handNumber) {
                    finishBetting();
                }
            }, 1000, TimeUnit.MILLISECONDS);
            return;
        }
        hand.toAct = next(hand.dealer, this::canAct);
        promptTurn();
    }

    private void collect() {
        // The part of the highest bet that no other player matched is in no pot: it goes back to its owner
        // (RETURN_BACK_MONEY) after MOVE_TO_POT, as the clients take it out of his chips in the pot.
        int top = 0;
        for (int i = 1; i < seats.length; i++) {
            top = hand.roundBet[i] > hand.roundBet[top] ? i : top;
        }
        long matched = 0;
        for (int i = 0; i < seats.length; i++) {
            matched = i == top ? matched : Math.max(matched, hand.roundBet[i]);
        }
        long uncalled = hand.roundBet[top] - matched;
        hand.roundBet[top] = matched;
        long moved = 0;
        for (int i = 0; i < seats.length; i++) {
            hand.totalBet[i] += hand.roundBet[i];
            moved += hand.roundBet[i];
            hand.roundBet[i] = 0;
        }
        hand.collected += moved;
        if (moved + uncalled > 0) {
            broadcast(msg(27, "Pots", List.of(Json.obj("Amount", hand.collected, "AmountRake", hand.collected))));
        }
        if (uncalled > 0) {
            seats[top].stack += uncalled;
            broadcast(msg(26, "IdPlayer", seats[top].playerId, "Value", uncalled, "Value2", seats[top].stack));
        }
    }

    private void winByFold() {
        if (hand.timer != null) {
            hand.timer.cancel(false);
        }
        collect();
        int winner = next(-1, i -> hand.inHand[i]);
        Seat s = seats[winner];
        long pot = hand.collected;
        s.stack += pot;
        ObjectNode potJson = Json.obj("IndexPot", 0, "Winners", List.of(Json.obj("IdPlayer", s.playerId,
                "MoneyWin", pot, "Cards", List.of(), "Breakers", List.of(), "HandResult", 0)), "Loosers", List.of());
        broadcast(msg(31, "IdPlayer", s.playerId, "Value", pot, "Value2", s.stack, "Pot", potJson));
        broadcast(msg(30, "Pot", potJson));
        int mine = seatOf(world.playerId);
        boolean mayShow = mine >= 0 && hand.hole[mine] != null;
        Hand done = hand;
        endHand(winner >= 0 ? List.of(winner) : List.of());
        if (mayShow && tournament == null) {
            // The offers follow the hand's end, which clears them, and the next hand waits for their answers.
            pendingStart.cancel(false);
            pendingStart = hub.loop().schedule(this::startHand, WINNERS_SHOWN_MS + OFFER_MS, TimeUnit.MILLISECONDS);
            hub.loop().schedule(() -> {
                askShowCards();
                if (done.board.size() < 5 && !isDraw()) {
                    // The board ended early: the account may hunt the cards that would have come (SM 71).
                    rabbitHunt = done;
                    rabbitHuntOffered = true;
                    toAccount(msg(71, "IdPlayer", world.playerId));
                }
            }, WINNERS_SHOWN_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void showdown() {
        showdown(hand.board, 1, 0);
    }

    /** The showdown of one run of a hand's board; a hand run twice shows each run's share of every pot. */
    private void showdown(List<Integer> board, int runs, int run) {
        if (runs == 1) {
            broadcast(msg(4, "Value", 6, "Cards", cards(hand.board), "AllCards", cards(hand.board)));
        }
        HandRank[] ranks = new HandRank[seats.length];
        for (int i = 0; i < seats.length; i++) {
            if (hand.inHand[i]) {
                int[] seven = java.util.Arrays.copyOf(hand.hole[i], hand.hole[i].length + board.size());
                for (int b = 0; b < board.size(); b++) {
                    seven[hand.hole[i].length + b] = board.get(b);
                }
                ranks[i] = HandRank.of(seven);
                broadcast(msg(24, "IdPlayer", seats[i].playerId, "Cards", cards(hand.hole[i])));
            }
        }
        // Side pots: one per distinct contribution level, open to the players still in who reached it.
        List<Long> levels = new ArrayList<>();
        for (long bet : hand.totalBet) {
            if (bet > 0 && !levels.contains(bet)) {
                levels.add(bet);
            }
        }
        Collections.sort(levels);
        List<Integer> allWinners = new ArrayList<>();
        long previous = 0;
        int index = 0;
        for (long level : levels) {
            long amount = 0;
            for (long bet : hand.totalBet) {
                amount += Math.max(0, Math.min(bet, level) - previous);
            }
            previous = level;
            // Each run plays for its share of the pot; the first run takes an odd chip.
            amount = run == 0 ? amount - amount / runs * (runs - 1) : amount / runs;
            int best = -1;
            List<Integer> winners = new ArrayList<>();
            List<Integer> losers = new ArrayList<>();
            for (int i = 0; i < seats.length; i++) {
                if (!hand.inHand[i] || hand.totalBet[i] < level) {
                    continue;
                }
                if (ranks[i].score > best) {
                    best = ranks[i].score;
                    losers.addAll(winners);
                    winners.clear();
                    winners.add(i);
                } else if (ranks[i].score == best) {
                    winners.add(i);
                } else {
                    losers.add(i);
                }
            }
            if (winners.isEmpty() || amount == 0) {
                continue;
            }
            List<ObjectNode> winnerJson = new ArrayList<>();
            List<ObjectNode> loserJson = new ArrayList<>();
            long share = amount / winners.size();
            long rest = amount - share * winners.size();
            for (int w : winners) {
                long won = share + (w == winners.get(0) ? rest : 0);
                seats[w].stack += won;
                winnerJson.add(handResult(w, won, ranks[w]));
                if (!allWinners.contains(w)) {
                    allWinners.add(w);
                }
            }
            for (int l : losers) {
                loserJson.add(handResult(l, 0, ranks[l]));
            }
            ObjectNode potJson = Json.obj("IndexPot", index++, "Winners", winnerJson, "Loosers", loserJson);
            if (runs > 1) {
                potJson.put("IsR2TSerie1", run == 0).put("IsR2TSerie2", run == 1);
            }
            for (int w : winners) {
                broadcast(msg(winners.size() > 1 ? 33 : 32, "IdPlayer", seats[w].playerId, "Value", share,
                        "Value2", seats[w].stack, "Pot", potJson));
            }
            broadcast(msg(30, "Pot", potJson));
        }
        if (run + 1 < runs) {
            return;
        }
        badBeat(ranks, allWinners);
        endHand(allWinners);
    }

    /** The account is all-in before the river and both sides agree to run it twice. */
    private boolean runsTwice() {
        int mine = seatOf(world.playerId);
        int answer = accountRunItTwice >= 0 ? accountRunItTwice : world.runItTwice;
        return runItTwice && tournament == null && mine >= 0 && hand.inHand[mine] && hand.allIn[mine]
                && liveSeats() > 1 && actorsLeft() < 2 && answer == 1;
    }

    /** RUNNING_TWICE (SM 28): the rest of the board is dealt twice (SM 29's two series) and each run shows down for half the pot. */
    private void runTwice() {
        broadcast(msg(28));
        int missing = 5 - hand.board.size();
        List<Integer> first = new ArrayList<>(hand.deck.subList(0, missing));
        List<Integer> second = new ArrayList<>(hand.deck.subList(missing, 2 * missing));
        hand.deck.subList(0, 2 * missing).clear();
        List<ObjectNode> shared = cards(hand.board);
        broadcast(msg(4, "Value", 6, "Cards", shared, "AllCards", shared));
        broadcast(msg(29, "Cards", shared, "CommunityCardsR2T1", cards(first), "CommunityCardsR2T2", cards(second)));
        first.addAll(0, hand.board);
        second.addAll(0, hand.board);
        showdown(first, 2, 0);
        showdown(second, 2, 1);
    }

    /** SET_RUN_IT_TWICE at this table: the account's answer, confirmed to the table (SM 47, Value 1 when on). */
    void setRunItTwice(int value) {
        accountRunItTwice = value;
        broadcast(msg(47, "IdPlayer", world.playerId, "Value", value == 1 ? 1 : 0));
    }

    private ObjectNode handResult(int seat, long won, HandRank rank) {
        return Json.obj("IdPlayer", seats[seat].playerId, "MoneyWin", won, "Cards", cards(rank.best),
                "Breakers", List.of(), "HandResult", rank.category());
    }

    private void endHand(List<Integer> winners) {
        Hand done = hand;
        for (int i = 0; i < seats.length; i++) {
            if (done.hole[i] != null && seats[i] != null) {
                long[] counts = hud.computeIfAbsent(seats[i].playerId, k -> new long[6]);
                counts[0]++;
                counts[1] += done.vpip[i] ? 1 : 0;
                counts[2] += done.pfr[i] ? 1 : 0;
                counts[3] += winners.contains(i) ? 1 : 0;
                counts[4] += done.totalBet[i];
                counts[5] += seats[i].stack - (done.startStack[i] - done.totalBet[i]);
            }
        }
        // The hand ends for the clients once they have shown its winners for a while: the end
        // clears the board and the winner's banner. handEndShown is taken after it is scheduled, so a hand
        // started then follows it (the loop runs tasks due at the same time in the order they came).
        hub.loop().schedule(() -> broadcast(msg(81, "Value", done.number)), WINNERS_SHOWN_MS, TimeUnit.MILLISECONDS);
        handEndShown = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(WINNERS_SHOWN_MS);
        int mine = seatOf(world.playerId);
        if (mine >= 0 && done.hole[mine] != null) {
            Seat s = seats[mine];
            StringBuilder cards = new StringBuilder();
            for (int card : done.hole[mine]) {
                cards.append(cards.length() == 0 ? "" : ",").append(cardText(card));
            }
            List<String> names = new ArrayList<>();
            for (int w : winners) {
                names.add(seats[w].name);
            }
            long won = s.stack - (done.startStack[mine] - done.totalBet[mine]);
            world.hands.add(new World.HandRecord(done.number, this, cards.toString(), liveCount(done),
                    done.totalBet[mine], won, done.collected, String.join(",", names),
                    s.tableSession == null ? 0 : s.tableSession.id, done.events));
            world.syncTableBalance(currency);
            // Only a hand the account played changes its balances: the house's hands at other tables send none.
            hub.sendBalances(currency);
        }
        hand = null;
        for (Seat house : seats) {
            if (tournament == null && house != null && house.house && house.stack < bigBlind() * TAKE_SEAT_MIN_BB) {
                house.stack = bigBlind() * TAKE_SEAT_MAX_BB;
                broadcast(msg(42, "IdPlayer", house.playerId, "Value", house.stack, "Value2", 0, "Value3", 0));
            }
        }
        if (mine >= 0 && tournament == null) {
            autoRebuy(seats[mine]);
        }
        hub.tableChanged(this);
        if (tournament != null && !tournament.handEnded()) {
            return;
        }
        pendingStart = hub.loop().schedule(this::startHand, NEXT_HAND_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** At a hand's end, the account's auto-rebuy: when its stack is out or under the chosen buy-in, chips from
     * cash up to the chosen one. */
    private void autoRebuy(Seat s) {
        long[] buyIns = {bigBlind() * TAKE_SEAT_MIN_BB, bigBlind() * TAKE_SEAT_MAX_BB, bigBlind() * TAKE_SEAT_MAX_BB};
        if (autoRebuyIf < 1 || autoRebuyIf > 4 || autoRebuyThen < 0 || autoRebuyThen > 2) {
            return;
        }
        long under = autoRebuyIf == 1 ? 1 : buyIns[autoRebuyIf - 2];
        long amount = buyIns[autoRebuyThen] - s.stack;
        if (s.stack >= under || amount <= 0 || !world.debit(currency, amount, "BuyChips", "Auto rebuy at " + name)) {
            return;
        }
        s.stack += amount;
        s.tableSession.in += amount;
        world.syncTableBalance(currency);
        broadcast(msg(42, "IdPlayer", s.playerId, "Value", s.stack, "Value2", 0, "Value3", 0));
        hub.sendBalances(currency);
    }

    private int liveCount(Hand done) {
        int count = 0;
        for (int[] cards : done.hole) {
            if (cards != null) {
                count++;
            }
        }
        return count;
    }

    /** MUCK_CARDS with show: reveals the account's last cards to the table. */
    void showCards() {
        int seat = seatOf(world.playerId);
        if (seat >= 0 && lastCards[seat] != null) {
            broadcast(msg(24, "IdPlayer", world.playerId, "Cards", cards(lastCards[seat])));
        }
    }

    // ---- the dealer's tips and the HUD ----

    long tipUpgradeAmount() {
        return bigBlind() * 5;
    }

    long tipChangeAmount() {
        return bigBlind() * 2;
    }

    /** SM 62: the dealer's state (Text its image, none here) and what the two tips cost. */
    ObjectNode dealerTipStatus() {
        return msg(62, "Text", "", "Value2", tipUpgradeAmount(), "Value3", tipChangeAmount());
    }

    /** TIP_UPGRADE / TIP_REPLACE: the seated account pays the tip from its stack; SM 1224 / 1225. */
    void tip(boolean upgrade) {
        int seat = seatOf(world.playerId);
        long amount = upgrade ? tipUpgradeAmount() : tipChangeAmount();
        if (seat < 0 || seats[seat].stack < amount) {
            return;
        }
        Seat s = seats[seat];
        s.stack -= amount;
        broadcast(msg(upgrade ? 1224 : 1225, "IdPlayer", s.playerId, "Value", amount, "Value3", s.stack));
        broadcast(msg(42, "IdPlayer", s.playerId, "Value", s.stack, "Value2", 0, "Value3", 0));
        world.syncTableBalance(currency);
        hub.sendBalances(currency);
    }

    /** TableHudStatistic: each seated player's VPIP and PFR over the hands dealt him here. */
    ObjectNode hudStatistic() {
        List<ObjectNode> players = new ArrayList<>();
        for (Seat s : seats) {
            long[] counts = s == null ? null : hud.get(s.playerId);
            if (counts != null) {
                players.add(Json.obj("playerId", s.playerId, "hudThemeId", 1, "hudThemeName", "Default",
                        "vpipPercentage", 100 * counts[1] / counts[0], "prfPercentage", 100 * counts[2] / counts[0],
                        "totalHands", counts[0]));
            }
        }
        return Json.obj("tableId", id, "hudStatsPerPlayers", players);
    }

    /** TableStatistic: each seated player's hands played and won here, and the chips he bet and won in them. */
    ObjectNode tableStatistic() {
        List<ObjectNode> players = new ArrayList<>();
        for (Seat s : seats) {
            long[] counts = s == null ? null : hud.get(s.playerId);
            if (counts != null) {
                players.add(Json.obj("Player", s.name, "PlayerId", s.playerId, "NbHandsPlayed", counts[0],
                        "NbHandsWon", counts[3], "TotalBet", counts[4], "TotalWon", counts[5]));
            }
        }
        return Json.obj("TableId", id, "PlayStatistics", players);
    }

    /** SM 40 to the account after a hand that ended without a showdown of its cards: it may show them (MUCK_CARDS). */
    private void askShowCards() {
        toAccount(msg(40, "IdPlayer", world.playerId, "Value", OFFER_MS / 1000));
    }

    /** PAY_BB_ON_NEXT_HAND: the account posts the big blind it missed and is dealt the next hand. */
    void payBigBlind() {
        int seat = seatOf(world.playerId);
        if (seat >= 0 && seats[seat].missedBigBlind) {
            seats[seat].payBigBlind = true;
            startHandSoon();
        }
    }

    private void toAccount(ObjectNode entry) {
        String frame = Json.serverMsg(entry);
        for (Session session : observers) {
            if (session.loggedIn) {
                session.send(frame);
            }
        }
    }

    /** RABBIT_HUNTING: between hands, the last hand's board as it would have run out (SM 72, then 29). */
    void rabbitHunting() {
        Hand done = rabbitHunt;
        rabbitHunt = null;
        if (done == null || hand != null) {
            return;
        }
        List<Integer> board = new ArrayList<>(done.board);
        for (int i = 0; board.size() < 5; i++) {
            board.add(done.deck.get(i));
        }
        broadcast(msg(72, "IdPlayer", world.playerId));
        broadcast(msg(29, "Cards", cards(board)));
    }

    /** SET_STRADDLE: the account's straddle, answered with its private data (SM 49). */
    void setStraddle(boolean on) {
        int seat = seatOf(world.playerId);
        if (seat >= 0) {
            seats[seat].straddleOn = on;
            toAccount(msg(49, "IdPlayer", world.playerId, "Value", on ? 1 : 0));
        }
    }

    /** The bad beat jackpot: four of a kind or better losing at the showdown wins its player half the pool and
     * the hand's winner a quarter (SM 160); the account's share goes to its cash. */
    private void badBeat(HandRank[] ranks, List<Integer> winners) {
        int loser = -1;
        for (int i = 0; i < seats.length; i++) {
            if (ranks[i] != null && !winners.contains(i) && ranks[i].category() >= 8
                    && (loser < 0 || ranks[i].score > ranks[loser].score)) {
                loser = i;
            }
        }
        if (loser < 0 || winners.isEmpty() || tournament != null) {
            return;
        }
        int winner = winners.get(0);
        long[] prizes = {world.jackpotPool / 2, world.jackpotPool / 4};
        int[] paid = {loser, winner};
        List<ObjectNode> list = new ArrayList<>();
        for (int k = 0; k < 2; k++) {
            world.jackpotPool -= prizes[k];
            list.add(Json.obj("Name", seats[paid[k]].name, "Prize", prizes[k]));
            if (seats[paid[k]].playerId == world.playerId) {
                world.credit(currency, prizes[k], "JackpotWin", "Bad beat jackpot at " + name);
            }
        }
        broadcast(msg(160, "JackPotWinnersTable", list, "Value3", 5));
    }

    /** ALL_IN_OR_FOLD_RESET_TO_DEFAULT: the account's all-in-or-fold play at this table, confirmed (SM 131, Value 1). */
    void setAllInOrFold(boolean on) {
        int seat = seatOf(world.playerId);
        if (seat >= 0 && allInOrFold) {
            seats[seat].allInOrFold = on;
            toAccount(msg(131, "IdPlayer", world.playerId, "Value", 1));
        }
    }

    /** ACTIVATE_PLAYER_CALL_TIME at a call-time table: the seated account's call time runs from now and, once
     * run out, lets it leave the table; its PLAYER_CALL_TIME_STATUS entry, or null. */
    ObjectNode activateCallTime() {
        if (callTime == null || seatOf(world.playerId) < 0) {
            return null;
        }
        Seat seat = seats[seatOf(world.playerId)];
        String activatedAt = World.now();
        hub.loop().schedule(() -> {
            if (seatOf(world.playerId) >= 0 && seats[seatOf(world.playerId)] == seat) {
                sendCallTimeStatus(callTimeStatus(activatedAt, true));
            }
        }, callTime.path("CallTimeDuration").asInt(), TimeUnit.SECONDS);
        return callTimeStatus(activatedAt, false);
    }

    /** The account's call time here: not started (activatedAt null, "0001-01-01T00:00:00" on the wire), running,
     * or run out, when it may leave the table. */
    private ObjectNode callTimeStatus(String activatedAt, boolean expired) {
        return Json.obj("IdPlayer", world.playerId, "IdTable", id, "CanLeaveTable", expired,
                "IsActivated", activatedAt != null, "ActivatedAt", activatedAt == null ? "0001-01-01T00:00:00" : activatedAt,
                "CallTimeDuration", callTime.path("CallTimeDuration").asInt(), "CallTimeExpired", expired);
    }

    private void sendCallTimeStatus(ObjectNode status) {
        hub.toAccount(Json.frame("CallTimeStatus", Json.arr(List.of(status))));
    }

    /** The card that cardText writes as the given text. */
    static int cardOf(String text) {
        return "23456789TJQKA".indexOf(text.charAt(0)) * 4 + "hdcs".indexOf(text.charAt(1));
    }

    static String cardText(int card) {
        return "23456789TJQKA".charAt(HandRank.rank(card) - 2) + "" + "hdcs".charAt(HandRank.suit(card));
    }
}
