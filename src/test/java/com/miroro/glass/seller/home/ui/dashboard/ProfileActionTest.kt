package com.miroro.glass.seller.home.ui.dashboard

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.account.SellerAccountFragment
import com.miroro.glass.seller.integration.SellerRootActivity
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The dashboard's actions: a tap on the profile icon of a signed-in seller's dashboard opens the account page, which
 * slides in; a tap on its Inventory action opens the item list.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActionTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theProfileActionOpensTheAccountPageWithItsAnimation() {
        local.start(SignedInSeller.validated())
        // The screens that open load their data; any answer will do here.
        repeat(30) { local.server.enqueue(jsonAnswer("""{"data":{}}""")) }
        SignedInSeller.signIn(local.server)
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity as SellerRootActivity
        // The animation that each page's view runs as the page comes on screen.
        val entering = mutableMapOf<Class<*>, Animation?>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                entering[f.javaClass] = f.view?.animation
            }
        }, true)

        assertTrue(AppStart.idleUntil(10_000) { activity.findViewById<View>(R.id.seller_hub_tab_profile) != null })
        activity.findViewById<View>(R.id.seller_hub_tab_profile)!!.performClick()

        assertTrue(AppStart.idleUntil(10_000) { SellerAccountFragment::class.java in entering })
        assertNotNull(entering[SellerAccountFragment::class.java])
    }

    @Test
    fun theInventoryActionOpensTheItemList() {
        val items = """[{"resource":"items","policies":[{"market":"US","action":["read","update"]}]}]"""
        local.start(SignedInSeller.validated(items))
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server, "user/permissions" to items)
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity as SellerRootActivity
        fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }

        assertTrue(AppStart.idleUntil(10_000) { activity.findViewById<View>(R.id.menu_action_delete) != null })
        activity.findViewById<View>(R.id.menu_action_delete)!!.performClick()

        assertTrue(AppStart.idleUntil(10_000) { shown(activity.supportFragmentManager).any { it is SellerItemListFragment } })
        // The list asks for the seller's items.
        val asked = mutableListOf<String>()
        assertTrue(AppStart.idleUntil(10_000) {
            generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }.forEach { asked += it.path!! }
            asked.any { "items/list" in it }
        })
    }
}
