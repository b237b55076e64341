package reviewapi

import android.app.Activity

/**
 * Asks the user for a Play Store review from inside the app, at most once per app version.
 */
interface InAppReviewApi {
    /** Shows the review flow over [activity]; [onDone] runs once it ends or is skipped. */
    suspend fun showInAppReview(activity: Activity, onDone: () -> Unit)
}
