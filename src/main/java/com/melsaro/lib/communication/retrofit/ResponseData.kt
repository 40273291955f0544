package com.melsaro.lib.communication.retrofit

/**
 * Marker interface for response data classes.
 */
interface ResponseData
