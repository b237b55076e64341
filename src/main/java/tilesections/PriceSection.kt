package tilesections

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miroro.glass.ubs.badge.BadgeView
import com.miroro.glass.ui.product.tile.YouSaveBadgeView
import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup

/**
 * Price region of a product tile; [isGrid] tells the grid tile from the list tile. Each bind
 * resets one part of the price block of a recycled tile: text left by an earlier product is
 * cleared and the part follows [visible].
 */
class PriceSection(val isGrid: Boolean) : TileSection() {

    fun bindPricePerUnit(pricePerUnit: TextView, pricePerUnitBadge: View) {
        bindText(pricePerUnit)
        applyVisibility(pricePerUnitBadge)
    }

    fun bindPriceBadge(priceBadge: View) {
        applyVisibility(priceBadge)
    }

    /** The savings line shows only with [isVisible]; the price text and icon are optional. */
    fun bindSavings(
        savingsText: TextView,
        isVisible: Boolean,
        savingsAmount: TextView,
        priceText: TextView?,
        priceIcon: ImageView?,
        youSaveBadge: YouSaveBadgeView
    ) {
        val shown = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            savingsText.text = null
            savingsAmount.text = null
        }
        savingsText.visibility = shown
        savingsAmount.visibility = shown
        priceText?.visibility = shown
        priceIcon?.visibility = shown
        youSaveBadge.visibility = shown
    }

    fun bindPriceSuffix(priceSuffix: TextView) {
        bindText(priceSuffix)
    }

    fun bindPricePrefix(pricePrefix: TextView) {
        bindText(pricePrefix)
    }

    /**
     * A price range replaces the single price: while the range shows, the current price, the
     * former price and the savings amount are hidden.
     */
    fun bindPriceRange(
        rangeStart: TextView,
        rangeEnd: TextView,
        currentPrice: TextView,
        wasPrice: TextView,
        savingsAmount: TextView,
        isRedesigned: Boolean
    ) {
        bindText(rangeStart)
        bindText(rangeEnd)
        if (visible) {
            currentPrice.visibility = View.GONE
            wasPrice.visibility = View.GONE
            savingsAmount.visibility = View.GONE
        } else {
            currentPrice.visibility = View.VISIBLE
        }
    }

    fun bindShipping(shippingText: TextView) {
        bindText(shippingText)
    }

    fun bindDelivery(deliveryText: TextView) {
        bindText(deliveryText)
    }

    /**
     * The price always shows; its info icon follows [visible]. The accessibility group, when
     * given, reads the price as one element.
     */
    fun bindPriceInfo(
        priceText: TextView,
        infoIcon: ImageView,
        accessibilityGroup: ConstraintLayoutAccessibilityGroup?,
        isRedesigned: Boolean?
    ) {
        priceText.visibility = View.VISIBLE
        applyVisibility(infoIcon)
        accessibilityGroup?.contentDescription = priceText.text
    }

    fun bindRollbackBadge(label: TextView?, badge: BadgeView, isRedesigned: Boolean) {
        label?.let { bindText(it) }
        applyVisibility(badge)
    }
}
