package com.miroro.glass.tempo.shared.component.skinnybanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.base2.CompositeBase
import living.design.widget.Card

/**
 * Base card for skinny banners that gives every subclass the same CTA click callback.
 */
abstract class SkinnyBannerBaseView<T : CompositeBase>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : Card(context, attrs, defStyleAttr) {

    /**
     * Subclasses bind a config of type T to their views; it may run more than once on the same
     * instance, so each call must set every part it touches.
     */
    abstract fun setUpView(data: T)

    /**
     * Invoked when one of the banner's CTAs is clicked.
     */
    open var onCtaClick: (String, String, View) -> Unit = { _, _, _ -> }
}
