package com.miroro.glass.fitment.api.component

import com.miroro.glass.fitment.api.data.FitmentWidgetResponse as GenerateOtpViaEmailCollector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout base with a single setData. The overloads allow inflation from XML.
 */
abstract class ScaleOilSchedulingFitmentWidgetView 
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : LinearLayout(context, attrs, defStyleAttr) {

    abstract fun setData(model: GenerateOtpViaEmailCollector)
}
