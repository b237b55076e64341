package seller.feedlist

import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.item.model.SellerFeedItem
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore
import seller.common.state.DorleRelState
import app.state5.SearchErrorType
import app.state5.SellerMessageEvent

/** A seller with catalog access opens the activity feed: the newest feeds are asked for and listed with their counts, or the empty state shows. */
@RunWith(RobolectricTestRunner::class)
class FeedListTest {
    @get:Rule
    val local = LocalServer()

    private fun openFeedList(answer: String): SellerFeedListViewModel {
        local.start(jsonAnswer(answer))
        AppStart.goOnline()
        // As sign-in and the access load leave it: a US seller who may read and update the catalog.
        // Saved off the main thread, whose looper runs meanwhile: the modules that the save starts start there.
        val saved = GlobalScope.launch { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        AppStart.idleUntil(10_000) { saved.isCompleted }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.CATALOG.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(20_000) { store.accessData != null }
        return SellerFeedListViewModel()
    }

    private fun assertTrue(condition: Boolean, message: () -> String) = assertTrue(if (condition) "" else message(), condition)

    @Test
    fun theNewestFeedsAreListed() {
        val viewModel = openFeedList("""{"payload":{"totalResults":1,"results":{"feed":[{"feedId":"F-1","feedType":"ITEM",
            "fileName":"kettles.json","feedDate":"1709632800000","modifiedDtm":"1709632800000","feedStatus":"PROCESSED","itemsReceived":3,"itemsSucceeded":1,"itemsFailed":2}]}}}""")
        val states = mutableListOf<DorleRelState>()
        viewModel.eventFlow.observeForever { states += it }

        viewModel.refresh(false)

        // The loaded page comes from the answer, so the request is in once it has come (the main looper runs meanwhile).
        assertTrue(AppStart.idleUntil(20_000) { states.any { it is DorleRelState.FilterPanelLoaded } }) {
            "no page loaded: states $states, catalog access ${ApiRegistry.get(SellerAccessMessageHandler::class.java)?.hasResourceAccess(NavigationSection.CATALOG)}" +
                " (access data ${ApiRegistry.requireApi(SellerAccessStore::class.java).accessData}), " +
                "requests ${(1..local.server.requestCount).map { local.server.takeRequest(0, TimeUnit.SECONDS)?.path }}"
        }
        val request = local.server.takeRequest(0, TimeUnit.SECONDS)!!.requestUrl!!
        assertTrue(request.toString(), request.encodedPath.endsWith("/feeds"))
        assertEquals(listOf("0", "modifiedDtm", "desc"), listOf("offset", "sortField", "sortOrder").map { request.queryParameter(it) })
        val page = states.filterIsInstance<DorleRelState.FilterPanelLoaded>().last()
        assertEquals(listOf(SellerFeedItem("F-1", "ITEM", "kettles", "1709632800000", "Mar 5, 2024", 3, "PROCESSED", 1, 2, 0)), page.filterOptions)
        // All the feeds fit on one page: the list marks it as the last one.
        assertEquals(true, page.isEnabled)
    }

    @Test
    fun noFeedsShowTheEmptyState() {
        val viewModel = openFeedList("""{"payload":{"totalResults":0,"results":{"feed":[]}}}""")

        val errors = mutableListOf<SellerMessageEvent>()
        viewModel.globalErrorState.observeForever { errors += it }

        viewModel.refresh(false)

        AppStart.idleUntil(20_000) { errors.isNotEmpty() }
        assertEquals(listOf(SearchErrorType.ContentNotFoundFailure.ordinal), errors.map { it.messageType })
    }
}
