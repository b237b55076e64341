/*
 * Loads the home page layout with a cache policy and hides the progress dialog once the answer
 * arrives. On success it stores the response and may start an automatic session load. An empty KPI
 * list is reported as forbidden access; otherwise it posts a refresh signal and the initial UI
 * state, refreshes the dashboard repository, and starts loading KPI values. On failure it hides
 * progress and reports the error with a retry that refreshes the dashboard.
 */
package dashboard

import app.cache3.CachePolicy
import app.cache3.CacheRequestType
import app.data.DashboardRepository
import app.factory.SellerHomeFactory
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import app.styledtext.StringsHelper
import com.miroro.glass.seller.auth.api.model.AccountStatus
import com.miroro.glass.seller.common.failure.AccessForbiddenFailureForHomePage
import com.miroro.glass.seller.home.ui.dashboard.DashboardEvent
import seller.feedback4.LoadTrigger
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import java.util.concurrent.TimeUnit

internal suspend fun DashboardViewModel.loadHomeInitiate(clearCache: Boolean) {
    // A forced refresh goes network-first, while a normal load goes cache-first on
    // "home-initiate". The timeout flag is in seconds, so 300 becomes 300000 ms.
    val result = ApiRegistry.requireApi(SellerHomeFactory::class.java).createMapEvent(
        entries,
        CachePolicy(
            cacheTimeout = TimeUnit.SECONDS.toMillis(getHomeDashboardFlags().homeLayoutCacheTimeout),
            cacheRequestType = if (clearCache) CacheRequestType.NetworkFirst else CacheRequestType.CacheFirst,
            cacheFilePath = "home-initiate",
        )
    ).execute()
    // The page's answer is in: the progress dialog that refreshDashboard showed goes.
    onLoading(false)

    if (result.isSuccess()) {
        val response = result.data!!
        // Keep the KPI values already loaded when the page is served from cache
        response.takeIf { !clearCache }?.kpiList?.forEach { kpi ->
            val prev = kpiList.find { it.name == kpi.name }
            if (prev != null) {
                kpi.value = prev.value
            }
        }

        pageInitiateResponse = response

        val kpis = response.kpiList
        if (sessionService?.isEnabled(LoadTrigger.AUTO_HOME_PAGE) == true) {
            loadSession(LoadTrigger.AUTO_HOME_PAGE)
        }

        // A missing or empty KPI list is treated as no access to the home page and shown as a
        // global failure, with a retry that reloads the dashboard.
        if (kpis.isNullOrEmpty()) {
            handleFailure(
                failure = AccessForbiddenFailureForHomePage,
                isGlobalState = true,
                onRetry = ReloadDashboardLambda(this),
                serviceName = "SellerHome",
            )
        } else {
            _refreshEvents.postValue(Unit)
            // The header formats the header text into the title as "username", or is empty when
            // there is no header item. The onboarding alert shows only when the stored account
            // status equals OnboardingActive.
            _actionEvents.postValue(DashboardEvent.InitialState(
                initialUiState = response,
                adapterSelection = adapterSelection,
                headerText = response.headerItem?.headerText?.let {
                    StringsHelper.getFormatted(
                        R.string.wallet_home_title_v1,
                        "username" to it,
                    )
                }.orEmpty(),
                kpiUpdate = refreshSignal,
                shouldShowOnboardingAlert = ApiRegistry
                    .getPlatformApi(SellerSessionStore::class.java)
                    .getMartAccounts()
                    ?.accountInfo
                    ?.status == AccountStatus.OnboardingActive.value,
            ))
            ApiRegistry.getApi(DashboardRepository::class.java)?.refresh()
            // KPI values load only after the initial state is posted; they receive a copy of the
            // list and the same clearCache.
            loadKpiValues(kpis.toList(), clearCache)
        }
    }

    if (result.isFailure()) {
        val error = result.error!!
        _actionEvents.postValue(DashboardEvent.Progress(false))
        // The retry refreshes the dashboard with the same clearCache the failed load used.
        handleFailure(error, true, { refreshDashboard(clearCache, null, false) }, "SellerHome")
    }
}
