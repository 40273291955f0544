/*
 * Carries one server message, with each field filled by Jackson from the JSON key named in its
 * @JsonProperty annotation. One shape covers many kinds of message: msgType holds a numeric kind,
 * while the generic Value, Text, id and list fields carry whatever that message includes. Fields
 * whose keys a message lacks keep their declared defaults of null, 0 or false, except ForceUpdate,
 * which defaults to true. Besides getters and setters, createHandReplayServerMessageData uses a
 * private copy constructor to produce a copy with a negated table id.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SeventyTwoInfo;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ServerMessageData extends BaseObject {
    @JsonProperty("Date")
    private String date;
    @JsonProperty("MsgTypeLog")
    private String msgTypeLog;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    @JsonProperty("MsgType")
    private int msgType;

    @JsonProperty("Value")
    private long value;
    @JsonProperty("Value2")
    private long value2 = 0;
    @JsonProperty("Value3")
    private long value3 = 0;
    /**
     * Defaults to true, so a message that omits ForceUpdate reads as true; only an explicit false
     * clears it.
     */
    @JsonProperty("ForceUpdate")
    private boolean forceUpdate = true;

    @JsonProperty("Text")
    private String text;
    @JsonProperty("Text2")
    private String text2;

    /**
     * idTable is negated in copies made by createHandReplayServerMessageData, so negative values
     * can appear on such copies.
     */
    @JsonProperty("IdPlayer")
    private int idPlayer;
    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("IdTournament")
    private int idTournament;

    /**
     * Extra numeric values beyond Value, Value2 and Value3; may be null when the key is absent.
     */
    @JsonProperty("Values")
    private List<Long> values;
    @JsonProperty("Info")
    private TableInformationData tableInformation;
    /**
     * Cards and AllCards are separate keys held in separate lists; neither is derived from the
     * other here.
     */
    @JsonProperty("Cards")
    private List<CardData> cardDataList;
    @JsonProperty("AllCards")
    private List<CardData> allCardDataList;
    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;
    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;
    @JsonProperty("CardsR2T")
    private List<CardData> cardsR2T;
    @JsonProperty("Pots")
    private List<PotDetailData> potDetailsList;
    @JsonProperty("Pot")
    private PotData potData;
    @JsonProperty("PlayerData")
    private PlayerData playerData;

    /**
     * Stays 0 when the ErrorCode key is absent.
     */
    @JsonProperty("ErrorCode")
    private int errorCode;

    @JsonProperty("Tickets")
    private List<Ticket> tickets;

    @JsonProperty("CurrencyPackages")
    private List<CurrencyPackage> currencyPackages;

    @JsonProperty("JackPotWinnersTable")
    private List<JackpotWinnerData> jackpotWinners;

    @JsonProperty("EmoticensPackages")
    private List<EmotikenPackageData> emotikenPackages;

    @JsonProperty("SeventyTwoInfo")
    private List<SeventyTwoInfo> seventyTwoInfoList;

    /**
     * Leaves every field at its declared default; Jackson can build instances through this
     * no-argument constructor before filling fields.
     */
    public ServerMessageData() {}

    /**
     * Copies every field of source. Each non-null list goes into a new ArrayList holding the same
     * element objects, so adding or removing entries in the copy leaves the source's list alone,
     * but changing an element affects both. tableInformation, potData and playerData are passed to
     * their own constructors that take an instance instead of being shared by reference. A null
     * source throws NullPointerException.
     */
    private ServerMessageData(ServerMessageData source) {
        this.date = source.date;
        this.msgTypeLog = source.msgTypeLog;
        this.isPrivate = source.isPrivate;
        this.msgType = source.msgType;
        this.value = source.value;
        this.value2 = source.value2;
        this.value3 = source.value3;
        this.text = source.text;
        this.text2 = source.text2;
        this.idPlayer = source.idPlayer;
        this.idTable = source.idTable;
        this.idTournament = source.idTournament;
        this.values = source.values == null ? null : new ArrayList<>(source.values);
        this.tableInformation = source.tableInformation == null ? null : new TableInformationData(source.tableInformation);
        this.cardDataList = source.cardDataList == null ? null : new ArrayList<>(source.cardDataList);
        this.allCardDataList = source.allCardDataList == null ? null : new ArrayList<>(source.allCardDataList);
        this.communityCardsR2T1 = source.communityCardsR2T1 == null ? null : new ArrayList<>(source.communityCardsR2T1);
        this.communityCardsR2T2 = source.communityCardsR2T2 == null ? null : new ArrayList<>(source.communityCardsR2T2);
        this.cardsR2T = source.cardsR2T == null ? null : new ArrayList<>(source.cardsR2T);
        this.potDetailsList = source.potDetailsList == null ? null : new ArrayList<>(source.potDetailsList);
        this.potData = source.potData == null ? null : new PotData(source.potData);
        this.playerData = source.playerData == null ? null : new PlayerData(source.playerData);
        this.errorCode = source.errorCode;
        this.forceUpdate = source.forceUpdate;
        // Unlike the other lists, tickets and currencyPackages are assigned by reference, so the
        // copy and the source share the same list objects.
        this.tickets = source.tickets;
        this.currencyPackages = source.currencyPackages;
        this.jackpotWinners = source.jackpotWinners == null ? null : new ArrayList<>(source.jackpotWinners);
        this.emotikenPackages = source.emotikenPackages == null ? null : new ArrayList<>(source.emotikenPackages);
        this.seventyTwoInfoList = source.seventyTwoInfoList == null ? null : new ArrayList<>(source.seventyTwoInfoList);
    }

    /**
     * Builds a copy through the copy constructor and negates its table id, so idTable 42 becomes
     * -42 in the copy while source keeps 42. Applying it to a message whose id is already negative
     * makes it positive again, and an id of 0 stays 0.
     */
    public static ServerMessageData createHandReplayServerMessageData(ServerMessageData source) {
        ServerMessageData data = new ServerMessageData(source);
        data.setIdTable(-source.getIdTable());
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PotData getPotData() {
        return potData;
    }

    public void setPotData(PotData potData) {
        this.potData = potData;
    }

    public String getMsgTypeLog() {
        return msgTypeLog;
    }

    public void setMsgTypeLog(String msgTypeLog) {
        this.msgTypeLog = msgTypeLog;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue2() {
        return value2;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    public long getValue3() {
        return value3;
    }

    public void setValue3(long value3) {
        this.value3 = value3;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public List<Long> getValues() {
        return values;
    }

    public void setValues(List<Long> values) {
        this.values = values;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getAllCardDataList() {
        return allCardDataList;
    }

    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    public void setAllCardDataList(List<CardData> allCardDataList) {
        this.allCardDataList = allCardDataList;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    public List<CardData> getCardsR2T() {
        return cardsR2T;
    }

    public void setCardsR2T(List<CardData> cardsR2T) {
        this.cardsR2T = cardsR2T;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<PotDetailData> getPotDetailsList() {
        return potDetailsList;
    }

    public void setPotDetailsList(List<PotDetailData> potDetailsList) {
        this.potDetailsList = potDetailsList;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * The emotikenPackages, jackpotWinners, tickets, currencyPackages and seventyTwoInfoList
     * fields have getters but no setters, so only JSON or the copy constructor fills them, and
     * they are null when their keys are absent.
     */
    public List<EmotikenPackageData> getEmotikenPackages() {
        return emotikenPackages;
    }

    public List<JackpotWinnerData> getJackpotWinners() {
        return jackpotWinners;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<CurrencyPackage> getCurrencyPackages() {
        return currencyPackages;
    }

    public List<SeventyTwoInfo> getSeventyTwoInfoList() {
        return seventyTwoInfoList;
    }
}
