/*
 * Sizes each card of a horizontal review carousel to a set share of the list width, and gives it a
 * height built from the star icon size, font scale and spacing. measureChildWithMargins builds
 * exact width and height specs. It asks the child to measure again only when a layout is requested
 * or the child's current size differs, which isMeasureSpecCompatible checks.
 */
package com.miroro.glass.tempo.shared.view.reviewitems.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.markers.CarouselConfig

import kotlin.NoWhenBranchMatchedException

internal class ReviewItemsLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val cardSize = CarouselConfig.CardSize.MEDIUM
    private val itemSpacing = context.resources.getDimension(R.dimen.review_carousel_item_spacing)

    private val decorRect = Rect()

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        calculateItemDecorationsForChild(child, decorRect)
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        // SMALL takes two spacings off the usable width and MEDIUM takes one, before widthFraction
        // is applied.
        val spacingCount = when (cardSize) {
            CarouselConfig.CardSize.SMALL -> 2
            CarouselConfig.CardSize.MEDIUM -> 1
        }
        val effectiveWidthPx = width - paddingStart - paddingEnd - itemSpacing * spacingCount
        // Example: a 1000px-wide list with no padding, MEDIUM size and 16px spacing leaves 984px,
        // which widthFraction scales and toInt truncates.
        val newWidth = (effectiveWidthPx * cardSize.widthFraction).toInt()

        // Height does not depend on the list: it is the star icon size scaled by the font scale,
        // plus spacing and the child's vertical margins.
        val newHeight = with(child.context) {
            (resources.getDimensionPixelSize(R.dimen.tiny_star_icon_size) * resources.configuration.fontScale).toInt() +
                resources.getDimensionPixelSize(R.dimen.review_carousel_item_spacing) +
                layoutParams.topMargin + layoutParams.bottomMargin
        }

        val newWidthSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY)
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
        if (child.isLayoutRequested || !isMeasureSpecCompatible(child.width, newWidthSpec, newWidth) || !isMeasureSpecCompatible(child.height, newHeightSpec, newHeight)) {
            child.measure(newWidthSpec, newHeightSpec)
        }
    }

    private fun isMeasureSpecCompatible(childSize: Int, spec: Int, @Suppress("SameParameterValue") desiredSize: Int): Boolean {
        val specMode = View.MeasureSpec.getMode(spec)
        val specSize = View.MeasureSpec.getSize(spec)
        // A positive desired size that differs from the child's current size forces a remeasure;
        // the mode check then matters only when the desired size is zero.
        if (desiredSize > 0 && childSize != desiredSize) {
            return false
        }
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize == childSize
            View.MeasureSpec.AT_MOST -> specSize >= childSize
            View.MeasureSpec.UNSPECIFIED -> true
            else -> false
        }
    }
}
