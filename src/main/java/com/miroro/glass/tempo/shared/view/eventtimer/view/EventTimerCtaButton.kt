package com.miroro.glass.tempo.shared.view.eventtimer.view

import android.view.View
import com.miroro.glass.tempo.shared.model.support.CallToAction
import living.design.widget.Button

/**
 * Fills an event timer CTA button from its call to action: the link text (or, without one, the
 * title) becomes the button text and a click goes to [listener]. A missing call to action, or one
 * without text, hides the button and drops its listener.
 */
internal fun Button.setData(config: CallToAction?, listener: (View) -> Unit) {
    val label = config?.linkText ?: config?.title
    if (label.isNullOrEmpty()) {
        visibility = View.GONE
        setOnClickListener(null)
        return
    }
    text = label
    visibility = View.VISIBLE
    setOnClickListener { listener(it) }
}
