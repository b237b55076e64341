package app.fulfillment.badge

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miroro.android.seller.R
import com.miroro.glass.ui.product.tile.YouSaveBadgeView
import androidx.viewbinding.ViewBinding

/**
 * The views of a product tile's price block (list and grid price views). Each view is looked up on first access only, which avoids findViewById for views that are never
 * used.
 */
class FulfillmentBadgeViews(val viewBinding: ViewBinding) {
    val rollbackBadge: Lazy<View> = createLazyView(R.id.second_view)
    val savingsText: Lazy<TextView> = createLazyView(2131364036)
    val priceInfoIcon: Lazy<ImageView> = createLazyView(2131363970)
    val wasPriceLazy: Lazy<View> = createLazyView(R.id.text_view_lazy)
    val priceSuffix: Lazy<TextView> = createLazyView(2131363987)
    val pricePrefix: Lazy<TextView> = createLazyView(2131363984)
    val priceRangeStart: Lazy<TextView> = createLazyView(2131363986)
    val savingsAmount: Lazy<TextView> = createLazyView(2131364024)
    val minPriceText: Lazy<TextView> = createLazyView(2131363940)
    val shippingText: Lazy<TextView> = createLazyView(2131364050)
    val priceBadge: Lazy<View> = createLazyView(2131363943)
    val pricePerUnitBadge: Lazy<View> = createLazyView(2131363978)
    val unitOfMeasureText: Lazy<TextView> = createLazyView(2131364075)
    val deliveryText: Lazy<TextView> = createLazyView(2131363918)
    val subscriptionPrice: Lazy<TextView> = createLazyView(2131364062)
    val priceNoteText: Lazy<TextView> = createLazyView(2131363971)
    val currentPrice: Lazy<TextView> = createLazyView(2131362349)
    val youSaveBadge: Lazy<YouSaveBadgeView> = createLazyView(2131365641)
    val maxPriceText: Lazy<TextView> = createLazyView(2131363919)
    val pricePerUnit: Lazy<TextView> = createLazyView(2131363973)
    val priceDisclaimer: Lazy<TextView> = createLazyView(2131363944)

    /**
     * Throws ClassCastException if the view behind this id is not a TextView, and
     * NullPointerException if it is absent from the root.
     */
    fun wasPrice(): TextView = wasPriceLazy.value as TextView

    /**
     * findViewById runs against viewBinding.root when the value is first read, so the binding's root
     * must already hold the inflated views by then.
     */
    fun <V: View> createLazyView(id: Int): Lazy<V> = lazy {
        viewBinding.root.findViewById<V>(id)!!
    }
}
