package com.miroro.glass.seller.common.filter.ui

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.FragmentActivity
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.wordDrawn
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.orders.ui.orderlist.view.SellerOrderListFragment
import messagecenter.SignedInMessages.Companion.onScreen
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import seller.orderdetails.SignedInOrder.Companion.finger
import java.util.concurrent.CopyOnWriteArrayList

/** A seller filters a list: the filter picked on the filter screen and applied reloads the list with it. */
@RunWith(RobolectricTestRunner::class)
class ApplyFilterTest {
    @get:Rule
    val local = LocalServer()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theAppliedFilterReloadsTheInboxWithIt() {
        val access = """[{"resource":"messages","policies":[{"market":"US","action":["read","update"]}]}]"""
        local.start(SignedInSeller.validated(permissions = access))
        SignedInSeller.signIn(local.server)
        val statuses = CopyOnWriteArrayList<String>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(when {
                request.path!!.contains("user/permissions") -> access
                request.getHeader("X-APOLLO-OPERATION-NAME") == "get_messages_conversationList" -> {
                    statuses += JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").getJSONObject("filter").optString("status")
                    """{"data":{"get_messages_conversationList":{"totalCount":1,"incidents":[{"incidentMeta":{"incidentId":"INC-1",
                    "customerName":"Ann","subject":"Kettle lid","purchaseOrderNo":"PO-1","createdAt":1700000000000,"incidentTags":[]},
                    "statisticIncidentMeta":{"tags":[],"unreadCount":1}}]}}}"""
                }
                else -> """{"data":{}}"""
            })
        }
        val inbox = AppStart.start(Uri.parse("sellercenter://seller/inbox"), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
        val toolbar = inbox.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!
        assertTrue(AppStart.idleUntil(10_000) { statuses.isNotEmpty() })

        // The seller taps the inbox's filter action: the filter screen opens.
        toolbar.menu.findItem(seller.inventory.actions.R.id.seller_center_action_seller_home).actionView!!.performClick()
        var started: ShadowActivity.IntentForResult? = null
        assertTrue(AppStart.idleUntil(10_000) {
            started = shadowOf(inbox).nextStartedActivityForResult?.takeIf { it.intent.component?.className == DorleRelActivity::class.java.name } ?: started
            started != null
        })
        val request = started!!
        val filters = AppStart.startActivity(request.intent)
        shadowOf(Looper.getMainLooper()).idle()

        // They pick the unread conversations and apply.
        val unread = filters.window.decorView.all().filterIsInstance<com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonItem>().first { it.binding.label.text.toString() == filters.getString(seller.messages.conversations.R.string.business_seller_trader_message_status_unread) }
        unread.performClick()
        // (The rows and the button take one tap a second.)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        shadowOf(Looper.getMainLooper()).idle()
        filters.window.decorView.all().first { it is Button && it.isShown && it.text.toString() == "Apply" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filters.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        // The inbox takes the filter screen's result and loads its list again, filtered by it.
        val loads = statuses.size
        shadowOf(inbox).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        assertTrue(AppStart.idleUntil(10_000) { statuses.size > loads })
        assertEquals("unread", statuses.last())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOrdersFiltersClearEmptiesThePicksOnTheDefaultWindow() = clearThenApplySendsNoFilter()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theOrdersFiltersClearEmptiesThePicksOnAPhone() = clearThenApplySendsNoFilter()

    /** On the orders' filter screen, a picked status, then a finger on the clear action and on Apply: the orders come again without a filter. */
    private fun clearThenApplySendsNoFilter() {
        val app = SignedInApp(local, rights("orders", "read", "update"))
        app.start("sellercenter://seller/orders") {
            if (it.getHeader("X-APOLLO-OPERATION-NAME") == "get_orders_getAllOrders") """{"data":{"get_orders_getAllOrders":{"orderInfo":{"pageInfo":{"totalCount":0},"purchaseOrders":[]}}}}""" else null
        }
        app.closeUpdateNudge()
        app.shown(SellerOrderListFragment::class.java)
        fun searches() = app.requests.filter { it.getHeader("X-APOLLO-OPERATION-NAME") == "get_orders_getAllOrders" }
            .map { JSONObject(it.body.clone().readUtf8()).getJSONObject("variables").getJSONObject("params") }
        // A toolbar action, whose middle (where the finger lands) lies in the window.
        fun action(activity: Activity, id: Int): View {
            val view = activity.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!.menu.findItem(id).actionView!!
            val shown = android.graphics.Rect()
            val at = IntArray(2).also(view::getLocationInWindow)
            assertTrue("$view not in the window", view.isShown && view.height > 0 && view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.width / 2, at[1] + view.height / 2))
            return view
        }
        // The list's filter entry opens the filter screen (as OrderListTest opens it).
        app.activity.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!.menu.findItem(seller.inventory.actions.R.id.seller_center_action_seller_home).actionView!!.performClick()
        var started: ShadowActivity.IntentForResult? = null
        assertTrue(AppStart.idleUntil(10_000) {
            started = shadowOf(app.activity).nextStartedActivityForResult ?: started
            started?.intent?.component?.className == DorleRelActivity::class.java.name
        })
        val filters = AppStart.startActivity(started!!.intent)
        shadowOf(Looper.getMainLooper()).idle()

        finger(onScreen(shownText(filters.window.decorView, "Acknowledged") ?: error("no Acknowledged")))
        // The action that empties the picks says so.
        val clear = action(filters, com.miroro.android.seller.R.id.menu_action_cancel)
        assertTrue(wordDrawn(shownText(clear, "Clear all") ?: error("no Clear all")))
        finger(clear)
        finger(onScreen(shownText(filters.window.decorView, "Apply") ?: error("no Apply")))
        assertTrue(filters.isFinishing)

        // The list takes the result: no status goes out (a kept pick would reload the orders with it).
        shadowOf(app.activity).receiveResult(started!!.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        app.settle(3_000)
        assertEquals(null, searches().last().optJSONArray("poLineStatus"))
    }
}
