package app.seller.item

import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.events.SellerNavigationMenuItem
import app.menu.SortedItemRegistry
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.startup4.NavigationEntryImpl
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.access.api.model.Policy
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.item.ui.feedList.SellerFeedListFragment
import navigation2.SellerItemApi
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** The hamburger menu's activity-feed entry opens the activity feed, which lists the seller's feeds. */
@RunWith(RobolectricTestRunner::class)
class ActivityFeedMenuTest {
    @get:Rule
    val local = LocalServer()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theActivityFeedEntryOpensTheFeedList() {
        // The screen's start also asks for the app's bootstrap settings: only the feeds get an answer.
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.startsWith("/ip/feeds"))
                jsonAnswer("""{"payload":{"totalResults":1,"results":{"feed":[{"feedId":"F-1","feedType":"ITEM","fileName":"kettles.json","feedDate":"1709632800000","modifiedDtm":"1709632800000","feedStatus":"PROCESSED","itemsReceived":3}]}}}""")
            else MockResponse().setResponseCode(404)
        }
        local.start()
        AppStart.goOnline()
        // A signed-in US seller who may read the catalog, as sign-in and the access load leave it.
        // Saved off the main thread, whose looper runs meanwhile: the modules that the save starts start there.
        val saved = GlobalScope.launch { ApiRegistry.requireApi(CalviTraService::class.java).saveProfile(ProfileInfo(), AuthSessionInfo("token", sessionInfo = SessionInfo(primaryMarketplace = "US"))) }
        AppStart.idleUntil(10_000) { saved.isCompleted }
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).setResourceLevelAccess(
            listOf(ResourceLevelAccess(NavigationSection.CATALOG.key, listOf(Policy("US", listOf("read", "update"))))))
        AppStart.idleUntil(5_000) { ApiRegistry.requireApi(SellerAccessStore::class.java).accessData != null }

        // Starting the seller item module registers its menu entries.
        ApiRegistry.requireApi(SellerItemApi::class.java)
        val item = SortedItemRegistry.items.filterIsInstance<SellerNavigationMenuItem>().single { it.name == R.string.pickup_feed_l1_title }
        // A menu row opens its entry with an empty link.
        val entry = item.navigationGraph("") as NavigationEntryImpl

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = AppStart.screenAt(activity, entry.destinationId, entry.actionId)!!
        assertEquals(SellerFeedListFragment::class.java.name, screen)

        val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, screen).apply { arguments = entry.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppStart.idleUntil(10_000) { "kettles" in texts(fragment.requireView()) }
        assertTrue(texts(fragment.requireView()).toString(), "kettles" in texts(fragment.requireView()))
    }
}
