package com.miroro.glass.ui.shared

import app.accessibility2.AccessibilityUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.customview.view.AbsSavedState
import app.styledtext.getFormatted
import app.styledtext.getString

/**
 * Horizontal row of clickable stars; each star's tag holds its 1-based rating, and clicking a star
 * sets the rating to that tag.
 */
class WalmartRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The number of stars displayed.
     */
    private var maxRating = 5

    /**
     * The current rating displayed. A rating of "0" means no star is selected.
     */
    private var rating = 0

    /**
     * Drawable to use as an icon for each rated star.
     */
    private val filledDrawable: Drawable?

    /**
     * Drawable to use instead for each star that is not rated. This differentiates those that
     * are filled from those that are not.
     */
    private val emptyDrawable: Drawable?

    /**
     * The size of each star in pixels.
     */
    private val starSize: Int

    /**
     * The amount of space between the stars in pixels.
     */
    private val starSpacing: Int

    /**
     * A description of the item being rated.
     */
    private var itemDescription = ""

    /**
     * A listener to notify when the rating changes.
     */
    private var onRatingChangedListener: ((rating: Int) -> Unit)? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WalmartRatingBar,
            0,
            0
        )
        try {
            // Styleable attributes are read by index; the order in the WalmartRatingBar styleable
            // must match these positions.
            maxRating = a.getInt(3, maxRating)

            filledDrawable = a.getDrawable(1)
                ?: ResourcesCompat.getDrawable(resources, R.drawable.walmart_rating_bar_icon_2, null)

            emptyDrawable = a.getDrawable(4)
                ?: ResourcesCompat.getDrawable(resources, R.drawable.walmart_rating_bar_icon, null)

            starSize = a.getDimensionPixelSize(
                0,
                resources.getDimensionPixelSize(R.dimen.walmart_rating_bar_size_2)
            )
            starSpacing = a.getDimensionPixelSize(
                2,
                resources.getDimensionPixelSize(R.dimen.walmart_rating_bar_size)
            )
        } finally {
            a.recycle()
        }
        // Without this, onSaveInstanceState would not run, and rating and maxRating would be lost
        // across configuration changes.
        isSaveEnabled = true
    }

    fun updateStars() {
        // Stars are built only when there are no children; setMaxRating clears the children so the
        // next call rebuilds the row at the new count.
        if (childCount == 0) {
            val img = emptyDrawable
            val flimg = filledDrawable
            (0 until maxRating).forEach { n ->
                val star = ImageView(context)
                star.layoutParams = LayoutParams(starSize, starSize).apply {
                    // Only the gaps between stars get spacing, so the last star has no trailing
                    // margin; with 5 stars there are 4 gaps.
                    if (n < maxRating - 1) {
                        setMargins(
                            0,
                            0,
                            starSpacing,
                            0
                        )
                    }
                }
                star.tag = n + 1
                star.contentDescription =
                    getFormatted(
                        R.string.walmart_rating_bar_text_4,
                        "rating" to n + 1,
                        "maxRating" to maxRating,
                        "itemDescription" to itemDescription
                    ) + if (n + 1 == rating) {
                        getString(R.string.walmart_rating_bar_text_3)
                    } else {
                        getString(R.string.walmart_rating_bar_text_2)
                    }
                // Stars numbered up to the rating are filled; with rating 3 of 5, stars 1 to 3 are
                // filled and 4 and 5 are empty.
                star.setImageDrawable(if (n + 1 <= rating) flimg else img)
                star.setOnClickListener(this)

                addView(star)
            }
        } else {
            val img = emptyDrawable
            val flimg = filledDrawable
            (0 until maxRating).forEach { n ->
                val imageView = getChildAt(n) as ImageView
                imageView.setImageDrawable(if (n + 1 <= rating) flimg else img)
                imageView.contentDescription =
                    getFormatted(
                        R.string.walmart_rating_bar_text_4,
                        "rating" to n + 1,
                        "maxRating" to maxRating,
                        "itemDescription" to itemDescription
                    ) + if (n + 1 == rating) {
                        getString(R.string.walmart_rating_bar_text_3)
                    } else {
                        getString(R.string.walmart_rating_bar_text_2)
                    }
            }
        }
    }

    /**
     * Retrieves a description of the item that is being rated. This value is primarily intended
     * for use by assistive technologies.
     */
    fun getItemDescription() = itemDescription

    /**
     * Retrieves the amount of possible star ratings.
     */
    fun getMaxRating() = maxRating

    /**
     * Retrieves the current rating shown.
     */
    fun getRating() = rating

    override fun onClick(view: View) {
        // The tag is set to an Int for every star in updateStars, so the cast holds for clicks on
        // stars.
        val newRating = view.tag as Int
        setRating(newRating)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateStars()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        // maxRating is restored before rating, because setRating clamps to the current maxRating.
        setMaxRating(state.maxRating)
        setRating(state.rating)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(
            superState,
            rating,
            maxRating
        )
    }

    override fun sendAccessibilityEvent(eventType: Int) {
        // Without an enabled accessibility service, neither the default event nor the custom
        // announcement is sent.
        if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
            return
        }

        super.sendAccessibilityEvent(eventType)
        val event = AccessibilityEvent.obtain(eventType)
        event.text.add(
            getFormatted(
                R.string.walmart_rating_bar_text,
                "rating" to rating,
                "maxRating" to maxRating,
                "itemDescription" to itemDescription
            )
        )
        event.isEnabled = true
        context.getSystemService<AccessibilityManager>()?.sendAccessibilityEvent(event)
    }

    /**
     * Sets a description of the item that is being rated. This value is primarily intended for
     * use by assistive technologies.
     */
    fun setItemDescription(value: String) {
        itemDescription = value
        updateStars()
    }

    /**
     * Sets the maximum number of ratings allowed.
     */
    fun setMaxRating(value: Int) {
        // A maximum below 1 becomes 1, so at least one star is always shown.
        val newMax = value.coerceAtLeast(1)
        if (newMax == maxRating) {
            return
        }

        removeAllViews()
        maxRating = newMax
        // If the current rating exceeds the new maximum, it is lowered to the maximum, and
        // setRating rebuilds the stars and notifies the listener.
        if (maxRating < rating) {
            setRating(newMax)
            return
        }
        updateStars()
    }

    fun setOnRatingChangedListener(listener: ((rating: Int) -> Unit)?) {
        onRatingChangedListener = listener
    }

    /**
     * Sets the current rating to show as selected.
     *
     * @param value The amount of ratings to show. 0 indicates that everything is unselected.
     */
    fun setRating(value: Int) {
        // The rating is clamped to 0..maxRating, so 7 with a maximum of 5 becomes 5. The listener
        // is called even when the value did not change.
        val newRating = value.coerceIn(0, maxRating)
        rating = newRating
        updateStars()

        onRatingChangedListener?.invoke(rating)
    }

    data class SavedState(
        val state: Parcelable?, val rating: Int, val maxRating: Int
    ) : AbsSavedState(state ?: AbsSavedState.EMPTY_STATE) {
        override fun writeToParcel(
            dst: Parcel,
            flags: Int
        ) {
            // The read order in createFromParcel must match this write order: superState, rating,
            // maxRating.
            dst.writeParcelable(state, flags)
            dst.writeInt(rating)
            dst.writeInt(maxRating)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel) = SavedState(
                    `in`.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                    `in`.readInt(),
                    `in`.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
