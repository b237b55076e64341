package com.miroro.glass.seller.integration

import android.net.Uri
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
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
        local.start(SignedInSeller.validated())
        // The screens that open load their data; any answer will do here.
        repeat(20) { local.server.enqueue(jsonAnswer("""{"data":{}}""")) }
        SignedInSeller.signIn(local.server)

        val screen = AppStart.start(Uri.parse("sellercenter://seller/items"), maxMillis = 40_000, quietMillis = 4_000)

        assertEquals(SellerRootActivity::class.java, screen.activity.javaClass)
        val item = "com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment"
        assertEquals(AppStart.describe(screen), 1, screen.fragments.count { it.trim() == item })
        // Without a link the signed-in start rests on the home tab's dashboard instead.
        assertTrue(screen.fragments.none { it.contains("SellerDashboardFragment") })
    }
}
