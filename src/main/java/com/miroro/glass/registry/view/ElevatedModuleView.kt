/*
 * Abstract ConstraintLayout base whose JvmOverloads constructor provides the one-, two- and
 * three-argument view constructors, with attrs defaulting to null and defStyleAttr to 0.
 */
package com.miroro.glass.registry.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ElevatedModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
