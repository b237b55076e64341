package seller.wfs.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.module3.ApiRegistry
import app.startup4.NavigationEntryImpl
import com.miroro.glass.seller.wfs.ui.inventoryDetails.MideLorInventoryDetailsFragment
import com.miroro.glass.seller.wfs.ui.inventoryList.MideLorInventoryListFragment
import com.miroro.glass.seller.wfs.ui.shipmentDetails.MideLorShipmentDetailsFragment
import com.miroro.glass.seller.wfs.ui.shipmentList.MideLorShipmentListFragment
import com.miroro.glass.seller.wfs.ui.shippedItems.MideLorShippedItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The WFS menu entries and list rows open their screens: the fragment that reads each entry's arguments. */
@RunWith(RobolectricTestRunner::class)
class WfsNavigationTest {
    /** The fragment that the entry's graph shows at the entry's destination. */
    private fun screenOf(entry: NavigationEntryImpl): String? {
        val context: Context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(context, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = NavInflater(context, provider).inflate(entry.destinationId)
        return (graph.findNode(entry.actionId) as FragmentNavigator.Destination).className
    }

    @Test
    fun eachEntryOpensTheScreenThatReadsItsArguments() {
        val wfs = ApiRegistry.requireApi(WfsRepository::class.java)
        assertEquals(MideLorInventoryListFragment::class.java.name, screenOf(wfs.pendingRequest))
        assertEquals(MideLorInventoryDetailsFragment::class.java.name, screenOf(wfs.updateInventory(null, "I-3", "SKU-3")))
        assertEquals(MideLorShipmentListFragment::class.java.name, screenOf(wfs.completedRequest))
        assertEquals(MideLorShipmentDetailsFragment::class.java.name, screenOf(wfs.createShipment(null)))
        assertEquals(MideLorShippedItemsFragment::class.java.name, screenOf(wfs.updateStatus("S-7", false)))
    }
}
