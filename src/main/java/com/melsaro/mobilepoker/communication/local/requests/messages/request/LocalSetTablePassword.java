/*
 * Builds a LOCAL_SET_TABLE_PASSWORD_MESSAGE request with a table type, a table id and a password,
 * packed in LocalSetPasswordData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Stores the password the player entered for a private table or tournament.
 */
public class LocalSetTablePassword extends LocalMessageRequest {

    /**
     * The table type tells a table from a tournament that shares the id field; the password is
     * passed exactly as entered, with no trimming or empty check here.
     */
    private LocalSetTablePassword(TableType tableType, int tableId, String password) {
        super(LocalRequestType.LOCAL_SET_TABLE_PASSWORD_MESSAGE, new LocalSetPasswordData(tableType, tableId, password));
    }

    /**
     * Factory whose argument order, type then id then password, matches the constructor.
     */
    public static LocalMessageRequest create(TableType tableType, int tableId, String password) {
        return new LocalSetTablePassword(tableType, tableId, password);
    }
}
