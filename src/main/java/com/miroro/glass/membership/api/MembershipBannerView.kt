/*
 * Abstract ConstraintLayout base whose subclasses must provide a readable and writable title and
 * call-to-action title, built through @JvmOverloads constructors.
 */
package com.miroro.glass.membership.api

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class MembershipBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract var title: String
    abstract var ctaTitle: String
}
