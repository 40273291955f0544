/*
 * Does-nothing GameCommandsYesNoQuestionController: initView builds no views, and questions are
 * dropped without any prompt or answer.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;

public class NullGameCommandsYesNoQuestionController extends GameCommandsYesNoQuestionController {

    @Override
    protected void initView() {

    }

    @Override
    public void onAskQuestion(AskQuestionData askQuestionData) {

    }
}
