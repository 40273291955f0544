package gameserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in game server: a sit&amp;go, spin&amp;go or scheduled tournament that takes
 * registrations. Registering moves entry fee plus house fee from cash to the registered-tournament
 * balance; unregistering gives it back.
 */
final class Tournament {

    static final int STATUS_REGISTRATION_OPEN = 2;
    static final int STATUS_RUNNING = 4;
    /** The small blind of each level; a level lasts gameserver.blindLevelSeconds (default 180). */
    static final long[] BLINDS = {10, 20, 40, 80, 160, 320, 640, 1280, 2560, 5120};
    static final List<Integer> SPIN_MULTIPLIERS = List.of(2, 3, 5, 10);
    /** A scheduled tournament takes re-entries through its first levels. */
    static final int RE_ENTRY_LEVELS = 3;
    static final int RE_ENTRY_WAIT_SECONDS = 60;
    /** The players a started tournament seats at its one table. */
    static final int TABLE_PLAYERS = 6;

    final int id;
    final String name;
    final int type;
    final int currency;
    final long entryFee;
    final long houseFee;
    final int maxPlayers;
    final long startupChips;
    final long startsAtMillis;
    int status = STATUS_REGISTRATION_OPEN;
    /** player id → name, in registration order. */
    final Map<Integer, String> registered = new LinkedHashMap<>();
    private World world;
    private Hub hub;
    /** The table of the running tournament, or of the last one. */
    RingTable table;
    int level;
    private long levelStartedAt;
    int multiplier = SPIN_MULTIPLIERS.get(0);
    /** The account has paid for the next one (SM 84 answered while this one runs). */
    boolean playAgain;
    /** The account's paid entries in the running one. */
    private int entries;
    /** Where the account went out while offered a re-entry (ASK_PLAYER_RE_ENTRY); 0 when not. */
    private int reEntryPosition;

