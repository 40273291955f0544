package gameserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Part of the stand-in game server: the WebSocket side. Each text frame is one request
 * {"type": id, ...}; answers are {"Response": NAME, NAME: payload} frames, game events ServerMsg
 * entries. Requests are handled one at a time on the world's loop thread.
 */
final class WsApi extends WebSocketServer implements Hub {

    static final int ERROR = 1300;
    static final int ERROR_NOT_ENOUGH_FUNDS = 64;
    static final int ERROR_TOURNAMENT_FULL = 63;
    static final int ERROR_SELF_EXCLUSION = 29;
    static final int ERROR_PASSWORD_MISMATCH = 70;
    static final int ERROR_TRANSFER_USER_NOT_FOUND = 201;
    static final int ERROR_DEPOSIT_AMOUNT_TOO_SMALL = 300;
    static final int ERROR_WITHDRAWAL_MAX_AMOUNT = 311;
    static final int ERROR_BUY_EMOTICON_NO_MONEY = 602;
    static final int ERROR_BUY_TICKET_NO_MONEY = 612;
    static final int ERROR_HAND_NOT_PLAYED = 402;
    static final int ERROR_GIFT_UNLOCK = 100;
    static final int ERROR_HAND_DOES_NOT_EXIST = 401;
    /** The request type that answers the stand-in's yes/no question (its Callback). */
    static final int QUESTION_CALLBACK = 800;
    /** The anti-bot question's right picture. */
    static final int ANTI_BOT_PICTURE = 2;

    private final World world;
    private final ScheduledExecutorService loop;
    private final Set<Session> sessions = new LinkedHashSet<>();
    final CountDownLatch started = new CountDownLatch(1);
    private long nextWithdrawalId = 1;
    private int nextQuestionId = 1;

    WsApi(World world, ScheduledExecutorService loop, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.world = world;
        this.loop = loop;
        setReuseAddr(true);
        for (RingTable table : world.rings.values()) {
            table.attach(this);
        }
        for (Tournament t : world.tournaments.values()) {
            t.attach(world, this);
        }
    }

    @Override
    public ScheduledExecutorService loop() {
        return loop;
    }

    @Override
    public void toAccount(String frame) {
        for (Session session : sessions) {
            if (session.loggedIn) {
                session.send(frame);
            }
        }
    }

