package com.miroro.glass.fitment.api.component

import com.miroro.glass.fitment.api.data.FitmentWidgetResponse as GenerateOtpViaEmailCollector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class DynamicFitmentWidgetView  
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : FrameLayout(context, attrs, defStyleAttr) {
   // The navigation callback is optional and defaults to null, so callers may leave it out.
   abstract fun setData(model: GenerateOtpViaEmailCollector, navigationCallback: ((String) -> Unit)?=null )
}
