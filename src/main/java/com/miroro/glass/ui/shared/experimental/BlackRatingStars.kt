package com.miroro.glass.ui.shared.experimental

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import com.miroro.android.seller.R

/**
 * Read-only rating stars drawn in black instead of the theme's accent colour.
 */
class BlackRatingStars @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        // Shows a rating only; the user can't change it.
        setIsIndicator(true)
        val black = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
        progressTintList = black
        secondaryProgressTintList = black
    }

    /** Shows [value] stars out of the bar's maximum; halves show as half stars. */
    fun setValue(value: Double) {
        rating = value.toFloat()
    }
}
