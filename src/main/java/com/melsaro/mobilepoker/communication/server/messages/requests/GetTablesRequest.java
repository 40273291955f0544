package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GetTablesMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class GetTablesRequest extends MessageRequest {

    @JsonUnwrapped
    GetTablesMessageData data;

    /**
     * Table type, page and the free-place filter all go into the unwrapped data object.
     */
    private GetTablesRequest(int requestName, TableType tableType, int page, boolean onlyFreePlaceTables) {
        super(requestName);
        data = new GetTablesMessageData(tableType, page, onlyFreePlaceTables);
    }

    public static MessageRequest create(TableType tableType, int page, boolean onlyFreePlaceTables) {
        return new GetTablesRequest(RequestType.GET_TABLES.getValue(), tableType, page, onlyFreePlaceTables);
    }

    public GetTablesMessageData getData() {
        return data;
    }

    public void setData(GetTablesMessageData data) {
        this.data = data;
    }
}
