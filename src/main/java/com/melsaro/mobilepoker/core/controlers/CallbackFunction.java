package com.melsaro.mobilepoker.core.controlers;

/**
 * Functional interface used by lambdas, to dispatch calls to all the registered callbacks
 *
 * @param <T> callback class
 */
public interface CallbackFunction<T>
{
	/**
	 * Receives one callback at a time; the lambda chooses which method to call.
	 */
	void callFunction(T callback);
}
