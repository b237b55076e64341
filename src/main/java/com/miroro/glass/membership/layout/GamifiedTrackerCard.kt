/*
 * Abstract ConstraintLayout base for tracker cards; each subclass must supply onCtaClick, a
 * replaceable no-argument callback.
 */
package com.miroro.glass.membership.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class GamifiedTrackerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract var onCtaClick : () -> Unit
}
