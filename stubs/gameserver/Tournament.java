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

    long cost() {
        return entryFee + houseFee;
    }

    long prizePool() {
        return entryFee * registered.size();
    }

    int startIn() {
        return (int) Math.max(0, (startsAtMillis - System.currentTimeMillis()) / 1000);
    }

    /** The summary in the server's PascalCase keys (lib's WsTournamentSummary, the legacy TournamentSummaries). */
    ObjectNode summary(int myId) {
        return Json.obj("Id", id, "InstanceNumber", 1, "Name", name, "Description", name, "DescriptionExt", "",
                "Type", type, "Variant2", 1, "EntryFee", entryFee, "RebuyFee", 0, "AddOnFee", 0,
                "HouseFeePercentage", entryFee == 0 ? 0.0 : 100.0 * houseFee / entryFee, "Currency", currency,
                "Limit", 1, "Speed", 1, "Status", status, "Status2", status, "PrizeGuaranteed", 0,
                "TotalPrizePool", prizePool(), "TournamentStartupChips", startupChips, "BlindLevel", 1,
                "SpinNGoMultiplier", type == World.TYPE_SPIN_N_GO ? 2 : 0, "MinPlayers", 2,
                "MaxPlayers", maxPlayers, "NbPlayerRegistered", registered.size(), "NbPlayersActive", 0,
                "Blind", 10, "TournamentNbSeatsPerTable", Math.min(maxPlayers, 9), "StartIn", startIn(),
                "DateStarting", World.DATE.format(Instant.ofEpochMilli(startsAtMillis)),
                "ImRegistered", registered.containsKey(myId), "LateRegistrationPeriod", 0, "BreakEvery", 60,
                "ReBuyPeriod", 0);
    }

    ObjectNode information() {
        List<ObjectNode> players = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : registered.entrySet()) {
            players.add(Json.obj("IdPlayer", entry.getKey(), "Name", entry.getValue(), "NbChips", startupChips,
                    "IdTable", 0, "PositionEnded", 0, "EndingPrice", 0));
        }
        List<ObjectNode> prizes = List.of(Json.obj("Position", 1,
                "Chips", Json.obj("Percentage", 100, "Amount", prizePool())));
        return Json.obj("IdTournament", id, "NbPlayerRegistered", registered.size(), "NbRebuyUsed", 0,
                "NbAddonUsed", 0, "TotalPrizePool", prizePool(), "Prizes2", prizes, "Players", players);
    }

    ObjectNode liveLobby(int myId) {
        return Json.obj("IdTournament", id, "Status2", status, "NbPlayersRegistered", registered.size(),
                "NbPlayersActive", 0, "Blind", 10, "StartIn", startIn(), "IsNewTournament", false,
                "Summary", summary(myId));
    }
}
