/*
 * Reacts to seat-taking events at tables whose wait list includes this member, notifying the
 * callbacks and then taking the member off that list.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class WaitListController extends DefaultController<WaitListCallback> {

    private final PokerData pokerData;


    public WaitListController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData playerTakeSeatData) {
        // Short-circuit order matters: callbacks run only when this member is on the list, and
        // removal happens only when dispatchData returns true, so a false result leaves the entry
        // in place.
        if (pokerData.amIOnWaitList(playerTakeSeatData.getIdTable())
                && dispatchData(callback -> callback.onWaitingPlayerSeated(playerTakeSeatData.getIdTable()))) {
            pokerData.removeMeFromWaitList(playerTakeSeatData.getIdTable());
        }
    }
}
