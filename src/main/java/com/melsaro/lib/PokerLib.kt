/*
 * Wraps one PokerLibManager in a start/close lifecycle. start sets up the Logger and builds a
 * manager over a fresh PokerSnapshot. The other calls check that the library is open and then hand
 * off to that manager, so start must come first. apiRepository is read from the manager the first
 * time it is used, which means it must not be read before start.
 */
package com.melsaro.lib

import com.melsaro.lib.communication.retrofit.client.RetrofitClient
import com.melsaro.lib.core.PokerLibManager
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.pkrlib.PokerConfiguration
import com.melsaro.lib.data.pkrlib.PokerLibData
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.logger.Logger

class PokerLib : AutoCloseable {

    /**
     * Starts as true, so onNetworkChange and updateServerParams fail their check until start runs.
     */
    private var isClosed = true

    val apiRepository: Repository by lazy { pokerLibManager.apiRepository }

    private lateinit var pokerLibManager: PokerLibManager

    fun start(pokerLibData: PokerLibData) {
        Logger.init(pokerLibData.isDebugLoggingEnabled, pokerLibData.logSink)

        pokerLibManager = PokerLibManager(PokerSnapshot(), pokerLibData)

        isClosed = false
    }

    fun onNetworkChange(isConnected: Boolean) {
        check(!isClosed) { "PokerLib is closed. Please start PokerLib before using it." }

        pokerLibManager.onNetworkConnected(isConnected)
    }

    fun updateServerParams(pokerConfiguration: PokerConfiguration) {
        check(!isClosed) { "PokerLib is closed. Please start PokerLib before using it." }

        // The shared Retrofit client is rebuilt for the new base URL before the manager receives
        // the new settings.
        RetrofitClient.init(pokerConfiguration.baseUrl)

        pokerLibManager.updateServerParams(pokerConfiguration)
    }

    /**
     * Needs an earlier start, because pokerLibManager is lateinit and is not set until then.
     */
    override fun close() {
        pokerLibManager.close()

        isClosed = true
    }
}
