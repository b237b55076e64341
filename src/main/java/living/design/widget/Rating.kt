/*
 * Draws a fixed row of five star bitmaps that shows a value from 0 to 5 in half-star steps.
 * setRatingSize loads the star size, spacing and three star images together. It must run before
 * the first measure or draw because the bitmaps are lateinit, and the constructor calls it with
 * the ratingLarge attribute. Setting value clamps it, rewrites the content description and
 * invalidates the view. onDraw then rounds each star to full, half or empty against fixed
 * thresholds, and onMeasure sizes the view from the same star size and spacing.
 */
package living.design.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.icu.text.MessageFormat
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class Rating @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
        private var starSize = 0
        /**
         * The small and large sets differ only in which resources are read, and each call rebuilds
         * all three bitmaps.
         */
        private fun setRatingSize(large: Boolean) {
                @DimenRes val sizeRes: Int
                @DimenRes val paddingRes: Int
                @DrawableRes val fullStarRes: Int
                @DrawableRes val halfStarRes: Int
                @DrawableRes val emptyStarRes: Int

                if (large) {
                        sizeRes = R.dimen.rating_star_size_large
                        paddingRes = R.dimen.rating_star_margin_large
                        fullStarRes = R.drawable.star_full_large
                        halfStarRes = R.drawable.star_half_large
                        emptyStarRes = R.drawable.star_empty_large
                } else {
                        sizeRes = R.dimen.rating_star_size_small
                        paddingRes = R.dimen.rating_star_margin_small
                        fullStarRes = R.drawable.star_full_small
                        halfStarRes = R.drawable.star_half_small
                        emptyStarRes = R.drawable.star_empty_small
                }
                // getDimension returns pixels as a float and toInt truncates it, so a 19.6px star
                // becomes 19px.
                starSize = context.resources.getDimension(sizeRes).toInt()
                starSpacing = context.resources.getDimension(paddingRes).toInt()

                starFull = drawableToBitmap(context, fullStarRes, starSize)
                starHalf = drawableToBitmap(context, halfStarRes, starSize)
                starEmpty = drawableToBitmap(context, emptyStarRes, starSize)
        }

        private lateinit var starFull: Bitmap

        private lateinit var starHalf: Bitmap
        private lateinit var starEmpty: Bitmap
        private var starSpacing = 0

        var value = 0.0
                set(rating) {
                        // The value is kept within 0 to 5 stars before it is stored.
                        field = rating.coerceIn(0.0, 5.0)
                        // MessageFormat fills the named arguments value and maxStars into the
                        // string, and value here reads the field after clamping, so setting 7.0 is
                        // announced as 5.
                        contentDescription = MessageFormat.format(
                                resources.getString(R.string.content_description_rating),
                                mapOf(
                                        "value" to value,
                                        "maxStars" to 5
                                )
                        )
                        // Only a redraw is requested, not a new layout, because the measured size
                        // never depends on value.
                        invalidate()
                }

        init {
                val typedArray = context.obtainStyledAttributes(
                        attrs, R.styleable.Rating, defStyleAttr, 0
                )
                try {
                        // retrieve the attributes
                        value = typedArray.getFloat(
                                R.styleable.Rating_ratingValue, 0f
                        ).toDouble()
                        // Without ratingLarge, the small star set is used.
                        setLarge(typedArray.getBoolean(R.styleable.Rating_ratingLarge, false))
                } finally {
                        typedArray.recycle()
                }
        }

        override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                var x = paddingLeft
                val y = paddingTop

                repeat(5) {
                        canvas.drawBitmap(
                                when {
                                        // Star number it covers the range it to it+1. It is full
                                        // from 0.75 into that range and half from 0.25. For
                                        // example, value 3.3 gives full stars 0 to 2 (3.3 >=
                                        // 2.75), a half star 3 (3.3 >= 3.25 but < 3.75) and an
                                        // empty star 4 (3.3 < 4.25).
                                        value >= (it + 1) - 0.25 -> starFull
                                        value >= (it + 1) - 0.75 -> starHalf
                                        else -> starEmpty
                                },
                                /* left = */ x.toFloat(),
                                /* top = */ y.toFloat(),
                                /* paint = */ null
                        )

                        // Stars run left to right from the left padding, and the top padding is
                        // the only vertical offset.
                        x += starSize + starSpacing
                }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // There are four gaps between five stars, so a 20px star with 4px spacing and no
                // padding gives a desired size of 116 by 20.
                val desiredWidth = paddingLeft + paddingRight + starSpacing * 4 + starSize * 5
                val desiredHeight = paddingTop + paddingBottom + starSize

                val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

                // EXACTLY takes the parent's size and UNSPECIFIED takes the desired size. AT_MOST
                // takes the smaller of the desired size and the limit, so 116 under a limit of 100
                // becomes 100 and the last star is clipped.
                val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
                        MeasureSpec.EXACTLY -> widthSpecSize
                        MeasureSpec.AT_MOST -> desiredWidth.coerceAtMost(widthSpecSize)
                        else -> desiredWidth
                }

                val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
                        MeasureSpec.EXACTLY -> heightSpecSize
                        MeasureSpec.AT_MOST -> desiredHeight.coerceAtMost(heightSpecSize)
                        else -> desiredHeight
                }

                setMeasuredDimension(width, height)
        }

        fun setLarge(large: Boolean) {
                setRatingSize(large)
        }

        companion object {
                /**
                 * Rasterises a drawable at size by size pixels, so onDraw can draw it without
                 * rescaling on every frame.
                 */
                private fun drawableToBitmap(
                        context: Context,
                        @DrawableRes drawableId: Int,
                        size: Int
                ): Bitmap {
                        val drawable = ContextCompat.getDrawable(context, drawableId)
                        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        // If getDrawable returns null, the new ARGB_8888 bitmap stays fully
                        // transparent and that star draws as nothing.
                        drawable?.run {
                                setBounds(0, 0, canvas.width, canvas.height)
                                draw(canvas)
                        }

                        return bitmap
                }
        }
}
