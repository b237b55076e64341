package com.miroro.glass.ui.shared.experimental

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Read-only rating stars in the theme's accent colour; [BlackRatingStars] is the black form.
 */
open class RatingStars @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        // Shows a rating only; the user can't change it.
        setIsIndicator(true)
    }

    /** Shows [value] stars out of the bar's maximum; halves show as half stars. */
    fun setValue(value: Double) {
        rating = value.toFloat()
    }
}
