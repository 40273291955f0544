/*
 * Two notifications, enableChat and onTableChanged, each carry the table data, the member profile
 * and a chat-enabled flag.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface EnableChatCallback extends Callback {
    void enableChat(TableData tableData, MemberProfileMessageData memberProfileMessageData, boolean chatEnabled);
    void onTableChanged(TableData tableData, MemberProfileMessageData memberProfileMessageData, boolean chatEnabled);
}
