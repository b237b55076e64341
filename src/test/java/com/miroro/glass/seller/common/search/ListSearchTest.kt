package com.miroro.glass.seller.common.search

import android.net.Uri
import androidx.appcompat.widget.ActionMenuView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.SellerConversationListFragment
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
import java.util.concurrent.CopyOnWriteArrayList

/** A seller searches a list: the list's search action opens the search screen, whose query lists the matching results. */
@RunWith(RobolectricTestRunner::class)
class ListSearchTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theInboxSearchOpensTakesAQueryAndListsTheResults() {
        val access = """[{"resource":"messages","policies":[{"market":"US","action":["read","update"]}]}]"""
        local.start(SignedInSeller.validated(permissions = access))
        SignedInSeller.signIn(local.server)
        val searches = CopyOnWriteArrayList<String>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(when {
                request.path!!.contains("user/permissions") -> access
                request.getHeader("X-APOLLO-OPERATION-NAME") == "get_messages_conversationList" -> {
                    searches += JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("payload").optString("search")
                    """{"data":{"get_messages_conversationList":{"totalCount":1,"incidents":[{"incidentMeta":{"incidentId":"INC-1",
                    "customerName":"Ann","subject":"Kettle lid","purchaseOrderNo":"PO-1","createdAt":1700000000000,"incidentTags":[]},
                    "statisticIncidentMeta":{"tags":[],"unreadCount":0}}]}}}"""
                }
                else -> """{"data":{}}"""
            })
        }
        val screen = AppStart.start(Uri.parse("sellercenter://seller/inbox"), maxMillis = 40_000, quietMillis = 4_000)
        val activity = screen.activity as FragmentActivity
        val toolbar = activity.findViewById<ActionMenuView>(com.miroro.android.seller.R.id.menu_view)!!

        // The seller taps the inbox's search action.
        toolbar.menu.findItem(seller.inventory.actions.R.id.action_edit_item).actionView!!.performClick()
        assertTrue(AppStart.idleUntil(10_000) { shown(activity, SellerSubFilterSearchNavFragment::class.java).isNotEmpty() })
        val search = shown(activity, SellerSubFilterSearchNavFragment::class.java).single()

        // They type a query and press the keyboard's search key.
        val field = search.binding.searchView.binding.searchEditText
        field.setText("kettle")
        field.onEditorAction(3)

        // The search screen lists the conversations that the inbox's search finds for the query.
        assertTrue(AppStart.idleUntil(10_000) { "kettle" in searches })
        assertTrue(AppStart.idleUntil(10_000) {
            search.childFragmentManager.let(::all).filterIsInstance<SellerConversationListFragment>().any { it.isVisible && it.paginatedRecyclerView.recyclerView.childCount == 1 }
        })
        assertEquals("kettle", searches.last())
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): List<T> =
        all(activity.supportFragmentManager).filterIsInstance(type).filter { it.isVisible }
}
