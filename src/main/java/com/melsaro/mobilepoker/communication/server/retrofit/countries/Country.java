/*
 * Jackson model of one country with its name, code and nested states, read from capitalised JSON
 * keys.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class Country {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("States")
    private List<State> stateList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<State> getStateList() {
        // Creates and keeps the list on first access, so later callers share the same instance.
        if (stateList == null) {
            stateList = new ArrayList<>();
        }
        return stateList;
    }

    public State getFirstState() {
        // With no states this returns a new empty State, whose name and code are null, and does
        // not store it.
        return (stateList == null || stateList.isEmpty()) ? new State() : stateList.get(0);
    }
}
