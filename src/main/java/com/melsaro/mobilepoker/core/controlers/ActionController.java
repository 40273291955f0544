package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

/**
 * Contract for controllers that react to server messages, identified by numeric type or by
 * ResponseType, and to local requests and Retrofit results. Only the two handleAction overloads
 * report whether the action was performed; the local and Retrofit variants return nothing.
 */
public interface ActionController
{
	/**
	 * Execute the given action of given type if possible.
	 * @param actionType type of action
	 * @param request message that transits the server
	 * @return true if the action was performed and false otherwise
	 */
	boolean handleAction(int actionType, ServerMessageData request);

	/**
	 * Execute the given action of given type if possible.
	 * @param responseType type of action
	 * @param request message that transits the server
	 * @return true if the action was performed and false otherwise
	 */
	boolean handleAction(ResponseType responseType, BaseObject request);

	/**
	 * Execute the given action if possible.
	 * @param action a local action request event
	 * @param request a request to handle
	 */
	void handleLocalRequest(LocalRequestType action, BaseObject request);

	/**
	 * Execute the given action of given type if possible.
	 * @param requestType type of action
	 * @param request request
	 */
	void handleRetrofitAction(RetrofitRequestType requestType, Object request);
}
