/*
 * Abstract ConstraintLayout base that adds no members; @JvmOverloads generates the standard view
 * constructors that XML inflation uses.
 */
package com.miroro.glass.membership.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class MemberModeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
