package app.orders.service

import app.printing.PrintLabelRequest
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller prints a shipment's label: the orders API asks the print service for the carrier's PDF label. */
@RunWith(RobolectricTestRunner::class)
class ShippingLabelTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun labelIsAskedForAsPdfWithTheCarrierAndTrackingNumber() {
        val pdf = "%PDF-1.4 label".toByteArray()
        local.start(MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf)))

        val response = runBlocking { SellerOrdersGateway().fetchShippingLabel(PrintLabelRequest("1Z999", "Parcel Post")) }

        val request = local.server.takeRequest()
        assertEquals("label", request.requestUrl!!.pathSegments.last())
        assertEquals("application/pdf", request.getHeader("Accept"))
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
        val body = JSONObject(request.body.readUtf8())
        assertEquals("Parcel Post", body.getString("carrierName"))
        assertEquals("1Z999", body.getString("trackingNo"))
        assertEquals("LABEL", body.getString("documentType"))
        assertArrayEquals(pdf, response.body()!!.bytes())
    }
}