    Tournament(int id, String name, int type, int currency, long entryFee, long houseFee, int maxPlayers,
               long startupChips, long startsAtMillis) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.currency = currency;
        this.entryFee = entryFee;
        this.houseFee = houseFee;
        this.maxPlayers = maxPlayers;
        this.startupChips = startupChips;
        this.startsAtMillis = startsAtMillis;
    }

    void attach(World world, Hub hub) {
        this.world = world;
        this.hub = hub;
        if (type == World.TYPE_TOURNAMENT) {
            hub.loop().schedule(this::startOnTime, startIn(), java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** A scheduled tournament starts at its time with the account in it, or when the account registers later. */
    void startOnTime() {
        if (status == STATUS_REGISTRATION_OPEN && registered.containsKey(world.playerId) && startIn() == 0) {
            start();
        }
    }

    long cost() {
        return entryFee + houseFee;
    }

    long prizePool() {
        if (type == World.TYPE_SPIN_N_GO && status == STATUS_RUNNING) {
            return entryFee * multiplier;
        }
        return entryFee * registered.size();
    }

    int startIn() {
        return (int) Math.max(0, (startsAtMillis - System.currentTimeMillis()) / 1000);
    }

    /** The summary in the server's PascalCase keys (lib's WsTournamentSummary, the legacy TournamentSummaries). */
    ObjectNode summary(int myId) {
        return Json.obj("Id", id, "InstanceNumber", 1, "Name", name, "Description", name, "DescriptionExt", "",
                "Type", type, "Variant2", 1, "EntryFee", entryFee, "RebuyFee", 0, "AddOnFee", 0,
                "HouseFeePercentage", entryFee == 0 ? 0.0 : (double) houseFee / entryFee, "Currency", currency,
                "Limit", 1, "Speed", 1, "Status", status, "Status2", status, "PrizeGuaranteed", 0,
                "TotalPrizePool", prizePool(), "TournamentStartupChips", startupChips, "BlindLevel", status == STATUS_RUNNING ? level + 1 : 0,
                "PeriodDuration", levelMinutes(), "SpinNGoMultiplier", type == World.TYPE_SPIN_N_GO ? multiplier : 0, "MinPlayers", 2,
                "MaxPlayers", maxPlayers, "NbPlayerRegistered", registered.size(), "NbPlayersActive", active(),
                "Blind", BLINDS[level], "TournamentNbSeatsPerTable", Math.min(maxPlayers, 9), "StartIn", startIn(),
                "DateStarting", World.DATE.format(Instant.ofEpochMilli(startsAtMillis)),
                "ImRegistered", registered.containsKey(myId), "OptionReEntry", type == World.TYPE_TOURNAMENT,
                "LateRegistrationPeriod", type == World.TYPE_TOURNAMENT ? RE_ENTRY_LEVELS : 0, "BreakEvery", Math.max(1, 60 / levelMinutes()),
                "ReBuyPeriod", 0);
    }

    ObjectNode information() {
        List<ObjectNode> players = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : registered.entrySet()) {
            int seat = table == null || status != STATUS_RUNNING ? -1 : table.seatOf(entry.getKey());
            players.add(Json.obj("IdPlayer", entry.getKey(), "Name", entry.getValue(),
                    "NbChips", seat < 0 ? startupChips : table.seats[seat].stack, "IdTable", seat < 0 ? 0 : table.id,
                    "PositionEnded", 0, "EndingPrice", 0));
        }
        List<ObjectNode> prizes = List.of(Json.obj("Position", 1,
                "Chips", Json.obj("Percentage", 100, "Amount", prizePool())));
        return Json.obj("IdTournament", id, "NbPlayerRegistered", registered.size(), "NbRebuyUsed", 0,
                "NbAddonUsed", 0, "TotalPrizePool", prizePool(), "Prizes2", prizes, "Players", players);
    }

    ObjectNode liveLobby(int myId) {
        return Json.obj("IdTournament", id, "Status2", status, "NbPlayersRegistered", registered.size(),
                "NbPlayersActive", active(), "Blind", BLINDS[level], "NextBlind", level + 1 < BLINDS.length ? BLINDS[level + 1] : 0,
                "StartIn", startIn(), "IsNewTournament", false,
                "Summary", summary(myId));
    }

    static long levelSeconds() {
        return Long.getLong("gameserver.blindLevelSeconds", 180);
    }

    private static int levelMinutes() {
        return (int) Math.max(1, levelSeconds() / 60);
    }

    /** The players still seated with chips. */
    private int active() {
        int count = 0;
        if (table != null && status == STATUS_RUNNING) {
            for (RingTable.Seat seat : table.seats) {
                if (seat != null && seat.stack > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /** BlindInformation: the levels with the minute each starts at. */
    ObjectNode blindInformation() {
        List<ObjectNode> blinds = new ArrayList<>();
        for (int i = 0; i < BLINDS.length; i++) {
            blinds.add(Json.obj("Period", i, "Blind", BLINDS[i], "Ante", 0, "PeriodStartMinutes", i * levelMinutes(),
                    "Variant", 1));
        }
        return Json.obj("IdTournament", id, "Blinds", blinds);
    }

    /** Takes the account's entry fee for this one, or the next one while this one runs; false when the cash doesn't cover it. */
    boolean register() {
        if (!world.move(currency, cost(), World.CASH_ON_REGISTERED_TOURNAMENTS, "TournamentEntryFee", "Registration " + name)) {
            return false;
        }
        if (status == STATUS_RUNNING) {
            playAgain = true;
        } else {
            registered.put(world.playerId, World.USERNAME);
        }
        return true;
    }

    /**
     * A sit&amp;go or spin&amp;go starts once the account is in: house players fill the free places,
     * everyone sits at a new table with the starting chips, and the account is told its table
     * (MTT_TABLE_ASSIGNED). The one table has an id of its own (the client leaves a table whose id
     * is the tournament's when the tournament's information arrives). The first hand is dealt when
     * the account has the table open.
     */
    void start() {
        for (int n = 1; registered.size() < Math.min(maxPlayers, TABLE_PLAYERS); n++) {
            registered.putIfAbsent(id * 100 + n, "House " + n);
        }
        table = new RingTable(world, id * 10 + 1, name, currency, BLINDS[0], Math.min(maxPlayers, 9), 0);
        table.tournament = this;
        table.attach(hub);
        int seat = 0;
        for (Map.Entry<Integer, String> entry : registered.entrySet()) {
            table.seats[seat++] = new RingTable.Seat(entry.getKey(), entry.getValue(), entry.getKey() != world.playerId, startupChips);
        }
        status = STATUS_RUNNING;
        level = 0;
        levelStartedAt = 0;
        entries = 1;
        reEntryPosition = 0;
        if (type == World.TYPE_SPIN_N_GO) {
            multiplier = SPIN_MULTIPLIERS.get(new java.util.Random().nextInt(SPIN_MULTIPLIERS.size()));
        }
        // With the table's state in the same frame, so that the table screen opens on it.
        hub.toAccount(Json.serverMsg(Json.obj("MsgType", 56, "IdPlayer", world.playerId, "IdTournament", id,
                "IdTable", 0, "Value", table.id), table.info(world.playerId)));
        hub.tournamentChanged(this);
    }

    /** The account opened the table (JOIN_TABLE): the spin&amp;go's multiplier, then the first hand. */
    void joined(Session session) {
        if (type == World.TYPE_SPIN_N_GO) {
            session.send(Json.serverMsg(Json.obj("MsgType", 65, "IdTournament", id, "IdTable", table.id,
                    "Value", multiplier, "Values", SPIN_MULTIPLIERS)));
        }
        table.startHandSoon();
    }

    /** The account buys in again after going out (TOURNAMENT_REGISTRATION while offered a re-entry): a free
     * seat with the starting chips. False when no re-entry is open or the cash doesn't cover it. */
    boolean reEnter() {
        int free = -1;
        for (int i = table.seats.length - 1; i >= 0; i--) {
            free = table.seats[i] == null ? i : free;
        }
        if (reEntryPosition == 0 || free < 0
                || !world.move(currency, cost(), World.CASH_ON_REGISTERED_TOURNAMENTS, "TournamentEntryFee", "Re-entry " + name)) {
            return false;
        }
        reEntryPosition = 0;
        entries++;
        table.seats[free] = new RingTable.Seat(world.playerId, World.USERNAME, false, startupChips);
        table.broadcast(table.msg(46, "IdPlayer", world.playerId, "PlayerData", table.playerData(free, 0)));
        table.startHandSoon();
        return true;
    }

    /** Before a hand: the first blind level, or the next once the current one has run its time (BLIND_LEVEL),
     * with the lobby's update of the blinds and the next ones. */
    void raiseBlinds() {
        long now = System.currentTimeMillis();
        if (levelStartedAt == 0) {
            // The first level runs from the first hand.
            levelStartedAt = now;
        } else if (level + 1 < BLINDS.length && now - levelStartedAt >= levelSeconds() * 1000) {
            level++;
            levelStartedAt = now;
            table.smallBlind = BLINDS[level];
        } else {
            return;
        }
        table.broadcast(table.msg(52, "IdTournament", id, "Value", level + 1, "Value2", BLINDS[level], "Value3", 0));
        hub.tournamentChanged(this);
    }

    /**
     * After a hand: players left without chips are out, placed by how many are still in
     * (TOURNAMENT_END_RESULT), or offered a re-entry; the last one in wins the prize pool. False once
     * the tournament is over or waits for the account's re-entry.
     */
    boolean handEnded() {
        int left = active();
        for (int i = 0; i < table.seats.length; i++) {
            RingTable.Seat seat = table.seats[i];
            if (seat != null && seat.stack == 0) {
                table.seats[i] = null;
                table.broadcast(table.msg(43, "IdPlayer", seat.playerId, "PlayerData", Json.obj("Id", seat.playerId, "Rank", i)));
                if (seat.playerId == world.playerId && type == World.TYPE_TOURNAMENT && level < RE_ENTRY_LEVELS) {
                    // Out while re-entries are open: the offer to buy in again (ASK_PLAYER_RE_ENTRY).
                    reEntryPosition = left + 1;
                    table.broadcast(table.msg(64, "IdTournament", id));
                } else {
                    finish(seat, left + 1, 0);
                }
            }
        }
        if (left > 1) {
            hub.tournamentChanged(this);
            return true;
        }
        if (reEntryPosition > 0) {
            // The last one in waits a while for the account's re-entry before he wins.
            hub.loop().schedule(() -> {
                if (reEntryPosition > 0 && status == STATUS_RUNNING) {
                    end();
                }
            }, RE_ENTRY_WAIT_SECONDS, java.util.concurrent.TimeUnit.SECONDS);
            return false;
        }
        end();
        return false;
    }

    /** The last one in wins the prize pool, and registration opens for the next one. */
    private void end() {
        for (RingTable.Seat seat : table.seats) {
            if (seat != null) {
                finish(seat, 1, prizePool());
            }
        }
        if (reEntryPosition > 0) {
            finish(new RingTable.Seat(world.playerId, World.USERNAME, false, 0), reEntryPosition, 0);
        }
        registered.clear();
        status = STATUS_REGISTRATION_OPEN;
        level = 0;
        if (playAgain) {
            playAgain = false;
            registered.put(world.playerId, World.USERNAME);
            start();
        } else {
            hub.tournamentChanged(this);
        }
    }

    private void finish(RingTable.Seat seat, int position, long prize) {
        table.broadcast(table.msg(51, "IdPlayer", seat.playerId, "IdTournament", id, "Value", position, "Value2", prize,
                "PlayerData", Json.obj("Id", seat.playerId, "Name", seat.name, "Money", seat.stack)));
        if (seat.playerId != world.playerId) {
            return;
        }
        reEntryPosition = 0;
        world.settle(currency, World.CASH_ON_REGISTERED_TOURNAMENTS, cost() * entries, prize, "TournamentPrize", name + ": place " + position);
        hub.sendBalances(currency);
        if (type == World.TYPE_SPIN_N_GO) {
            // The offer to play the next one (ASK_PLAYER_REGISTER_TO_NEXT_SNG_TOURNAMENT).
            table.broadcast(table.msg(84, "IdPlayer", world.playerId, "IdTournament", id, "Value", id, "Value2", entryFee));
        }
    }
}
