/*
 * Abstract ConstraintLayout base with no members; @JvmOverloads emits the one-, two- and
 * three-argument constructors for subclasses and inflation.
 */
package com.miroro.glass.membership.api

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class MembershipAccountsDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
