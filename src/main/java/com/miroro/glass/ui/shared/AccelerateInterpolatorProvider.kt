/*
 * Supplies a new AccelerateInterpolator on each call rather than a shared instance.
 */
package com.miroro.glass.ui.shared

import android.view.animation.AccelerateInterpolator

object AccelerateInterpolatorProvider : () -> AccelerateInterpolator {

    override fun invoke() = AccelerateInterpolator()
}
