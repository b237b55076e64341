/*
 * Events sent to the seller dashboard: first page setup, a blocking info screen, a loading flag
 * and a deep link to open, each with its own payload.
 */
package com.miroro.glass.seller.home.ui.dashboard

import androidx.lifecycle.LiveData
import com.miroro.glass.seller.access.api.model.MessageInfoConfig
import com.miroro.glass.seller.home.service.AdapterSelectionMethod
import com.miroro.glass.seller.home.service.SellerHomePageInitiateResponse

sealed class DashboardEvent {
    /**
     * Carries what the first render needs; kpiUpdate holds Unit, so its emissions only mark that
     * an update happened.
     */
    data class InitialState(
        val initialUiState: SellerHomePageInitiateResponse,
        val adapterSelection: AdapterSelectionMethod,
        val headerText: String,
        val kpiUpdate: LiveData<Unit>,
        val shouldShowOnboardingAlert: Boolean
    ) : DashboardEvent()
    data class LaunchBlockingInfoScreen(val info: MessageInfoConfig) : DashboardEvent()
    data class Progress(val isLoading: Boolean) : DashboardEvent()
    data class OpenDeepLink(val linkUrl: String) : DashboardEvent()
}
