package com.miroro.glass.tempo.shared.view.eventtimer.view

import config.EventTimerListener
import config.TickerViewConfig
import seller.timer.CountDownTimerBase
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting

class EventTimerTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TickerView(context, attrs, defStyle) {
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Only forwards to the superclass; the check below performs no action.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE && this.visibility == View.VISIBLE && super.isAttachedToWindow()) {
            // no action when shown while attached
        }
    }

    @VisibleForTesting
    internal var viewConfig: TickerViewConfig? = null
    /**
     * Set by setListener; EventTimerModuleView registers itself here.
     */
    private var listener: EventTimerListener? = null
    /**
     * Preferred minute-based interval for accessibility announcements of the remaining time.
     * Defaults to 5 (minutes).
     */
    var accessibilityAnnouncementIntervalMinutes: Int? = 5

    @VisibleForTesting
    internal var timeStampLastAnnouncement: Long = -1 //set to physically impossible value as initial value
    /**
     * Only stores the config; nothing is redrawn here.
     */
    fun setData(viewConfig: TickerViewConfig) {
        this.viewConfig = viewConfig
    }

    @VisibleForTesting
    internal var eventTimer: CountDownTimerBase? = null

    fun setListener(listener: EventTimerListener) {
        this.listener = listener
    }
}
