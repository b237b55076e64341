/*
 * Forwards a click as the item plus the rating in the shared IntRef, read when the click happens
 * rather than when the listener is created.
 */
package app.tempo.reviews

import android.view.View
import app.markers.ReviewSingleItemCardInfo
import app.markers.Tagged
import kotlin.jvm.internal.Ref

class ReviewRatingClickListener(
    val callback: (Tagged, Int) -> Unit,
    val item: ReviewSingleItemCardInfo,
    val rating: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback(item, rating.element)
    }
}
