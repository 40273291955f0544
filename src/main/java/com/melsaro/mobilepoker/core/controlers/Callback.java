package com.melsaro.mobilepoker.core.controlers;

/**
 * Base interface for all application callbacks.
 */
public interface Callback
{
}
