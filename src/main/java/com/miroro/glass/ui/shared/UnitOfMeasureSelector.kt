package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cart.UnitOfMeasure
import com.miroro.glass.ui.shared.stepper.Stepper
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.math.BigDecimal
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * The unit-of-measure selector of a product tile. It is shown while the quantity controls beside
 * it (the add-to-cart button's quantity buttons, else the stepper) are shown; see
 * [app.listeners.UnitOfMeasureLayoutListener]. State and controller are kept in a
 * [ViewStateHolder].
 */
class UnitOfMeasureSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractUnitOfMeasureSelector(context, attrs, defStyleAttr) {

    /** Receives the unit and quantity that the user picks, with the step a decrement takes. */
    interface SelectionListener {
        fun onUnitOfMeasureSelected(
            selectedUnitOfMeasure: UnitOfMeasure,
            selectedQuantity: BigDecimal,
            decrementStep: BigDecimal
        )
    }

    private val stateHolder = ViewStateHolder<AbstractUnitOfMeasureSelector, ViewState, ViewController<*, *>>()

    /** The add-to-cart button whose quantity buttons the selector follows. */
    @JvmField
    var addToCartButtonRef: Reference<AddToCartButton>? = null

    /** The stepper the selector follows when the add-to-cart buttons are not shown. */
    @JvmField
    var stepperRef: Reference<Stepper>? = null

    /** The add-to-cart button the selector follows, held weakly; null detaches it. */
    var addToCartButton: AddToCartButton?
        get() = addToCartButtonRef?.get()
        set(value) {
            addToCartButtonRef = value?.let { WeakReference(it) }
        }

    /** The stepper the selector follows, held weakly; null detaches it. */
    var addToCartStepper: Stepper?
        get() = stepperRef?.get()
        set(value) {
            stepperRef = value?.let { WeakReference(it) }
        }

    /** A null controller detaches the current one (a recycled tile's selector starts unbound). */
    override fun setViewController(vh: View, vc: ViewController<*, *>?) {
        stateHolder.setViewController(this, vc)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        stateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun getViewState(): ViewState = stateHolder.viewState

    override fun getViewController(): ViewController<*, *>? = stateHolder.controller

    override fun setViewState(state: ViewState) {
        stateHolder.viewState = state
    }

    companion object {
        /** The first state of a selector that nothing has bound. */
        const val INIT_STATE = 0
    }
}
