/*
 * Inflates its layout into itself and keeps the binding, through which setData fills the event
 * name and counter texts from a HeaderViewConfig. Each text is a string resource formatted with a
 * config value. setEventNameFontWeight swaps the name's text appearance, and accessibilityText
 * joins both texts as they currently stand.
 */
package com.miroro.glass.tempo.shared.view.eventtimer.view

import config.EventTimerConfig
import config.HeaderViewConfig
import viewutil.getThemeAttrValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.EventTimerHeaderBinding

class EventTimerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    @VisibleForTesting
    internal val binding: EventTimerHeaderBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.event_timer_header, this, true)
        binding = EventTimerHeaderBinding.bind(view)
    }

    /**
     * Read at call time, so it reflects the last setData; with name "Sale" and counter "3" the
     * result is "Sale 3".
     */
    val accessibilityText: String
        get() = "${binding.eventNameView.text} ${binding.counterValueView.text}"

    fun setData(viewConfig: HeaderViewConfig) {
        binding.eventNameView.apply {
            // The config's eventName is the format argument of the eventStartPreText resource.
            text = context.getString(viewConfig.eventStartPreText, viewConfig.eventName)
        }
        binding.counterValueView.apply {
            text= context.getString(viewConfig.eventStartPostText, viewConfig.countStartValue)
        }
    }

    internal fun setEventNameFontWeight(eventNameFontWeight: EventTimerConfig.EventNameFontWeight) {
        // Only REGULAR gets the small appearance; every other weight falls through to the large
        // one.
        if (eventNameFontWeight == EventTimerConfig.EventNameFontWeight.REGULAR) {
            binding.eventNameView.setTextAppearance(context.getThemeAttrValue(R.attr.EventTimerEventNameSmallTextAppearance))
        } else {
            binding.eventNameView.setTextAppearance(context.getThemeAttrValue(R.attr.EventTimerEventNameLargeTextAppearance))
        }
    }

}
