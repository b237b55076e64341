/*
 * Supplies a new DecelerateInterpolator on each call rather than a shared instance.
 */
package com.miroro.glass.ui.shared

import android.view.animation.DecelerateInterpolator

object DecelerateInterpolatorProvider : () -> DecelerateInterpolator {

    override fun invoke() = DecelerateInterpolator()
}
