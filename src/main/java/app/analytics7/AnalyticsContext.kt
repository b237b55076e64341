package app.analytics7

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.ui.shared.stepper.Stepper
import java.math.BigDecimal

/**
 * Quantity-change delegate of a cart stepper: each change of the quantity is tracked as a view
 * event on the stepper, with the context and pairs of [showQuantitySelectorCallback].
 */
class AnalyticsContext(
    private val stepper: Stepper,
    val showQuantitySelectorCallback: QuantityChangeCallback?,
) : (BigDecimal, BigDecimal, String) -> Unit {
    override fun invoke(oldQuantity: BigDecimal, newQuantity: BigDecimal, id: String) {
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackViewEvent(stepper, "quantityChange", ContextFiller(this))
    }
}
