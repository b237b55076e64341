package com.miroro.glass.seller.common.search.cache

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp.Companion.texts
import app.login.SignedInSeller
import app.model.NavigationSection
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment
import java.time.Duration
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import seller.access.SellerAccessMessageHandler

/** Search history: what the seller searched for in a list is kept, and the next time search opens it is listed once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchHistoryTest {
    @get:Rule
    val local = LocalServer()

    private val permissions = """[{"resource":"items","policies":[{"market":"US","action":["read","update"]}]}]"""

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun FragmentActivity.openSearch(): DraneToCacheFragment {
        // The toolbar's click listener drops a tap within a second of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        findViewById<View>(R.id.action_edit_item)!!.performClick()
        assertTrue(AppStart.idleUntil(5_000) { all(supportFragmentManager).any { it is DraneToCacheFragment && it.isVisible } })
        return all(supportFragmentManager).first { it is DraneToCacheFragment && it.isVisible } as DraneToCacheFragment
    }

    @Test
    fun aSearchTypedTwiceShowsOnceInTheHistoryTheNextTimeSearchOpens() {
        local.start(SignedInSeller.validated(permissions))
        SignedInSeller.signIn(local.server)
        val access = ApiRegistry.requireApi(SellerAccessMessageHandler::class.java)
        assertTrue(AppStart.idleUntil(5_000) { access.hasResourceAccess(NavigationSection.CATALOG) })
        // The screens load their data and the seller's permissions once more; any other answer will do.
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                jsonAnswer(if (request.path!!.endsWith("/user/permissions")) permissions else """{"data":{}}""")
        }
        AppStart.goOnline()
        val activity = AppStart.start(Uri.parse("sellercenter://seller/items"), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity

        val cache = activity.openSearch()
        // Before any search, the page says that the list has no recent search yet, not that a search found nothing.
        assertTrue(AppStart.idleUntil(5_000) { texts(cache.requireView()).any { it.startsWith("No recent searches for ") } })
        assertTrue(texts(cache.requireView()).toString(), texts(cache.requireView()).none { "find" in it })
        val search = all(activity.supportFragmentManager).first { it is SellerSubFilterSearchNavFragment } as SellerSubFilterSearchNavFragment
        // The catalog's search shows its field.
        assertTrue(search.binding.searchView.isShown)
        val field = search.binding.searchView.binding.searchEditText
        repeat(2) {
            field.setText("kettle")
            // The keyboard's search key.
            field.onEditorAction(3)
            // Kept once the store has it (the search is saved in the background).
            assertTrue(AppStart.idleUntil(5_000) { cache.viewModel.repository!!.pages.value.any { it.searchString == "kettle" } })
        }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil(5_000) { all(activity.supportFragmentManager).none { it is SellerSubFilterSearchNavFragment } })

        val history = activity.openSearch().binding.sellerRecyclerViewSearchSuggestions
        fun rows() = (0 until history.childCount).map { history.getChildAt(it) }.filter { it.isShown }
            .map { it.findViewById<TextView>(R.id.label)!!.text.toString() }
        // The rows show once the screen has drawn its frames.
        assertTrue(AppStart.idleUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows().isNotEmpty() })
        assertEquals(listOf("kettle"), rows())
    }
}
