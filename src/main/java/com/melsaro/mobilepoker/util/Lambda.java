/*
 * A callback with no arguments and no result, run through execute().
 */
package com.melsaro.mobilepoker.util;

public interface Lambda {
    void execute();
}
