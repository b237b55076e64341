/*
 * Wraps a PromotionalView that is visible only while a promo state is present. State flows from
 * onStateChanged through updateState into the promoDiscount setter. That setter pushes the state's
 * PromotionalBlock into the child, toggles visibility, and attaches or detaches the click
 * listener. View state and controller live in a ViewStateHolder. Installing a controller first
 * clears the promo, so the view stays hidden until new state arrives. A default controller is
 * installed at construction.
 */
package com.miroro.glass.ui.product.tile.promodiscount

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import com.miroro.glass.ui.shared.promotional.PromotionalBlock
import com.miroro.glass.ui.shared.promotional.PromotionalView
import auth.phonecollector.DefaultPromoDiscountViewController
import auth.phonecollector.PromoDiscountState2
import auth.phonecollector.PromoDiscountStateHolder
import auth.phonecollector.PromoDiscountViewCallbacks
import viewstate.ViewStateHolder
import viewutil.ViewUtils
import auth.phonecollector.PromoDiscountContextProvider

class PromoDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractPromoDiscountView(context, attrs, defStyleAttr) {
    /**
     * Backs every ViewComponent accessor below, holding both the view state and the controller.
     */
    private val viewStateHolder =
        ViewStateHolder<AbstractPromoDiscountView, PromoDiscountStateHolder, PromoDiscountViewCallbacks>()

    @VisibleForTesting
    internal val promotionalView = PromotionalView(context)

    private val promotionalListener: PromotionalView.PromotionalListener =
        object : PromotionalView.PromotionalListener {
            override fun onPromotionalClick() {
                // A guard for clicks that arrive after the promo has been cleared.
                if (promoDiscount != null) {
                    ViewUtils.refresh(this@PromoDiscountView)
                }
            }
        }

    private var promoDiscount: PromoDiscountState2? = null
        set(value) {
            field = value
            // If the view state is not a PromotionalBlock, the block becomes null while the view
            // is still made visible.
            promotionalView.block = value?.viewState as? PromotionalBlock
            if (value != null) {
                visibility = View.VISIBLE
                promotionalView.listener = promotionalListener
            } else {
                visibility = View.GONE
                promotionalView.listener = null
            }
        }

    init {
        addView(promotionalView)
        // The view starts hidden, before the first state arrives.
        visibility = GONE
        setPromoDiscountViewController(DefaultPromoDiscountViewController<PromoDiscountContextProvider>())
    }

    override fun updateState(state: PromoDiscountStateHolder) {
        promoDiscount = state.context
    }

    override fun getViewState(): PromoDiscountStateHolder? = viewStateHolder.viewState

    override fun setViewState(state: PromoDiscountStateHolder) {
        viewStateHolder.viewState = state
    }

    override fun getViewController(): PromoDiscountViewCallbacks? = viewStateHolder.controller

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun setViewController(view: AbstractPromoDiscountView, controller: PromoDiscountViewCallbacks) {
        viewStateHolder.setViewController(view, controller)
    }

    public fun setPromoDiscountViewController(viewController: PromoDiscountViewCallbacks) {
        promoDiscount = null
        setViewController(this, viewController)
    }

    /**
     * The view's controller in property form (the product tiles assign it); assigning clears the
     * current promo as [setPromoDiscountViewController] does, and null detaches the controller.
     */
    var promoDiscountViewController: PromoDiscountViewCallbacks?
        get() = viewStateHolder.controller
        /**
         * Without a distinct JVM name, this setter would clash with
         * setPromoDiscountViewController, which has the same JVM signature.
         */
        @JvmName("assignPromoDiscountViewController")
        set(value) {
            promoDiscount = null
            viewStateHolder.setViewController(this, value)
        }
}
