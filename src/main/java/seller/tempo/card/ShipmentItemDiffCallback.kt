/*
 * DiffUtil item callback for SkinnyBannerButton lists; content sameness is plain equality.
 */
package seller.tempo.card

import androidx.recyclerview.widget.DiffUtil
import app.base2.SkinnyBannerButton

internal class ShipmentItemDiffCallback : DiffUtil.ItemCallback<SkinnyBannerButton>() {

    // Always fails with a NullPointerException.
    override fun areItemsTheSame(oldItem: SkinnyBannerButton, newItem: SkinnyBannerButton): Boolean =
        throw NullPointerException()

    /**
     * Uses SkinnyBannerButton's equals; a false result makes DiffUtil rebind the row as changed.
     */
    override fun areContentsTheSame(oldItem: SkinnyBannerButton, newItem: SkinnyBannerButton) =
        oldItem == newItem
}
