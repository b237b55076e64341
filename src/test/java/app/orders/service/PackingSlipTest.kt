package app.orders.service

import app.printing.PoLines
import app.printing.PrintPackingSlipRequest
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller prints an order's packing slip: the orders API asks the print service for the PO's PDF with its lines. */
@RunWith(RobolectricTestRunner::class)
class PackingSlipTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun slipIsAskedForWithThePurchaseOrderAndItsLines() {
        val pdf = "%PDF-1.4 slip".toByteArray()
        local.start(MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf)))

        val response = runBlocking {
            SellerOrdersGateway().fetchPurchaseOrderDocuments(
                PrintPackingSlipRequest("PO-1", listOf(PoLines(listOf("1", "2"), 3, "Shipped", "1Z999"))))
        }

        val request = local.server.takeRequest()
        assertEquals("packingslip", request.requestUrl!!.pathSegments.last())
        assertEquals("application/pdf", request.getHeader("Accept"))
        val order = JSONObject(request.body.readUtf8()).getJSONArray("purchaseOrders").getJSONObject(0)
        assertEquals("PO-1", order.getString("purchaseOrderNo"))
        val line = order.getJSONArray("poLines").getJSONObject(0)
        assertEquals("[\"1\",\"2\"]", line.getJSONArray("lineId").toString())
        assertEquals(3, line.getInt("quantity"))
        assertEquals("1Z999", line.getString("trackingNo"))
        // A field that the line doesn't have goes as an explicit null.
        assertTrue(line.isNull("carrierServiceCode") && line.has("carrierServiceCode"))
        assertArrayEquals(pdf, response.body()!!.bytes())
    }
}
