package app.ui.callbacks2

import androidx.recyclerview.widget.DiffUtil
import renririx.BannerInfo

// Every pair of items counts as the same item with unchanged contents
object EventItemCallback : DiffUtil.ItemCallback<BannerInfo>() {
    /**
     * Returning true for every pair means DiffUtil never reports moves, inserts or removals.
     */
    override fun areItemsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        return true
    }

    /**
     * Contents always match, so matched rows are never rebound on update.
     */
    override fun areContentsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
        return true
    }
}
