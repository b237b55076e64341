package com.miroro.glass.seller.common.menu.markets.ui.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu's market switcher sheet, as MenuEventLambda opens it, shows the seller's one market. */
@RunWith(RobolectricTestRunner::class)
class SelectMarketSheetTest {
    @Test
    fun showsTheOneMarket() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SellerSelectMarketBottomSheet().show(activity.supportFragmentManager, "SellerSelectMarketBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet shows the market list in its own navigation host.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        val fragment = activity.supportFragmentManager.fragments.flatMap(::all).filterIsInstance<SellerSelectMarketFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        fun texts(v: View): List<String> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        assertEquals(1, list.childCount)
        assertTrue(StringsHelper.getString(R.string.seller_common_market_select_sheet_button) in texts(list))
    }
}
