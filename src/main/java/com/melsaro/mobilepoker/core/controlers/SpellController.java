/*
 * Turns server spell messages and the local seat-change spell request into calls on registered
 * spell callbacks. Activation info is forwarded as a rejection, while activations and
 * no-spell-zone notices are forwarded directly. An executed spell must first pass a check that
 * depends on its variant before it is forwarded. Hand-history, immunity-rejection and
 * waiting-for-tables messages are only logged. The shared poker data is read only in the
 * seat-change case, to match the request against the active table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSpellSeatChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivatedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellActivationInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellPlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerLog;

public class SpellController extends DefaultController<SpellControllerCallback> {

    private static final String TAG = "SpellController";

    private final PokerData pokerData;

    public SpellController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleSpellActivationInfo(SpellActivationInfoData spellInfo) {
        PokerLog.d(TAG, "handleSpellActivationInfo: variant " + spellInfo.getVariant());
        PokerLog.d(TAG, "handleSpellActivationInfo: error " + spellInfo.getError());
        // Every activation info message is reported as a rejection; the variant and error are only
        // logged, and the error value is not checked.
        dispatchData(callback -> callback.onSpellRejected(spellInfo));
    }

    @Override
    protected void handleSpellExecuted(SpellExecutedData spellExecutedData) {
        PokerLog.d(TAG, "handleSpellExecuted: variant " + spellExecutedData.getVariant());
        // Holds the first qualifying affected player for the SUDDEN_DEATH and ROTATE_SEATS
        // branches; if no player qualifies it stays null, and then nothing is dispatched.
        SpellPlayerData spellPlayerData = null;
        switch (spellExecutedData.getVariant()) {
            // Sudden death is forwarded only when there is an initiator and at least one affected
            // player is involved in the execution.
            case SUDDEN_DEATH:
                for (SpellPlayerData spellPlayerDataIterated : spellExecutedData.getAffectedPlayers()) {
                    if (spellPlayerDataIterated.isInvolvedInSpellExecution()) {
                        spellPlayerData = spellPlayerDataIterated;
                        break;
                    }
                }
                if (spellExecutedData.getInitiatorPlayer() != null && spellPlayerData != null) {
                    dispatchData(callback -> callback.onSpellExecuted(spellExecutedData));
                }
                break;
            // These variants need only an initiator, with no check on the affected players.
            case SCAN_SPELLS:
            case RESURRECTION:
            case SKIP_BLIND_ONCE:
            case IMMUNITY:
                if (spellExecutedData.getInitiatorPlayer() != null) {
                    dispatchData(callback -> callback.onSpellExecuted(spellExecutedData));
                }
                break;
            // Robbery needs an initiator and a non-empty affected players list.
            case ROB_A_PLAYER:
                if (spellExecutedData.getInitiatorPlayer() != null && !spellExecutedData.getAffectedPlayers().isEmpty()) {
                    dispatchData(callback -> callback.onSpellExecuted(spellExecutedData));
                }
                break;
            // Seat rotation needs an initiator and at least one affected entry whose isAffected
            // flag is set; entries without the flag are skipped.
            case ROTATE_SEATS:
                for (SpellPlayerData spellPlayerDataIterated : spellExecutedData.getAffectedPlayers()) {
                    if (spellPlayerDataIterated.isAffected()) {
                        spellPlayerData = spellPlayerDataIterated;
                        break;
                    }
                }
                if (spellExecutedData.getInitiatorPlayer() != null && spellPlayerData != null) {
                    dispatchData(callback -> callback.onSpellExecuted(spellExecutedData));
                }
                break;
            // Any other variant is logged and dropped without notifying callbacks.
            default:
                PokerLog.d(TAG, "Unknown spell variant: " + spellExecutedData.getVariant());
        }
    }

    @Override
    protected void handleSpellExecutedHandHistory() {
        PokerLog.d(TAG, "handleSpellExecutedHandHistory");
    }

    @Override
    protected void handleSpellRejectedByImmunity() {
        PokerLog.d(TAG, "handleSpellRejectedByImmunity");
    }

    @Override
    protected void handleSpellWaitingForTables() {
        PokerLog.d(TAG, "spellWaitingForTables");
    }

    @Override
    protected void handleNoSpellZone(NoSpellZoneData noSpellZoneData) {
        PokerLog.d(TAG, "handleNoSpellZone");
        PokerLog.d(TAG, "NoSpellZone - getMinActivePlayersRequiredForSpellUse: " + noSpellZoneData.getMinActivePlayersRequiredForSpellUse());
        PokerLog.d(TAG, "NoSpellZone - getNumOfActivePlayers: " + noSpellZoneData.getNumOfActivePlayers());
        // Only the table id reaches callbacks; the player counts are just logged.
        dispatchData(callback -> callback.noSpellZoneActivated(noSpellZoneData.getTableId()));
    }

    @Override
    protected void handleActivatedSpellRequest(SpellActivatedData spellActivatedData) {
        PokerLog.d(TAG, "handleActivatedSpellRequest: " + spellActivatedData.getVariant());
        dispatchData(callback -> callback.onSpellActivation(spellActivatedData));
    }

    @Override
    protected void handleLocalSpellSeatChangeActivation(LocalSpellSeatChangeData localSpellSeatChangeData) {
        PokerLog.d(TAG, "handleLocalSpellSeatChangeActivation called");
        TableData table = pokerData.getActiveTable();
        // The request is ignored when no table is active or the active table's id differs from the
        // request's table id, so a request for another table updates nothing.
        if (table != null && table.getTableInformation().getId() == localSpellSeatChangeData.getTableId()) {
            // Passes the player's own id on that table and the spell seat change expiration time
            // stored in the table data.
            dispatchData(callback -> callback.onSeatChangeUpdate(table.getMyPlayerId(), table.getSpellSeatChangeExpirationTime(), localSpellSeatChangeData.getTableId()));
        }
    }
}
