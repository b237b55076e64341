package seller.orderdetails

import app.login.SignedInApp.Companion.rights
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import networkdefaults.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A seller starts a refund from an order: the details toolbar's refund opens the returns list searching that order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StartRefundTest {
    @get:Rule
    val local = LocalServer()

    private val order = SignedInOrder(local, rights("orders", "read", "update").dropLast(1) + "," + rights("return", "read", "update").drop(1))

    @Test
    fun refundOpensTheReturnsOfThisOrder() {
        order.open("""{"lineId":["1"],"primeLineNo":[1],"poLineStatus":"Delivered","quantity":2,"productDetails":{"itemId":"ITEM-1","productName":"Kettle"}}""")

        order.toolbar(RuntimeEnvironment.getApplication().getString(R.string.menu_tab_promotions))

        order.app.shown(SellerReturnsListFragment::class.java)
        assertTrue("no returns search", AppStart.idleUntil(10_000) {
            order.sent("return_getOrderDetails").any { "PO-1" in it.body.clone().readUtf8() }
        })
    }
}
