/*
 * Abstract ConstraintLayout base that uses JvmOverloads to generate the standard one-, two- and
 * three-argument view constructors for subclasses.
 */
package com.miroro.glass.autocarecenter.model.servicetracker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ACCServiceTrackerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
