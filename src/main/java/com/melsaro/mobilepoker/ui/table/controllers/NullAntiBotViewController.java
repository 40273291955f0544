/*
 * Does-nothing AntiBotViewController: no views are set up, incoming question data is dropped, and
 * cancelTimer does nothing.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;

public class NullAntiBotViewController extends AntiBotViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(AntiBotQuestionData antiBotQuestionData) {

    }

    @Override
    public void cancelTimer() {

    }
}
