/*
 * Abstract ConstraintLayout base with no members of its own. @JvmOverloads generates the one-,
 * two- and three-argument constructors that Java callers and layout inflation use.
 */
package com.miroro.glass.autocarecenter.serviceHistory

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ServiceHistoryView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr)
