/*
 * Creates a Play Core ReviewManager from the application context, which outlives the Activity.
 */
package inappreview

import android.content.Context

class ReviewManagerFactory : (Context) -> com.google.android.play.core.review.ReviewManager {

    /**
     * Falls back to the given context when applicationContext is null.
     */
    override fun invoke(context: Context): com.google.android.play.core.review.ReviewManager =
        com.google.android.play.core.review.ReviewManagerFactory.create(context.applicationContext ?: context)

    companion object {
        val instance =
            ReviewManagerFactory()
    }
}
