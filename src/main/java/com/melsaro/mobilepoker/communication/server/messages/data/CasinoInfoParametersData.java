/*
 * Holds the query values for opening a casino link: token, product, buy-in amount, username and
 * operator id. Each setter writes only while its field is still null or holds the "##"
 * placeholder, so a real value is stored at most once. operatorId starts as the placeholder. The
 * ForUrl methods turn each value into an "&name=value" fragment to append to a URL.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

public class CasinoInfoParametersData implements Serializable {

    /**
     * Placeholder marking a field that still has to be filled; only operatorId starts with it.
     */
    private static final String SHOULD_BE_POPULATED = "##";

    private static final String FIELD_TOKEN = "&token=";
    private static final String FIELD_PRODUCT = "&product=";
    private static final String FIELD_BUY_IN = "&buyInAmount=";
    private static final String FIELD_USERNAME = "&username=";
    private static final String FIELD_OPERATOR_ID = "&operatorId=";

    @JsonProperty(value = "token")
    private String token;
    @JsonProperty(value = "product")
    private String product;
    @JsonProperty(value = "buyInAmount")
    private String buyInAmount;
    @JsonProperty(value = "username")
    private String username;
    @JsonProperty(value = "operatorId")
    private String operatorId = SHOULD_BE_POPULATED;

    public String getToken() {
        return token;
    }

    public String getProduct() {
        return product;
    }

    public String getBuyInAmount() {
        return buyInAmount;
    }

    public String getUsername() {
        return username;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Example: with token null, setToken("a") stores "a", and a later setToken("b") is ignored.
     * Setting null leaves the field open for a later set.
     */
    public void setToken(String token) {
        if (checkIfFieldShouldBeSet(this.token)) {
            this.token = token;
        }
    }

    public void setProduct(String product) {
        if (checkIfFieldShouldBeSet(this.product)) {
            this.product = product;
        }
    }

    public void setBuyInAmount(String buyInAmount) {
        if (checkIfFieldShouldBeSet(this.buyInAmount)) {
            this.buyInAmount = buyInAmount;
        }
    }

    public void setUsername(String username) {
        if (checkIfFieldShouldBeSet(this.username)) {
            this.username = username;
        }
    }

    public void setOperatorId(String operatorId) {
        if (checkIfFieldShouldBeSet(this.operatorId)) {
            this.operatorId = operatorId;
        }
    }

    /**
     * Concatenates the value as it is, with no URL encoding, so a null token gives "&token=null".
     */
    public String getTokenForUrl() {
        return FIELD_TOKEN + token;
    }

    public String getProductForUrl() {
        return FIELD_PRODUCT + product;
    }

    public String getBuyInAmountForUrl() {
        return FIELD_BUY_IN + buyInAmount;
    }

    public String getUsernameForUrl() {
        return FIELD_USERNAME + username;
    }

    /**
     * Until setOperatorId stores a real value, this returns "&operatorId=##". For example, after
     * setOperatorId("7") it returns "&operatorId=7", and a later setOperatorId("9") changes
     * nothing.
     */
    public String getOperatorIdForUrl() {
        return FIELD_OPERATOR_ID + operatorId;
    }

    private boolean checkIfFieldShouldBeSet(String field) {
        // Null and the placeholder both count as unset.
        return SHOULD_BE_POPULATED.equals(field) || field == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CasinoInfoParametersData that = (CasinoInfoParametersData) o;
        return Objects.equals(token, that.token) && Objects.equals(product, that.product) && Objects.equals(buyInAmount, that.buyInAmount) && Objects.equals(username, that.username) && Objects.equals(operatorId, that.operatorId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, product, buyInAmount, username, operatorId);
    }
}
