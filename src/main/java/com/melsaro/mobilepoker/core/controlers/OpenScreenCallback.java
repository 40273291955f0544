package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

/**
 * Screen navigation requests. Every method returns void, so callers get no result back.
 */
public interface OpenScreenCallback extends Callback {

    void closeTable();

    void openTable();

    void switchToTable(int tableId);

    void showLeaveDialog();

    void openTournamentDetails(int tournamentId, TableType tableType);

    /**
     * Takes the table id and its table type, along with the seat position (-1 when no seat was
     * picked).
     */
    void openPasswordDialog(int tableId, int tableType, int seatPosition);

    void onError(ErrorData data, List<FeatureBanner> featureBannerList, String emailTemplates);

}
