/*
 * Keeps a row's selected rating in a shared IntRef and reports each positive selection through
 * onSelectRating, with null as the second argument. Selections of 0 or below are ignored. For
 * example, with 3 stored, picking 3 clears the bar and reports 0, while picking 4 stores and
 * reports the bar's rating.
 */
package app.tempo.reviews

import app.markers.ReviewSingleItemCardInfo
import kotlin.jvm.internal.Ref

class ReviewRatingChangeHandler(
    val rating: Ref.IntRef,
    val holder: ItemViewHolderWithFlag,
    val onSelectRating: (Int, String?) -> Unit,
    val item: ReviewSingleItemCardInfo
) : Function1<Int, Unit> {

    override fun invoke(currRatingSelected: Int) {
        if (currRatingSelected > 0) {
            if (currRatingSelected == rating.element) {
                // press onto the rating again, unselect it
                rating.element = 0
                holder.binding.rating.setRating(0)
            } else {
                // The stored value is read back from the bar rather than taken from
                // currRatingSelected.
                rating.element = holder.binding.rating.getRating()
            }

            onSelectRating(rating.element, null)
        }
    }
}
