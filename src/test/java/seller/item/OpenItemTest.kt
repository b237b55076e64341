package seller.item

import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore
import java.util.concurrent.TimeUnit
import seller.item.state2.SellerItemState
import com.miroro.glass.seller.auth.api.model.ProfileInfo

/** A seller with catalogue access opens one of the listed items by its id: the item list is searched for it and it shows. */
@RunWith(RobolectricTestRunner::class)
class OpenItemTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun anItemOpensFromTheListedItems() {
        local.start(jsonAnswer(
            """{"payload":{"totalRecords":1,"lineItems":[{"itemId":"I-7","productName":"Kettle","skuNumber":"SKU-7","offerLifeCycleStatus":"ACTIVE"}]}}"""))
        // As sign-in and the access load leave it: a US seller who may read and update items.
        runBlocking { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.CATALOG.key, listOf(Policy("US", listOf("read", "update"))))))
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        AppStart.idleUntil(5_000) { store.accessData != null }
        val viewModel = SellerItemDetailsViewModel()
        val states = mutableListOf<SellerItemState>()
        viewModel.stateFlow.observeForever { states += it }

        viewModel.loadItem(null, "I-7", null, false)

        AppStart.idleUntil(5_000) { states.isNotEmpty() }
        val request = local.server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals(true, request.requestUrl!!.encodedPath.endsWith("/items/list/indicator"))
        val search = JSONObject(request.body.readUtf8())
        assertEquals("I-7", search.getString("itemId"))
        assertEquals("ACTIVE", search.getJSONArray("offerLifeCycleStatus").getString(0))
        val item = (states.single() as SellerItemState.Loaded).item
        assertEquals("Kettle", item.productName)
        assertEquals("Active", item.lifecycle)
    }
}
