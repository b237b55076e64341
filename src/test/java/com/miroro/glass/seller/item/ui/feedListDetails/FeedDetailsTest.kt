package com.miroro.glass.seller.item.ui.feedListDetails

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.texts
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.item.ui.error.SellerItemErrorFragment
import com.miroro.glass.seller.item.ui.feedList.SellerFeedListFragment
import networkdefaults.LocalServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A seller opens a feed's link: the activity feed asks for that feed, and the tapped feed's details show, with its failed
 * items' errors asked for and shown in the error sheet; offline, the tap shows the network error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FeedDetailsTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("items", "read", "update"))

    /** The activity feed of the link `seller/feed?feedId=F-1`, once its row shows. */
    private fun openFeeds(): RecyclerView {
        app.start("sellercenter://seller/feed?feedId=F-1") { request ->
            when {
                request.requestUrl!!.encodedPath.endsWith("/feeds") -> """{"payload":{"totalResults":1,"results":{"feed":[{"feedId":"F-1",
                    "feedType":"ITEM","fileName":"kettles.json","feedDate":"1709632800000","modifiedDtm":"1709632800000","feedStatus":"PROCESSED",
                    "itemsReceived":3,"itemsSucceeded":1,"itemsFailed":2}]}}}"""
                request.path!!.contains("/feeds/error/F-1/items") -> """{"payload":{"totalResults":2,"results":[
                    {"itemStatus":"ERROR","errorObj":[{"info":"Price is missing"}]},{"itemStatus":"ERROR","errorObj":[{"info":"Unknown brand"}]}]}}"""
                else -> null
            }
        }
        app.closeUpdateNudge()
        val feeds = app.shown(SellerFeedListFragment::class.java).paginatedRecyclerView.recyclerView
        assertTrue("no feed rows", AppStart.idleUntil(10_000) { "kettles" in texts(feeds) })
        return feeds
    }

    @Test
    fun aLinkedFeedShowsItsDetails() {
        val feeds = openFeeds()
        assertEquals("F-1", app.request("/feeds?").requestUrl!!.queryParameter("feedId"))
        feeds.getChildAt(0).performClick()

        val page = app.shown(SellerFeedListDetailsFragment::class.java)
        AppStart.idleUntil(10_000) { "kettles" in texts(page.requireView()) && app.requests.any { it.path!!.contains("/feeds/error/F-1/items") } }
        val details = texts(page.requireView())
        SignedInApp.noErrorShown(page.requireView())
        assertTrue(details.toString(), listOf("F-1", "kettles", "ITEM").all { it in details })
        assertEquals("10", app.request("/feeds/error/F-1/items").requestUrl!!.queryParameter("limit"))

        // The failed items' alert opens the error sheet: its rows show the errors, each with a height.
        AppStart.tap(app.activity, "View errors")
        val rows = app.shown(SellerItemErrorFragment::class.java).contentBinding.recyclerView
        assertTrue(texts(rows).toString(), AppStart.idleUntil(10_000) { listOf("Price is missing", "Unknown brand").all { it in texts(rows) } })
        assertTrue((0 until rows.childCount).all { rows.getChildAt(it).height > 0 })
    }

    @Test
    fun offlineAFeedTapShowsTheNetworkErrorAndTheSellerStaysSignedIn() {
        val feeds = openFeeds()
        // The device loses its network: it reports no internet, and no request gets through.
        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val recording = local.server.dispatcher
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                recording.dispatch(request)
                return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            }
        }
        feeds.getChildAt(0).performClick()

        val page = app.shown(SellerFeedListDetailsFragment::class.java)
        assertTrue(texts(page.requireView()).toString(), AppStart.idleUntil(10_000) { "No internet connection" in texts(page.requireView()) })
        app.settle()
        assertTrue(app.requests.none { it.path!!.contains("/logout") })
        assertTrue(app.signedIn)
    }
}
