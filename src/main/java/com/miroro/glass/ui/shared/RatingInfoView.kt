/*
 * A horizontal compound view that shows a rating as coloured stars, black stars or a no-rating
 * icon, with an optional rating number and a review count. Callers push data through setValues,
 * which clamps and rounds the rating and then calls updateReviewCountView. That method always runs
 * updateRatingValueView first, so one call refreshes both halves. Each flag's setter re-runs one
 * of these two refreshers, so changing a flag after setValues updates the display at once. Whether
 * onNumberOfReviewsClick is null decides which of each linked/plain text-view pair is shown, and
 * the accessibility description is rebuilt from current values whenever node info is requested.
 */
package com.miroro.glass.ui.shared

import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.listeners.AttrStyleables
import app.listeners.ReviewsClickListener
import app.styledtext.StringsHelper
import androidx.core.view.AccessibilityDelegateCompat
import databinding.RatingInfoBinding
import design.foundation.colors.ColorPalette
import design.foundation.colors.ColorTokens
import design.foundation.colors.ThemeColors
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.round
import reviews.ReviewCountDisplayMode
import viewutil.ContextExtensions

class RatingInfoView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var showRatingValue = false
        set(value) {
            field = value
            // Calls updateReviewCountView rather than updateRatingValueView because the former
            // starts by running the latter, which is where this flag shows or hides the rating
            // text.
            updateReviewCountView()
        }

    var useBlackStars = false
        set(value) {
            field = value
            updateRatingValueView()
        }

    /**
     * Only whether this is null is checked here. Non-null switches both the rating and
     * review-count text to their link views, and the link's click handler is a
     * ReviewsClickListener built from this view.
     */
    var onNumberOfReviewsClick : ((View)->Unit)? = null
        set(value) {
            field = value
            updateReviewCountView()
        }

    var reviewsNumberOnly = false
        set(value) {
            field = value
            updateReviewCountView()
        }

    /**
     * Written only by setValues, so it stays within 0.0..5.0 with at most one decimal place.
     */
    var ratingValue : Double = 0.0
    private set

    var reviewCount : Int = 0
    private set

    var useRatingReviewView = false
        set(value) {
            field = value
            updateReviewCountView()
        }

    /**
     * When the revamp layout has no rating, this flag keeps the review-count link visible even
     * with zero reviews (checked in updateReviewCountView).
     */
    var showWarTextView = false
        set(value) {
            field = value
            updateRatingValueView()
        }

    var showReviewCount = true
        set(value) {
            field = value
            updateReviewCountView()
        }
    /**
     * Substituted as the "ratingValue" or "reviewValue" argument of the link strings. setValues
     * defaults it to the plain decimal form of the count.
     */
    var reviewCountString: String = ""
        private set

    /**
     * Default prints the full grouped count. Any other mode switches the plain text view to the
     * compact K/M form built by formatCompactCount.
     */
    var reviewCountDisplayMode : ReviewCountDisplayMode = ReviewCountDisplayMode.Default
        private set


    /**
     * A fixed US locale gives comma grouping whatever the device locale, e.g. 12345 becomes
     * "12,345".
     */
    private val numberFormat: NumberFormat by lazy {
        NumberFormat.getNumberInstance(Locale.US)
    }

    val binding: RatingInfoBinding

    init {
        // Inflating with this as root attaches the layout's children directly, so binding to this
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.rating_info, this)

        binding = RatingInfoBinding.bind(this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val rmv = ContextExtensions.getThemeDimensionPixelSize(
            context,
            R.attr.globalMarginVertical
        )
        setPadding(0, rmv, 0, rmv)

        // Each assignment below goes through its setter and refreshes the views with the zero
        // defaults, which is why binding must already be bound.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingInfoView, defStyleAttr, 0)
        showRatingValue = typedArray.getBoolean(R.styleable.RatingInfoView_showRatingValue, false)
        showReviewCount = typedArray.getBoolean(R.styleable.RatingInfoView_showReviewCount, true)
        useBlackStars = typedArray.getBoolean(R.styleable.RatingInfoView_useBlackStars, false)
        useRatingReviewView = typedArray.getBoolean(R.styleable.RatingInfoView_useRatingReviewView, false)
        typedArray.recycle()

        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityDelegateHelper.setDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Computed on every request, so the description follows the latest setValues call.
                // useRatingReviewView picks between two string resources that take the same three
                // arguments.
                info.setContentDescription(
                    StringsHelper.getFormatted(
                        if (useRatingReviewView) R.string.rating_info_a11y_revamp else R.string.rating_info_a11y,
                        "totalReviews" to reviewCount,
                        "ratingValue" to ratingValue,
                        "totalRatingValue" to FULL_RATING_VALUE,
                    )
                )
            }
        })
    }
    companion object {
        /**
         * The same upper bound setValues clamps the rating to.
         */
        private const val FULL_RATING_VALUE = 5
    }
    /**
     * Wraps the grouped number and suffix in brackets, e.g. (12, "K") gives "(12K)". In
     * FormattedLarge mode the rating_reviews word is added inside the brackets.
     */
    fun formatCompactCount(value: Int, abbreviation: String): String {
        val inBrackets = "${numberFormat.format(value)}$abbreviation"
        return if (reviewCountDisplayMode == ReviewCountDisplayMode.FormattedLarge) {
            "($inBrackets ${StringsHelper.getString(R.string.rating_reviews)})"
        } else {
            "($inBrackets)"
        }
    }

    fun updateReviewCountView() {
        updateRatingValueView()

        // The rating side has already been refreshed above, so hiding the count still leaves the
        // stars and rating number correct.
        if (!showReviewCount){
            binding.reviewCountLinkText.visibility = View.GONE
            binding.reviewCountText.visibility = View.GONE
            return
        }

        if (onNumberOfReviewsClick != null) {
            // show link text
            with(binding.reviewCountLinkText) {
                // Branch order matters: reviewsNumberOnly wins over useRatingReviewView, and the
                // generic num_of_reviews string applies only when neither is set.
                val formattedLinkText = when {
                    reviewsNumberOnly -> numberFormat.format(reviewCount)
                    useRatingReviewView -> {
                        if (reviewCount <= 0) {
                            StringsHelper.getString(R.string.rating_count_revamp)
                        } else {
                            StringsHelper.getFormatted(
                                R.string.reviews_count_rating_a11y_revamp,
                                "ratingCount" to reviewCount,
                                "ratingValue" to reviewCountString
                            )
                        }
                    }
                    else -> StringsHelper.getFormatted(
                        R.string.num_of_reviews,
                        "reviewCount" to reviewCount,
                        "reviewValue" to reviewCountString
                    )
                }
                text = formattedLinkText

                setOnClickListener(ReviewsClickListener(this@RatingInfoView))
                // A link with no reviews is hidden unless showWarTextView asks for it to stay.
                visibility = if (reviewCount <= 0 && !showWarTextView) View.GONE else View.VISIBLE
                binding.reviewCountText.visibility = View.GONE
            }
        } else {
            // show text
            binding.reviewCountLinkText.visibility = View.GONE
            with(binding.reviewCountText) {
                text = if (reviewCountDisplayMode == ReviewCountDisplayMode.Default) {
                    numberFormat.format(reviewCount)
                } else {
                    // Rounding uses kotlin.math.round, which sends ties to the even integer. For
                    // example, 1_499 gives "(1K)", 2_500 gives 2.5, which rounds to 2 and gives
                    // "(2K)", and 999_600 gives "(1,000K)". Negative counts fall into the first
                    // branch.
                    val suffixedCount = when {
                        reviewCount < 1_000 -> formatCompactCount(reviewCount, "")
                        reviewCount < 1_000_000 -> formatCompactCount(round(reviewCount / 1_000f).toInt(), "K")
                        else -> formatCompactCount(round(reviewCount / 1_000_000f).toInt(), "M")
                    }
                    // A rating of zero drops the rating prefix, leaving only the bracketed count.
                    if (ratingValue <= 0) suffixedCount else "${String.format(StringsHelper.getString(R.string.rating_value_with_count), ratingValue)} $suffixedCount"
                }
                visibility = View.VISIBLE
            }
        }
    }

    fun updateRatingValueView() {
        // The no-rating icon replaces both star views only for the revamp layout with no rating.
        // With black stars, the stars stay even at zero.
        if (useRatingReviewView && ratingValue <= 0 && !useBlackStars) {
            binding.noRatingIcon.visibility = View.VISIBLE
            binding.rating.visibility = View.GONE
            binding.stars.visibility = View.GONE
        } else {
            // Exactly one star view is visible, yet both receive the value so switching
            // useBlackStars needs no new setValues call.
            binding.rating.visibility = if (!useBlackStars) View.VISIBLE else View.GONE
            binding.rating.setValue(ratingValue)

            binding.stars.visibility = if (useBlackStars) View.VISIBLE else View.GONE
            binding.stars.setValue(ratingValue)

            binding.noRatingIcon.visibility = View.GONE
        }

        if (showRatingValue) {
            // The view not picked here is hidden further down, so only one rating text is ever
            // visible.
            val (ratingTextView, hiddenTextView) = if (onNumberOfReviewsClick != null) {
                binding.ratingValueLinkText to binding.ratingValueText
            } else {
                binding.ratingValueText to binding.ratingValueLinkText
            }

            // Only the revamp layout with a zero rating shows the no-reviews text. Every other
            // case formats the number with the rating_value string, e.g. 4.3.
            ratingTextView.text = when {
                ratingValue <= 0 && useRatingReviewView -> {
                    if (showWarTextView) {
                        ratingTextView.append("  |")
                    }
                    StringsHelper.getString(R.string.no_reviews_text)
                }
                ratingValue <= 0 && !useRatingReviewView -> String.format(
                    StringsHelper.getString(R.string.rating_value), ratingValue
                )
                ratingValue > 0 && useRatingReviewView -> {
                    val base = StringsHelper.getString(R.string.rating_value) + ""
                    String.format(base, ratingValue)
                }
                else -> String.format(StringsHelper.getString(R.string.rating_value), ratingValue)
            }

            ratingTextView.visibility = View.VISIBLE

            // The revamp layout takes a palette colour, while the older layout takes a theme
            // token.
            if (useRatingReviewView) {
                ratingTextView.setTextColor(
                    ThemeColors.resolveColor(
                        ratingTextView.context,
                        ColorPalette.black2
                    )
                )
            } else {
                ratingTextView.setTextColor(
                    ThemeColors.resolveColor(
                        ratingTextView.context,
                        ColorTokens.textDefault2
                    )
                )
            }

            hiddenTextView.visibility = View.GONE
        } else {
            binding.ratingValueText.visibility = View.GONE
            binding.ratingValueLinkText.visibility = View.GONE
        }
    }

    fun setValues(
        ratingValue: Double,
        numberOfReviews: Int,
        numberOfReviewsString: String = numberOfReviews.toString(),
        reviewCountDisplayMode: ReviewCountDisplayMode = ReviewCountDisplayMode.Default,
    ) {
        // Clamps first, e.g. 7.0 becomes 5.0 and -1.0 becomes 0.0. Going through toString keeps
        // the decimal form, so 4.35 rounds HALF_UP to 4.4; building from the raw double would see
        // 4.3499… and give 4.3.
        this.ratingValue = BigDecimal(ratingValue.coerceIn(0.0..5.0).toString())
            .setScale(1, RoundingMode.HALF_UP)
            .toDouble()

        this.reviewCount = numberOfReviews
        this.reviewCountString = numberOfReviewsString
        this.reviewCountDisplayMode = reviewCountDisplayMode
        // A single refresh at the end redraws stars, rating text and count together.
        updateReviewCountView()
    }

}
