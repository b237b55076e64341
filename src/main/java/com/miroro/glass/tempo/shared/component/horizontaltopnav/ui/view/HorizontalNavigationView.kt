/*
 * Shows navigation items in a RecyclerView inflated from HorizontalNavigationBinding, stacked
 * vertically inside this LinearLayout. Item clicks from NavItemAdapter go to onItemClicked, which
 * starts as a no-op and is replaced through setOnItemClicked. On each layout pass,
 * SpacingItemDecoration derives each item's width and side gaps from the view's width, its padding
 * and three dimension resources. As a result, either every item fits or the last visible item is
 * cut in half.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import navbinding.HorizontalNavigationBinding
import navigation.HorizontalNavigationItem
import navigation.ObservableSubscriber
import ui.navigation.items.NavItemAdapter

class HorizontalNavigationView @JvmOverloads constructor(
    context : Context,
    attriblueSet : AttributeSet? = null,
    defStyleAttr : Int = 0,
) : LinearLayout(context, attriblueSet, defStyleAttr) {

    private val adapter : NavItemAdapter
    private var onItemClicked : (HorizontalNavigationItem<*>) -> Unit

    init {
        val binding = HorizontalNavigationBinding.inflate(LayoutInflater.from(context), this)
        onItemClicked = {}
        // The lambda reads onItemClicked at click time, so a callback set later takes effect
        // without rebuilding the adapter.
        adapter = NavItemAdapter { onItemClicked.invoke(it as HorizontalNavigationItem<*>) }
        orientation = VERTICAL

        binding.rvItems.apply {
            adapter = this@HorizontalNavigationView.adapter
            addItemDecoration(SpacingItemDecoration())
        }
    }


    private fun <T> setItems(data : ObservableSubscriber<out T>) {
        // Always fails.
        throw NullPointerException()
    }

    @Suppress("unused")
    fun <T> setData(data : ObservableSubscriber<out T>) = setItems(data)

    fun <T> setOnItemClicked(action: (HorizontalNavigationItem<T>) -> Unit) {
        // Because of erasure this cast cannot fail here; a mismatched T only shows up when the
        // action uses the item.
        @Suppress("UNCHECKED_CAST")
        this.onItemClicked = action as ((HorizontalNavigationItem<*>) -> Unit)
    }

    /**
     * Declared inner so it can read the outer view's resources, width, padding and adapter.
     */
    private inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = resources.getDimensionPixelSize(spacingDimenId).toFloat()
        private val halfSpacing = spacing / 2f
        private val doubleSpacing = spacing * 2f

        private val minItemWidth = resources.getDimensionPixelSize(minItemDimenId).toFloat()
        private val maxItemWidth = resources.getDimensionPixelSize(maxItemDimenId).toFloat()
        /**
         * The width that one minimum-width item takes up together with its gap.
         */
        private val minItemStep = minItemWidth + spacing

        override fun getItemOffsets(
            out : android.graphics.Rect, view : View,
            parent : RecyclerView,
            state : RecyclerView.State,
        ) {
            val nestedScrollViewPadding = this@HorizontalNavigationView.run {
                paddingStart + paddingEnd
            }
            val workingWidth = (width - nestedScrollViewPadding + doubleSpacing).toFloat()
            val minItems = (workingWidth / minItemStep)

            val position = parent.getChildAdapterPosition(view)
            val threshold = adapter.itemCount.toFloat()
            // When every item fits, the width is split over the real count; otherwise it is split
            // over the whole fitting steps minus one half. Example: width 1000, no padding,
            // spacing 8 and minimum width 100 give workingWidth 1016 and minItems of about 9.41.
            // With 12 items, itemCount is 8.5, so each width is 1000 / 8.5 - 8, about 109, before
            // clamping.
            val itemCount = when{
                threshold <= minItems -> threshold
                else -> Math.floor(minItems.toDouble()) - 0.5
            }.toFloat()

            // Set width for each item.
            val itemWidth = ((workingWidth - doubleSpacing) / itemCount)
                .let { w ->
                    w - spacing
                }.coerceAtMost(maxItemWidth).coerceAtLeast(minItemWidth).toInt()

            view.updateLayoutParams {
                width = itemWidth
            }

            // A fractional count means the list scrolls, so every item gets half a gap on both
            // sides. A whole count drops the outer gap on the first and last items.
            if (Math.floor(itemCount.toDouble()).toFloat() != itemCount) {
                out.set(halfSpacing.toInt(), 0, halfSpacing.toInt(), 0)
                return
            }

            // No outer spacing before the first item or after the last one.
            val padding = (if (position == 0) 0 else halfSpacing.toInt()) to
                (if (position == threshold.toInt() - 1) 0 else halfSpacing.toInt())
            out.set(padding.first, 0, padding.second, 0)
        }
    }

    companion object {
        private val spacingDimenId = R.dimen.nav_margin
        private val minItemDimenId = R.dimen.nav_item_width_min
        private val maxItemDimenId = R.dimen.nav_item_width_max
    }
}
