/*
 * Compares testimonial details with equals for both identity and contents, so a changed item
 * counts as a removal plus an insertion, not an update.
 */
package app.testimonial

import androidx.recyclerview.widget.DiffUtil
import app.testimonial2.TestimonialViewDetail

object TestimonialDiffCallback : DiffUtil.ItemCallback<TestimonialViewDetail>() {
    override fun areItemsTheSame(oldItem: TestimonialViewDetail, newItem: TestimonialViewDetail) = oldItem == newItem

    override fun areContentsTheSame(oldItem: TestimonialViewDetail, newItem: TestimonialViewDetail) = oldItem == newItem
}
