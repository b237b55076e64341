package app.orders.service

import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller picks a carrier for a shipment: the started app's orders API asks the GraphQL server for them. */
@RunWith(RobolectricTestRunner::class)
class SellerCarriersTest {
    @get:Rule
    val local = LocalServer()
    private val server get() = local.server

    @Test
    fun carriersComeFromTheGraphqlServer() {
        local.start(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"data":{"get_orders_carriers":{"carriers":[{"name":"Parcel Post","code":"PP"}]}}}"""))

        val response = runBlocking { SellerOrdersGateway().getCarriers() }

        val request = server.takeRequest()
        assertEquals("/aurora/v2/auroraOrderService/gql", request.requestUrl!!.encodedPath)
        assertEquals("get_orders_carriers", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("PP", response.data!!.get_orders_carriers!!.carriers!!.single()!!.code)
    }
}
