/*
 * Base for promo-discount views: a FrameLayout that is also a ViewComponent, turning each state
 * change into a single updateState call.
 */
package com.miroro.glass.ui.product.tile.promodiscount

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import auth.phonecollector.PromoDiscountStateHolder
import auth.phonecollector.PromoDiscountViewCallbacks
import viewcomponent.ViewComponent

abstract class AbstractPromoDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ViewComponent<AbstractPromoDiscountView, PromoDiscountStateHolder, PromoDiscountViewCallbacks> {
    /**
     * The default does nothing, so subclasses that ignore state need not override it.
     */
    open fun updateState(state: PromoDiscountStateHolder) {

    }

    override fun onStateChanged(previousState: PromoDiscountStateHolder, newState: PromoDiscountStateHolder) {
        // The previous state is dropped; subclasses see only the new one.
        updateState(state = newState)
    }
}
