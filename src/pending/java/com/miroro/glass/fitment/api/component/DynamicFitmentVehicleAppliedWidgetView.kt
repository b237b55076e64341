package com.miroro.glass.fitment.api.component

import com.miroro.glass.fitment.api.data.FitmentWidgetResponse as GenerateOtpViaEmailCollector

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A base for views that take one model through setData. The constructor defaults let it be built
 * from code or inflated from layout XML.
 */
abstract class DynamicFitmentVehicleAppliedWidgetView  
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun setData(model: GenerateOtpViaEmailCollector)
}
