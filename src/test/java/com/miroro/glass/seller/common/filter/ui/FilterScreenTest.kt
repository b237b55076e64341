package com.miroro.glass.seller.common.filter.ui

import android.os.Looper
import androidx.core.view.children
import android.view.View
import android.view.ViewGroup
import app.seller.filter.DorleRelContract
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.login.SignedInApp
import app.login.SignedInApp.Companion.shownText
import networkdefaults.LocalServer
import org.junit.Rule
import glass.platform.ui.components.view.collapseexpand.CollapseExpandView
import seller.orderdetails.SignedInOrder.Companion.finger
import java.util.concurrent.TimeUnit

/** A seller filters a list: the filter screen shows each choice of a single-choice filter as a radio row. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {
    @get:Rule
    val local = LocalServer()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

    @Test
    fun singleChoiceFilterShowsItsChoicesAsRadioRows() {
        // As a list screen does before it opens the filter screen.
        DorleRelContract.filters = arrayListOf(DorleRelData.Radio("Status", "status", items = listOf(Item("Shipped", selected = true), Item("Delivered"))))
        val intent = DorleRelContract().createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(DorleRelActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.window.decorView.all().filterIsInstance<com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonItem>()
        assertEquals(listOf("Shipped", "Delivered"), rows.map { it.binding.label.text.toString() })
        assertEquals(listOf(true, false), rows.map { it.binding.radio.isChecked })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScreenReaderReadsTheDateChipsLabels() {
        // The orders' date filter: its two chips pick the ship-by or the order-date list.
        DorleRelContract.filters = arrayListOf(DorleRelData.SingleSelectGroup("Date", "date", radios = listOf(
            DorleRelData.Radio("Ship by", "shipBy", items = listOf(Item("Today"))), DorleRelData.Radio("Order date", "orderDate", items = listOf(Item("Today"))))))
        val intent = DorleRelContract().createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(DorleRelActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val read = { id: Int -> activity.findViewById<View>(id)!!.createAccessibilityNodeInfo().contentDescription?.toString() }
        assertEquals(listOf("Apply", "Clear"), listOf(read(com.miroro.android.seller.R.id.ship_by), read(com.miroro.android.seller.R.id.order_date)))
    }

    /** A multi-choice filter that may fold, on the screen of a signed-in seller: its arrow shows, and a finger on its title folds its choices away. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCollapsibleChoiceFilterShowsItsArrowAndFoldsUnderAFinger() {
        DorleRelContract.filters = arrayListOf(DorleRelData.MultiSelect("Type", "type", items = listOf(Item("Bundle"), Item("Single")), collapsible = true))
        val activity = SignedInApp(local, "[]").start(DorleRelContract().createIntent(RuntimeEnvironment.getApplication(), null)) { null }
        shadowOf(Looper.getMainLooper()).idle()

        val section = activity.window.decorView.all().filterIsInstance<CollapseExpandView>().single()
        assertTrue(section.toggleIcon.isShown && section.isExpanded())
        finger(shownText(activity.window.decorView, "Type")!!)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(section.isCollapsed())
    }
}
