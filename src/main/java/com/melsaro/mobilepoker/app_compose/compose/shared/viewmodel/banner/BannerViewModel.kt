/*
 * Turns the banner list in the repository's settings snapshot into a BannerUiState and lets the UI
 * open and close banner dialogs. A FeatureBannerHandler over the app controller's banner storage
 * decides each banner's popup and always-show flags, and records closed banners and always-show
 * choices. The UI reads only the read-only uiBannerState.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner

import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerHandler
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BannerViewModel(repository: Repository, appController: AppController): RepoViewModel(repository) {

    private val handler = FeatureBannerHandler(appController.featureBannerStorage)

    private val _uiBannerState: MutableStateFlow<BannerUiState> = MutableStateFlow(BannerUiState())
    val uiBannerState: StateFlow<BannerUiState> = _uiBannerState.asStateFlow()


    init {
        // Each snapshot rebuilds the list from scratch, so dialog flags come from the handler and
        // any earlier openedForTableId is not copied over.
        launch(settingsSnapshot) { settingsSnapshot ->
            val featureBanners = settingsSnapshot.appSettings.bannerSettings.featureBanners

            // The toolbar banner uses the NEW_FEATURE_DESCRIPTION_POPUP location, and the chat
            // banners use the location the handler gives for Ring and Tournament tables.
            _uiBannerState.update { state ->
                state.copy(
                    featureBanners = featureBanners.map { featureBanner ->
                        FeatureBannerUiState(
                            featureBanner = featureBanner,
                            showFeatureBannerDialog = handler.shouldShowBannerPopup(featureBanner),
                            alwaysShowFeatureBannerDialogFlag = handler.alwaysShowBanner(featureBanner.location),
                        )
                    },

                    lobbyToolbarFeatureBanner =
                        bannerForLocation(
                            FeatureBannerLocation.NEW_FEATURE_DESCRIPTION_POPUP, featureBanners
                        ),

                    lobbyRingChatFeatureBanner =
                        bannerForLocation(
                            handler.lobbyLocationByTableType(TableType.Ring), featureBanners
                        ),

                    lobbyTournamentChatFeatureBanner =
                        bannerForLocation(
                            handler.lobbyLocationByTableType(TableType.Tournament), featureBanners
                        ),
                )
            }
        }
    }

    /**
     * A null banner changes nothing. Otherwise each entry equal to banner shows its dialog and
     * takes tableId, and every other entry is hidden but keeps its tableId; e.g. opening B for
     * table 7 hides A and shows B with 7.
     */
    fun openFeatureBannerDialog(banner: FeatureBanner?, tableId: Int? = null) {
        banner?.let { fb ->
            _uiBannerState.update { state ->
                state.copy(
                    featureBanners = state.featureBanners.map { bannerState ->
                        bannerState.copy(
                            showFeatureBannerDialog = bannerState.featureBanner == fb,
                            openedForTableId = if (bannerState.featureBanner == fb) {
                                tableId
                            } else {
                                bannerState.openedForTableId
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Hides every entry's dialog, not only banner's, then records banner as shown in this session.
     */
    fun closeFeatureBannerDialog(banner: FeatureBanner) {
        _uiBannerState.update { state ->
            state.copy(
                featureBanners = state.featureBanners.map { fb ->
                    fb.copy(showFeatureBannerDialog = false)
                }
            )
        }
        handler.setBannerShownInSession(banner)
    }

    /**
     * Hands the choice to the handler by location only; this call leaves uiBannerState unchanged.
     */
    fun alwaysShowBanner(banner: FeatureBanner, alwaysShow: Boolean) {
        handler.updateAlwaysShow(banner.location, alwaysShow)
    }

    /**
     * First match wins, so duplicate locations resolve to the earliest banner; null when none
     * matches.
     */
    private fun bannerForLocation(
        location: FeatureBannerLocation?,
        featureBanners: List<FeatureBanner>
    ): FeatureBanner? {
        return featureBanners.find { fb -> fb.location == location }
    }

}
