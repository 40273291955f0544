/*
 * Does-nothing ChatUIController: no views are set up and the table id is not stored. Arriving
 * messages are dropped, and enabling or opening chat has no effect.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;

public class NullChatUIController extends ChatUIController{

	@Override
	protected void initView() {

	}

	@Override
	public void setTableId(int tableId) {

	}

	@Override
	public void messageArrived(ChatData chatData) {

	}

	@Override
	public void setChatEnabled(TableData tableData, MemberProfileMessageData memberProfileMessageData,
							   boolean hasSocialAccess) {

	}

	@Override
	public void onOpenChat() {

	}

    /**
     * Restored messages are discarded; the list passed in is neither shown nor kept.
     */
    @Override
    public void restoreMessages(ArrayList<ChatData> chatMessages) {

    }
}
