package com.miroro.glass.ui.shared.marketplace

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miroro.android.seller.R
import seller.ProSellerVisibilityType

/**
 * The seller line of [SellerInfoView]: the "sold by" or "shipped by" prefix and the seller name as
 * one text, so that a long name wraps with its prefix instead of being cut on its own line.
 */
class WrappingSellerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows the seller line.
     *
     * @param prefix "sold by" / "shipped by", or empty where a badge text takes its place.
     * @param sellerName the styled seller name.
     * @param showProSellerBadge true to mark a pro seller within this text.
     * @param proSellerVisibilityType how the pro seller is marked; [ProSellerVisibilityType.HIDDEN] shows no marker.
     * @param fulfillmentBadgeText text put before the line (LMP or BYOD items).
     * @param fulfillmentServiceProvider the styled fulfillment service provider name.
     * @param fulfillmentServiceProviderLabel the label put before the provider name.
     */
    @JvmOverloads
    fun setData(
        prefix: String,
        sellerName: CharSequence,
        showProSellerBadge: Boolean,
        proSellerVisibilityType: ProSellerVisibilityType? = null,
        fulfillmentBadgeText: String? = null,
        fulfillmentServiceProvider: CharSequence? = null,
        fulfillmentServiceProviderLabel: String? = null,
    ) {
        val line = SpannableStringBuilder()
        if (!fulfillmentBadgeText.isNullOrEmpty()) {
            line.append(fulfillmentBadgeText, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            line.append(' ')
        }
        if (prefix.isNotEmpty()) {
            line.append(prefix).append(' ')
        }
        line.append(sellerName)
        if (showProSellerBadge && proSellerVisibilityType != ProSellerVisibilityType.HIDDEN) {
            line.append(PRO_SELLER_SEPARATOR)
            line.append(
                context.getString(R.string.living_design_pro_seller_badge_text),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (!fulfillmentServiceProvider.isNullOrEmpty()) {
            line.append('\n')
            if (!fulfillmentServiceProviderLabel.isNullOrEmpty()) {
                line.append(fulfillmentServiceProviderLabel).append(' ')
            }
            line.append(fulfillmentServiceProvider)
        }
        setText(line, BufferType.SPANNABLE)
    }

    private companion object {
        const val PRO_SELLER_SEPARATOR = " \u00b7 "
    }
}
