/*
 * Shows a header above a RecyclerView of tiles laid into this ConstraintLayout. Tiles go through a
 * ListAdapter whose diff callback compares items by equality, and SpacingDecoration pads every
 * item evenly. Holders read the view's numberOfTiles when they bind, so that shared value decides
 * the tile image size.
 */
package com.miroro.glass.tempo.shared.view.hubspoke.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.tempo.shared.R
import app.view.binding.RecyclerBindingAlt
import app.view.binding.TileBinding
import events.EventSource
import imageloader.loadNoSize
import tiles.Tile
import tiles.TileGrid

class HubSpokeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :  ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout's views directly to this view.
     */
    internal val binding = RecyclerBindingAlt.inflate(LayoutInflater.from(context), this)
    var onTileClick: (Tile) -> Unit = {}
    /**
     * This is read at bind time only, so changing it does not resize tiles that are already bound.
     */
    var numberOfTiles: Int = 0
    val adapter = TileAdapter()

    init {
        // Marks the header as a heading for accessibility services.
        ViewCompat.setAccessibilityHeading(binding.headerTextView, true)

        binding.recyclerView.apply {
            adapter = this@HubSpokeView.adapter
            addItemDecoration(SpacingDecoration(this))
        }
    }

    fun setHubSpokeGrid(grid: TileGrid?, owner: EventSource) {
        // Not supported: always fails.
        throw NullPointerException()
    }

    class SpacingDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        /**
         * Each item gets half the dimension on every side, so two neighbours together leave the
         * full dimension between them. For example, 8 px gives 4 px per side, and an odd 9 px
         * truncates to 4.
         */
        private val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.dimens_4dp) / 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    object TileDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Items are typed Any but cast to Tile, so a non-Tile item throws ClassCastException.
            // Identity and contents both use equality, so a changed tile counts as a different
            // item.
            return oldItem as Tile == newItem as Tile
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as Tile == newItem as Tile
        }
    }

    /**
     * The adapter is an inner class so that its holders can reach numberOfTiles on the enclosing
     * view.
     */
    inner class TileAdapter : ListAdapter<Any, TileViewHolder>(TileDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
            val binding = TileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TileViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item as Tile)
        }
    }



    inner class TileViewHolder(private val binding: TileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tile: Tile) {
            with(binding) {
                // The click listener is cleared because holders are recycled and may still carry
                // one from an earlier bind.
                tileCard.setOnClickListener(null)
                tileCard.isClickable = false
                val numberOfEndcaps = this@HubSpokeView.numberOfTiles

                // Only a count of exactly 6 sets the 52dp square size. Any other count leaves the
                // current size, including one set by an earlier bind of this holder.
                if(numberOfEndcaps == 6) {
                    var baseGridEndcapSize = resources.getDimensionPixelSize(app.common.R.dimen.dimens_52dp)
                    val layoutParams = tileImage.layoutParams
                    layoutParams.height = baseGridEndcapSize
                    layoutParams.width = baseGridEndcapSize
                    tileImage.layoutParams = layoutParams
                }

                tileImage.loadNoSize(null)
                tileText.text = null
            }
        }
    }
}
