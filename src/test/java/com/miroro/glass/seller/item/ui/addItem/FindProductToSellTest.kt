package com.miroro.glass.seller.item.ui.addItem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** A seller finds a product to sell: the typed search reaches the add-item search and its products show. */
@RunWith(RobolectricTestRunner::class)
class FindProductToSellTest {
    @get:Rule
    val local = LocalServer()

    private fun idleUntil(done: () -> Boolean) {
        AppStart.idleUntil(5_000, done)
    }

    @Test
    fun theTypedQueryIsSearchedAndItsProductsShow() {
        // The app's start asks for its settings as well; only the product search gets products.
        val searches = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.contains("/items/isbm-search-by-id")) return MockResponse().setResponseCode(404)
                searches += request
                return jsonAnswer(
                    """{"payload":{"totalRecords":1,"items":[{"productName":"Blue Kettle","conditions":{"New":{"itemId":"I-5"}},
                        "productTypeDetails":{"conditionValues":["New"]}}]}}""")
            }
        }
        local.start()
        // As sign-in and the access load leave it: a US seller who may add and update catalogue items.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.CATALOG.key, listOf(Policy("US", listOf("read", "create", "update"))))))
        idleUntil { ApiRegistry.requireApi(SellerAccessStore::class.java).accessData != null }

        // The search screen hands its results screen the scope with the typed text, as onSearchNavigate does.
        val typed = DraneToScope(scopeLabel = "blue kettle")
        val results = SellerAddItemFragment().apply {
            arguments = Bundle().apply { putParcelable("AppliedFilters", AppliedFilters(filters = ArrayList(), scope = typed, isEnabled = true)) }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, results).commitNow()

        idleUntil { searches.isNotEmpty() }
        val request = searches.single()
        assertEquals("blue kettle", request.requestUrl!!.queryParameter("query"))
        assertEquals("blue kettle", request.requestUrl!!.queryParameter("search"))
        assertEquals("true", request.requestUrl!!.queryParameter("keywordSearch"))
        val list = results.paginatedRecyclerView.adapter
        idleUntil { list.items.orEmpty().isNotEmpty() }
        val product = list.items!!.single() as SellerAddItemProduct
        assertEquals("Blue Kettle", product.productName)
        assertEquals("I-5", product.itemId)
    }
}
