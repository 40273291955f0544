package com.melsaro.lib.communication.retrofit

/**
 * Marker interface for Retrofit services.
 */
interface ApiService
