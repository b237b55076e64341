package app.returns.refund2

import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.returns.response.SellerReturnsRequest

/** A seller lists the initiated returns: the returns module asks for one page of that group and lists each returned item. */
@RunWith(RobolectricTestRunner::class)
class ReturnsListTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aPageOfInitiatedReturnsListsEachReturnedItem() {
        local.start(jsonAnswer("""{"data":{"return_getOrderDetails":{"orderInfo":{
            "pageInfo":{"totalCount":7},"returnOrders":[{"customerOrderId":"CO-1","returnOrderId":"RMA-1","orderAmount":{"currencyAmount":30.0},"returnOrderLines":[
              {"lineId":"1","item":{"id":"ITEM-1","productName":"Kettle"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]},
              {"lineId":"2","item":{"id":"ITEM-2","productName":"Mug"},"itemDisplayStatuses":[{"itemDisplayStatus":"INITIATED"}]}]}]}}}}"""))

        // The request that the returns list makes for the first page of its preselected Initiated chip.
        val request = SellerReturnsRequest(returnGroup = "INITIATED", startIndex = 0, nextMark = 20, fromDate = 1000L, toDate = 2000L)
        val result = runBlocking {
            ApiRegistry.requireApi(ReturnsNavigator::class.java).createFilterModel(LinkedHashMap<String, Any>(), request, false).execute()
        }

        val sent = local.server.takeRequest()
        assertEquals("return_getOrderDetails", sent.getHeader("X-APOLLO-OPERATION-NAME"))
        val search = JSONObject(sent.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("INITIATED", search.getString("returnGroup"))
        assertEquals(0, search.getJSONObject("pageInfo").getInt("offset"))
        assertEquals(20, search.getJSONObject("pageInfo").getInt("limit"))
        assertEquals(1000L, search.getJSONObject("returnByDateRange").getLong("fromDate"))
        val page = result.data!!
        assertEquals(7, page.totalCount)
        // One entry a returned item, each with the items of its whole return.
        assertEquals(listOf("Kettle", "Mug"), page.returnsList.map { it.itemTitle })
        assertEquals(listOf("RMA-1", "RMA-1"), page.returnsList.map { it.returnOrderId })
        assertEquals(2, page.returnsList[1].itemListInfo.size)
    }
}
