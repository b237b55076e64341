package inappreview

import android.app.Activity
import android.content.Context
import apollo.network.CoroutineCatching
import com.google.android.play.core.review.ReviewManager
import reviewapi.InAppReviewApi

/**
 * Runs the Play review flow through the review manager that [managerFactory] creates; a failure
 * is logged and never reaches the caller.
 */
class InAppReviewApiImpl(
    val managerFactory: (Context) -> ReviewManager = ReviewManagerFactory.instance,
) : InAppReviewApi {
    override suspend fun showInAppReview(activity: Activity, onDone: () -> Unit) {
        CoroutineCatching.runCatchingSuspend({ ShowReviewFlow(this, activity, onDone)() }, ReviewErrorLogger.instance)
    }
}
