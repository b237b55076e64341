/*
 * Wraps QuantityStepper so the stepper's listener can be swapped and an optional controller
 * follows the view's window attachment. A single forwarding listener is installed on the parent at
 * construction, and setQuantityStepperListener only changes the target that object forwards to.
 * The controller receives onAttach and onDetach after the parent has done its own attach and
 * detach handling.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import java.math.BigDecimal

@Deprecated(
    message = "Replace with com.miroro.glass.ui.stepper.Stepper",
)
open class AddToCartButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    QuantityStepper(context, attrs, defStyleAttr) {

    interface Controller {
        fun onAttach()
        fun onDetach()
    }

    /**
     * The forwarding target; while it is null, every stepper event is dropped.
     */
    private var listener: QuantityStepper.QuantityStepperListener? = null

    private var controller: Controller? = null

    var itemInfo: ItemInfo? = null

    /**
     * Forwards all stepper events to the listener set through [setQuantityStepperListener].
     */
    @VisibleForTesting
    val quantityStepperListener: QuantityStepper.QuantityStepperListener = object : QuantityStepper.QuantityStepperListener {
        override fun onIncrementClick(view: View) {
            listener?.onIncrementClick(view)
        }

        override fun onDecrementClick(view: View) {
            listener?.onDecrementClick(view)
        }

        override fun onQuantityChanged(oldValue: BigDecimal, newValue: BigDecimal) {
            listener?.onQuantityChanged(oldValue, newValue)
        }

        override fun onRemoveClick(view: View) {
            listener?.onRemoveClick(view)
        }

        override fun onAddToCartClick(view: View) {
            listener?.onAddToCartClick(view)
        }
    }

    init {
        // Calls super directly because the override below only stores the target, which would
        // leave the parent with no listener.
        super.setQuantityStepperListener(quantityStepperListener)
    }

    /**
     * Final, so subclasses cannot skip the controller callbacks.
     */
    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controller?.onAttach()
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controller?.onDetach()
    }

    /**
     * Leaves the parent's listener alone, so it stays the forwarding object.
     */
    override fun setQuantityStepperListener(listener: QuantityStepper.QuantityStepperListener?) {
        this.listener = listener
    }

    /**
     * A null controller is ignored. Otherwise the previous controller gets onDetach, and onAttach
     * runs only if the view is currently attached.
     */
    fun setController(controller: Controller?) {
        controller ?: return

        this.controller?.onDetach()
        this.controller = controller

        if (isAttachedToWindow) {
            controller.onAttach()
        }
    }
}
