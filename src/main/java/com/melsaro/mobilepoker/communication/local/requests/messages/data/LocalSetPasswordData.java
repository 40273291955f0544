/*
 * Bundles a password with the table it applies to, identified by both table type and table id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalSetPasswordData extends BaseObject implements Serializable {

    private String password;
    private int tableId;
    private TableType tableType;

    /**
     * The arguments come in the order type, id, password, which differs from the field order.
     * Nothing is validated, so a null password or table type is stored as is.
     */
    public LocalSetPasswordData(final TableType tableType, int tableId, String password) {
        this.password = password;
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public String getPassword() {
        return password;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
