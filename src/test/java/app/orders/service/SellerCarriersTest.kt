package app.orders.service

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.miroro.glass.seller.common.search.cache.DraneToCacheFragment
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixBottomSheet
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A seller picks a carrier for a shipment: the started app's orders API asks the GraphQL server for them. */
@RunWith(RobolectricTestRunner::class)
class SellerCarriersTest {
    @get:Rule
    val local = LocalServer()
    private val server get() = local.server

    @Test
    fun carriersComeFromTheGraphqlServer() {
        local.start(jsonAnswer("""{"data":{"get_orders_carriers":{"carriers":[{"name":"Parcel Post","code":"PP"}]}}}"""))

        val response = runBlocking { SellerOrdersGateway().getCarriers() }

        val request = server.takeRequest()
        assertEquals("/aurora/v2/auroraOrderService/gql", request.requestUrl!!.encodedPath)
        assertEquals("get_orders_carriers", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("PP", response.data!!.get_orders_carriers!!.carriers!!.single()!!.code)
    }

    @Test
    fun theCarrierSheetSearchesInItsOwnSearchHost() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SellerOrderDravaTixBottomSheet()
        sheet.showNow(activity.supportFragmentManager, "carrier")

        fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        val carrier = sheet.all().filterIsInstance<SellerOrderDravaTixFragment>().single()
        // The carrier screen's search host shows the cached searches, which find the carrier screen as their holder.
        val search = carrier.childFragmentManager.findFragmentById(R.id.carrier_search_container)!!
        assertEquals(listOf(DraneToCacheFragment::class.java), search.childFragmentManager.fragments.map { it.javaClass })
    }
}
