/*
 * Abstract ConstraintLayout base exposing an optional onCtaTermsClicked callback; JvmOverloads
 * gives Java callers and XML inflation the one-, two- and three-argument constructors.
 */
package com.miroro.glass.helpcenter.api.view.returns_cancellations

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class HelpCenterReturnsAndCancellationsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    open var onCtaTermsClicked: (() -> Unit)? = null
}
