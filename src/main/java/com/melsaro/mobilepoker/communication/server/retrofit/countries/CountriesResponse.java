/*
 * Jackson model for the country-list reply.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CountriesResponse {

    @JsonProperty("Countries")
    private List<Country> countryList;

    public List<Country> getCountryList() {
        // A missing list yields a fresh empty list that is not stored, so anything added to it is
        // lost.
        return (countryList == null) ? new ArrayList<>() : countryList;
    }
}
