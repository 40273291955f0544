/*
 * Requests the table list, filtered by table type, currency and whether private tables are shown.
 * It is sent as GET_TABLES.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTablesMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class GetTablesRequest extends MessageRequest {

    /**
     * Unwrapped, so the fields of GetTablesMessageData are written at the top level of the request
     * JSON rather than under a nested key. The field is package-private, so classes in this
     * package can reach it directly as well as through the accessors.
     */
    @JsonUnwrapped
    GetTablesMessageData data;

    /**
     * Table type, currency and the show-private flag all go into the unwrapped data object.
     */
    private GetTablesRequest(int requestName, TableType tableType, int currencyId, boolean showPrivate) {
        super(requestName);
        data = new GetTablesMessageData(tableType, currencyId, showPrivate);
    }

    public static MessageRequest create(TableType tableType, int currencyId, boolean showPrivate) {
        return new GetTablesRequest(RequestType.GET_TABLES.getValue(), tableType, currencyId, showPrivate);
    }

    public GetTablesMessageData getData() {
        return data;
    }

    /**
     * Replaces the filter object built by the constructor, so one request can be reused with other
     * filters.
     */
    public void setData(GetTablesMessageData data) {
        this.data = data;
    }
}
