/*
 * Describes a currency received as JSON and turns raw amounts into display strings and back. Every
 * cash formatter divides the amount by multiplier, formats it with numOfDecimal places through
 * FormattingUtil, and puts the symbol before or after the number. The symbol is left out when
 * shouldHideRealCurrency is set. When isTournament is set, amounts skip the multiplier and the
 * symbol, and getValueFromUserFriendly casts instead of scaling. The flags isTournament,
 * shouldHideRealCurrency and globalShortenNumberEnabled are set through setters and change the
 * output of all formatting methods, so set them before formatting.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

public class CurrencyData implements Serializable {

    /**
     * Compared by isVirtualCurrency.
     */
    public static final int VIRTUAL_CURRENCY_ID = 255;
    public static final int ALL_CURRENCIES = -1;
    /**
     * Sentinel id checked by isInvalid.
     */
    public static final int INVALID_CURRENCY = -2;
    /**
     * Has a leading space, so "5" becomes "5 BB". removeBigBlindSymbolFromEnd strips exactly this
     * text.
     */
    public static final String BB_SYMBOL = " BB";
    /**
     * Put in front of the display symbol by getCashDollarSymbol, or in front of the bare number
     * when the symbol is hidden.
     */
    public static final String CASH_DOLLAR_PREFIX = "C";

    public static final String CURRENCY_ICON_PREFIX = "currency_";

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Symbol")
    private String symbol;
    @JsonProperty("SymbolAfter")
    private boolean addSymbolAfterValue;
    @JsonProperty("NbDecimalVisible")
    private int numOfDecimal;
    @JsonProperty("Iso")
    private String iso;
    /**
     * Defaults to 1, so when JSON has no "Multiplier" the divisions and multiplications leave
     * amounts unscaled.
     */
    @JsonProperty("Multiplier")
    private int multiplier = 1;
    /**
     * Switches the formatting and conversion methods to the unscaled tournament path.
     */
    private boolean isTournament;
    /**
     * When true, getDisplaySymbol returns an empty string and the private formatter leaves the
     * symbol out entirely.
     */
    private boolean shouldHideRealCurrency;
    @JsonProperty("DepositMax")
    private double depositMax;
    @JsonProperty("WithdrawMax")
    private double withdrawMax;
    @JsonProperty("DepositMin")
    private double depositMin;
    @JsonProperty("WithdrawMin")
    private double withdrawMin;
    @JsonProperty("IsVisibleToClient")
    private boolean visibleToClient;

    /**
     * Master switch for shortening. A caller's request to shorten only takes effect when this is
     * also true.
     */
    private boolean globalShortenNumberEnabled;

    public CurrencyData() {
    }

    /**
     * Copies all sixteen fields, including the three client-side flags, so the copy formats
     * exactly like the source. Strings are shared, which is harmless because they are immutable.
     */
    public CurrencyData(CurrencyData that) {
        this.id = that.id;
        this.code = that.code;
        this.name = that.name;
        this.symbol = that.symbol;
        this.addSymbolAfterValue = that.addSymbolAfterValue;
        this.multiplier = that.multiplier;
        this.numOfDecimal = that.numOfDecimal;
        this.iso = that.iso;
        this.isTournament = that.isTournament;
        this.shouldHideRealCurrency = that.shouldHideRealCurrency;
        this.depositMax = that.depositMax;
        this.withdrawMax = that.withdrawMax;
        this.depositMin = that.depositMin;
        this.withdrawMin = that.withdrawMin;
        this.visibleToClient = that.visibleToClient;
        this.globalShortenNumberEnabled = that.globalShortenNumberEnabled;
    }

    public void setTournament(boolean tournament) {
        isTournament = tournament;
    }

    public boolean shouldShortenNumbers() {
        return globalShortenNumberEnabled;
    }

    public void setGlobalShortenNumberEnabled(boolean globalShortenNumberEnabled) {
        this.globalShortenNumberEnabled = globalShortenNumberEnabled;
    }

    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setAddSymbolAfterValue(boolean addSymbolAfterValue) {
        this.addSymbolAfterValue = addSymbolAfterValue;
    }

    public double getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(double withdrawMin) {
        this.withdrawMin = withdrawMin;
    }

    public double getWithdrawMax() {
        return withdrawMax;
    }

    public void setWithdrawMax(double withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public double getDepositMin() {
        return depositMin;
    }

    public void setDepositMin(double depositMin) {
        this.depositMin = depositMin;
    }

    public double getDepositMax() {
        return depositMax;
    }

    public void setDepositMax(double depositMax) {
        this.depositMax = depositMax;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setNumOfDecimal(int numOfDecimal) {
        this.numOfDecimal = numOfDecimal;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public boolean isVisibleToClient() {
        return visibleToClient;
    }

    public void setShouldHideRealCurrency(boolean hide) {
        shouldHideRealCurrency = hide;
    }

    /**
     * The bbChipsEnabled path divides amount by twice blind and always shortens; for example,
     * amount 500 with blind 50 gives 5 followed by BB_SYMBOL.
     */
    public String getUserFriendlyValueWitRespectToTournament(double amount, long blind, boolean bbChipsEnabled) {
        if (bbChipsEnabled) {
            // blind * 2L is a long product, and the double division keeps the fraction, so amount
            // 125 with blind 50 gives 1.25 before formatting.
            return FormattingUtil.getFormattedValue(amount / (blind * 2L), true) + BB_SYMBOL;
        }
        // Without big-blind display, falls back to the tournament-aware formatter below.
        return getUserFriendlyValueWitRespectToTournament(amount);
    }

    public String getUserFriendlyValueWitRespectToTournament(double amount) {
        // Tournament amounts are formatted as given, with no multiplier and no symbol, and
        // shortening follows the global flag alone. Cash amounts go through the scaled formatter
        // with shortening forced off.
        return isTournament ? FormattingUtil.getFormattedValue(amount, globalShortenNumberEnabled) : getUserFriendlyValue(amount, false);
    }

    /**
     * Uses Double's default text form with no multiplier and no decimal pattern. With symbol "$"
     * placed before, 12.5 gives "$12.5". When the currency is hidden, the result is just the plain
     * number.
     */
    public String getRealValue(double value) {
        String returnValue;
        if (!shouldHideRealCurrency) {
            returnValue = addSymbolAfterValue ?
                    value + getDisplaySymbol() : getDisplaySymbol() + value;
        } else {
            returnValue = String.valueOf(value);
        }
        return returnValue;
    }

    /**
     * Example: value 1250 with multiplier 100 gives 12.5. Tournament values come back unchanged.
     */
    public double getUserFriendlyValueAsNumber(double value) {
        if (isTournament) {
            return value;
        }

        return value / multiplier;
    }

    /**
     * Shortens whenever the global flag allows.
     */
    public String getUserFriendlyValue(double amount) {
        return getUserFriendlyValue(amount, false, true);
    }

    public String getUserFriendlyValue(double amount, boolean shouldShortenNumbers) {
        return getUserFriendlyValue(amount, false, shouldShortenNumbers);
    }

    public String getUserFriendlyValue(double amount, boolean shouldShowGreenPlus, boolean shouldShortenNumbers) {
        return getUserFriendlyValue(amount, shouldShowGreenPlus, shouldShortenNumbers, getDisplaySymbol());
    }

    /**
     * Never returns null: a hidden currency or a missing symbol both give an empty string.
     */
    public String getDisplaySymbol(){
         return shouldHideRealCurrency || symbol == null ? "" : symbol;
    }

    private String getCashDollarSymbol(){
        return CASH_DOLLAR_PREFIX + getDisplaySymbol();
    }

    /**
     * When not hidden, the "C" is already part of the symbol passed in, e.g. "C$12.50". When
     * hidden, the formatter drops the symbol, so "C" is added to the bare number, e.g. "C12.50".
     */
    public String getCashDollarUserFriendlyValue(double amount) {
        String friendlyValue = getUserFriendlyValue(amount, false, true, getCashDollarSymbol());
        return shouldHideRealCurrency ? CASH_DOLLAR_PREFIX + friendlyValue : friendlyValue;
    }

    private String getUserFriendlyValue(double amount, boolean shouldShowGreenPlus, boolean shouldShortenNumbers, String symbol) {
        String returnValue;

        // new char[n] is filled with '\0', and each one is replaced by '0'. numOfDecimal 2 gives
        // the pattern "0.00", while 0 or a negative count gives "#".
        String formattedValue = numOfDecimal > 0 ? "0." + new String(new char[numOfDecimal]).replace("\0", "0") : "#";
        // Example: amount 1250, multiplier 100 and pattern "0.00" format 12.5 as "12.50".
        // Shortening applies only when both the global flag and the caller's flag are true.
        String formattedAmount = FormattingUtil.getFormattedValue(formattedValue, amount / multiplier, globalShortenNumberEnabled && shouldShortenNumbers);
        // Only strictly positive amounts get the "+". Zero is left as is.
        if (shouldShowGreenPlus && amount > 0) {
            formattedAmount = String.format(Locale.getDefault(), "%s%s", "+", formattedAmount);
        }

        // The symbol argument is used here instead of the field, which lets the cash-dollar
        // variant pass its prefixed symbol.
        if (!shouldHideRealCurrency) {
            returnValue = addSymbolAfterValue ?
                    String.format(Locale.getDefault(), "%s%s", formattedAmount, symbol) : String.format(Locale.getDefault(), "%s%s", symbol, formattedAmount);
        } else {
            returnValue = formattedAmount;
        }

        return returnValue;
    }

    /**
     * The result is truncated toward zero; for example, 1.239 with multiplier 100 becomes 123.
     */
    public long getValueFromUserFriendly(double amount) {
        // BigDecimal.valueOf uses the double's shortest text form, so 0.29 times 100 gives exactly
        // 29. Multiplying as doubles would give 28.999999999999996, which would become 28. The
        // tournament branch truncates toward zero with a plain cast.
        return isTournament ? (long) amount : BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(multiplier)).longValue();
    }

    /**
     * The isTournament parameter only picks the formatter. The tournament formatter still checks
     * the field, so passing true for a cash currency still produces cash output without
     * shortening. A value of exactly zero returns an empty string with no brackets.
     */
    public String getAnteTitle(double value, boolean addBrackets, boolean isTournament){
        String formattedValue = "";
        if (value != 0.) {
            formattedValue = isTournament ? getUserFriendlyValueWitRespectToTournament(value) : getUserFriendlyValue(value);
            if(addBrackets) {
                formattedValue = "(" + formattedValue + ")";
            }
        }
        return formattedValue;
    }

    @Override
    public String toString() {
        // Returns the name, which is null if none was set.
        return getName();
    }

    /**
     * Removes every occurrence of " BB", not only a trailing one. A null input becomes an empty
     * string.
     */
    public static String removeBigBlindSymbolFromEnd(String value) {
        if (value != null && value.contains(BB_SYMBOL)) {
            return value.replace(BB_SYMBOL, "");
        }
        return value == null ? "" : value;
    }

    public boolean isInvalid() {
        return id == INVALID_CURRENCY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrencyData that = (CurrencyData) o;
        // Includes the client-side flags, so two copies of the same currency with different
        // tournament or hide settings are unequal. Double.compare treats NaN as equal to itself
        // and 0.0 as different from -0.0.
        return id == that.id && addSymbolAfterValue == that.addSymbolAfterValue && multiplier == that.multiplier && numOfDecimal == that.numOfDecimal && Double.compare(that.depositMin, depositMin) == 0 && Double.compare(that.depositMax, depositMax) == 0 && Double.compare(that.withdrawMin, withdrawMin) == 0 && Double.compare(that.withdrawMax, withdrawMax) == 0 && visibleToClient == that.visibleToClient && isTournament == that.isTournament && globalShortenNumberEnabled == that.globalShortenNumberEnabled && shouldHideRealCurrency == that.shouldHideRealCurrency && Objects.equals(code, that.code) && Objects.equals(name, that.name) && Objects.equals(symbol, that.symbol) && Objects.equals(iso, that.iso);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, which keeps the two consistent.
        return Objects.hash(id, code, name, symbol, addSymbolAfterValue, multiplier, numOfDecimal, depositMin, depositMax, withdrawMin, withdrawMax, iso, visibleToClient, isTournament, globalShortenNumberEnabled, shouldHideRealCurrency);
    }

    public static boolean isVirtualCurrency(int currencyId){
        return currencyId == VIRTUAL_CURRENCY_ID;
    }
}
