/*
 * A QuickChatViewController whose two overrides are empty: no view is set up, and emoticon lists
 * are ignored even when they are null.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

public class NullQuickChatViewController extends QuickChatViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void updateData(List<EmoticonInfoData> emoticonInfoDataList)
    {
    }
}
