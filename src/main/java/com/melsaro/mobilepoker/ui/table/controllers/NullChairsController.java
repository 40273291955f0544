/*
 * Chair lookup that ignores all four inputs and maps every seat to chair 0.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

public class NullChairsController extends ChairsController {

    @Override
    public int getChair(int seat, int tableId, int numberOfChairs, int currentPlayerSeat) {
        return 0;
    }
}
