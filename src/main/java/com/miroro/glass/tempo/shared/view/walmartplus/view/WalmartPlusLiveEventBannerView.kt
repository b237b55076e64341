/*
 * Timer banner view that also implements EventTimerListener. setWalmartPlusLiveEventBannerData
 * starts the binding's timer with the data's timer, sets the title, and shows or hides the timer
 * label according to the timer's showTimerLabel flag. The three click callbacks each start as a
 * private object that does nothing.
 */
package com.miroro.glass.tempo.shared.view.walmartplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.TimerCardBinding
import config.EventTimerListener
import model.WalmartPlusLiveEventBannerData

class WalmartPlusLiveEventBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EventTimerListener {
    @VisibleForTesting
    internal val binding: TimerCardBinding =
        TimerCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Callback invoked on primary CTA click.
     */
    var onPrimaryCtaClick: () -> Unit = NoOpPrimaryCtaClick

    /**
     * Callback invoked on secondary CTA click.
     */
    var onSecondaryCtaClick: () -> Unit = NoOpSecondaryCtaClick

    /**
     * Callback invoked on Banner click.
     */
    var onBannerClick: () -> Unit = NoOpBannerClick

    /**
     * Sets the whole view's content description from the title text currently shown. The timer's
     * accessibility text is appended only when the card is VISIBLE; INVISIBLE or GONE gives the
     * title alone. The data argument is not read, and because the current title text is read,
     * calling this before the title is set gives a stale description.
     */
    private fun setTextForAccessibility(data: WalmartPlusLiveEventBannerData) {
        with(binding) {
            // A null text becomes an empty string, so the string template never writes the word
            // null into the description.
            val title = this.title.text ?: ""
            if (this.card.visibility == View.VISIBLE) {
                this@WalmartPlusLiveEventBannerView.contentDescription = "$title ${this.timer.getAccessibilityText()}"
            } else {
                this@WalmartPlusLiveEventBannerView.contentDescription = "$title"
            }
        }
    }

    internal fun setOnceForPageView(once: Boolean) {
        // no-op
    }

    fun setWalmartPlusLiveEventBannerData(data: WalmartPlusLiveEventBannerData) {
        binding.timer.startTimer(data.timer)
        binding.title.text = data.title
        if (data.timer.showTimerLabel) {
            binding.timerTitle.visibility = VISIBLE
            binding.timerTitle.text = data.timer.timerLabel
        } else {
            // GONE rather than INVISIBLE, so the hidden label also takes no layout space.
            binding.timerTitle.visibility = GONE
        }
    }

    private object NoOpPrimaryCtaClick : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    private object NoOpSecondaryCtaClick : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    private object NoOpBannerClick : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }
}
