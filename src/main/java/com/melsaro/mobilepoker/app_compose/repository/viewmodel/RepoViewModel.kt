package com.melsaro.mobilepoker.app_compose.repository.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.domain.Repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base class for view models. It declares the snapshots that will
 * be used by the view model and also specifies a [logout] method
 * for the common logout process
 *
 * @constructor Creates a new ViewModel with the given repository
 *
 * @param repository The application repository
 */
abstract class RepoViewModel(
  protected val repository: Repository,
) : ViewModel() {
  /**
   * Each snapshot is read from the repository once, when the view model is built.
   */
  protected val summarySnapshot = repository.summarySnapshot
  protected val onlinePlayersSnapshot = repository.onlinePlayersSnapshot
  protected val globalChatSnapshot = repository.globalChatSnapshot
  protected val jackpotsSnapshot = repository.jackpotsSnapshot
  protected val currencySnapshot = repository.currencySnapshot
  protected val accountSnapshot = repository.accountSnapshot
  protected val connectionSnapshot = repository.connectionSnapshot
  val settingsSnapshot = repository.settingsSnapshot
  protected val themesSnapshot = repository.themesSnapshot
  protected val notificationSnapshot = repository.notificationSnapshot
  protected val packagesSnapshot = repository.packagesSnapshot

  protected fun sendRetrofitRequest(
    block: () -> RetrofitMessageRequest,
  ) {
    // block runs inside the coroutine. Pending sends are cancelled when the view model is cleared.
    viewModelScope.launch { repository.sendRequest(block()) }
  }

  protected fun sendRequest(
    block: suspend () -> MessageRequest,
  ) {
    // block may suspend, so the request can be built with suspending calls.
    viewModelScope.launch { repository.sendRequest(block()) }
  }

  /**
   * Collects until viewModelScope is cancelled and returns the collecting Job.
   */
  protected fun <T> Flow<T>.launch(
    block: suspend CoroutineScope.(T) -> Unit,
  ) = viewModelScope.launch {
    collect {
      block(it)
    }
  }

  @JvmName("launchFlow")
  protected fun <T> launch(
    flow: Flow<T>,
    block: suspend CoroutineScope.(T) -> Unit,
  ) = flow.launch(block)

  /**
   * Log out of the app
   */
  fun logout() {
    repository.logout()
  }
}
