package com.miroro.glass.seller.common.menu.hamburger

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.account.ui.account.SellerAccountFragment
import com.miroro.glass.seller.account.ui.help.SellerHelpFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu tab's rows, each under its own label, open their pages: Help, and Account (also from the settings link). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MenuPagesTest {
    @get:Rule
    val local = LocalServer()

    private fun startSignedIn(link: String?): FragmentActivity {
        local.start(SignedInSeller.validated())
        // The screens that open load their data; any answer will do here.
        repeat(30) { local.server.enqueue(jsonAnswer("""{"data":{}}""")) }
        SignedInSeller.signIn(local.server)
        return AppStart.start(link?.let(Uri::parse), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun FragmentActivity.rowLabels() = window.decorView.all().filter { it.isShown && it is TextView && (it.parent as View).isClickable }
        .map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    private fun FragmentActivity.tapRow(label: String) {
        var row = window.decorView.all().first { it.isShown && it is TextView && it.text.toString() == label }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    private fun FragmentActivity.shows(type: Class<out Fragment>): Boolean {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return AppStart.idleUntil(10_000) { all(supportFragmentManager).any { type.isInstance(it) && it.isVisible } }
    }

    @Test
    fun theHelpAndAccountRowsOpenTheirPages() {
        val activity = startSignedIn(null)
        activity.findViewById<View>(com.miroro.android.seller.R.id.action_menu)!!.performClick()
        assertTrue(AppStart.idleUntil(10_000) { "Help" in activity.rowLabels() })
        // The payments and account rows carry their own labels.
        assertTrue(activity.rowLabels().toString(), activity.rowLabels().containsAll(listOf("Payments", "Help", "Account")))

        activity.tapRow("Help")
        assertTrue(activity.shows(SellerHelpFragment::class.java))
        // The help page lists its rows, under their section titles.
        val sections = listOf(R.string.seller_account_help_item_text_get_help, R.string.seller_account_help_item_text_learn).map(StringsHelper::getString)
        val listed = AppStart.idleUntil(10_000) { AppStart.shownTexts(activity).containsAll(sections) }
        assertTrue(AppStart.shownTexts(activity).toString(), listed)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil(10_000) { "Account" in activity.rowLabels() })
        activity.tapRow("Account")
        assertTrue(activity.shows(SellerAccountFragment::class.java))
    }

    @Test
    fun theSettingsLinkOpensTheAccountPage() {
        val activity = startSignedIn("sellercenter://seller/settings")
        assertTrue(activity.shows(SellerAccountFragment::class.java))
    }
}
