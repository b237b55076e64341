/*
 * Member-less abstract ConstraintLayout base. Its @JvmOverloads constructor provides the one-,
 * two- and three-argument forms that subclasses and XML inflation need.
 */
package com.miroro.glass.autocarecenter.servicetracker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ACCServiceTrackerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
