package app.orders.service

import kotlinx.coroutines.runBlocking
import networkdefaults.DefaultsConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A seller picks a carrier for a shipment: the started app's orders API asks the GraphQL server for them. */
@RunWith(RobolectricTestRunner::class)
class SellerCarriersTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        System.clearProperty(DefaultsConfig.BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun carriersComeFromTheGraphqlServer() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"data":{"get_orders_carriers":{"carriers":[{"name":"Parcel Post","code":"PP"}]}}}"""))
        server.start()
        System.setProperty(DefaultsConfig.BASE_URL_PROPERTY, server.url("/").toString())

        val response = runBlocking { SellerOrdersGateway().getCarriers() }

        val request = server.takeRequest()
        assertEquals("/aurora/v2/auroraOrderService/gql", request.requestUrl!!.encodedPath)
        assertEquals("get_orders_carriers", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("PP", response.data!!.get_orders_carriers!!.carriers!!.single()!!.code)
    }
}