    @Override
    public void tableChanged(RingTable table) {
        if (table.tournament != null) {
            return;
        }
        for (Session session : sessions) {
            if (session.loggedIn && session.liveLobby) {
                // A client that has the table open keeps its own table state, so it gets the counts only.
                session.send(Json.frame("LiveLobbyRing", table.liveLobby(!session.tables.contains(table.id))));
            }
            if (session.loggedIn) {
                session.send(Json.serverMsg(world.onlineStats()));
            }
            if (session.loggedIn && session.selectedTable == table.id) {
                session.send(Json.frame("LiveLobbyRingSelected", table.liveLobbySelected()));
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Session session = new Session(conn);
        conn.setAttachment(session);
        loop.execute(() -> sessions.add(session));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Session session = conn.getAttachment();
        loop.execute(() -> {
            sessions.remove(session);
            for (RingTable table : world.rings.values()) {
                table.observers.remove(session);
            }
        });
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("gameserver: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session session = conn.getAttachment();
        loop.execute(() -> {
            try {
                handle(session, Json.parse(message));
            } catch (Exception e) {
                System.err.println("gameserver: cannot handle " + message + ": " + e);
                e.printStackTrace();
            }
        });
    }

    private static int tournamentId(JsonNode request) {
        return request.has("IdTournement") ? request.path("IdTournement").asInt() : request.path("IdTournament").asInt();
    }

    @Override
    public void sendBalances(int currency) {
        for (ObjectNode entry : world.balanceMessages(currency)) {
            toAccount(Json.serverMsg(entry));
        }
    }

    private static void error(Session session, int code, String text) {
        session.send(Json.serverMsg(Json.obj("MsgType", ERROR, "ErrorCode", code, "Value", code, "Text", text)));
    }

    private void handle(Session session, JsonNode request) {
        int type = request.path("type").asInt(-1);
        if (type == 6) {
            connect(session, request);
            return;
        }
        if (!session.loggedIn) {
            return;
        }
        int tableId = request.path("IdTable").asInt();
        RingTable table = world.table(tableId);
        switch (type) {
            case 2 -> logout(session);
            case 8 -> {
                // UPDATE_PROFILE: the profile's fields at the top level; its form edits the country and state.
                world.country = request.path("Country").asText(world.country);
                world.state = request.path("State").asText(world.state);
                session.send(Json.frame("MemberProfile", world.memberProfile()));
            }
            case 206 -> uploadAvatar(session, request.path("Str1").asText(""));
            case 220 -> {
                world.timeBankSettings.put(tableId, request.path("Value2").asInt());
                session.send(Json.serverMsg(Json.obj("MsgType", 220, "IdTable", tableId, "IdPlayer", world.playerId,
                        "Value", 0, "Value2", world.timeBankSettings.get(tableId))));
            }
            case 10 -> {
                if (table != null && !table.takeSeat(request.path("Value2").asInt())) {
                    error(session, 56, "The table is full");
                }
            }
            case 11 -> {
                if (table != null) {
                    table.changeStatus(request.path("Value2").asInt());
                }
            }
            case 12 -> {
                int seat = table == null ? -1 : table.seatOf(world.playerId);
                boolean firstChips = seat >= 0 && table.seats[seat].stack == 0;
                if (table != null && !table.buyChips(request.path("Value2").asLong())) {
                    error(session, ERROR_NOT_ENOUGH_FUNDS, "Not enough funds for this buy-in");
                } else if (firstChips && Boolean.getBoolean("gameserver.antiBot")) {
                    // The question goes to a seated player, once his chips are on his seat.
                    askAntiBot(session, table);
                }
            }
            case 13 -> {
                if (table != null) {
                    table.act(world.playerId, request.path("Value2").asLong());
                }
            }
            case 50 -> antiBotAnswer(session, table, request);
            case QUESTION_CALLBACK -> session.send(Json.serverMsg(Json.obj("MsgType", 1403, "Value", 0, "Value2", 10,
                    "Text", request.path("Value2").asInt() == 1 ? "You answered yes" : "You answered no")));
            case 902 -> session.send(Json.serverMsg(Json.obj("MsgType", 1111, "Text",
                    "https://alignment.example/" + World.USERNAME)));
            case 14 -> {
                if (table != null && request.path("Value2").asInt() == 1) {
                    table.showCards();
                }
            }
            case 15 -> {
                if (table != null) {
                    table.payBigBlind();
                }
            }
            case 20 -> chat(session, request);
            case 24, 25 -> {
                if (table != null) {
                    table.tip(type == 24);
                }
            }
            case 21 -> {
                if (table != null) {
                    boolean join = request.path("Value2").asInt() == 1;
                    table.waiting.remove(World.USERNAME);
                    if (join) {
                        table.waiting.add(World.USERNAME);
                    }
                    session.send(Json.serverMsg(Json.obj("MsgType", 1047, "IdTable", table.id,
                            "IdPlayer", world.playerId, "Value", join ? 1 : 0)));
                    tableChanged(table);
                }
            }
            case 28 -> {
                if (table != null) {
                    table.rabbitHunting();
                }
            }
            case 27 -> {
                if (table != null) {
                    table.replaceCards(world.playerId, request.path("Str1").asText());
                }
            }
            case 30 -> {
                ObjectNode status = table == null ? null : table.activateCallTime();
                if (status != null) {
                    session.send(Json.frame("CallTimeStatus", Json.arr(List.of(status))));
                }
            }
            case 85 -> {
                if (table != null) {
                    session.send(Json.frame("TableStatistic", table.tableStatistic()));
                }
            }
            case 87 -> {
                if (table != null) {
                    session.send(Json.frame("TableHudStatistic", table.hudStatistic()));
                }
            }
            case 100 -> tables(session, request);
            case 103 -> {
                if (table != null) {
                    session.send(Json.serverMsg(table.info(world.playerId)));
                    session.send(Json.serverMsg(world.emoticonCount(table.id)));
                }
            }
            case 104, 107 -> {
                if (table != null && table.tournament != null) {
                    // A tournament's table: the client has it from the tournament's summary and needs its state.
                    session.tables.add(table.id);
                    table.observers.add(session);
                    session.send(Json.serverMsg(table.info(world.playerId)));
                    table.tournament.joined(session);
                } else if (table != null) {
                    session.tables.add(table.id);
                    table.observers.add(session);
                    session.send(Json.frame("TableSummary", table.summary()));
                    session.send(Json.serverMsg(table.dealerTipStatus()));
                    // Play now seats the account at once with the default buy-in and assigns it the table.
                    if (type == 107 && table.takeSeat(-1)) {
                        table.buyChips(table.bigBlind() * RingTable.TAKE_SEAT_MAX_BB);
                        session.send(Json.serverMsg(Json.obj("MsgType", 56, "IdPlayer", world.playerId, "IdTable", 0,
                                "Value", table.id)));
                    }
                }
            }
            case 106 -> {
                boolean right = table != null && table.password != null
                        && table.password.equals(request.path("Str1").asText(""));
                if (right) {
                    world.unlockedTables.add(table.id);
                }
                session.send(Json.serverMsg(Json.obj("MsgType", 48, "IdTable", tableId, "Value", right ? 1 : 0,
                        "Value2", table != null && table.isLocked() ? 1 : 0, "Value3", World.TYPE_RING)));
            }
            case 128 -> {
                RingTable mix = world.rings.get(request.path("Value").asInt());
                if (mix != null && mix.variant == RingTable.VARIANT_MIX) {
                    session.send(Json.frame("MixTablesDetails", Json.obj("IdTable", mix.id, "Type", mix.type,
                            "CurrentVariant", mix.mixGames.get(0).path("Variant").asInt(), "RotateIndex", 0,
                            "RotateEvery", 8, "Tables", mix.mixGames)));
                }
            }
            case 105 -> {
                if (table != null) {
                    // A tournament's chips stay at its table.
                    if (table.tournament == null) {
                        table.leaveSeat();
                    }
                    table.observers.remove(session);
                    session.tables.remove(table.id);
                    // The client no longer has the table open, so it gets the table's summary again.
                    tableChanged(table);
                }
            }
            case 111 -> session.send(Json.serverMsg(world.onlineStats()));
            case 120 -> {
                Tournament t = world.tournaments.get(tournamentId(request));
                if (t != null) {
                    session.send(Json.frame("TournamentInformation", t.information()));
                }
            }
            case 121 -> tournamentRegistration(session, request);
            case 125 -> session.liveLobby = request.path("Value").asInt() == 1;
            case 126 -> {
                session.selectedTable = tableId;
                if (table != null) {
                    session.send(Json.frame("LiveLobbyRingSelected", table.liveLobbySelected()));
                }
            }
            case 127 -> {
                Tournament t = world.tournaments.get(tournamentId(request));
                session.send(Json.frame("BlindInformation", t != null ? t.blindInformation()
                        : Json.obj("IdTournament", tournamentId(request))));
            }
            case 84 -> playAgain(session, request.path("Value").asInt());
            case 129 -> {
                lobbyChatHistory(session, request.path("Value2").asInt(50));
                // The lobby asks for its chat when it opens.
                if (!session.prompted) {
                    session.prompted = true;
                    serverPrompts(session);
                }
            }
            case 130 -> session.send(Json.frame("TableFilters", world.tableFilters(request.path("Currency").asInt(1))));
            case 131 -> {
                if (table != null) {
                    table.setAllInOrFold(request.path("Value").asInt() == 1);
                }
            }
            case 153 -> session.send(Json.serverMsg(Json.obj("MsgType", 154, "EmoticensPackages", List.of(
                    Json.obj("Id", 1, "Title", "10 emotikens", "EmoticensCount", 10, "Cost", 100, "Currency", 1)))));
            case 154 -> buyEmotikens(session);
            case 155 -> buyEmoticon(session, request.path("Value").asInt());
            case 160 -> session.send(Json.serverMsg(Json.obj("MsgType", 180, "CurrencyPackages", currencyPackages())));
            case 161 -> buyCurrencyPackage(session, request);
            case 162 -> {
                session.send(Json.serverMsg(Json.obj("MsgType", 182, "Tickets", tickets())));
                // What else the shop sells for that currency: the legacy client's ring chips screen
                // asks this way (BuyRingChipsViewController:84), never with GET_CURRENCY_PACKAGES.
                List<ObjectNode> packages = currencyPackages().stream()
                        .filter(p -> p.path("Currency").asInt() == request.path("Value").asInt()).toList();
                if (!packages.isEmpty()) {
                    session.send(Json.serverMsg(Json.obj("MsgType", 180, "CurrencyPackages", packages)));
                }
            }
            case 163 -> buyTicket(session, request);
            case 203 -> changePassword(session, request);
            case 204 -> uploadDocument(session, request);
            case 215 -> setReferral(session, request.path("Str1").asText(""));
            case 221 -> session.send(Json.serverMsg(Json.obj("MsgType", 221, "IdTable", tableId,
                    "IdPlayer", world.playerId, "Value", 0, "Value2", world.timeBankSettings.getOrDefault(tableId, 0))));
            case 250 -> session.send(Json.serverMsg(Json.obj("MsgType", 250, "Value", 0)));
            case 321 -> deposit(session, request);
            case 322 -> withdraw(session, request);
            case 323 -> cancelWithdrawal(session, request.path("Currency").asInt(1));
            case 310 -> unlockGift(session, request.path("Value").asInt());
            case 332 -> transactionsHistory(session, request);
            case 399 -> transfer(session, request);
            case 401 -> handReplay(session, request.path("Value").asLong());
            case 402 -> handHistory(session);
            case 900 -> casinoToken(session);
            case 601 -> {
                world.autoMuck = request.path("Value").asInt() == 1;
                session.send(Json.frame("MemberPreference", world.preferences()));
            }
            case 602 -> {
                world.jumpToTable = request.path("Value").asInt() == 1;
                session.send(Json.frame("MemberPreference", world.preferences()));
            }
            case 603 -> {
                world.playerNotes.put(request.path("Value").asInt(), request.path("Str1").asText(""));
                session.send(Json.frame("MemberPreference", world.preferences()));
            }
            case 606 -> {
                boolean ok = world.password.equals(request.path("Str1").asText(""));
                world.selfExcluded |= ok;
                session.send(Json.serverMsg(Json.obj("MsgType", 1226, "ErrorCode", ok ? 0 : ERROR_PASSWORD_MISMATCH,
                        "Text", ok ? "You are excluded from play" : "Wrong password")));
            }
            case 16 -> {
                // SET_RUN_IT_TWICE: IdTable 0 is the account's answer at every table, another id its answer at that table.
                int value = request.path("Value").asInt();
                if (table != null) {
                    table.setRunItTwice(value);
                } else {
                    world.runItTwice = value;
                    world.rings.values().forEach(ring -> ring.accountRunItTwice = -1);
                }
            }
            case 110 -> {
                // SET_AUTO_REBUY_CASH_GAMES: the account's auto-rebuy at that table, Value2 when and Value3 to what.
                if (table != null) {
                    table.autoRebuyIf = request.path("Value2").asInt();
                    table.autoRebuyThen = request.path("Value3").asInt();
                }
            }
            case 607 -> {
                if (table != null) {
                    table.setStraddle(request.path("value").asInt() == 1);
                }
            }
            case 608 -> {
                world.playerColors.put(request.path("Value").asInt(), request.path("Str1").asText(""));
                session.send(Json.frame("MemberPreference", world.preferences()));
            }
            default -> {
                // Requests the stand-in has no state for are acknowledged by silence, as the clients send
                // them fire-and-forget.
            }
        }
    }

    /** AVATAR_UPLOAD: the picked image (Base64 in Str1) becomes the account's avatar, served under avatar/. */
    private void uploadAvatar(Session session, String base64) {
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length > 0) {
            world.avatar = world.playerId + "-" + (world.avatarImages.size() + 1) + ".png";
            world.avatarImages.put(world.avatar, image);
            // The changed profile, as after any change to it: the screens draw the avatar from it.
            session.send(Json.frame("MemberProfile", world.memberProfile()));
        }
        session.send(Json.frame("AvatarUploadResponse", Json.obj("AvatarFilename", world.avatar, "IsApproved", image.length > 0)));
    }

    /** LOGOUT: the session's token is no longer valid and the server closes its WebSocket. */
    private void logout(Session session) {
        session.loggedIn = false;
        world.tokens.remove(session.token);
        session.conn.close();
    }

    /** CONNECT_WITH_AUTH_TOKEN: the token from GameToken (reused on reconnects). */
    private void connect(Session session, JsonNode request) {
        String token = request.path("Str1").asText("");
        if (!world.tokens.contains(token)) {
            session.send(Json.serverMsg(Json.obj("MsgType", 2001, "ErrorCode", HttpApi.CODE_USER_NOT_FOUND,
                    "Value", HttpApi.CODE_USER_NOT_FOUND, "Text", "Invalid token")));
            return;
        }
        if (world.selfExcluded) {
            session.send(Json.serverMsg(Json.obj("MsgType", 2001, "ErrorCode", ERROR_SELF_EXCLUSION,
                    "Value", ERROR_SELF_EXCLUSION, "Text", "This account is self-excluded")));
            return;
        }
        String update = System.getProperty("gameserver.appUpdateUrl");
        if (update != null) {
            // This version is no longer let in: the notice of the new one (REINSTALL) instead of the login,
            // and the refused connection is closed, so the next sign-in opens a new one.
            session.send(Json.serverMsg(Json.obj("MsgType", 1004, "Text", update, "ForceUpdate", false)));
            session.conn.close();
            return;
        }
        session.loggedIn = true;
        session.token = token;
        session.send(Json.serverMsg(Json.obj("MsgType", 2001, "IdPlayer", world.playerId, "Value", 0, "ErrorCode", 0)));
        session.send(Json.frame("MemberProfile", world.memberProfile()));
        session.send(Json.frame("Settings", world.settings()));
        session.send(Json.frame("SkinsInfo", Json.obj("SkinSettings", world.skinSettings())));
        session.send(Json.frame("CurrenciesInfo", Json.arr(world.currenciesJson())));
        session.send(Json.frame("GatewaysInfo", world.gatewaysInfo()));
        session.send(Json.frame("JackPotsInfo", Json.arr(world.jackpots())));
        for (int currency : world.currencies.keySet()) {
            session.send(Json.frame("PlayerLevelStatus", world.playerLevelStatus(currency)));
        }
        session.send(Json.frame("EmoticonsInfo", Json.arr(world.emoticons())));
        for (ObjectNode entry : world.balanceMessages()) {
            session.send(Json.serverMsg(entry));
        }
        session.send(Json.frame("Gifts", Json.arr(world.giftsJson())));
        session.send(Json.frame("RAFBonuses", Json.arr(world.rafBonuses())));
        session.send(Json.serverMsg(Json.obj("MsgType", 2002, "IdPlayer", world.playerId)));
        session.send(Json.serverMsg(world.onlineStats()));
    }

    /** The server's own prompts once the lobby is up, each when its system property asks for it. */
    private void serverPrompts(Session session) {
        String broadcast = System.getProperty("gameserver.broadcast");
        if (broadcast != null) {
            session.send(Json.serverMsg(Json.obj("MsgType", 1403, "Text", broadcast, "Value", 0, "Value2", 10)));
        }
        String question = System.getProperty("gameserver.question");
        if (question != null) {
            session.send(Json.frame("AskQuestion", Json.obj("QuestionType", 0, "DisplayMode", "Default", "Text", question,
                    "Callback", QUESTION_CALLBACK, "Timeout", 0, "YesText", "Yes", "NoText", "No")));
        }
        if (Boolean.getBoolean("gameserver.governmentId")) {
            // The government id on file has been received (ACCOUNT_SUBMIT_GOV_ID_RESPONSE).
            session.send(Json.serverMsg(Json.obj("MsgType", 1216, "Value", 1)));
        }
        if (Boolean.getBoolean("gameserver.externalAlignment")) {
            session.send(Json.serverMsg(Json.obj("MsgType", 91, "Value", 1)));
        }
    }

    /** ANTI_BOT question at a table: the player is to tick the second picture. */
    private void askAntiBot(Session session, RingTable table) {
        int id = nextQuestionId++;
        session.send(Json.frame("AntiBotQuestion", Json.obj("Id", id, "IdTable", table.id, "AnswerId", id,
                "MaxWaitForCaptchaAnswer", 60, "Image1", world.baseUrl + "antibot/1.png", "Image2", world.baseUrl + "antibot/2.png",
                "Image3", world.baseUrl + "antibot/3.png", "Image4", world.baseUrl + "antibot/4.png", "ForcePopup", true,
                "Descriptions", Json.obj("Descriptions", List.of(Json.obj("Language", "en",
                        "QuestionText", "Are you there? Tick picture " + ANTI_BOT_PICTURE + ".", "OptionalText", ""))))));
    }

    /** ANTI_BOT_ANSWER: a wrong picture is asked again, the right one lets the player on. */
    private void antiBotAnswer(Session session, RingTable table, JsonNode request) {
        if (table == null || request.path("Value2").asInt() != nextQuestionId - 1) {
            return;
        }
        if (request.path("Value3").asInt() == ANTI_BOT_PICTURE) {
            session.send(Json.serverMsg(Json.obj("MsgType", 1403, "Value", 0, "Value2", 10, "Text", "Thank you, play on")));
        } else {
            askAntiBot(session, table);
        }
    }

    /** GET_TABLES: the lists by Filters.TableType (0 all), in the asked currency. */
    private void tables(Session session, JsonNode request) {
        int tableType = request.path("Filters").path("TableType").asInt(0);
        int currency = request.path("Currency").asInt(0);
        if (tableType == 0 || tableType == World.TYPE_RING) {
            sendRings(session, currency, World.TYPE_RING);
        }
        // The play-now tables come as a list of their own, with the ring list or when asked for.
        if (tableType == World.TYPE_PLAY_NOW || tableType <= World.TYPE_RING) {
            sendRings(session, currency, World.TYPE_PLAY_NOW);
        }
        sendTournaments(session, tableType, currency, World.TYPE_SIT_N_GO, "SitNGoSummaries");
        sendTournaments(session, tableType, currency, World.TYPE_TOURNAMENT, "TournamentsSummaries");
        sendTournaments(session, tableType, currency, World.TYPE_SPIN_N_GO, "SpinNGoSummaries");
    }

    private void sendRings(Session session, int currency, int type) {
        List<ObjectNode> rings = new ArrayList<>();
        for (RingTable table : world.rings.values()) {
            if ((currency <= 0 || table.currency == currency) && table.type == type) {
                rings.add(table.summary());
            }
        }
        session.send(Json.frame("TableSummaries", Json.arr(rings)));
    }

    private void sendTournaments(Session session, int asked, int currency, int type, String name) {
        if (asked != 0 && asked != type) {
            return;
        }
        List<ObjectNode> list = new ArrayList<>();
        for (Tournament t : world.tournaments.values()) {
            if (t.type == type && (currency <= 0 || t.currency == currency)) {
                list.add(t.summary(world.playerId));
            }
        }
        session.send(Json.frame(name, Json.arr(list)));
    }

    /** TOURNAMENT_REGISTRATION: Value2 1 registers, 0 unregisters. */
    private void tournamentRegistration(Session session, JsonNode request) {
        Tournament t = world.tournaments.get(tournamentId(request));
        if (t == null) {
            return;
        }
        boolean register = request.path("Value2").asInt(1) == 1;
        if (register && t.status == Tournament.STATUS_RUNNING && t.registered.containsKey(world.playerId)) {
            if (t.reEnter()) {
                sendBalances(t.currency);
            } else {
                error(session, ERROR_NOT_ENOUGH_FUNDS, "No re-entry: not out, or not enough funds");
            }
            return;
        }
        if (register && !t.registered.containsKey(world.playerId)) {
            if (t.registered.size() >= t.maxPlayers) {
                error(session, ERROR_TOURNAMENT_FULL, "The tournament is full");
                return;
            }
            if (!world.move(t.currency, t.cost(), World.CASH_ON_REGISTERED_TOURNAMENTS, "TournamentEntryFee",
                    "Registration " + t.name)) {
                error(session, ERROR_NOT_ENOUGH_FUNDS, "Not enough funds to register");
                return;
            }
            t.registered.put(world.playerId, World.USERNAME);
            // The registrant is told the tournament's state, so the client knows it takes part before its table is assigned.
            session.send(Json.frame("TournamentInformation", t.information()));
            if (t.type != World.TYPE_TOURNAMENT) {
                t.start();
            } else {
                t.startOnTime();
            }
        } else if (!register && t.registered.remove(world.playerId) != null) {
            world.settle(t.currency, World.CASH_ON_REGISTERED_TOURNAMENTS, t.cost(), t.cost(), "TournamentEntryFeeRefund",
                    "Unregistration " + t.name);
        } else {
            return;
        }
        toAccount(Json.frame("TournamentInformation", t.information()));
        for (Session s : sessions) {
            if (s.loggedIn && s.liveLobby) {
                s.send(Json.frame("LiveLobbyTournament", t.liveLobby(world.playerId)));
            }
        }
        sendBalances(t.currency);
    }

    @Override
    public void tournamentChanged(Tournament t) {
        toAccount(Json.frame("TournamentInformation", t.information()));
        for (Session s : sessions) {
            if (s.loggedIn && s.liveLobby) {
                s.send(Json.frame("LiveLobbyTournament", t.liveLobby(world.playerId)));
            }
        }
    }

    /** REGISTER_TO_NEXT_SNG_TOURNAMENT: the account plays the next one of that sit&amp;go or spin&amp;go
     * (SM 85 with its id and type, or -1 when the cash doesn't cover it). */
    private void playAgain(Session session, int tournamentId) {
        Tournament t = world.tournaments.get(tournamentId);
        boolean ok = t != null && !t.playAgain && t.register();
        session.send(Json.serverMsg(Json.obj("MsgType", 85, "Value", ok ? tournamentId : -1, "IdTournament", ok ? tournamentId : -1,
                "Value2", t == null ? 0 : t.type)));
        if (ok) {
            sendBalances(t.currency);
            if (t.status != Tournament.STATUS_RUNNING) {
                t.start();
            }
        }
    }

    private void chat(Session session, JsonNode request) {
        int tableId = request.path("IdTable").asInt();
        if (tableId != 0 && request.path("Value").asInt() > 0) {
            // An emoticon at a table uses one of the free ones there (none left: sent anyway, as extra ones cost nothing).
            world.emoticonsLeft.put(tableId, Math.max(0, world.emoticonsLeft.getOrDefault(tableId, World.FREE_EMOTICONS) - 1));
        }
        ObjectNode entry = Json.obj("MsgType", 1001, "IdTable", tableId, "IdPlayer", world.playerId,
                "Text", request.path("Str1").asText(""), "Date", World.now(), "Value", request.path("Value").asInt(),
                "Values", List.of(world.emoticonsLeft.getOrDefault(tableId, World.FREE_EMOTICONS)), "PlayerData", Json.obj("Id", world.playerId, "Name", World.USERNAME, "Rank", 0));
        if (tableId == 0) {
            world.lobbyChat.add(entry);
            toAccount(Json.serverMsg(entry));
        } else {
            RingTable table = world.rings.get(tableId);
            if (table != null) {
                for (Session s : table.observers) {
                    s.send(Json.serverMsg(entry));
                }
            }
        }
    }

    private void lobbyChatHistory(Session session, int count) {
        List<ObjectNode> history = world.lobbyChat;
        List<ObjectNode> last = history.subList(Math.max(0, history.size() - Math.max(0, count)), history.size());
        if (!last.isEmpty()) {
            session.send(Json.serverMsg(last.toArray(new ObjectNode[0])));
        }
    }

    private List<ObjectNode> currencyPackages() {
        return List.of(Json.obj("Id", 1, "Name", "Ring chips", "CurrencyToBuy", 1, "CurrencyToBuyCount", 10,
                "CostAmount", 50, "Currency", World.VIRTUAL_CURRENCY));
    }

    private List<ObjectNode> tickets() {
        List<ObjectNode> list = new ArrayList<>();
        for (Tournament t : world.tournaments.values()) {
            list.add(Json.obj("Id", t.id, "Name", t.name + " ticket", "Value", t.cost(), "Currency", t.currency,
                    "EmotikenValue", ticketEmotikens(t), "EmotikenCurrency", World.VIRTUAL_CURRENCY,
                    "Qty", java.util.Collections.frequency(world.boughtTickets, t.id)));
        }
        return list;
    }

    private void buyEmotikens(Session session) {
        if (!world.debit(1, 100, "BuyEmotikens", "Emotiken package")) {
            error(session, ERROR_BUY_EMOTICON_NO_MONEY, "Not enough funds for this package");
            return;
        }
        world.emotikens += 10;
        // The new emotiken balance, the new cash balance and the currency it was paid in.
        session.send(Json.serverMsg(Json.obj("MsgType", 155, "ErrorCode", 0,
                "Value", world.emotikens, "Value2", world.balance(1, World.CASH), "Value3", 1)));
        sendBalances(1);
        sendBalances(World.VIRTUAL_CURRENCY);
    }

    /** BUY_EMOTICON: unlocks an emoticon or chat bubble for its cost in emotikens (SM 156). */
    private void buyEmoticon(Session session, int id) {
        ObjectNode emoticon = world.emoticons().stream().filter(e -> e.path("Id").asInt() == id).findFirst().orElse(null);
        if (emoticon == null || world.emotikens < emoticon.path("Cost").asInt()) {
            error(session, ERROR_BUY_EMOTICON_NO_MONEY, "Not enough emotikens");
            return;
        }
        world.emotikens -= emoticon.path("Cost").asInt();
        world.unlockedEmoticons.add(id);
        session.send(Json.serverMsg(Json.obj("MsgType", 156, "ErrorCode", 0, "Value", world.emotikens, "Value2", id)));
        sendBalances(World.VIRTUAL_CURRENCY);
    }

    private void buyCurrencyPackage(Session session, JsonNode request) {
        // Ring chips: 10 US dollars for 50 emotikens.
        boolean ok = world.emotikens >= 50;
        if (ok) {
            world.emotikens -= 50;
            world.credit(1, 1_000, "BuyCurrencyPackage", "Ring chips");
        }
        session.send(Json.serverMsg(Json.obj("MsgType", 181, "ErrorCode", ok ? 0 : ERROR_BUY_EMOTICON_NO_MONEY,
                "Value", request.path("Value").asInt())));
        sendBalances(1);
        sendBalances(World.VIRTUAL_CURRENCY);
    }

    /** A ticket's price in emotikens: its tournament's cost at the shop's rate (10 emotikens for $1.00). */
    private static long ticketEmotikens(Tournament t) {
        return t.cost() / 10;
    }

    /** BUY_TICKET: paid in emotikens, refused when the account has too few. */
    private void buyTicket(Session session, JsonNode request) {
        Tournament t = world.tournaments.get(request.path("Value").asInt());
        if (t == null || world.emotikens < ticketEmotikens(t)) {
            error(session, ERROR_BUY_TICKET_NO_MONEY, "Not enough emotikens for this ticket");
            return;
        }
        world.emotikens -= ticketEmotikens(t);
        world.boughtTickets.add(t.id);
        // Values: the currency paid in, its new balance, the ticket id and how many the account now has.
        session.send(Json.serverMsg(Json.obj("MsgType", 183, "ErrorCode", 0, "Value2", t.id, "Values",
                List.of(World.VIRTUAL_CURRENCY, world.emotikens, t.id,
                        java.util.Collections.frequency(world.boughtTickets, t.id)))));
        session.send(Json.frame("Tickets", Json.arr(tickets())));
        sendBalances(World.VIRTUAL_CURRENCY);
    }

    /** ACCOUNT_SET_REFERRAL: joins the club named by the code, or leaves with an empty one. */
    private void setReferral(Session session, String code) {
        if (!code.isEmpty() && !code.equalsIgnoreCase(World.CLUB)) {
            session.send(Json.serverMsg(Json.obj("MsgType", 1215, "Value", 3, "Text", "Club not found " + code)));
            return;
        }
        world.club = code.isEmpty() ? "" : World.CLUB;
        session.send(Json.serverMsg(Json.obj("MsgType", 1215, "Value", 1, "Text2", code.isEmpty() ? null : World.CLUB)));
        // The account's settings name its club.
        session.send(Json.frame("Settings", world.settings()));
    }

    private void changePassword(Session session, JsonNode request) {
        String password = request.path("Str1").asText("");
        boolean ok = password.length() >= 6;
        if (ok) {
            world.password = password;
        }
        session.send(Json.serverMsg(Json.obj("MsgType", 1104, "Value", ok ? 1 : 0,
                "Text", ok ? "Password changed" : "At least 6 characters")));
    }

    /** DEPOSIT: Value gateway, Value2 amount, Value3 currency; credited at once. */
    private void deposit(Session session, JsonNode request) {
        long amount = request.path("Value2").asLong();
        int currency = request.path("Value3").asInt(1);
        if (amount <= 0 || !world.currencies.containsKey(currency)) {
            session.send(Json.serverMsg(Json.obj("MsgType", 321, "ErrorCode", ERROR_DEPOSIT_AMOUNT_TOO_SMALL,
                    "Text", "")));
            return;
        }
        world.credit(currency, amount, "Deposit", "Deposit by " + request.path("Str2").asText("card"));
        // Text: the gateway's page for this payment.
        session.send(Json.serverMsg(Json.obj("MsgType", 321, "ErrorCode", 0,
                "Text", world.baseUrl + "gateway/deposit?id=" + world.ledger.get(world.ledger.size() - 1).id)));
        session.send(Json.frame("DepositCompleted", Json.obj("Amount", amount, "Currency", currency)));
        sendBalances(currency);
    }

    /** WITHDRAWAL: Str2 gateway, Value2 amount, Currency. */
    private void withdraw(Session session, JsonNode request) {
        long amount = request.path("Value2").asLong();
        int currency = request.path("Currency").asInt(1);
        if (!world.currencies.containsKey(currency) || amount <= 0
                || !world.withdraw(currency, amount, "Withdrawal by " + request.path("Str2").asText("bank"))) {
            session.send(Json.serverMsg(Json.obj("MsgType", 1260, "Value", 0, "Value2", 0,
                    "ErrorCode", ERROR_WITHDRAWAL_MAX_AMOUNT, "Text", "Not enough funds", "Text2", "")));
            return;
        }
        session.send(Json.serverMsg(Json.obj("MsgType", 1260, "Value", nextWithdrawalId++, "Value2", 0,
                "ErrorCode", 0, "Text", "Withdrawal accepted", "Text2", "")));
        session.send(Json.frame("WithdrawalCompleted", Json.obj("Amount", amount, "Currency", currency)));
        sendBalances(currency);
    }

    /** TRANSFER_MONEY: Value amount, Value2 currency, Str1 recipient, who must be the guest account;
     * the answer carries the daily limit and what was sent. */
    private void transfer(Session session, JsonNode request) {
        String to = request.path("Str1").asText("");
        int currency = request.path("Value2").asInt(1);
        long amount = request.path("Value").asLong();
        int code = 0;
        String text = "Transferred to " + World.GUEST;
        if (!World.GUEST.equalsIgnoreCase(to)) {
            code = ERROR_TRANSFER_USER_NOT_FOUND;
            text = World.USERNAME.equalsIgnoreCase(to) ? "You cannot transfer to yourself" : "Unknown player " + to;
        } else if (!world.currencies.containsKey(currency) || amount <= 0 || !world.transferToGuest(currency, amount)) {
            code = ERROR_NOT_ENOUGH_FUNDS;
            text = "Not enough funds";
        }
        session.send(Json.serverMsg(Json.obj("MsgType", 1250, "Value", 100_000, "Value2", currency,
                "Value3", world.guestCash.getOrDefault(currency, 0L), "ErrorCode", code, "Text", text)));
        sendBalances(currency);
    }

    /** CANCEL_WITHDRAWAL: refunds the pending withdrawals in the currency; the history shows them cancelled. */
    private void cancelWithdrawal(Session session, int currency) {
        world.cancelWithdrawals(currency);
        sendBalances(currency);
        transactionsHistory(session, Json.obj("Currency", currency));
    }

    /** IMAGE_UPLOAD: Value the VerifyImageType, Str1 the image; with both documents the account awaits review. */
    private void uploadDocument(Session session, JsonNode request) {
        if (!request.path("Str1").asText("").isEmpty()) {
            world.documents.add(request.path("Value").asInt());
        }
        if (world.documents.size() >= 2 && world.memberStatus == World.UNVERIFIED) {
            world.memberStatus = World.PENDING_VERIFICATION;
        }
        session.send(Json.frame("MemberProfile", world.memberProfile()));
    }

    /** GIFT_UNLOCK: Value the gift id; the gift's amount moves to cash. */
    private void unlockGift(Session session, int id) {
        World.Gift gift = world.unlockGift(id);
        if (gift == null) {
            error(session, ERROR_GIFT_UNLOCK, "This bonus cannot be unlocked");
            return;
        }
        session.send(Json.frame("GiftUnlocked", Json.obj("GiftId", gift.id, "GiftType", gift.type, "Amount", gift.amount,
                "Currency", gift.currency)));
        session.send(Json.frame("Gifts", Json.arr(world.giftsJson())));
        session.send(Json.frame("RAFBonuses", Json.arr(world.rafBonuses())));
        sendBalances(gift.currency);
    }

    /** CASINO_GET_AUTH_TOKEN: a session token the casino page accepts (Text), and the operator (Text2). */
    private void casinoToken(Session session) {
        String token = java.util.UUID.randomUUID().toString();
        world.tokens.add(token);
        session.send(Json.serverMsg(Json.obj("MsgType", 900, "Text", token, "Text2", "stand-in")));
    }

    private void transactionsHistory(Session session, JsonNode request) {
        int currency = request.path("Currency").asInt(0);
        List<ObjectNode> list = new ArrayList<>();
        // The cashier's TransactionHistoryType and TransactionsHistoryStatus values.
        List<String> types = List.of("Deposit", "Withdraw", "Transfer", "WithdrawCanceled");
        List<String> statuses = List.of("", "Cancelled", "Completed", "Pending");
        for (World.Transaction t : world.ledger) {
            if ((currency <= 0 || t.currency == currency) && types.contains(t.type)) {
                list.add(Json.obj("Date", World.DATE_MILLIS.format(java.time.Instant.parse(t.date)),
                        "Deposit", t.amount > 0, "Amount", Math.abs(t.amount),
                        "Currency", t.currency, "Status", statuses.indexOf(t.status), "ExtraInfo", t.description,
                        "ReceiptUrl", "", "Type", types.indexOf(t.type) + 1));
            }
        }
        session.send(Json.frame("TransactionsHistory", Json.arr(list)));
    }

    /** HAND_REPLAY: the recorded events of a hand the account played. */
    private void handReplay(Session session, long handNumber) {
        World.HandRecord found = null;
        for (World.HandRecord h : world.hands) {
            if (h.handNumber == handNumber) {
                found = h;
            }
        }
        boolean played = found != null;
        // Hand numbers start with their table's id: a hand of a known table that the account wasn't dealt into.
        int error = played ? 0 : world.table((int) (handNumber / 100_000)) != null ? ERROR_HAND_NOT_PLAYED : ERROR_HAND_DOES_NOT_EXIST;
        session.send(Json.frame("HandReplayData", Json.obj("Error", error,
                "HandNumber", handNumber, "Events", played ? found.events : List.of())));
    }

    private void handHistory(Session session) {
        List<ObjectNode> list = new ArrayList<>();
        for (World.HandRecord h : world.hands) {
            list.add(Json.obj("HandNumber", h.handNumber, "Date", h.date, "Variant", 1, "TournamentName", "",
                    "TableName", h.tableName, "IdTable", h.tableId, "Cards", List.of(h.cards.split(",")), "NbPlayers", h.players,
                    "AmountBet", h.bet, "AmountWon", h.won, "Blind", h.blind));
        }
        long near = world.hands.isEmpty() ? 0 : world.hands.get(world.hands.size() - 1).handNumber;
        session.send(Json.frame("HandHistory", Json.obj("Hands", list, "NearHandNumber", near)));
    }
}
