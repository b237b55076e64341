/*
 * Live event banner with a title, a subtitle, a timer in the subtitle and two buttons, all filled
 * by setWalmartPlusLiveEventETEBannerData from one data object. Only the primary button gets a
 * click listener. That listener passes the tapped view, the event title and the timer label to
 * onClick, which by default is a private object that does nothing.
 */
package com.miroro.glass.tempo.shared.view.walmartplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ExtWalmartPlusLiveEventEteBannerBinding
import config.EventTimerListener
import model.WalmartPlusLiveEventBannerData

class WalmartPlusLiveEventETEBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EventTimerListener {
    @VisibleForTesting
    internal val binding: ExtWalmartPlusLiveEventEteBannerBinding = ExtWalmartPlusLiveEventEteBannerBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Callback invoked on click.
     */
    var onClick: (View, String, String) -> Unit = NoOpEventClick

    private object NoOpEventClick : (View, String, String) -> Unit {
        override fun invoke(view: View, title: String, subTitle: String) {
            // no-op
        }
    }

    internal fun setOnceForPageView(once: Boolean) {
        // no-op
    }

    fun setWalmartPlusLiveEventETEBannerData(data: WalmartPlusLiveEventBannerData) {

        binding.subTitleTimer.startTimer(data.timer)

        binding.title.text = data.title
        binding.subTitle.text = data.subTitle
        binding.timerLabel.text = data.timer.timerLabel
        binding.primaryButton.actionMessage = data.primaryButton?.actionMessage
        // Each data call replaces this listener, and the new listener captures that call's data,
        // so a tap reports the most recent title and timer label. onClick itself is read at tap
        // time.
        binding.primaryButton.setOnClickListener {
            onClick(it, data.title, data.timer.timerLabel)
        }


        binding.secondaryButton.actionMessage = data.secondaryButton?.actionMessage
    }
}
