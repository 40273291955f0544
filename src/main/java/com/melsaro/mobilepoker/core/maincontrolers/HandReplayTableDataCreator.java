/*
 * Builds a TableData for replaying a recorded hand from the HandReplayData held in the poker data.
 * createTable makes an empty replay summary and lets updateTableWithDataFromEvents scan the stored
 * events for variant, currency, seated players, table id and hand number. It then sets the card
 * configuration and currency and registers the table under its id. The event scan must finish
 * before those steps, because they read values it sets.
 */
package com.melsaro.mobilepoker.core.maincontrolers;

import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.WritablePokerData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;

public class HandReplayTableDataCreator {

  /**
   * Holds only static methods, so it is never instantiated.
   */
  private HandReplayTableDataCreator() {
  }

  /**
   * Returns null, with nothing registered, when no replay data is stored; otherwise returns the
   * same TableData it adds to pokerData.
   */
  public static TableData createTable(WritablePokerData pokerData, boolean manoMano, CardSortType cardSortType){
    HandReplayData handReplayData = pokerData.getHandReplayData();
    if (handReplayData == null) {
      return null;
    }

    HandReplaySummariesData summariesData = new HandReplaySummariesData();

    // getMemberProfile() must return a profile here, or the chained getId() throws a
    // NullPointerException.
    TableData tableData = new TableData(pokerData.getMemberProfile().getId());
    tableData.setTableSummariesData(summariesData);

    updateTableWithDataFromEvents(handReplayData, tableData);
    // After the events, as the variant only comes from a 9900 or 9901 event.
    tableData.setCardConfig(cardSortType, manoMano, summariesData.getVariant());

    // getCurrency() holds the id from the last INFO_CURRENCY event seen before HAND_START.
    tableData.setCurrencyData(pokerData.getCurrencyForId(summariesData.getCurrency()));
    // Copies the table id taken from HAND_START, so the summary and the registered table share one
    // id.
    summariesData.setId(tableData.getTableInformation().getId());
    pokerData.addTable(summariesData.getId(), tableData);
    return tableData;
  }


  private static void updateTableWithDataFromEvents(HandReplayData handReplayData, TableData tableData){
    ArrayList<PlayerData> players = new ArrayList<>();
    for (ServerMessageData data : handReplayData.getEvents()) {
      // Each stored event is rebuilt through createHandReplayServerMessageData, and the loop
      // variable is reassigned to that result before its type is checked.
      data = ServerMessageData.createHandReplayServerMessageData(data);
      // variant messages
      if (data.getMsgType() == ServerMessageResponseType.INFO_TABLE || data.getMsgType() == ServerMessageResponseType.INFO_TOURNAMENT) {
        // value3 is narrowed to int; if several such events occur, the last one before HAND_START
        // wins.
        tableData.getTableSummariesData().setVariant((int)data.getValue3());
      }

      // currency info
      if (data.getMsgType() == ServerMessageResponseType.INFO_CURRENCY) {
        InfoCurrencyData infoCurrencyData = InfoCurrencyData.getInstance(data);
        int currencyId = infoCurrencyData.getCurrencyData().getId();
        tableData.getTableSummariesData().setCurrency(currencyId);
      }

      // player seat
      if (data.getMsgType() == ServerMessageResponseType.INFO_PLAYER) {
        players.add(data.getPlayerData());
      }
      // hand start ends the setup events
      if (data.getMsgType() == ServerMessageResponseType.HAND_START) {
        HandStartData handStartData = HandStartData.getInstance(data);
        tableData.getTableInformation().setId(handStartData.getIdTable());
        tableData.getTableInformation().setHandNumber(handStartData.getIdHand());
        // Stops at the first HAND_START, so events after it, including any later INFO_PLAYER, are
        // not read here.
        break;
      }
    }

    // Pads the seat list to 10 entries with nulls after the players in arrival order; e.g. 4
    // players get 6 nulls, while a list of 11 or more is left untrimmed.
    for (int i = players.size(); i < 10; i++) {
      players.add(null);
    }

    tableData.getTableInformation().setPlayers(players);
  }
}
