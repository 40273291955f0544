/*
 * A TableLogViewController that records nothing: single events and restored event lists are
 * dropped, so no log history builds up.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.ui.table.data.LogEvent;

import java.util.List;

public class NullTableLogViewController extends TableLogViewController
{
    @Override
    protected void initView()
    {
    }

    @Override
    public void addLogEvent(LogEvent logEvent)
    {
    }

    @Override
    public void restoreLogEvents(List<LogEvent> logEvents)
    {
    }
}
