/*
 * Supplies a new LinearInterpolator on each call rather than a shared instance.
 */
package com.miroro.glass.ui.shared

import android.view.animation.LinearInterpolator

object LinearInterpolatorProvider : () -> LinearInterpolator {

    override fun invoke() = LinearInterpolator()
}
