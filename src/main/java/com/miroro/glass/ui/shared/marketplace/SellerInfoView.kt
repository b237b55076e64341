/*
 * Shows who sells and ships an item, using an inflated layout whose child views are looked up once
 * and held in binding. Callers assign a SoldAndShippedBy value, and its setter picks one of three
 * renderings: no data, hidden seller details, or the full seller line. Each rendering sets
 * visibility, click handling and styled text on the child views. buildStyledText turns each string
 * into a SpannableString with bold, underline and colour spans, and sellerText receives the pieces
 * through setData. Changing showShipping re-runs the same setter on the stored value, and
 * listeners read the click callbacks from private fields at click time.
 */
package com.miroro.glass.ui.shared.marketplace

import androidx.core.content.res.ResourcesCompat
import app.styledtext.StringsHelper
import databinding.NavigationAction
import views.ViewFinder
import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miroro.glass.ui.shared.experimental.BlackRatingStars
import design.foundation.colors.ColorPalette
import kotlinx.parcelize.Parcelize
import living.design.widget.Button
import living.design.widget.Rating
import seller.ProSellerVisibilityType

/**
 * Sold and shipped by seller view.
 *
 * <p>Compound view that displays information about a seller and where the item is shipped from.
 */
class SellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the child views found during construction; every setter below reads views through it
     * rather than looking them up again.
     */
    val binding: NavigationAction

    init {
        // Inflates the layout with this ConstraintLayout as parent, so the lookups below search
        // this view's own children.
        LayoutInflater.from(context).inflate(R.layout.sdui_sold_by_view, this)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout that
        // lacks any of these ids fails at construction rather than on the first render.
        val blackStarsLabel: BlackRatingStars = requireChildView(R.id.black_stars_label)
        // The flow helper must be present but is not kept in the binding
        requireChildView<Flow>(R.id.flow)
        val soldByLayout: TextView = requireChildView(R.id.sold_by_layout)
        val blackStars: Rating = requireChildView(R.id.black_stars)
        val proSellerIconFrame: AppCompatTextView = requireChildView(R.id.pro_seller_icon_frame)
        val proSellerBadge: LinearLayout = requireChildView(R.id.pro_seller_badge)
        val proSellerIcon: ImageView = requireChildView(R.id.pro_seller_icon)
        val proSellerIconBackground: LinearLayout = requireChildView(R.id.pro_seller_icon_background)
        val proSellerButton: ImageView = requireChildView(R.id.pro_seller_button)
        val proSellerLabel: AppCompatTextView = requireChildView(R.id.pro_seller_label)
        val sellerText: WrappingSellerTextView = requireChildView(R.id.seller_text)
        val proSellerInfoLink: Button = requireChildView(R.id.pro_seller_info_link)
        val ratingCount: TextView = requireChildView(R.id.rating_count)
        val rating: ConstraintLayout = requireChildView(R.id.rating)
        binding = NavigationAction(
            this,
            blackStarsLabel,
            soldByLayout,
            blackStars,
            proSellerIconFrame,
            proSellerBadge,
            proSellerIcon,
            proSellerIconBackground,
            proSellerButton,
            proSellerLabel,
            sellerText,
            proSellerInfoLink,
            ratingCount,
            rating
        )
    }

    var useBlackStars: Boolean = false
        set(value) {
            field = value
            // Stores the flag, but the star views are hidden for either value: assigning true or
            // false both set blackStars and blackStarsLabel to not visible.
            with(binding) {
                blackStars.isVisible = false
                blackStarsLabel.isVisible = false
            }
        }

    /**
     * The sold and shipped by information.
     */
    var soldAndShippedBy: SoldAndShippedBy? = null
        set(value) {
            field = value
            // When the new value carries its own click handler, that handler replaces the seller
            // link handler before any view is updated; the previous handler stays if the value has
            // none, and a null value leaves it untouched.
            value?.run {
                sellerCtaClickHandler?.let {
                    sellerLinkClickHandler = it
                }
            }

            with(binding) {
                // Null data hides the fulfilment row and shows the shipped-by or sold-by label,
                // chosen by showShipping, followed by the not-available text, which gets only the
                // colour span because all three flags passed to buildStyledText are false.
                if (value == null) {
                    soldByLayout.visibility = GONE
                    sellerText.visibility = VISIBLE
                    val shippedBy = if (showShipping)
                        StringsHelper.getString(R.string.living_design_shipped_by) else
                        StringsHelper.getString(R.string.living_design_sold_by)
                    val shippedBy2 =
                        StringsHelper.getString(R.string.living_design_not_available_shipping_options)
                    sellerText.setData(
                        shippedBy,
                        buildStyledText(shippedBy2, false, false, false),
                        false
                    )
                } else {
                    // Walmart-fulfilled items hide the seller details when 3P seller names are hidden
                    if (value.enableHide3pSellerName && value.fulfilledByWalmart) {
                        // Only the fulfilment row is shown here, and no text is set on sellerText,
                        // so while gone it keeps whatever an earlier render gave it.
                        soldByLayout.visibility = VISIBLE
                        proSellerInfoLink.visibility = GONE
                        proSellerBadge.visibility = GONE
                        sellerText.visibility = GONE
                    } else {
                        // Full seller line: the seller text is always shown, while the fulfilment
                        // row follows the fulfilment flag alone.
                        sellerText.visibility = VISIBLE
                        soldByLayout.visibility = when (value.fulfilledByWalmart) {
                            true -> VISIBLE
                            false -> GONE
                        }

                        // The seller name acts as a link only when it is clickable and not shown on the item
                        if (value.isSellerNameClickable && !value.isSellerNameDisplayedOnItem) {
                            // The listener calls onSellerLinkClicked at click time rather than
                            // capturing the current handler, so a handler assigned later,
                            // including one copied from sellerCtaClickHandler, is the one that
                            // runs.
                            sellerText.movementMethod = LinkMovementMethod()
                            sellerText.setOnClickListener { onSellerLinkClicked(it) }
                            sellerText.backgroundTintList = context.getColorStateList(R.color.seller_info_view_background_tint_list)
                        } else {
                            // setOnClickListener marks a view clickable even when given null,
                            // which is why isClickable is reset afterwards; removing the
                            // background drops the tint from an earlier clickable render.
                            sellerText.setOnClickListener(null)
                            sellerText.isClickable = false
                            sellerText.background = null
                        }

                        // This is the opposite case to the seller-text link above: the info link
                        // appears only when the name is both displayed on the item and clickable,
                        // so at most one of the two click paths is active.
                        val shouldShowSellerLink =
                            value.isSellerNameDisplayedOnItem && value.isSellerNameClickable
                        proSellerInfoLink.visibility = when (shouldShowSellerLink) {
                            true -> VISIBLE
                            false -> GONE
                        }

                        // Pro seller info link
                        if (proSellerInfoLink.isVisible) {
                            // The listener is attached only while the link is visible; a hidden
                            // link keeps any listener from an earlier render.
                            proSellerInfoLink.setOnClickListener {
                                onProSellerInfoClicked(it)
                            }
                        }

                        // Pro seller badge
                        val showProSellerBadge =
                            value.let { it.isProSeller && it.proSellerVisibilityType == ProSellerVisibilityType.BADGE_BLUE_INFO_CLICKABLE }
                        // The badge appears only for a pro seller whose visibility type is
                        // BADGE_BLUE_INFO_CLICKABLE; other pro sellers are flagged to sellerText
                        // through showProSellerBadgeNoInfoBadge instead.
                        proSellerBadge.visibility = if (showProSellerBadge) VISIBLE else GONE
                        if (showProSellerBadge) {
                            val proSellerText =
                                StringsHelper.getString(R.string.living_design_pro_seller_badge_text)
                            proSellerLabel.text = proSellerText
                            proSellerLabel.setTextAppearance(living.design.R.style.Living_Style_Caption_1)

                            proSellerButton.setOnClickListener { view ->
                                onProSellerInfoClicked(view)
                            }

                            // Badge Icon Styling
                            val inactiveStyle = R.drawable.living_design_rect
                            // With the redesign flag, the icon frame becomes INVISIBLE, which
                            // keeps its space in the layout unlike GONE, and the badge gets the
                            // rectangle background with the label and icon in the link colour.
                            // Otherwise the frame shows, the background is removed and the icon
                            // takes the icon tint. getDrawable may return null, in which case
                            // tinting is skipped.
                            if (value.enableProSellerRedesign) {
                                proSellerIconFrame.visibility = INVISIBLE
                                proSellerIconBackground.background = ResourcesCompat
                                    .getDrawable(context.resources, inactiveStyle, context.theme)
                                proSellerLabel.setTextColor(ColorPalette.linkColor.resolveColor(context))
                                proSellerIcon.getDrawable()
                                    ?.setTint(ColorPalette.linkColor.resolveColor(context))
                            } else {
                                proSellerIconFrame.visibility = VISIBLE
                                proSellerIconBackground.background = null
                                proSellerIcon.getDrawable()
                                    ?.setTint(ColorPalette.iconTint.resolveColor(context))
                            }
                        }

                        // Fulfillment service provider
                        val fspServiceProviderString: SpannableString? = value.fulfillmentServiceProvider
                            ?.takeIf { it.isNotEmpty() }?.run {
                                // A null or empty provider name yields null here and for the label
                                // below, so sellerText gets both provider arguments as null
                                // together; a non-empty name is made bold by passing true as
                                // sellerNameDisplayed.
                                buildStyledText(this, false, true, false)
                            }

                        val fspServiceProviderLabel: String? = value.fulfillmentServiceProvider
                            ?.takeIf { it.isNotEmpty() }?.let {
                                StringsHelper.getString(R.string.living_design_availability_info_fsp_service_provider)
                            }

                        // LMP or BYOD eligible items get an empty prefix. Otherwise the shipped-by
                        // label needs both showShipping and shippedBySeller; for example,
                        // showShipping true with shippedBySeller false gives the sold-by label.
                        val shippedBy = if (!value.isLmpEligible && !value.isBYODEligible) {
                            if (showShipping && value.shippedBySeller)
                                StringsHelper.getString(R.string.living_design_shipped_by) else
                                StringsHelper.getString(R.string.living_design_sold_by)
                        } else {
                            ""
                        }

                        val sellerNameClickable = value.isSellerNameClickable
                        // BYOD items show no seller name; isLmpEligible is passed as
                        // showStoreIcon, which makes the whole name bold.
                        val sellerNameText = if (!value.isBYODEligible) value.sellerName else ""
                        val sellerNameInSentenceCase = buildStyledText(
                            sellerNameText,
                            sellerNameClickable,
                            value.isSellerNameDisplayedOnItem,
                            value.isLmpEligible
                        )

                        // True for a pro seller whose badge was not shown above, that is, one with
                        // any visibility type other than BADGE_BLUE_INFO_CLICKABLE.
                        val showProSellerBadgeNoInfoBadge = (
                            value
                                .let { it.isProSeller && !showProSellerBadge }
                            )

                        // Badge text for LMP or BYOD eligible items
                        val fulfillmentBadgeText = when {
                            // LMP is checked first, so an item flagged both LMP and BYOD gets the
                            // LMP badge text.
                            value.isLmpEligible -> StringsHelper.getString(R.string.living_design_lmp_badge_text)
                            value.isBYODEligible -> StringsHelper.getString(R.string.living_design_shipped_by_seller)
                            else -> null
                        }

                        sellerText.setData(
                            shippedBy,
                            sellerNameInSentenceCase,
                            showProSellerBadgeNoInfoBadge,
                            value.proSellerVisibilityType,
                            fulfillmentBadgeText,
                            fspServiceProviderString,
                            fspServiceProviderLabel
                        )

                        // The description uses the raw sellerName even when BYOD blanked the
                        // visible name, and shippedBy may be empty for LMP or BYOD items.
                        sellerText.contentDescription =
                            StringsHelper.getFormatted(
                                R.string.sold_and_shipped_content_desc,
                                "soldShippedBy" to shippedBy,
                                "sellerName" to value.sellerName
                            )
                    }
                }
            }
        }

    /**
     * Starts true; a property initializer does not run the setter, so no render happens at
     * construction.
     */
    var showShipping: Boolean = true
        set(value) {
            field = value
            // Reassigning the stored value re-runs the soldAndShippedBy setter, so the prefix is
            // rebuilt with the new flag; a null value re-renders the not-available text.
            soldAndShippedBy = soldAndShippedBy
        }

    /**
     * showStoreIcon and sellerNameDisplayed each bold the whole text. When the name is not
     * displayed, a clickable name is underlined, and it is split at the first '|' when that
     * separator is neither the first nor the last character.
     */
    private fun buildStyledText(
        value: String,
        sellerNameClickable: Boolean,
        sellerNameDisplayed: Boolean,
        showStoreIcon: Boolean
    ): SpannableString {
        val spannableText = SpannableString(value)
        if (showStoreIcon) {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (sellerNameDisplayed) {
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (sellerNameClickable &&
            value.contains("|") &&
            value.indexOf('|').let { it > 0 && it < value.length - 1 }
        ) {
            // Underline the text before the separator and bold the part from the separator on
            spannableText.setSpan(
                UnderlineSpan(),
                0,
                spannableText.indexOf("|") - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Worked example for the split: for "Ab | Cd" the separator is at index 3, so the
            // underline covers 0 to 2 ("Ab", leaving out the space before the separator) and this
            // bold span covers index 3 to the end ("| Cd"). Being INCLUSIVE_INCLUSIVE, it also
            // extends over text inserted at its edges.
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableText.indexOf("|"),
                spannableText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else if (sellerNameClickable) {
            // A clickable name without a usable separator, such as "Ab|" where the separator is
            // the last character, is underlined as a whole.
            spannableText.setSpan(
                UnderlineSpan(),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Applied last and over the full length, so every returned string carries the black2
        // colour whatever the flags are.
        spannableText.setSpan(
            ForegroundColorSpan(
                ColorPalette.black2.resolveColor(context)
            ),
            0,
            spannableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableText
    }

    /**
     * The cast is unchecked, so a view of the wrong type passes here and fails with a
     * ClassCastException where the result is assigned to a typed variable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChildView(id: Int): T =
        ViewFinder.findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Data type holder for the content who's shipping from and where its shipped from.
     *
     * @property sellerName The sellers Name.
     * @property isProSeller Does the item come from a pro seller.
     * @property shippedBySeller Is the item shipped by the Seller.
     * @property fulfilledByWalmart is this sellers goods fulfilled by Walmart.
     * @property isSellerNameClickable True if sellerName should be clickable link.
     * @property isSellerNameDisplayedOnItem True if sellerName should be displayed
     * on the item  page.
     * @property proSellerVisibilityType Type of seller badge to display.
     * @property enableProSellerRedesign Toggle ui changes for the new designs to be loaded
     */
    @Parcelize
    data class SoldAndShippedBy(
        val sellerName: String,
        val isProSeller: Boolean,
        val shippedBySeller: Boolean,
        val fulfilledByWalmart: Boolean,
        val isSellerNameClickable: Boolean,
        val isSellerNameDisplayedOnItem: Boolean,
        val proSellerVisibilityType: ProSellerVisibilityType,
        val enableProSellerRedesign: Boolean,
        val enableHide3pSellerName: Boolean,
        val fulfillmentServiceProvider: String? = null,
        val isLmpEligible: Boolean = false,
        val isBYODEligible: Boolean = false,
        val sellerCtaClickHandler: ((View) -> Unit)? = null
    ) : Parcelable

    /**
     * The Sellers rating.
     */
    class SellerRating

    /**
     * Seller rating.
     */
    var sellerRating: SellerRating?
        get() = null
        set(value) {
            // The getter always returns null, and any assignment, including null, hides the rating
            // row and its count.
            with(binding) {
                rating.isVisible = false
                ratingCount.isVisible = false
            }
        }

    /**
     * Defaults to a no-op, so clicks that arrive before a handler is assigned do nothing.
     */
    private var proSellerInfoClickHandler: ((View) -> Unit) = {}

    /**
     * The badge button and info link listeners read this at click time, so reassigning it affects
     * listeners that are already attached.
     */
    var onProSellerInfoClicked: ((View) -> Unit)
        get() = proSellerInfoClickHandler
        set(value) {
            proSellerInfoClickHandler = value
        }

    /**
     * Replaced by sellerCtaClickHandler whenever soldAndShippedBy is set to a value that carries
     * one.
     */
    private var sellerLinkClickHandler: ((View) -> Unit) = {}

    var onSellerLinkClicked: ((View) -> Unit)
        get() = sellerLinkClickHandler
        set(value) {
            sellerLinkClickHandler = value
        }

    init {
        // Runs after the property initializers; LinkMovementMethod lets sellerText dispatch clicks
        // on link spans in its text from the first render, and the clickable branch of the setter
        // sets it again.
        binding.sellerText.movementMethod = LinkMovementMethod()
    }
}
