/*
 * Abstract FrameLayout that also receives lifecycle callbacks; subclasses build their content in
 * setUpView from a Context and an IdentityStateCollector.
 */
package com.miroro.glass.globalintentcenter.api.config

import identity.IdentityStateCollector
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Base view for the Global Intent Center
 */

abstract class WalmartGlobalIntentCenterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    abstract fun setUpView(context: Context, config: IdentityStateCollector)
}
