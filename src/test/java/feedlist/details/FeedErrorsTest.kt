package feedlist.details

import android.os.Looper
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seller.item.state.SellerItemState
import java.util.concurrent.TimeUnit

/** A seller opens an activity-feed entry by its id: the feed is found, and its failed items' errors are loaded for it. */
@RunWith(RobolectricTestRunner::class)
class FeedErrorsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aFeedWithFailedItemsShowsItsErrors() {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(
                if (request.requestUrl!!.encodedPath.endsWith("/feeds")) """{"payload":{"totalResults":1,"results":{"feed":[
                    {"feedId":"F-1","feedType":"ITEM","feedStatus":"PROCESSED","itemsReceived":3,"itemsSucceeded":1,"itemsFailed":2}]}}}"""
                else """{"payload":{"totalResults":2,"results":[
                    {"itemStatus":"ERROR","errorObj":[{"info":"Price is missing"},{"info":"Image too small"}]},
                    {"itemStatus":"ERROR","errorObj":[{"info":"Unknown brand"}]}]}}""")
        }
        local.start()
        AppStart.goOnline()
        val viewModel = SellerFeedListDetailsViewModel()

        viewModel.loadFeedList(null, "F-1", false)

        AppStart.idleUntil(5_000) { viewModel.errors.errors.isNotEmpty() && viewModel.stateLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        val feed = local.server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("F-1", feed.requestUrl!!.queryParameter("feedId"))
        val errors = local.server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals(true, errors.requestUrl!!.encodedPath.endsWith("/feeds/error/F-1/items"))
        assertEquals("10", errors.requestUrl!!.queryParameter("limit"))
        // One error per failed item, its details joined.
        assertEquals(listOf("Price is missing\n\nImage too small", "Unknown brand"), viewModel.errors.errors.map { it.error })
        assertEquals("F-1", (viewModel.stateLiveData.value as SellerItemState.FeedItemState).feedItem.feedId)
    }
}
