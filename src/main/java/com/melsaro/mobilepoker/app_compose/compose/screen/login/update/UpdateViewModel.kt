package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the update screen's state in one StateFlow, and each callback replaces it with a copy, so
 * any field a copy does not name keeps its old value.
 */
class UpdateViewModel(
    repository: Repository,
    appController: AppController
        ): RepoViewModel(repository) {

    private val _uiState = MutableStateFlow(UpdateUIState())
    val uiState: StateFlow<UpdateUIState> = _uiState.asStateFlow()

    /**
     * The trailing lambda gets each progress value reported by the update manager and writes it
     * into progressInPercent.
     */
    private val updateManager = UpdateManager(
            appController
    ) { newStatus ->
        _uiState.update { it.copy(progressInPercent = newStatus) }
    }
    init {

        // Collects for the view model's lifetime, so each new settings emission overwrites
        // updateSettings, even after the require-update dialog has cleared it.
        viewModelScope.launch {
            settingsSnapshot.collect {
                _uiState.update { state -> state.copy(
                    updateSettings = it.appSettings.updateSettings
                ) }
            }
        }
    }

    fun downloadUpdate(notificationTitle: String) = downloadInternal(notificationTitle, false)

    fun onDismissRequireUpdateDialog(){
        // With updateSettings null, both download functions return at once until settings are
        // emitted again.
        _uiState.update { it.copy(updateSettings = null)  }
    }
    fun downloadUpdateInBackground(notificationTitle: String) = downloadInternal(notificationTitle, true)

    private fun downloadInternal(notificationTitle: String, isSilent:Boolean) {
        // With no update settings there is no install URL, so the request is dropped.
        val updateSettings = uiState.value.updateSettings ?: return
        viewModelScope.launch {
                // If a download has already finished, the existing file's URI is used for the
                // install step instead of starting a new download.
                if(!updateManager.isAppDownloaded()) {
                    val id = updateManager.startInstall(
                        updateSettings.installUrl,
                        notificationTitle
                    )
                    _uiState.update { state ->
                        state.copy(
                            downloadingUpdate = true,
                            downloadId = id,
                            isSilent = isSilent
                        )
                    }
                }else{
                    _uiState.update { state -> state.copy(
                        updating = true,
                        uri = updateManager.getUriForDownloadedFile(),
                        isSilent = isSilent
                    ) }
                }
        }
    }

     /**
      * Uses the id stored by downloadInternal; after completion or cancellation that id is 0.
      */
     fun getDownloadStatus():Int = updateManager.getDownloadStatus(uiState.value.downloadId)

    fun onDownloadComplete(){
        viewModelScope.launch {
            // Switches from downloading to updating and resets downloadId to 0, while isSilent
            // keeps the value from the original request.
            _uiState.update { state ->
                state.copy(
                    downloadingUpdate = false,
                    updating = true,
                    downloadId = 0,
                    uri = updateManager.getUriForDownloadedFile()
                )
            }
        }
    }
    fun onDownloadCanceled(){
        // Resets progress so the next download starts at 0 percent, and keeps updateSettings so a
        // download can be requested again.
        _uiState.update { state ->
            state.copy(
                downloadingUpdate = false,
                updating = false,
                downloadId = 0,
                progressInPercent = 0
            )
        }
    }
    fun onDismissInstallUpdateDialog() {
        // Clearing uri ends the install step, but updating stays true.
        _uiState.update { it.copy(uri = null)  }
    }
}
