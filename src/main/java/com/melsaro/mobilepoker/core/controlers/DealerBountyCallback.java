/*
 * Called for bounty ring awards and collections on a table, each with the table data, the message
 * and the server HTTP address.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface DealerBountyCallback extends Callback{
    void bountyAwarded(TableData activeTableData, BountyRingData message, String serverHttp);
    void bountyCollected(TableData tableData, BountyRingData message, String serverHttp);
}
