/*
 * Maps a player's seat to a chair position on the screen, so that the viewing player always sits
 * at chair 0. The public constructor builds one ordered chair list for each table size from 2 to
 * 10, and five-seat tables use one of two layouts depending on the horizontal preference. getChair
 * turns the seat into an offset from the viewer's seat, wrapping around the table, and uses that
 * offset as an index into the list for the table size. The protected constructor leaves the map
 * empty.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChairsController {

    /**
     * Key is the number of chairs. The value lists chair positions in seat-offset order, and each
     * list starts with 0, the viewer's chair.
     */
    private final Map<Integer, List<Integer>> tableSeats = new HashMap<>();

    protected ChairsController() {
    }

    public ChairsController(final boolean preferHorizontalSeats) {
        final List<Integer> chairPositionsInTwoPlayersTable = new ArrayList<>();
        chairPositionsInTwoPlayersTable.add(0);
        chairPositionsInTwoPlayersTable.add(5);
        final List<Integer> chairPositionsInThreePlayersTable = new ArrayList<>();
        chairPositionsInThreePlayersTable.add(0);
        chairPositionsInThreePlayersTable.add(4);
        chairPositionsInThreePlayersTable.add(6);
        final List<Integer> chairPositionsInFourPlayersTable = new ArrayList<>();
        chairPositionsInFourPlayersTable.add(0);
        chairPositionsInFourPlayersTable.add(4);
        chairPositionsInFourPlayersTable.add(5);
        chairPositionsInFourPlayersTable.add(6);
        final List<Integer> chairPositionsInFivePlayersTable = resolveFiveSeats(preferHorizontalSeats);
        final List<Integer> chairPositionsInSixPlayersTable = new ArrayList<>();
        chairPositionsInSixPlayersTable.add(0);
        chairPositionsInSixPlayersTable.add(2);
        chairPositionsInSixPlayersTable.add(3);
        chairPositionsInSixPlayersTable.add(5);
        chairPositionsInSixPlayersTable.add(7);
        chairPositionsInSixPlayersTable.add(8);
        final List<Integer> chairPositionsInSevenPlayersTable = new ArrayList<>();
        chairPositionsInSevenPlayersTable.add(0);
        chairPositionsInSevenPlayersTable.add(2);
        chairPositionsInSevenPlayersTable.add(3);
        chairPositionsInSevenPlayersTable.add(4);
        chairPositionsInSevenPlayersTable.add(6);
        chairPositionsInSevenPlayersTable.add(7);
        chairPositionsInSevenPlayersTable.add(8);
        final List<Integer> chairPositionsInEightPlayersTable = new ArrayList<>();
        chairPositionsInEightPlayersTable.add(0);
        chairPositionsInEightPlayersTable.add(1);
        chairPositionsInEightPlayersTable.add(2);
        chairPositionsInEightPlayersTable.add(4);
        chairPositionsInEightPlayersTable.add(5);
        chairPositionsInEightPlayersTable.add(6);
        chairPositionsInEightPlayersTable.add(8);
        chairPositionsInEightPlayersTable.add(9);
        final List<Integer> chairPositionsInNinePlayersTable = new ArrayList<>();
        chairPositionsInNinePlayersTable.add(0);
        chairPositionsInNinePlayersTable.add(1);
        chairPositionsInNinePlayersTable.add(2);
        chairPositionsInNinePlayersTable.add(3);
        chairPositionsInNinePlayersTable.add(4);
        chairPositionsInNinePlayersTable.add(6);
        chairPositionsInNinePlayersTable.add(7);
        chairPositionsInNinePlayersTable.add(8);
        chairPositionsInNinePlayersTable.add(9);
        final List<Integer> chairPositionsInTenPlayersTable = new ArrayList<>();
        chairPositionsInTenPlayersTable.add(0);
        chairPositionsInTenPlayersTable.add(1);
        chairPositionsInTenPlayersTable.add(2);
        chairPositionsInTenPlayersTable.add(3);
        chairPositionsInTenPlayersTable.add(4);
        chairPositionsInTenPlayersTable.add(5);
        chairPositionsInTenPlayersTable.add(6);
        chairPositionsInTenPlayersTable.add(7);
        chairPositionsInTenPlayersTable.add(8);
        chairPositionsInTenPlayersTable.add(9);
        tableSeats.put(2, chairPositionsInTwoPlayersTable);
        tableSeats.put(3, chairPositionsInThreePlayersTable);
        tableSeats.put(4, chairPositionsInFourPlayersTable);
        tableSeats.put(5, chairPositionsInFivePlayersTable);
        tableSeats.put(6, chairPositionsInSixPlayersTable);
        tableSeats.put(7, chairPositionsInSevenPlayersTable);
        tableSeats.put(8, chairPositionsInEightPlayersTable);
        tableSeats.put(9, chairPositionsInNinePlayersTable);
        tableSeats.put(10, chairPositionsInTenPlayersTable);
    }

    /**
     * Offset = seat minus viewer seat, plus numberOfChairs when that would be negative. Example: 6
     * chairs, viewer seat 4, seat 1 gives 1+6-4 = 3, which maps to chair 5 in the six-seat list.
     * Seat 4 itself gives offset 0, which is chair 0.
     */
    public int getChair(final int seat, final int tableId, int numberOfChairs, final int currentPlayerSeat) {
        final int realPosition;
        if (currentPlayerSeat > seat) {
            realPosition = (seat + numberOfChairs) - currentPlayerSeat;
        } else {
            realPosition = seat - currentPlayerSeat;
        }

        // A table size with no entry gives a null list, and an offset past the list end is out of
        // range. Both are rethrown as one NullPointerException carrying the inputs.
        try {
            return tableSeats.get(numberOfChairs).get(realPosition);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            throw new NullPointerException("Number of chairs: " + numberOfChairs + " position: " + realPosition + " realPosition: " + seat + " tableId: " + tableId);
        }
    }

    /**
     * Both five-seat layouts start at chair 0 and end at chair 8. They differ in the middle three
     * chairs: 2, 3, 7 when horizontal is preferred, and 2, 4, 6 otherwise.
     */
    private List<Integer> resolveFiveSeats(final boolean preferHorizontalSeats) {
        final List<Integer> chairPositions = new ArrayList<>();
        if (preferHorizontalSeats) {
            chairPositions.add(0);//Seat0
            chairPositions.add(2);//Seat2
            chairPositions.add(3);//Seat3
            chairPositions.add(7);//Seat7
            chairPositions.add(8);//Seat8
        } else {
            chairPositions.add(0);//Seat0
            chairPositions.add(2);//Seat2
            chairPositions.add(4);//Seat4
            chairPositions.add(6);//Seat6
            chairPositions.add(8);//Seat8
        }
        return chairPositions;
    }
}
