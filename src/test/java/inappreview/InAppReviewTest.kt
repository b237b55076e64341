package inappreview

import android.app.Activity
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The in-app review is asked for once per app version, and the caller hears back each time. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @Test
    fun theReviewRunsOncePerVersion() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val managers = mutableListOf<FakeReviewManager>()
        // As the module's factory builds it, with Play's own test review manager in place of the Play Store's.
        val reviews = InAppReviewApiImpl { context -> FakeReviewManager(context).also { managers += it } }
        var done = 0

        runBlocking {
            reviews.showInAppReview(activity) { done++ }
            reviews.showInAppReview(activity) { done++ }
        }

        // The first call ran the review flow; the second, on the same version, skipped it.
        assertEquals(1, managers.size)
        assertEquals(2, done)
    }
}
