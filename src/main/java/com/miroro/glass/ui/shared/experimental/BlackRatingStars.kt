package com.miroro.glass.ui.shared.experimental

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.miroro.android.seller.R

/**
 * Read-only rating stars drawn in black instead of the theme's accent colour.
 */
class BlackRatingStars @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : RatingStars(context, attrs, defStyleAttr) {

    init {
        val black = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
        progressTintList = black
        secondaryProgressTintList = black
    }
}
