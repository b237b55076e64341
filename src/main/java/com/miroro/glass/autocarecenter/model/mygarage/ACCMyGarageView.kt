/*
 * Abstract ConstraintLayout base whose JvmOverloads constructor exposes the standard one-, two-
 * and three-argument view constructors to subclasses.
 */
package com.miroro.glass.autocarecenter.model.mygarage

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ACCMyGarageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
