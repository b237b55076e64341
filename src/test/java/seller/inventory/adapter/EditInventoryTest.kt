package seller.inventory.adapter

import app.seller.analytics.FetchState
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.item.inventory.InventoryUiState
import java.util.concurrent.TimeUnit

/** A seller edits an item's inventory: its ship nodes load with their centers' names, and a changed quantity is saved. */
@RunWith(RobolectricTestRunner::class)
class EditInventoryTest {
    @get:Rule
    val local = LocalServer()

    private fun awaitState(viewModel: SellerItemEditInventoryViewModel, done: (InventoryUiState?) -> Boolean): InventoryUiState? {
        AppStart.idleUntil(5_000) { done(viewModel._uiState.value) }
        return viewModel._uiState.value
    }

    private fun awaitCenters(viewModel: SellerItemEditInventoryViewModel) {
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.fetchState != FetchState.SUCCESS && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
    }

    @Test
    fun nodesLoadAndAChangedQuantityIsSaved() {
        lateinit var viewModel: SellerItemEditInventoryViewModel
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.getHeader("X-APOLLO-OPERATION-NAME") == "read_fulfilmentCenter_getAllFC" -> jsonAnswer("""{"data":{"read_fulfilmentCenter_getAllFC":[
                    {"distributorCore":{"distributorId":"N1","distributorName":"East DC","nodeType":"SELLER","active":true}},
                    {"distributorCore":{"distributorId":"N2","distributorName":"Closed DC","nodeType":"SELLER","active":false}}]}}""")
                // The two loads build the rows from two threads; the nodes answer waits for the centers so that one build runs.
                request.method == "POST" -> awaitCenters(viewModel).let { jsonAnswer("""{"inventories":[{"sku":"SKU-1","nodes":[
                    {"shipNode":"N1","inputQty":{"unit":"EACH","amount":5}},{"shipNode":"N2","inputQty":{"unit":"EACH","amount":2}}]}]}""") }
                else -> jsonAnswer("""{"inventories":[{"sku":"SKU-1","nodes":[{"shipNode":"N1","status":"SUCCESS"}]}]}""")
            }
        }
        viewModel = SellerItemEditInventoryViewModel()
        local.start()

        viewModel.submitInventory("SKU-1", "W-1", false)

        // Only the node of an active center gets a row, named after its center.
        val loaded = awaitState(viewModel) { it is InventoryUiState.Loaded } as InventoryUiState.Loaded
        val row = loaded.items.single()
        assertEquals("East DC", row.shipNodeName)
        assertEquals(5L, row.inputQty!!.amount)

        // The seller types 8 for that node (as the screen's quantity field reports it) and saves.
        UpdateFulfillmentQtyLambda(viewModel)("N1", "5", "8", "5")
        viewModel.saveUpdatedInventory()

        assertTrue(awaitState(viewModel) { it is InventoryUiState.Initial } is InventoryUiState.Initial)
        val saved = generateSequence { local.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        val inventory = JSONObject(saved.body.readUtf8()).getJSONArray("inventories").getJSONObject(0)
        assertEquals("SKU-1", inventory.getString("sku"))
        val node = inventory.getJSONArray("nodes").getJSONObject(0)
        assertEquals("N1", node.getString("shipNode"))
        assertEquals(8, node.getJSONObject("inputQty").getInt("amount"))
    }
}
