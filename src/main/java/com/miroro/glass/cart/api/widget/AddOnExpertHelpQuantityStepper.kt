/*
 * Whenever a QuantityStepperApi is registered, this AddToCartButton calls onStepperAttached on it
 * while being constructed and then clears its controller; if none is registered, neither step
 * runs.
 */
package com.miroro.glass.cart.api.widget

import android.content.Context
import android.util.AttributeSet
import app.module3.ApiRegistry
import quantitystepper.QuantityStepperApi
import com.miroro.glass.ui.shared.AddToCartButton

class AddOnExpertHelpQuantityStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddToCartButton(context, attrs, defStyleAttr) {

    init {
        ApiRegistry.getApi(QuantityStepperApi::class.java)?.let {
            it.onStepperAttached()
            setController(null)
        }
    }
}
