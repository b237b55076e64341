package com.miroro.glass.seller.integration

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import app.navigation6.HomeTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.SellerConversationListFragment
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deep link opened by a signed-in seller: the splash hands it to the root activity, which resolves
 * it through the app's link router once the session is in and opens the linked tab's screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouteTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theItemsLinkOpensTheSellersItemList() {
        val screen = startSignedIn("sellercenter://seller/items")

        assertEquals(SellerRootActivity::class.java, screen.activity.javaClass)
        val item = "com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment"
        assertEquals(AppStart.describe(screen), 1, screen.fragments.count { it.trim() == item })
        // Without a link the signed-in start rests on the home tab's dashboard instead.
        assertTrue(screen.fragments.none { it.contains("SellerDashboardFragment") })
    }

    @Test
    fun theInboxLinkOpensTheConversationListWithTheLinkedIncident() {
        val screen = startSignedIn("sellercenter://seller/inbox?incidentid=IN-7")

        val list = shown(screen, SellerConversationListFragment::class.java)
        assertEquals(AppStart.describe(screen), mapOf("incidentid" to "IN-7"), list.appliedFilters!!.attributes.queryAttributes)
    }

    @Test
    fun theReturnsLinkOpensTheReturnsOfTheMenuTab() {
        val screen = startSignedIn("sellercenter://seller/returns")

        assertEquals(AppStart.describe(screen), SellerRootActivity::class.java, screen.activity.javaClass)
        // The menu tab is selected, and its menu has opened the returns list for the link in the tab's host.
        val nav = screen.activity.findViewById<BottomNavigationView>(app.navigation3.R.id.bottom_navigation_view)!!
        assertEquals(HomeTab.TAB_5.menuId, nav.selectedItemId)
        shown(screen, SellerReturnsListFragment::class.java)
    }

    private fun startSignedIn(link: String): AppStart.Screen {
        local.start(SignedInSeller.validated())
        // The screens that open load their data; any answer will do here.
        repeat(20) { local.server.enqueue(jsonAnswer("""{"data":{}}""")) }
        SignedInSeller.signIn(local.server)
        return AppStart.start(Uri.parse(link), maxMillis = 40_000, quietMillis = 4_000)
    }

    /** The one visible fragment of [type] in the root activity, at any depth. */
    private fun <T : Fragment> shown(screen: AppStart.Screen, type: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val found = all((screen.activity as FragmentActivity).supportFragmentManager).filterIsInstance(type).filter { it.isVisible }
        assertEquals(AppStart.describe(screen), 1, found.size)
        return found.single()
    }
}
