/*
 * Hosts an event timer: setData stores the EventTimerConfig, shows the holder and left block, and
 * feeds the header view. It also moves the ticker's end constraint and wires both CTA views to
 * private click handlers. It then registers itself as the ticker's listener and passes it the
 * ticker config. A CTA click forwards the ticker config's onCtaClick string and the clicked view
 * to the public onCtaClick callback, and logs through logInfo. eventTimerViewConfig is the shared
 * state, and setOnceForPageView can only change it after setData.
 */
package com.miroro.glass.tempo.shared.view.eventtimer.view

import config.EventTimerListener
import config.EventTimerConfig
import config.TickerAlignType
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.view.binding.EventTimerBinding

/**
 * This class is Parent view for EventTimer module which hosts 2 other sub views
 */
@SuppressLint("StringFormatInvalid")
class EventTimerModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), EventTimerListener {
    @VisibleForTesting
    internal val binding: EventTimerBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.event_timer, this, true)
        binding = EventTimerBinding.bind(view)
    }


    @VisibleForTesting
    internal var eventTimerViewConfig: EventTimerConfig? = null

    //Setter method to flip the value of once for page view for a placement in module
    internal fun setOnceForPageView(onceForPageView: Boolean) {
        // This is a no-op until setData has stored a config; it writes into that same config
        // object.
        eventTimerViewConfig?.once_for_page_view = onceForPageView
    }

    /**
     * Method to set the data values for the event timer view
     * @param viewConfig [EventTimerConfig] model object provided for building the UI
     */
    fun setData(viewConfig: EventTimerConfig) {
        // It is stored first, so setOnceForPageView works as soon as data is set.
        this.eventTimerViewConfig = viewConfig
        binding.eventTimerHolder.visibility = VISIBLE

        binding.apply {
            // Show the left block.
            leftBlockContainer.visibility = VISIBLE
            headerView.setEventNameFontWeight(viewConfig.eventNameFontWeight)
            headerView.setData(viewConfig.headerData)
            setTickerModuleAlignment(viewConfig.tickerAlignType)
            // When cta is null, this call gives neither CTA view data or click handlers.
            viewConfig.cta?.run{
                primaryCta.visibility = GONE
                primaryCta.setData(
                    config = viewConfig.cta.primaryCtaData,
                    listener = ::onPrimaryCtaClick
                )
                secondaryCta.setData(
                    config = viewConfig.cta.secondaryCtaData,
                    listener = ::onSecondaryCtaClick
                )
            }
            // The listener is set before setData, so it is already registered once the ticker has
            // its config.
            tickerView.setListener(this@EventTimerModuleView)
            tickerView.setData(viewConfig.tickerViewConfig)

        }
    }

    /**
     * Both default to no-op lambdas; when set to null, the ?.invoke calls are skipped.
     */
    var onCtaClick: ((String, View) -> Unit)? = { _,_ -> }
    var logInfo: ((message: String) -> Unit)? = { _ -> }
    private fun onPrimaryCtaClick(view: View) {
        // Forwarding happens only when the ticker holds a config with a non-null onCtaClick, and
        // the log line is written only in that case.
        binding.tickerView.viewConfig?.onCtaClick?.let {
            onCtaClick?.invoke(it, view)
            logInfo?.invoke("Timer shared ticker Primary CTA clicked")
        }
    }

    private fun onSecondaryCtaClick(view: View) {
        binding.tickerView.viewConfig?.onCtaClick?.let {
            onCtaClick?.invoke(it, view)
            logInfo?.invoke("Timer shared ticker Secondary CTA clicked")
        }
    }

    private fun setTickerModuleAlignment(tickerAlignType: TickerAlignType) {
        when(tickerAlignType) {
            TickerAlignType.LEFT -> {
                // Cloning the holder's current constraints means only the ticker's END connection
                // changes when applyTo writes them back.
                val set = ConstraintSet()
                set.clone(binding.eventTimerHolder)
                // The ticker's end is pinned to the holder's end.
                set.connect(R.id.ticker_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.applyTo(binding.eventTimerHolder)
            }
            TickerAlignType.RIGHT -> {
                val set = ConstraintSet()
                set.clone(binding.eventTimerHolder)
                set.connect(R.id.ticker_view, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END)
                set.applyTo(binding.eventTimerHolder)
            }
        }
    }



}
