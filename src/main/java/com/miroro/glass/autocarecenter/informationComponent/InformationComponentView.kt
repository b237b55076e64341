/*
 * Abstract FrameLayout base whose JvmOverloads constructor yields the one-, two- and
 * three-argument view constructors for subclasses to call.
 */
package com.miroro.glass.autocarecenter.informationComponent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class InformationComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
