package com.miroro.glass.tempo.shared.view.eventtimer.view

import config.EventTimerListener
import config.TickerViewConfig
import model.WalmartPlusLiveEventTimer
import java.util.concurrent.TimeUnit
import seller.timer.CountDownTimerBase
import android.content.Context
import android.os.CountDownTimer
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
        liveEventCountdown?.cancel()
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

    /** The running countdown of a live event banner; replaced by each startTimer call. */
    private var liveEventCountdown: CountDownTimer? = null

    /**
     * Counts down to the end of [timer], showing the days, hours, minutes and seconds left and
     * refreshing them every second; a timer that has already ended shows zeros.
     */
    fun startTimer(timer: WalmartPlusLiveEventTimer) {
        liveEventCountdown?.cancel()
        val remaining = (timer.endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        showRemaining(remaining)
        liveEventCountdown = object : CountDownTimer(remaining, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) = showRemaining(millisUntilFinished)
            override fun onFinish() = showRemaining(0L)
        }.start()
    }

    private fun showRemaining(millis: Long) {
        with(binding) {
            daysValue.text = formatter.format(TimeUnit.MILLISECONDS.toDays(millis))
            hoursValue.text = formatter.format(TimeUnit.MILLISECONDS.toHours(millis) % 24)
            minutesValue.text = formatter.format(TimeUnit.MILLISECONDS.toMinutes(millis) % 60)
            secondsValue.text = formatter.format(TimeUnit.MILLISECONDS.toSeconds(millis) % 60)
        }
    }
}
