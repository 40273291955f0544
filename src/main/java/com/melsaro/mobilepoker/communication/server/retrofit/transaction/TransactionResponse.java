/*
 * Holds one page's transactions array; the getter returns a new empty list when the key was
 * missing, so paging code can check size() without a null check.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.transaction;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TransactionResponse {

    @JsonProperty("transactions")
    private List<Transaction> transactionList;

    public List<Transaction> getTransactionList() {
        if(transactionList == null) {
            return new ArrayList<>();
        }

        return transactionList;
    }
}
