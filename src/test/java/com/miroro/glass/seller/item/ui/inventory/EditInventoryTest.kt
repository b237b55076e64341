package com.miroro.glass.seller.item.ui.inventory

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import app.login.SignedInApp
import app.login.SignedInApp.Companion.onScreen
import app.login.SignedInApp.Companion.rights
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.texts
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.base.SellerListBottomSheet
import com.miroro.glass.seller.item.model.SellerItemEditInventoryActivityAttributes
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import seller.orderdetails.SignedInOrder
import seller.orderdetails.SignedInOrder.Companion.finger
import seller.orderdetails.SignedInOrder.Companion.type
import java.time.Duration

/**
 * A seller edits an item's inventory: its ship nodes show row under row, under their centers' names, with their quantities' labels,
 * a changed quantity is saved with a tap on Save, and
 * a refused load offers Try again, no Save and no button without its word, and
 * the add-centre link offers the seller's active centres, each once after the screen's load was tried again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class EditInventoryTest {
    @get:Rule
    val local = LocalServer()

    private val app = SignedInApp(local, rights("items", "read", "update"))

    /** How many of the first answers for the item's nodes come broken. */
    private var brokenNodeAnswers = 0

    /** East DC's quantities as the nodes' answer gives them. */
    private var eastQuantities = """"inputQty":{"unit":"EACH","amount":5}"""

    /** Opens the editor as the item page's inventory link does. */
    private fun openEditor() = app.start(Intent(RuntimeEnvironment.getApplication(), SellerItemEditInventoryActivity::class.java)
        .putExtra("EDIT_INVENTORY_ATTRIBUTES", SellerItemEditInventoryActivityAttributes("SKU-7", "I-7", "Kettle", false))) { request ->
            when {
                request.getHeader("X-APOLLO-OPERATION-NAME") == "read_fulfilmentCenter_getAllFC" -> """{"data":{"read_fulfilmentCenter_getAllFC":[
                    {"distributorCore":{"distributorId":"N1","distributorName":"East DC","nodeType":"SELLER","active":true}},
                    {"distributorCore":{"distributorId":"N2","distributorName":"Closed DC","nodeType":"SELLER","active":false}},
                    {"distributorCore":{"distributorId":"N3","distributorName":"West DC","nodeType":"SELLER","active":true}}]}}"""
                request.path!!.contains("multiskuinventories") && request.method == "POST" && brokenNodeAnswers-- > 0 -> "["
                request.path!!.contains("multiskuinventories") && request.method == "POST" -> """{"inventories":[{"sku":"SKU-7","nodes":[
                    {"shipNode":"N1",$eastQuantities},{"shipNode":"N2","inputQty":{"unit":"EACH","amount":2}},
                    {"shipNode":"N3","inputQty":{"unit":"EACH","amount":3}}]}]}"""
                request.path!!.contains("multiskuinventories") -> """{"inventories":[{"sku":"SKU-7","nodes":[{"shipNode":"N1","status":"SUCCESS"}]}]}"""
                else -> null
            }
        }

    @Test
    fun aNodesChangedQuantityIsSaved() {
        val editor = openEditor()
        val screen = app.shown(SellerItemEditInventoryFragment::class.java)
        val rows = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!

        // Only the nodes of active centers get a row, named after its center; both rows show whole, one under the other.
        AppStart.idleUntil(10_000) { "East DC" in texts(rows) }
        app.settle(100)
        assertEquals(2, rows.childCount)
        SignedInApp.noErrorShown(screen.requireView())
        assertTrue(texts(rows).toString(), "East DC" in texts(rows.getChildAt(0)) && "West DC" in texts(rows.getChildAt(1)))
        val (east, west) = (0..1).map { onScreen(rows.getChildAt(it)) }
        assertTrue("$east over $west", east.bottom <= west.top)
        // A centre's three quantity fields show their labels, and Save its word, drawn.
        val fields = listOf(R.id.available_qty_field, R.id.input_qty_field, R.id.reserved_qty_field)
            .map { rows.getChildAt(0).findViewById<TextField>(it)!! }
        assertTrue(fields.map { it.hint }.toString(), fields.map { it.hint.toString() }.distinct().size == 3 && fields.all(::wordDrawn))
        // The centre's name heads its own fields.
        val name = onScreen(rows.getChildAt(0).findViewById<android.view.View>(R.id.ship_node_name_view)!!)
        assertTrue("$name over ${onScreen(fields[0])}", name.bottom <= onScreen(fields[0]).top)
        val save = screen.requireView().findViewById<android.widget.Button>(R.id.save_button)!!
        assertTrue("Save reads '${save.text}'", wordDrawn(save))
        // The seller types 8 for that node and taps Save.
        val quantity = fields[1].editText
        quantity.requestFocus()
        quantity.setText("8")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        finger(save)
        AppStart.idleUntil(10_000) { editor.isFinishing }

        val node = JSONObject(app.requests.single { it.method == "PUT" }.body.readUtf8()).getJSONArray("inventories").getJSONObject(0)
            .getJSONArray("nodes").getJSONObject(0)
        assertEquals(listOf("N1", 8), listOf(node.getString("shipNode"), node.getJSONObject("inputQty").getInt("amount")))
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    /** A node whose answer gives no input quantity: the seller clears its field with backspaces, types 7, moves on to West DC's field and taps Save. */
    @Test
    fun aQuantityTypedForANodeWithoutOneIsSaved() {
        eastQuantities = """"availToSellQty":{"unit":"EACH","amount":0},"reservedQty":{"unit":"EACH","amount":0}"""
        val editor = openEditor()
        val screen = app.shown(SellerItemEditInventoryFragment::class.java)
        val rows = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        AppStart.idleUntil(10_000) { "East DC" in texts(rows) }
        app.settle(100)
        val (east, west) = (0..1).map { rows.getChildAt(it).findViewById<TextField>(R.id.input_qty_field)!!.editText }
        finger(east)
        east.onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(east.length(), 0)
        type(east, "7")
        assertEquals("7", east.text.toString())
        finger(west)
        finger(screen.requireView().findViewById(R.id.save_button)!!)
        AppStart.idleUntil(10_000) { editor.isFinishing }

        val nodes = JSONObject(app.requests.single { it.method == "PUT" }.body.readUtf8()).getJSONArray("inventories").getJSONObject(0)
            .getJSONArray("nodes")
        assertEquals(listOf("N1", 7, 1), listOf(nodes.getJSONObject(0).getString("shipNode"),
            nodes.getJSONObject(0).getJSONObject("inputQty").getInt("amount"), nodes.length()))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theAddCentreSheetListsTheActiveCentres() {
        brokenNodeAnswers = 1
        openEditor()
        val screen = app.shown(SellerItemEditInventoryFragment::class.java)
        // The nodes' answer was broken: the refused editor offers Try again, drawn, and no button without its word.
        val again = RuntimeEnvironment.getApplication().getString(R.string.try_again)
        assertTrue(AppStart.idleUntil(10_000) { shownText(screen.requireView(), again) != null })
        assertEquals(emptyList<android.view.View>(), SignedInOrder.wordless(screen.requireView()))
        assertTrue(wordDrawn(shownText(screen.requireView(), again)!!))
        // Save, which has nothing to save, shows only with the loaded page.
        assertTrue(!screen.requireView().findViewById<android.view.View>(R.id.save_button)!!.isShown)
        // The seller tries again, which loads the nodes and the centres again.
        finger(shownText(screen.requireView(), again)!!)
        // Loaded on the retry, the screen shows the centres and, once its status follows, no error view any more.
        AppStart.idleUntil(20_000) { "East DC" in texts(screen.requireView()) && runCatching { SignedInApp.noErrorShown(screen.requireView()) }.isSuccess }
        SignedInApp.noErrorShown(screen.requireView())
        // The seller touches the add-centre link, which reads its word.
        val link = screen.requireView().findViewById<android.widget.Button>(R.id.link_button)!!
        assertTrue("the link reads '${link.text}'", link.text.toString() == "Add a fulfillment center" && wordDrawn(link))
        finger(link)

        // The sheet lists each active centre once.
        val sheet = app.shown(SellerListBottomSheet::class.java)
        val centres = texts(sheet.requireView()).filter { it.endsWith(" DC") }
        assertEquals(listOf("East DC", "West DC"), centres)
    }
}
