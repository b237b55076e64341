package com.miroro.glass.fitment.api.component

import com.miroro.glass.fitment.api.data.FitmentWidgetResponse as GenerateOtpViaEmailCollector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout base with a single setData. The overloads allow inflation from XML.
 */
abstract class ShopWithoutVehicleFitmentWidgetView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : FrameLayout(context, attrs, defStyleAttr) {

     abstract fun setData(fitment: GenerateOtpViaEmailCollector)
}
