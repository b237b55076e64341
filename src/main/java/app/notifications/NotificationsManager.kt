/*
 * Implements DashboardRepository on top of the SellerDataSource looked up from ApiRegistry. The
 * two fetch methods run a request with a fixed page-name map, log any error, and return a result
 * whose failure is null on success. fetchDetail first checks notification access. If the handler
 * is missing or denies access, it returns AccessForbiddenFailure without making a request. The
 * other members expose the data source's count flow, trigger a settings save, show a permission
 * prompt in a fragment's lifecycle scope and build two navigation entries.
 */
package app.notifications

import androidx.lifecycle.lifecycleScope
import app.data.DashboardRepository
import app.data.NotificationPermissionPrompt
import app.data.SellerDataSource
import com.miroro.android.seller.R
import logging.Logger3
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import deeplink.DeepLinkMapper
import app.seller.espro.SellerESPRONotificationResult
import app.startup4.NavigationEntryImpl
import seller.access.SellerAccessMessageHandler
import com.miroro.glass.seller.common.failure.AccessForbiddenFailure
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Manages and implements the DashboardRepository interface
 */
class NotificationsManager (
) : DashboardRepository {

    override suspend fun fetchPage(iconId: String): SellerESPRONotificationResult {
        // The data source is looked up on each call rather than held, and the request runs
        // synchronously through execute inside this suspend function.
        val result = ApiRegistry.requireApi(SellerDataSource::class.java).createItems(mapOf("sellerPageName" to "background"), iconId, false).execute()
        // The cast gives null when there is no error, and only a non-null error is logged.
        val error = result.error() as ApiError?
        if (error != null) {
            Logger3.log("UnregisterDeviceNotifications", "Failure: ${error.message}")
        }
        // If the request fails without an error object, failure is still null, so callers cannot
        // tell it from success.
        return SellerESPRONotificationResult(failure = if (result.isSuccess()) null else error)
    }

    override suspend fun fetchDetail(detailId: String): SellerESPRONotificationResult {
        val guard = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        // A missing access handler counts as denied, the same as a refusal.
        if (guard == null || !guard.canAccessResource(NavigationSection.NOTIFICATION)) {
            return SellerESPRONotificationResult(failure = AccessForbiddenFailure(false))
        }
        val result = ApiRegistry.requireApi(SellerDataSource::class.java).createCatalog(mapOf("sellerPageName" to "background"), detailId, false).execute()
        val error = result.error() as ApiError?
        if (error != null) {
            Logger3.log("UnregisterDeviceNotifications", "Failure: ${error.message}")
        }
        return SellerESPRONotificationResult(failure = if (result.isSuccess()) null else error)
    }

    override fun getCounts(): StateFlow<Int> = ApiRegistry.requireApi(SellerDataSource::class.java).flow

    override fun bindFragment(fragment: SellerDashboardFragment) {
        // The prompt runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch(
            block = { NotificationPermissionPrompt(fragment).show() }
        )
    }

    override fun refresh() {
        ApiRegistry.requireApi(SellerDataSource::class.java).saveSettings(
            mapOf("sellerPageName" to "background")
        )
    }

    override fun getTitle(): NavigationEntryImpl = DeepLinkMapper.create(
        R.navigation.notifications_manager_graph_2,
        R.id.create_2
    )

    override fun getMessage(): NavigationEntryImpl = DeepLinkMapper.create(
        R.navigation.notifications_manager_graph,
        R.id.create
    )
}
