/*
 * A ConstraintLayout that inflates the timer text layout into itself on construction and exposes
 * callback hooks for CTA clicks and logging, both defaulting to no-ops, plus two plain Boolean
 * flags.
 */
package com.miroro.glass.tempo.shared.component.eventtimer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.TimerTextBinding
import config.HeaderViewConfig
import app.misc.EmptyPlaceholder
import config.EventTimerListener

internal class EventTimerCollapsedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), EventTimerListener {

    internal var onceForPageView: Boolean = true
    /**
     * The no-op default lets callers leave it unset without null checks.
     */
    var onCtaClick: ((String, View?) -> Unit) = { _, _ -> }
    var logInfo: ((String) -> Unit) = { }

    @VisibleForTesting
    internal var eventTimerContent: EmptyPlaceholder?
        get() = null
        set(value) {}

    var isEventTimerHidden: Boolean = false


    @VisibleForTesting
    internal val binding = TimerTextBinding.inflate(LayoutInflater.from(context), this)

    fun setData(eventTimerContent: EmptyPlaceholder) {
        this.eventTimerContent = eventTimerContent
    }

    /**
     * Only the title is shown, with a separator appended; a null title leaves the current text
     * untouched.
     */
    private fun setHeaderData(headerData: HeaderViewConfig) {
        headerData.title?.also {
            binding.headerTitle.text = "${it.text} | "
        }
    }
}
