/*
 * Exposes the saved login username and password from the Login section of the poker storage as
 * flows, with one-shot suspend reads and plain writes under two fixed keys.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage.StoreType
import kotlinx.coroutines.flow.firstOrNull

class LoginStorage(private val storage: PokerStorage) {

    val usernameFlow = storage.dataStoreFlow(StoreType.Login, USER_NAME, null)
    val passwordFlow = storage.dataStoreFlow(StoreType.Login, PASSWORD, null)

    /**
     * Collects only the flow's first emission; it returns null if the flow completes without
     * emitting.
     */
    suspend fun username() = usernameFlow.firstOrNull()
    fun updateUsername(value: String?) = storage.updateDataStore(StoreType.Login, USER_NAME, value)

    suspend fun password() = passwordFlow.firstOrNull()
    fun updatePassword(value: String?) = storage.updateDataStore(StoreType.Login, PASSWORD, value)

    companion object {
        private const val USER_NAME = "user_name_state"
        private const val PASSWORD = "password_state"
    }

}
