package com.miroro.glass.ui.shared.marketplace

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.styledtext.StringsHelper
import ui.clicks.ReturnsInfoClickListener
import bindings.IcuSkeletons

/**
 * View that provides info about the return policy of a seller.
 * @property binding the view binding for this view
 */
class ReturnsInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: IcuSkeletons =
        IcuSkeletons.inflate(LayoutInflater.from(context), this)

    /**
     * Callback when seller name link label is clicked.
     */
    var onSellerLinkClicked: () -> Unit = {}

    init {
        binding.sellerLinkLabel.setOnClickListener(ReturnsInfoClickListener(this))
    }

    fun setHolidayReturnPolicy(policy: Policy) = with(binding) {
        primaryLabel.text = StringsHelper.getString(R.string.marketplace_holiday_policy_surf)
        // Passing the current typeface keeps the label's font family and only adds bold.
        with(primaryLabel) { setTypeface(typeface, Typeface.BOLD) }
        with(secondaryLabel) {
            visibility = View.VISIBLE
            // Precondition: policy must not be Unknown, because its message is null and the !!
            // throws a NullPointerException.
            policyMessage(policy)!!.let {
                // Bold the last two words of the message
                val assetText =
                    it.substring(0, Math.max(0, it.lastIndexOf(" "))).lastIndexOf(" ")
                // With fewer than three words the message is shown unstyled. With no space at all,
                // Math.max keeps substring from getting -1 and the result is still -1.
                var spannable = SpannableStringBuilder(it)
                if (assetText >= 0) {
                    // The split keeps the space in the bold part. For "Returns within 30 days",
                    // assetText is 17, so "Returns within" is plain and " 30 days" is bold.
                    spannable = SpannableStringBuilder(it.substring(0, assetText))
                    spannable.append(
                        it.substring(assetText), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannable
            }
        }
    }

    /**
     * Binds or update the UI for this composite to display the specified return policy.
     * @param policy the desired return policy
     */
    fun setPolicy(policy: Policy) = with(binding) {
        // For Unknown the text is null, so the label shows nothing.
        primaryLabel.text = policyMessage(policy)
        secondaryLabel.visibility = View.GONE
    }

    /**
     * Sealed class representing a seller's return policy.
     */
    sealed class Policy {
        object Standard : Policy()

        object Limited : Policy()

        class HolidayPolicy : Policy()

        class Unknown : Policy()
    }

    companion object {
        /**
         * Unknown maps to null, and callers must handle that case.
         */
        private fun policyMessage(policy: Policy): String? = when (policy) {
            is Policy.Standard ->
                StringsHelper.getString(R.string.marketplace_standard_returns_summary)
            is Policy.Limited ->
                StringsHelper.getString(R.string.marketplace_limited_returns_summary)
            is Policy.HolidayPolicy ->
                StringsHelper.getFormatted(R.string.marketplace_holiday_policy_summary_surf, "returnDays" to null)
            is Policy.Unknown -> null
        }
    }
}
